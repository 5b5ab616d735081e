/*
 * Posts a request, turns the JSON reply into two lists of ZcfzbInfo entities and passes them to a
 * BalanceSheetCallBack through MessageAction.transferAction. handler drives the flow: it decodes
 * the reply and checks error_no, then walks "data" and "compareDate". For each item it stores the
 * item in the shared currentItem field and calls fillBalanceItem or fillCompareItem, which copy
 * the item's keys into a new entity. A fill method reports a bad item through the itemFailed flag,
 * which handler checks after each call before returning at once. Working values live in fields, so
 * each handler call overwrites the previous call's state.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.finance.callback.BalanceSheetCallBack;

/**
 * Fetches balance sheet rows ("data") and comparison rows ("compareDate") in one post and hands
 * them to BalanceSheetCallBack. Success sends transfer code 2 with both lists in a Bundle. A null
 * response, an exception, or a nonzero error_no sends code 1 with an empty Bundle. error_no 0
 * with count at or below zero ends with no transfer at all.
 */
public class BalanceSheetLoader2 implements CallBack.SchedulerCallBack {

    /**
     * Passed to every post in handler. The constructor also reads its "count" entry once, so
     * changing that entry later does not change count.
     */
    private Parameter requestParameter;

    private int index;

    /**
     * Made anew on every call, so an empty "data" gives an empty list.
     */
    private ArrayList balanceList; //存储每一项资产负债表key -value 的对象

    /**
     * Created once in the constructor and reused by every handler call.
     */
    private HttpRequest httpRequest;

    /**
     * Works only as a gate: above zero the reply is parsed, otherwise error_no 0 ends with no
     * transfer. It does not limit how many items are read; with count 1 and five items in "data",
     * all five are kept.
     */
    private int count;

    private ZcfzbInfo compareInfo; //比对属性数据存储对象

    private ZcfzbInfo balanceInfo; //资产负债表中每个属性数据存储对象

    /**
     * Holds the "data" array first and is then reassigned to "compareDate", so after that switch
     * it no longer refers to the balance rows.
     */
    private JSONArray dataArray;

    /**
     * Input to both fill methods, which read this field instead of taking the item as an argument.
     * handler must assign it before each fill call, or the fill reads the previous item.
     */
    private JSONObject currentItem;

    /**
     * Set by either fill method when an item fails to parse; handler then stops without code 2.
     */
    private boolean itemFailed;

    /**
     * Like balanceList, made anew on every call from "compareDate".
     */
    private ArrayList compareList;

    /**
     * Raw reply bytes; null is treated like a failed request and sends code 1.
     */
    private byte[] responseBytes;

    private String responseText;

    private JSONObject response;

    /**
     * 0 selects the parse path; any other value sends code 1 without looking at count or the data.
     */
    private int errorNo;

    /**
     * Read from the required "error_info" key. If that key is missing, the JSONException reaches
     * handler's catch and code 1 is sent even when error_no is 0.
     */
    private String errorInfo;

    /**
     * Replaced by a new Bundle on each success, so a Bundle already handed to a callback is not
     * refilled by a later call.
     */
    private Bundle resultBundle;

    private ZcfzbInfo latestInfo;

    private MemberCache memberCache = DataCache.getInstance().getCache();

    /**
     * count comes from the "count" entry through new Integer(String), which parses like
     * Integer.parseInt: "3" gives 3. "3.0" or "abc" throws NumberFormatException out of the
     * constructor, before any request is made.
     */
    public BalanceSheetLoader2(Parameter requestParameter) {
        this.requestParameter = requestParameter;
        httpRequest = new HttpRequest();
        index = -1;
        count = new Integer(requestParameter.getString("count"));
    }

    /**
     * Makes the request on the calling thread and ends in one of three ways: code 2 with both
     * lists on success, code 1 on a failure, or no transfer when error_no is 0 and count is at
     * most zero.
     */
    @Override
    public void handler(MessageAction messageAction) {
        try {
            // The reply comes back as bytes. A null result takes the outer else branch and sends
            // code 1 rather than throwing.
            responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(), requestParameter);
            if(null != responseBytes) {
                // An unknown charset name makes this constructor throw
                // UnsupportedEncodingException, which the catch turns into code 1.
                responseText = new String(responseBytes,ConfigStore.getConfigValue("system","CHARSET")); // 按配置的字符集解码返回文本
                // Text that is not a JSON object throws JSONException here and ends in code 1.
                response = new JSONObject(responseText);
                // getInt throws if "error_no" is missing or cannot be read as an int, which also
                // ends in code 1 through the catch.
                errorNo = response.getInt("error_no");
                errorInfo = response.getString("error_info");
                if(0 == errorNo) {
                    // count 不大于 0 时不解析返回数据
                    if(count > 0) {
                        // Cleared before the loops because the flag is a field. Without the reset,
                        // a failure from an earlier call would make this call return after its
                        // first item with no transfer at all.
                        itemFailed = false;
                        // "data" must exist and be an array; if it is missing, getJSONArray throws
                        // and the catch sends code 1.
                        dataArray = response.getJSONArray("data");
                        balanceList = new ArrayList();
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Stored in the shared field because fillBalanceItem reads
                                // currentItem, not an argument.
                                currentItem = dataArray.getJSONObject(i);
                                // A new entity per item, so entries in the list never share one
                                // object.
                                balanceInfo = new ZcfzbInfo();
                                // A parse failure inside fillBalanceItem is caught there and sends
                                // code 1; handler then stops without adding the entity or sending
                                // code 2.
                                fillBalanceItem(balanceInfo, messageAction);
                                if (itemFailed) return;
                                // Only entities whose fill succeeded reach the list. Example: with
                                // three items where the second lacks "cash", the first is added
                                // and the second sends code 1. handler then returns with one entry
                                // that is never sent.
                                balanceList.add(balanceInfo);
                            } //end for
                        }

                        // "compareDate" is read even when "data" was empty. If it is missing, the
                        // throw comes after all balance rows were parsed, so those rows are
                        // dropped and code 1 is sent.
                        dataArray = response.getJSONArray("compareDate");
                        compareList = new ArrayList();
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Same shared-field handoff as in the balance loop, this time for
                                // fillCompareItem.
                                currentItem = dataArray.getJSONObject(i);
                                compareInfo = new ZcfzbInfo();
                                // As with the balance rows, a failure in fillCompareItem sends
                                // code 1 and handler stops without adding the entity.
                                fillCompareItem(compareInfo, messageAction);
                                if (itemFailed) return;
                                compareList.add(compareInfo);
                            }

                        }

                        // A fresh Bundle is built on each success.
                        resultBundle = new Bundle();
                        // These two keys are what the receiving side reads. Both lists are put
                        // even when empty, so an empty "data" and "compareDate" still send code 2
                        // with two empty lists.
                        resultBundle.putParcelableArrayList("zcfzbInfoList", balanceList);
                        resultBundle.putParcelableArrayList("tongBiList", compareList);
                        // The only place code 2 is sent; a new BalanceSheetCallBack is made for
                        // each transfer.
                        messageAction.transferAction(2, resultBundle, new BalanceSheetCallBack());
                    } // end if count
                } else {
                    // A nonzero error_no, for example -1, sends code 1 with an empty Bundle, and
                    // the reply's data is not read.
                    messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
                }
            } else {
                // Null reply bytes get the same code 1 result as a server error.
                messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            }
        } catch (Exception e) {
            // Catches any exception thrown in the try, such as malformed JSON, a missing top-level
            // key or a bad charset. Item-level failures are caught inside the fill methods instead
            // and do not reach this catch.
            Logger.info(getClass(), "获取资产负债表简数据异常!", e);
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }

    /**
     * 填充资产负债表中每个属性的实体类
     * @param balanceInfo  用当前 JSON 项填充的资产负债表实体
     */
    public void fillBalanceItem(ZcfzbInfo balanceInfo, MessageAction messageAction) {
        // Every key is read before the first setter runs. When a key is missing, the JSONException
        // therefore leaves balanceInfo with nothing set, and handler discards it anyway.
        try {
            // Reads from the currentItem field; the balanceInfo argument is only written. Each
            // getString throws if its key is missing, so every item must carry every key read
            // here.
            String cashDepositincBank = currentItem.getString("cash_depositinc_bank");
            String cash = currentItem.getString("cash");
            String cashOincentralBank = currentItem.getString("cash_oincentral_bank");
            String settlementProvision = currentItem.getString("settlement_provision");
            String preciousMetal = currentItem.getString("precious_metal");
            String depositInOtherBank = currentItem.getString("deposit_in_other_bank");
            String tradePaymentDown = currentItem.getString("trade_payment_down");
            String callLoanToBanks = currentItem.getString("call_loan_to_banks");
            String putdownTheFinancialCompany = currentItem.getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks = currentItem.getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund = currentItem.getString("the_note_issuing_fund");
            String derifinaAsset = currentItem.getString("derifina_asset");
            String tradfinaAsset = currentItem.getString("tradfina_asset");
            String purchasedResellFinaAsset = currentItem.getString("purchased_resell_fina_asset");
            String discount = currentItem.getString("discount");
            // Keys are case-sensitive: this one is looked up as "bill_Purchased" with a capital P,
            // and a reply using "bill_purchased" fails the item.
            String billPurchased = currentItem.getString("bill_Purchased");
            String accountRec = currentItem.getString("account_rec");
            String advanceTosupplier = currentItem.getString("advance_tosupplier");
            String interestRec = currentItem.getString("interest_rec");
            String loanLossReserve = currentItem.getString("loan_loss_reserve");
            String agencyAssets = currentItem.getString("agency_assets");
            String avaiSaleFinaAsset = currentItem.getString("avai_sale_fina_asset");
            String heldMaturityInv = currentItem.getString("held_maturity_inv");
            String otherRec = currentItem.getString("other_rec");
            String ltaCcountRec = currentItem.getString("lta_ccount_rec");
            String lteQuityInv = currentItem.getString("lte_quity_inv");
            String investmentInSubsidiaries = currentItem.getString("investment_in_subsidiaries");
            String invProperty = currentItem.getString("inv_property");
            String investmentFundsReceivable = currentItem.getString("investment_funds_receivable");
            String unamortizedExpense = currentItem.getString("unamortized_expense");
            String fixedConstruction = currentItem.getString("fixed_construction");
            String fixedAssets = currentItem.getString("fixed_assets");
            String constructionProjects = currentItem.getString("construction_projects");
            String liquidationFixedAsset = currentItem.getString("liquidation_fixed_asset");
            String intangibleAsset = currentItem.getString("intangible_asset");
            String goodWill = currentItem.getString("good_will");
            String ltdeferredAsset = currentItem.getString("ltdeferred_asset");
            String pendingADebtAssets = currentItem.getString("pending_a_debt_assets");
            String deferredTaxesDebit = currentItem.getString("deferred_taxes_debit");
            String deferredIncome = currentItem.getString("deferred_income");
            String lossSpecialPreparation = currentItem.getString("loss_special_preparation");
            String totalasset = currentItem.getString("totalasset");
            String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
            String issuingMonetaryDebt = currentItem.getString("issuing_monetary_debt");
            String interbankDepositBorrowed = currentItem.getString("Interbank_deposit_borrowed");
            String depositinOtherBank = currentItem.getString("depositin_other_bank");
            String depositBank = currentItem.getString("deposit_bank");
            String correspondentBanks = currentItem.getString("correspondent_banks");
            String foreignGovernmentLoans = currentItem.getString("foreign_government_loans");
            String deriFinaliab = currentItem.getString("deri_finaliab");
            String tradFinaliab = currentItem.getString("trad_finaliab");
            String soldFinaAsset = currentItem.getString("sold_fina_asset");
            String clientDeposit = currentItem.getString("client_deposit");
            String billFinancing = currentItem.getString("bill_financing");
            String shouldTemporaryDeposit = currentItem.getString("should_temporary_deposit");

            String accruedExpense = currentItem.getString("accrued_expense");
            String certificatesIssued = currentItem.getString("certificates_issued");
            String remitDeposit = currentItem.getString("remit_deposit");
            String payrollpay = currentItem.getString("payrollpay");
            String welfarePayable = currentItem.getString("welfare_payable");
            String taxpay = currentItem.getString("taxpay");
            String interestPayable = currentItem.getString("interest_payable");
            String accountPay = currentItem.getString("account_pay");
            String specialPay = currentItem.getString("special_pay");
            String dividendpay = currentItem.getString("dividendpay");
            String otherAccountPay = currentItem.getString("other_account_pay");
            String liabilBusiness = currentItem.getString("liabil_business");
            String anticipationLiab = currentItem.getString("anticipation_liab");
            String deferredIncomeD = currentItem.getString("deferred_income_d");
            String ltaCcountPay = currentItem.getString("lta_ccount_pay");
            String debtPayable = currentItem.getString("debt_payable");
            String bondPay = currentItem.getString("bond_pay");
            String deferredTaxLiab = currentItem.getString("deferred_tax_liab");
            String otherLiab = currentItem.getString("other_liab");
            String totalLiab = currentItem.getString("total_liab");
            String shareCapital = currentItem.getString("share_capital");
            String captitalReserve = currentItem.getString("captital_reserve");
            String availableLosses = currentItem.getString("available_losses");
            String forFairAssets = currentItem.getString("for_fair_assets");
            String inventoryShare = currentItem.getString("inventory_share");
            String surplusReserve = currentItem.getString("surplus_reserve");
            String generalRiskProvision = currentItem.getString("general_risk_provision");
            String theCompensation = currentItem.getString("the_compensation");
            String unappropriatedProfit = currentItem.getString("unappropriated_profit");
            String distributeCash = currentItem.getString("distribute_cash");
            String diffConversionFc = currentItem.getString("diff_conversion_fc");
            String changeReserve = currentItem.getString("change_reserve");
            String otherReserve = currentItem.getString("other_reserve");
            String belongToRights = currentItem.getString("belong_to_rights");
            String minorityInterest = currentItem.getString("minority_interest");
            String quityParentCom = currentItem.getString("quity_parent_com");
            String liabilitiesRights = currentItem.getString("liabilities_rights");
            String year = currentItem.getString("year");

            // Values are stored as the strings getString returned. No number parsing happens here,
            // so their formatting stays as the reply gave it.
            balanceInfo.setCashDepositincBank(cashDepositincBank);
            balanceInfo.setCash(cash);
            balanceInfo.setCashOincentralBank(cashOincentralBank);
            balanceInfo.setSettlementProvision(settlementProvision);
            balanceInfo.setPreciousMetal(preciousMetal);
            balanceInfo.setDepositInOtherBank(depositInOtherBank);
            balanceInfo.setTradePaymentDown(tradePaymentDown);
            balanceInfo.setCallLoanToBanks(callLoanToBanks);
            balanceInfo.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            balanceInfo.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            balanceInfo.setTheNoteIssuingFund(theNoteIssuingFund);
            balanceInfo.setDerifinaAsset(derifinaAsset);
            balanceInfo.setTradfinaAsset(tradfinaAsset);
            balanceInfo.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            balanceInfo.setDiscount(discount);
            balanceInfo.setBillPurchased(billPurchased);
            balanceInfo.setAccountRec(accountRec);
            balanceInfo.setAdvanceTosupplier(advanceTosupplier);
            balanceInfo.setInterestRec(interestRec);
            // Loan advance is not read from the item; every entity gets an empty string for it.
            balanceInfo.setLoanAdvance("");
            balanceInfo.setLoanLossReserve(loanLossReserve);
            balanceInfo.setAgencyAssets(agencyAssets);
            balanceInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            balanceInfo.setHeldMaturityInv(heldMaturityInv);
            balanceInfo.setOtherRec(otherRec);
            balanceInfo.setLtaCcountRec(ltaCcountRec);
            balanceInfo.setLteQuityInv(lteQuityInv);
            balanceInfo.setInvestmentInSubsidiaries(investmentInSubsidiaries);
            balanceInfo.setInvProperty(invProperty);
            balanceInfo.setInvestmentFundsReceivable(investmentFundsReceivable);
            balanceInfo.setUnamortizedExpense(unamortizedExpense);
            balanceInfo.setFixedConstruction(fixedConstruction);
            balanceInfo.setFixedAssets(fixedAssets);
            balanceInfo.setConstructionProjects(constructionProjects);
            balanceInfo.setLiquidationFixedAsset(liquidationFixedAsset);
            balanceInfo.setIntangibleAsset(intangibleAsset);
            balanceInfo.setGoodWill(goodWill);
            balanceInfo.setLtdeferredAsset(ltdeferredAsset);
            balanceInfo.setPendingADebtAssets(pendingADebtAssets);
            balanceInfo.setDeferredTaxesDebit(deferredTaxesDebit);
            balanceInfo.setDeferredIncome(deferredIncome);
            balanceInfo.setLossSpecialPreparation(lossSpecialPreparation);
            balanceInfo.setTotalasset(totalasset);
            balanceInfo.setBorrowingFromCbank(borrowingFromCbank);
            balanceInfo.setIssuingMonetaryDebt(issuingMonetaryDebt);
            balanceInfo.setInterbankDepositBorrowed(interbankDepositBorrowed);
            balanceInfo.setDepositinOtherBank(depositinOtherBank);
            balanceInfo.setDepositBank(depositBank);
            balanceInfo.setCorrespondentBanks(correspondentBanks);
            balanceInfo.setForeignGovernmentLoans(foreignGovernmentLoans);
            balanceInfo.setDeriFinaliab(deriFinaliab);
            balanceInfo.setTradFinaliab(tradFinaliab);
            balanceInfo.setSoldFinaAsset(soldFinaAsset);
            balanceInfo.setClientDeposit(clientDeposit);
            balanceInfo.setBillFinancing(billFinancing);
            balanceInfo.setShouldTemporaryDeposit(shouldTemporaryDeposit);

            balanceInfo.setAccruedExpense(accruedExpense);
            balanceInfo.setCertificatesIssued(certificatesIssued);
            balanceInfo.setRemitDeposit(remitDeposit);
            balanceInfo.setPayrollpay(payrollpay);
            balanceInfo.setWelfarePayable(welfarePayable);
            balanceInfo.setTaxpay(taxpay);
            balanceInfo.setInterestPayable(interestPayable);
            balanceInfo.setAccountPay(accountPay);
            balanceInfo.setSpecialPay(specialPay);
            balanceInfo.setDividendpay(dividendpay);
            balanceInfo.setOtherAccountPay(otherAccountPay);
            balanceInfo.setLiabilBusiness(liabilBusiness);
            balanceInfo.setAnticipationLiab(anticipationLiab);
            balanceInfo.setDeferredIncomeD(deferredIncomeD);
            balanceInfo.setLtaCcountPay(ltaCcountPay);
            balanceInfo.setDebtPayable(debtPayable);
            balanceInfo.setBondPay(bondPay);
            balanceInfo.setDeferredTaxLiab(deferredTaxLiab);
            balanceInfo.setOtherLiab(otherLiab);
            balanceInfo.setTotalLiab(totalLiab);
            balanceInfo.setShareCapital(shareCapital);
            balanceInfo.setCaptitalReserve(captitalReserve);
            balanceInfo.setAvailableLosses(availableLosses);
            balanceInfo.setForFairAssets(forFairAssets);
            balanceInfo.setInventoryShare(inventoryShare);
            balanceInfo.setSurplusReserve(surplusReserve);
            balanceInfo.setGeneralRiskProvision(generalRiskProvision);
            balanceInfo.setTheCompensation(theCompensation);
            balanceInfo.setUnappropriatedProfit(unappropriatedProfit);
            balanceInfo.setDistributeCash(distributeCash);
            balanceInfo.setDiffConversionFc(diffConversionFc);
            balanceInfo.setChangeReserve(changeReserve);
            balanceInfo.setOtherReserve(otherReserve);
            balanceInfo.setBelongToRights(belongToRights);
            balanceInfo.setMinorityInterest(minorityInterest);
            balanceInfo.setQuityParentCom(quityParentCom);
            balanceInfo.setLiabilitiesRights(liabilitiesRights);
            balanceInfo.setYear(year);
        }catch (Exception e) {
            // Code 1 is sent for the first failing item, after which handler stops.
            Logger.info(BalanceSheetLoader2.class, "资产负债表json 数据解析异常！", e);
            // Code 1 is sent from inside the fill method, which is why handler only returns after
            // a failure instead of sending a transfer itself.
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            // handler checks this flag right after the call and returns. The flag stays true until
            // handler resets it on its next parse.
            itemFailed = true;
        }
    }

    /**
     * 填充资产负债表比对类
     * @param compareInfo 用当前 JSON 项填充的比对数据实体
     */
    public void fillCompareItem(ZcfzbInfo compareInfo, MessageAction messageAction) {

        // Reads and sets the same keys as fillBalanceItem, in the same order, but into
        // compareInfo. A key added to or removed from one method has to be changed in the other
        // too, or balance and comparison rows will hold different fields.
        try {
            // Like the balance fill, this reads the shared currentItem field, so handler must
            // assign the "compareDate" item before calling.
            String cashDepositincBank = currentItem.getString("cash_depositinc_bank");
            String cash = currentItem.getString("cash");
            String cashOincentralBank = currentItem.getString("cash_oincentral_bank");
            String settlementProvision = currentItem.getString("settlement_provision");
            String preciousMetal = currentItem.getString("precious_metal");
            String depositInOtherBank = currentItem.getString("deposit_in_other_bank");
            String tradePaymentDown = currentItem.getString("trade_payment_down");
            String callLoanToBanks = currentItem.getString("call_loan_to_banks");
            String putdownTheFinancialCompany = currentItem.getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks = currentItem.getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund = currentItem.getString("the_note_issuing_fund");
            String derifinaAsset = currentItem.getString("derifina_asset");
            String tradfinaAsset = currentItem.getString("tradfina_asset");
            String purchasedResellFinaAsset = currentItem.getString("purchased_resell_fina_asset");
            String discount = currentItem.getString("discount");
            // Same capital P in "bill_Purchased" as in the balance fill.
            String billPurchased = currentItem.getString("bill_Purchased");
            String accountRec = currentItem.getString("account_rec");
            String advanceTosupplier = currentItem.getString("advance_tosupplier");
            String interestRec = currentItem.getString("interest_rec");
            String loanLossReserve = currentItem.getString("loan_loss_reserve");
            String agencyAssets = currentItem.getString("agency_assets");
            String avaiSaleFinaAsset = currentItem.getString("avai_sale_fina_asset");
            String heldMaturityInv = currentItem.getString("held_maturity_inv");
            String otherRec = currentItem.getString("other_rec");
            String ltaCcountRec = currentItem.getString("lta_ccount_rec");
            String lteQuityInv = currentItem.getString("lte_quity_inv");
            String investmentInSubsidiaries = currentItem.getString("investment_in_subsidiaries");
            String invProperty = currentItem.getString("inv_property");
            String investmentFundsReceivable = currentItem.getString("investment_funds_receivable");
            String unamortizedExpense = currentItem.getString("unamortized_expense");
            String fixedConstruction = currentItem.getString("fixed_construction");
            String fixedAssets = currentItem.getString("fixed_assets");
            String constructionProjects = currentItem.getString("construction_projects");
            String liquidationFixedAsset = currentItem.getString("liquidation_fixed_asset");
            String intangibleAsset = currentItem.getString("intangible_asset");
            String goodWill = currentItem.getString("good_will");
            String ltdeferredAsset = currentItem.getString("ltdeferred_asset");
            String pendingADebtAssets = currentItem.getString("pending_a_debt_assets");
            String deferredTaxesDebit = currentItem.getString("deferred_taxes_debit");
            String deferredIncome = currentItem.getString("deferred_income");
            String lossSpecialPreparation = currentItem.getString("loss_special_preparation");
            String totalasset = currentItem.getString("totalasset");
            String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
            String issuingMonetaryDebt = currentItem.getString("issuing_monetary_debt");
            String interbankDepositBorrowed = currentItem.getString("Interbank_deposit_borrowed");
            String depositinOtherBank = currentItem.getString("depositin_other_bank");
            String depositBank = currentItem.getString("deposit_bank");
            String correspondentBanks = currentItem.getString("correspondent_banks");
            String foreignGovernmentLoans = currentItem.getString("foreign_government_loans");
            String deriFinaliab = currentItem.getString("deri_finaliab");
            String tradFinaliab = currentItem.getString("trad_finaliab");
            String soldFinaAsset = currentItem.getString("sold_fina_asset");
            String clientDeposit = currentItem.getString("client_deposit");
            String billFinancing = currentItem.getString("bill_financing");
            String shouldTemporaryDeposit = currentItem.getString("should_temporary_deposit");

            String accruedExpense = currentItem.getString("accrued_expense");
            String certificatesIssued = currentItem.getString("certificates_issued");
            String remitDeposit = currentItem.getString("remit_deposit");
            String payrollpay = currentItem.getString("payrollpay");
            String welfarePayable = currentItem.getString("welfare_payable");
            String taxpay = currentItem.getString("taxpay");
            String interestPayable = currentItem.getString("interest_payable");
            String accountPay = currentItem.getString("account_pay");
            String specialPay = currentItem.getString("special_pay");
            String dividendpay = currentItem.getString("dividendpay");
            String otherAccountPay = currentItem.getString("other_account_pay");
            String liabilBusiness = currentItem.getString("liabil_business");
            String anticipationLiab = currentItem.getString("anticipation_liab");
            String deferredIncomeD = currentItem.getString("deferred_income_d");
            String ltaCcountPay = currentItem.getString("lta_ccount_pay");
            String debtPayable = currentItem.getString("debt_payable");
            String bondPay = currentItem.getString("bond_pay");
            String deferredTaxLiab = currentItem.getString("deferred_tax_liab");
            String otherLiab = currentItem.getString("other_liab");
            String totalLiab = currentItem.getString("total_liab");
            String shareCapital = currentItem.getString("share_capital");
            String captitalReserve = currentItem.getString("captital_reserve");
            String availableLosses = currentItem.getString("available_losses");
            String forFairAssets = currentItem.getString("for_fair_assets");
            String inventoryShare = currentItem.getString("inventory_share");
            String surplusReserve = currentItem.getString("surplus_reserve");
            String generalRiskProvision = currentItem.getString("general_risk_provision");
            String theCompensation = currentItem.getString("the_compensation");
            String unappropriatedProfit = currentItem.getString("unappropriated_profit");
            String distributeCash = currentItem.getString("distribute_cash");
            String diffConversionFc = currentItem.getString("diff_conversion_fc");
            String changeReserve = currentItem.getString("change_reserve");
            String otherReserve = currentItem.getString("other_reserve");
            String belongToRights = currentItem.getString("belong_to_rights");
            String minorityInterest = currentItem.getString("minority_interest");
            String quityParentCom = currentItem.getString("quity_parent_com");
            String liabilitiesRights = currentItem.getString("liabilities_rights");
            String year = currentItem.getString("year");

            // Setters run only after every read succeeded, so a failure leaves compareInfo unset.
            compareInfo.setCashDepositincBank(cashDepositincBank);
            compareInfo.setCash(cash);
            compareInfo.setCashOincentralBank(cashOincentralBank);
            compareInfo.setSettlementProvision(settlementProvision);
            compareInfo.setPreciousMetal(preciousMetal);
            compareInfo.setDepositInOtherBank(depositInOtherBank);
            compareInfo.setTradePaymentDown(tradePaymentDown);
            compareInfo.setCallLoanToBanks(callLoanToBanks);
            compareInfo.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            compareInfo.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            compareInfo.setTheNoteIssuingFund(theNoteIssuingFund);
            compareInfo.setDerifinaAsset(derifinaAsset);
            compareInfo.setTradfinaAsset(tradfinaAsset);
            compareInfo.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            compareInfo.setDiscount(discount);
            compareInfo.setBillPurchased(billPurchased);
            compareInfo.setAccountRec(accountRec);
            compareInfo.setAdvanceTosupplier(advanceTosupplier);
            compareInfo.setInterestRec(interestRec);
            // Empty string for loan advance, as in the balance fill.
            compareInfo.setLoanAdvance("");
            compareInfo.setLoanLossReserve(loanLossReserve);
            compareInfo.setAgencyAssets(agencyAssets);
            compareInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            compareInfo.setHeldMaturityInv(heldMaturityInv);
            compareInfo.setOtherRec(otherRec);
            compareInfo.setLtaCcountRec(ltaCcountRec);
            compareInfo.setLteQuityInv(lteQuityInv);
            compareInfo.setInvestmentInSubsidiaries(investmentInSubsidiaries);
            compareInfo.setInvProperty(invProperty);
            compareInfo.setInvestmentFundsReceivable(investmentFundsReceivable);
            compareInfo.setUnamortizedExpense(unamortizedExpense);
            compareInfo.setFixedConstruction(fixedConstruction);
            compareInfo.setFixedAssets(fixedAssets);
            compareInfo.setConstructionProjects(constructionProjects);
            compareInfo.setLiquidationFixedAsset(liquidationFixedAsset);
            compareInfo.setIntangibleAsset(intangibleAsset);
            compareInfo.setGoodWill(goodWill);
            compareInfo.setLtdeferredAsset(ltdeferredAsset);
            compareInfo.setPendingADebtAssets(pendingADebtAssets);
            compareInfo.setDeferredTaxesDebit(deferredTaxesDebit);
            compareInfo.setDeferredIncome(deferredIncome);
            compareInfo.setLossSpecialPreparation(lossSpecialPreparation);
            compareInfo.setTotalasset(totalasset);
            compareInfo.setBorrowingFromCbank(borrowingFromCbank);
            compareInfo.setIssuingMonetaryDebt(issuingMonetaryDebt);
            compareInfo.setInterbankDepositBorrowed(interbankDepositBorrowed);
            compareInfo.setDepositinOtherBank(depositinOtherBank);
            compareInfo.setDepositBank(depositBank);
            compareInfo.setCorrespondentBanks(correspondentBanks);
            compareInfo.setForeignGovernmentLoans(foreignGovernmentLoans);
            compareInfo.setDeriFinaliab(deriFinaliab);
            compareInfo.setTradFinaliab(tradFinaliab);
            compareInfo.setSoldFinaAsset(soldFinaAsset);
            compareInfo.setClientDeposit(clientDeposit);
            compareInfo.setBillFinancing(billFinancing);
            compareInfo.setShouldTemporaryDeposit(shouldTemporaryDeposit);

            compareInfo.setAccruedExpense(accruedExpense);
            compareInfo.setCertificatesIssued(certificatesIssued);
            compareInfo.setRemitDeposit(remitDeposit);
            compareInfo.setPayrollpay(payrollpay);
            compareInfo.setWelfarePayable(welfarePayable);
            compareInfo.setTaxpay(taxpay);
            compareInfo.setInterestPayable(interestPayable);
            compareInfo.setAccountPay(accountPay);
            compareInfo.setSpecialPay(specialPay);
            compareInfo.setDividendpay(dividendpay);
            compareInfo.setOtherAccountPay(otherAccountPay);
            compareInfo.setLiabilBusiness(liabilBusiness);
            compareInfo.setAnticipationLiab(anticipationLiab);
            compareInfo.setDeferredIncomeD(deferredIncomeD);
            compareInfo.setLtaCcountPay(ltaCcountPay);
            compareInfo.setDebtPayable(debtPayable);
            compareInfo.setBondPay(bondPay);
            compareInfo.setDeferredTaxLiab(deferredTaxLiab);
            compareInfo.setOtherLiab(otherLiab);
            compareInfo.setTotalLiab(totalLiab);
            compareInfo.setShareCapital(shareCapital);
            compareInfo.setCaptitalReserve(captitalReserve);
            compareInfo.setAvailableLosses(availableLosses);
            compareInfo.setForFairAssets(forFairAssets);
            compareInfo.setInventoryShare(inventoryShare);
            compareInfo.setSurplusReserve(surplusReserve);
            compareInfo.setGeneralRiskProvision(generalRiskProvision);
            compareInfo.setTheCompensation(theCompensation);
            compareInfo.setUnappropriatedProfit(unappropriatedProfit);
            compareInfo.setDistributeCash(distributeCash);
            compareInfo.setDiffConversionFc(diffConversionFc);
            compareInfo.setChangeReserve(changeReserve);
            compareInfo.setOtherReserve(otherReserve);
            compareInfo.setBelongToRights(belongToRights);
            compareInfo.setMinorityInterest(minorityInterest);
            compareInfo.setQuityParentCom(quityParentCom);
            compareInfo.setLiabilitiesRights(liabilitiesRights);
            compareInfo.setYear(year);
        } catch (Exception e) {
            // Same handling as in fillBalanceItem: the error is logged, code 1 is sent, and
            // handler stops without adding the entity.
            Logger.info(BalanceSheetLoader2.class, "资产负债表json 数据解析异常！", e);
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            // Makes handler return right after this call, so once any comparison item fails,
            // neither list is sent.
            itemFailed = true;
        }
    }
}
