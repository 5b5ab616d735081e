/*
 * Fetches balance-sheet rows by posting the caller's Parameter to the configured info URL,
 * decoding the reply with the configured charset and turning each object in its "data" and
 * "compareDate" arrays into a ZcfzbInfo. handler drives the whole flow: it stores each row in the
 * shared item field and then calls fillBalanceInfo or fillCompareInfo, which read only that field,
 * so item must be set before each fill call. The fill methods report their own bad rows with
 * action 1 and set rowFailed. handler clears rowFailed at the start of every call and checks it
 * before sending both lists with action 3. Failures in posting, decoding or the top-level JSON
 * reach action 1 through handler's catch block.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.BalanceSheetCallBack;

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

/**
 * Implements SchedulerCallBack: the scheduler calls handler with a MessageAction, and every result
 * leaves through transferAction, not a return value. Apart from parameter, httpRequest and count,
 * the fields hold scratch state that each handler call overwrites, so calls on one instance must
 * not overlap.
 */
public class BalanceSheetHandler2 implements CallBack.SchedulerCallBack {
    private MemberCache cache = DataCache.getInstance().getCache();

    /**
     * Passed as is to every post, and read once in the constructor for count.
     */
    private Parameter parameter = null;

    private HttpRequest httpRequest = null;

    /**
     * Raw body of the last post; a null here is answered with action 1.
     */
    private byte[] responseBytes = null;

    /**
     * The parsed reply, read in the order error_no, error_info, data, compareDate; the first of
     * these that is absent or of the wrong type stops parsing at that point and leads to action 1.
     */
    private JSONObject response = null;

    private String responseText = null;

    /**
     * Only 0 counts as success; any other value, say 5, sends action 1 without reading data.
     */
    private int errorNo = 0;

    /**
     * Must be present in every reply: getString throws when error_info is absent, and that sends
     * action 1 through the catch even when error_no is 0.
     */
    private String errorInfo = null;

    /**
     * Points first at "data" and is then reassigned to "compareDate"; each loop reads it directly,
     * so the reassignment must stay after the first loop.
     */
    private JSONArray dataArray = null;

    /**
     * The current JSON row. handler sets it just before each fill call, and the fill methods take
     * no row argument, so they read whatever row was set last.
     */
    private JSONObject item = null;

    /**
     * Built only on the parsed path; every action 1 sends its own new, empty Bundle instead.
     */
    private Bundle bundle = null;

    private int currentIndex = -1;

    /**
     * Taken from the "count" parameter in the constructor and checked only to decide whether a
     * successful reply is parsed at all.
     */
    private int count = 0;

    /**
     * Row object for the data loop; it is added to zcfzbInfoList even when its fill fails.
     */
    private ZcfzbInfo zcfzbInfo;

    /**
     * Built anew on every successful reply, so an empty "data" gives an empty list.
     */
    private ArrayList zcfzbInfoList;

    /**
     * Rows built from "compareDate", sent beside zcfzbInfoList under the key tongBiList; rebuilt
     * on each successful reply, so an empty array gives an empty list.
     */
    private ArrayList tongBiList;
    /**
     * Row object for the compareDate loop; like zcfzbInfo, it is kept in the list even when its
     * fill fails.
     */
    private ZcfzbInfo compareInfo;

    /**
     * Set by either fill method when a row throws and read once after both loops, so a single bad
     * row in either array withholds action 3 for the whole reply.
     */
    private boolean rowFailed = false;

    /**
     * Only stores state; no request is made until handler runs.
     */
    public BalanceSheetHandler2(Parameter parameter) {
        this.parameter = parameter;
        // Created once per instance and reused by every handler call.
        httpRequest = new HttpRequest();
        this.currentIndex = -1;
        // new Integer(String) parses with Integer.parseInt rules, so a non-numeric value throws
        // NumberFormatException out of the constructor before any request is made. Example: "3"
        // gives count 3, while "" or "abc" throws.
        this.count = new Integer(parameter.getString("count"));
    }

    @Override
    public void handler(MessageAction action) {
        try {
            // A null reply means no usable response came back. It is answered with action 1, the
            // same code used for parse failures and non-zero error codes.
            rowFailed = false;
            // post returns the whole body as bytes, so this line finishes only once the reply is
            // in. The URL comes from ConfigStore.getInfoUrlT, not from the parameter.
            responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(), parameter);
            if (null != responseBytes) {
                // Decodes with the charset named by the system CHARSET setting; an unknown charset
                // name throws UnsupportedEncodingException, which the catch turns into action 1.
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));
                // A body that is not a JSON object, such as an HTML error page, throws
                // JSONException here and ends in action 1.
                response = new JSONObject(responseText);
                // getInt throws when error_no is absent or not a number, so such a reply counts as
                // failed.
                errorNo = response.getInt("error_no");
                errorInfo = response.getString("error_info");
                if (errorNo == 0) {
                    int arrayLength;
                    // When count is 0 or less, a reply with error_no 0 skips everything below and
                    // handler returns without calling transferAction at all. Example: count 0 and
                    // a reply with error_no 0 and two data rows produce no message.
                    if (count > 0) {
                        // A reply without "data" throws JSONException here, and the catch answers
                        // with action 1.
                        dataArray = response.getJSONArray("data");
                        arrayLength = dataArray.length();
                        zcfzbInfoList = new ArrayList();
                        if (arrayLength > 0) {
                            // Example: "data" holds two rows and the second lacks "cash". The
                            // first row fills normally. The second sends action 1 and sets
                            // rowFailed. Both objects are added, the compare loop still runs, and
                            // action 3 is never sent.
                            for (int i = 0; i < dataArray.length(); i++) {
                                // An element that is not a JSON object throws out of the loop into
                                // the catch, unlike a bad field inside a row, which the fill
                                // method absorbs so the loop moves on.
                                item = dataArray.getJSONObject(i);
                                zcfzbInfo = new ZcfzbInfo();
                                // fillBalanceInfo catches its own errors and returns normally. The
                                // object is still added, but a bad row marks rowFailed, so action 3
                                // is not sent after action 1 for the same request.
                                this.fillBalanceInfo(zcfzbInfo, action);
                                // Added after the fill call returns, so a failed row still takes a
                                // slot and zcfzbInfoList keeps the length and order of "data".
                                zcfzbInfoList.add(zcfzbInfo);
                            }
                        }
                        // Read only after every data row is handled. A reply without "compareDate"
                        // throws into the catch, so action 1 is sent there even if a bad data row
                        // already sent one.
                        dataArray = response.getJSONArray("compareDate");

                        arrayLength = dataArray.length();
                        tongBiList = new ArrayList();
                        if (arrayLength > 0) {
                            // The bound is re-read from dataArray on each pass, and dataArray now
                            // holds the compareDate array.
                            for (int i = 0; i < dataArray.length(); i++) {
                                // As in the data loop, item must be set before the fill call,
                                // since fillCompareInfo reads the row from that field.
                                item = dataArray.getJSONObject(i);
                                compareInfo = new ZcfzbInfo();
                                // Each bad row sends its own action 1, so a reply with three bad
                                // compare rows sends three.
                                this.fillCompareInfo(compareInfo, action);
                                // tongBiList likewise ends with one entry per compareDate element,
                                // in array order.
                                tongBiList.add(compareInfo);
                            }
                        }
                        // Both keys are always put, each with a list that may be empty.
                        bundle = new Bundle();
                        // A receiver of action 3 finds the lists under exactly these two keys.
                        bundle.putParcelableArrayList("zcfzbInfoList", zcfzbInfoList);
                        bundle.putParcelableArrayList("tongBiList", tongBiList);
                        // Action 3 is the only success path, and it is reached only when error_no
                        // is 0, count is above zero and every row parsed.
                        if (!rowFailed) {
                            action.transferAction(3, bundle, new BalanceSheetCallBack());
                        }
                    }
                } else {
                    // A non-zero error_no, such as 5, gets action 1 with an empty Bundle; neither
                    // error_no nor error_info is passed along.
                    action.transferAction(1, new Bundle(), new BalanceSheetCallBack());
                }
            } else {
                action.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            }
        } catch (Exception e) {
            // Catches any exception from the post through the bundling, for example a reply
            // lacking "compareDate", logs it and sends action 1. An exception thrown by
            // transferAction(3, ...) itself also lands here, so action 1 can follow action 3.
            Logger.info(this.getClass(), "获取资产负债表简数据异常!", e);
            action.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }

    /**
     * Copies one "data" row from the shared item field into zcfzbInfo; action is used only to
     * report a failure. Every getString comes before any setter. A row lacking one key therefore
     * throws before the object is touched, and the list receives a ZcfzbInfo on which no setter
     * was called.
     */
    public void fillBalanceInfo(ZcfzbInfo zcfzbInfo,MessageAction action) {

        try {

            // getString throws JSONException for an absent key, so every key below must be present
            // in each row; one absent key fails the whole row.
            String cashDepositincBank = item.getString("cash_depositinc_bank");
            String cash = item.getString("cash");
            String cashOincentralBank = item
                    .getString("cash_oincentral_bank");
            String settlementProvision = item
                    .getString("settlement_provision");
            String preciousMetal = item.getString("precious_metal");
            // deposit_in_other_bank here and depositin_other_bank further down are separate keys
            // feeding separate setters, so a reply needs both.
            String depositInOtherBank = item
                    .getString("deposit_in_other_bank");
            String tradePaymentDown = item.getString("trade_payment_down");
            String callLoanToBanks = item.getString("call_loan_to_banks");

            String putdownTheFinancialCompany = item
                    .getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks = item
                    .getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund = item
                    .getString("the_note_issuing_fund");
            String derifinaAsset = item.getString("derifina_asset");
            String tradfinaAsset = item.getString("tradfina_asset");
            String purchasedResellFinaAsset = item
                    .getString("purchased_resell_fina_asset");
            String discount = item.getString("discount");
            // Lookups are case-sensitive: the capital P in "bill_Purchased" must match the reply
            // exactly.
            String billPurchased = item.getString("bill_Purchased");
            String accountRec = item.getString("account_rec");
            String advanceTosupplier = item.getString("advance_tosupplier");
            String interestRec = item.getString("interest_rec");

            String loanLossReserve = item.getString("loan_loss_reserve");

            String agencyAssets = item.getString("agency_assets");
            String avaiSaleFinaAsset = item
                    .getString("avai_sale_fina_asset");
            String heldMaturityInv = item.getString("held_maturity_inv");
            String otherRec = item.getString("other_rec");
            String ltaCcountRec = item.getString("lta_ccount_rec");
            String lteQuityInv = item.getString("lte_quity_inv");
            String investmentInSubsidiaries = item
                    .getString("investment_in_subsidiaries");
            String invProperty = item.getString("inv_property");
            String investmentFundsReceivable = item
                    .getString("investment_funds_receivable");
            String unamortizedExpense = item
                    .getString("unamortized_expense");
            String fixedConstruction = item.getString("fixed_construction");
            String fixedAssets = item.getString("fixed_assets");
            String constructionProjects = item
                    .getString("construction_projects");
            String liquidationFixedAsset = item
                    .getString("liquidation_fixed_asset");
            String intangibleAsset = item.getString("intangible_asset");
            String goodWill = item.getString("good_will");
            String ltdeferredAsset = item.getString("ltdeferred_asset");
            String pendingADebtAssets = item
                    .getString("pending_a_debt_assets");
            String deferredTaxesDebit = item
                    .getString("deferred_taxes_debit");
            // deferred_income and, further down, deferred_income_d are separate keys set into
            // separate fields.
            String deferredIncome = item.getString("deferred_income");
            String lossSpecialPreparation = item
                    .getString("loss_special_preparation");
            // Taken as given from the row; nothing here adds up the items read above.
            String totalasset = item.getString("totalasset");
            String borrowingFromCbank = item
                    .getString("borrowing_from_cbank");

            String issuingMonetaryDebt = item
                    .getString("issuing_monetary_debt");
            String interbankDepositBorrowed = item
                    .getString("Interbank_deposit_borrowed");
            String depositinOtherBank = item
                    .getString("depositin_other_bank");
            String depositBank = item.getString("deposit_bank");
            String correspondentBanks = item
                    .getString("correspondent_banks");
            String foreignGovernmentLoans = item
                    .getString("foreign_government_loans");

            String deriFinaliab = item.getString("deri_finaliab");
            String tradFinaliab = item.getString("trad_finaliab");
            String soldFinaAsset = item.getString("sold_fina_asset");
            String clientDeposit = item.getString("client_deposit");
            String billFinancing = item.getString("bill_financing");
            String shouldTemporaryDeposit = item
                    .getString("should_temporary_deposit");
            String accruedExpense = item.getString("accrued_expense");
            String certificatesIssued = item
                    .getString("certificates_issued");
            String remitDeposit = item.getString("remit_deposit");
            String payrollpay = item.getString("payrollpay");
            String welfarePayable = item.getString("welfare_payable");
            String taxpay = item.getString("taxpay");
            String interestPayable = item
                  .getString("interest_payable");
            String accountPay = item.getString("account_pay");

            String specialPay = item.getString("special_pay");
            String dividendpay = item.getString("dividendpay");
            String otherAccountPay = item.getString("other_account_pay");
            String liabilBusiness = item.getString("liabil_business");
            String anticipationLiab = item.getString("anticipation_liab");
            String deferredIncomeD = item.getString("deferred_income_d");
            String ltaCcountPay = item.getString("lta_ccount_pay");
            String debtPayable = item.getString("debt_payable");

            String bondPay = item.getString("bond_pay");
            String deferredTaxLiab = item.getString("deferred_tax_liab");
            String otherLiab = item.getString("other_liab");
            String totalLiab = item.getString("total_liab");
            String shareCapital = item.getString("share_capital");
            String captitalReserve = item.getString("captital_reserve");
            String availableLosses = item.getString("available_losses");

            String forFairAssets = item.getString("for_fair_assets");
            String inventoryShare = item.getString("inventory_share");
            String surplusReserve = item.getString("surplus_reserve");

            String generalRiskProvision = item
                    .getString("general_risk_provision");
            String theCompensation = item.getString("the_compensation");

            String unappropriatedProfit = item
                    .getString("unappropriated_profit");
            String distributeCash = item.getString("distribute_cash");
            String diffConversionFc = item
                    .getString("diff_conversion_fc");
            String changeReserve = item.getString("change_reserve");
            String otherReserve = item.getString("other_reserve");
            String belongToRights = item.getString("belong_to_rights");
            String minorityInterest = item.getString("minority_interest");
            String quityParentCom = item.getString("quity_parent_com");
            String liabilitiesRights = item
                    .getString("liabilities_rights");
            // year is read with getString like every other field, so it is stored as text with no
            // numeric check.
            String year = item.getString("year");

            // Setters run only after every read above has succeeded. A new field needs both a read
            // above and a setter below; a read without a setter fetches the value and drops it.
            zcfzbInfo.setCashDepositincBank(cashDepositincBank);
            zcfzbInfo.setCash(cash);
            zcfzbInfo.setCashOincentralBank(cashOincentralBank);
            zcfzbInfo.setSettlementProvision(settlementProvision);
            zcfzbInfo.setPreciousMetal(preciousMetal);
            zcfzbInfo.setDepositInOtherBank(depositInOtherBank);
            zcfzbInfo.setTradePaymentDown(tradePaymentDown);
            zcfzbInfo.setCallLoanToBanks(callLoanToBanks);
            zcfzbInfo
                    .setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            zcfzbInfo
                    .setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            zcfzbInfo.setTheNoteIssuingFund(theNoteIssuingFund);
            zcfzbInfo.setDerifinaAsset(derifinaAsset);
            zcfzbInfo.setTradfinaAsset(tradfinaAsset);
            zcfzbInfo
                    .setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            zcfzbInfo.setDiscount(discount);
            zcfzbInfo.setBillPurchased(billPurchased);
            zcfzbInfo.setAccountRec(accountRec);
            zcfzbInfo.setAdvanceTosupplier(advanceTosupplier);
            zcfzbInfo.setInterestRec(interestRec);
            // Loan advance is not taken from the row; each filled row gets an empty string here.
            zcfzbInfo.setLoanAdvance("");

            zcfzbInfo.setLoanLossReserve(loanLossReserve);

            zcfzbInfo.setAgencyAssets(agencyAssets);
            zcfzbInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            zcfzbInfo.setHeldMaturityInv(heldMaturityInv);
            zcfzbInfo.setOtherRec(otherRec);
            zcfzbInfo.setLtaCcountRec(ltaCcountRec);
            zcfzbInfo.setLteQuityInv(lteQuityInv);
            zcfzbInfo
                    .setInvestmentInSubsidiaries(investmentInSubsidiaries);
            zcfzbInfo.setInvProperty(invProperty);
            zcfzbInfo
                    .setInvestmentFundsReceivable(investmentFundsReceivable);
            zcfzbInfo.setUnamortizedExpense(unamortizedExpense);
            zcfzbInfo.setFixedConstruction(fixedConstruction);
            zcfzbInfo.setFixedAssets(fixedAssets);
            zcfzbInfo.setConstructionProjects(constructionProjects);
            zcfzbInfo.setLiquidationFixedAsset(liquidationFixedAsset);
            zcfzbInfo.setIntangibleAsset(intangibleAsset);
            zcfzbInfo.setGoodWill(goodWill);
            zcfzbInfo.setLtdeferredAsset(ltdeferredAsset);
            zcfzbInfo.setPendingADebtAssets(pendingADebtAssets);
            zcfzbInfo.setDeferredTaxesDebit(deferredTaxesDebit);
            zcfzbInfo.setDeferredIncome(deferredIncome);
            zcfzbInfo.setLossSpecialPreparation(lossSpecialPreparation);
            zcfzbInfo.setTotalasset(totalasset);
            zcfzbInfo.setBorrowingFromCbank(borrowingFromCbank);

            zcfzbInfo.setIssuingMonetaryDebt(issuingMonetaryDebt);
            zcfzbInfo.setInterbankDepositBorrowed(interbankDepositBorrowed);
            zcfzbInfo.setDepositinOtherBank(depositinOtherBank);
            zcfzbInfo.setDepositBank(depositBank);
            zcfzbInfo.setCorrespondentBanks(correspondentBanks);
            zcfzbInfo.setForeignGovernmentLoans(foreignGovernmentLoans);

            zcfzbInfo.setDeriFinaliab(deriFinaliab);
            zcfzbInfo.setTradFinaliab(tradFinaliab);
            zcfzbInfo.setSoldFinaAsset(soldFinaAsset);
            zcfzbInfo.setClientDeposit(clientDeposit);
            zcfzbInfo.setBillFinancing(billFinancing);
            zcfzbInfo.setShouldTemporaryDeposit(shouldTemporaryDeposit);
            zcfzbInfo.setAccruedExpense(accruedExpense);
            zcfzbInfo.setCertificatesIssued(certificatesIssued);
            zcfzbInfo.setRemitDeposit(remitDeposit);
            zcfzbInfo.setPayrollpay(payrollpay);
            zcfzbInfo.setWelfarePayable(welfarePayable);
            zcfzbInfo.setTaxpay(taxpay);
            zcfzbInfo.setInterestPayable(interestPayable);
            zcfzbInfo.setAccountPay(accountPay);

            zcfzbInfo.setSpecialPay(specialPay);
            zcfzbInfo.setDividendpay(dividendpay);
            zcfzbInfo.setOtherAccountPay(otherAccountPay);
            zcfzbInfo.setLiabilBusiness(liabilBusiness);
            zcfzbInfo.setAnticipationLiab(anticipationLiab);
            zcfzbInfo.setDeferredIncomeD(deferredIncomeD);
            zcfzbInfo.setLtaCcountPay(ltaCcountPay);
            zcfzbInfo.setDebtPayable(debtPayable);

            zcfzbInfo.setBondPay(bondPay);
            zcfzbInfo.setDeferredTaxLiab(deferredTaxLiab);
            zcfzbInfo.setOtherLiab(otherLiab);
            zcfzbInfo.setTotalLiab(totalLiab);
            zcfzbInfo.setShareCapital(shareCapital);
            zcfzbInfo.setCaptitalReserve(captitalReserve);
            zcfzbInfo.setAvailableLosses(availableLosses);
            zcfzbInfo.setForFairAssets(forFairAssets);
            zcfzbInfo.setInventoryShare(inventoryShare);
            zcfzbInfo.setSurplusReserve(surplusReserve);

            zcfzbInfo.setGeneralRiskProvision(generalRiskProvision);
            zcfzbInfo.setTheCompensation(theCompensation);
            zcfzbInfo.setUnappropriatedProfit(unappropriatedProfit);
            zcfzbInfo.setDistributeCash(distributeCash);
            zcfzbInfo.setDiffConversionFc(diffConversionFc);
            zcfzbInfo.setChangeReserve(changeReserve);
            zcfzbInfo.setOtherReserve(otherReserve);
            zcfzbInfo.setBelongToRights(belongToRights);
            zcfzbInfo.setMinorityInterest(minorityInterest);
            zcfzbInfo.setQuityParentCom(quityParentCom);

            zcfzbInfo.setLiabilitiesRights(liabilitiesRights);
            zcfzbInfo.setYear(year);

        } catch (Exception e) {
            // This sends action 1 but does not rethrow. It marks rowFailed so the handler does not
            // go on to send action 3 for the same request.
            rowFailed = true;
            // The log keeps the exception with its message and trace; the loop index of the
            // failing row is not logged.
            Logger.info(BalanceSheetHandler2.class, "资产负债表json 数据解析异常！", e);
            // Sent while handler's loop is still running, so action 1 goes out before the
            // remaining rows are read.
            action.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }

    }

    /**
     * Does the same reads and setters as fillBalanceInfo, key for key, but for a "compareDate"
     * row, so changing the fields of one means changing the other to keep both lists alike. It
     * reads the shared item, which handler sets from the compareDate array just before each call.
     */
    public void fillCompareInfo(ZcfzbInfo compareInfo,MessageAction action) {
        try {
            String cashDepositincBank = item.getString("cash_depositinc_bank");
            String cash = item.getString("cash");
            String cashOincentralBank = item
                    .getString("cash_oincentral_bank");
            String settlementProvision = item
                    .getString("settlement_provision");
            String preciousMetal = item.getString("precious_metal");
            String depositInOtherBank = item
                    .getString("deposit_in_other_bank");
            String tradePaymentDown = item.getString("trade_payment_down");
            String callLoanToBanks = item.getString("call_loan_to_banks");

            String putdownTheFinancialCompany = item
                    .getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks = item
                    .getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund = item
                    .getString("the_note_issuing_fund");
            String derifinaAsset = item.getString("derifina_asset");
            String tradfinaAsset = item.getString("tradfina_asset");
            String purchasedResellFinaAsset = item
                    .getString("purchased_resell_fina_asset");
            String discount = item.getString("discount");
            // As in fillBalanceInfo, this and the Interbank_deposit_borrowed lookup are
            // case-sensitive.
            String billPurchased = item.getString("bill_Purchased");
            String accountRec = item.getString("account_rec");
            String advanceTosupplier = item.getString("advance_tosupplier");
            String interestRec = item.getString("interest_rec");


            String loanLossReserve = item.getString("loan_loss_reserve");

            String agencyAssets = item.getString("agency_assets");
            String avaiSaleFinaAsset = item
                    .getString("avai_sale_fina_asset");
            String heldMaturityInv = item.getString("held_maturity_inv");
            String otherRec = item.getString("other_rec");
            String ltaCcountRec = item.getString("lta_ccount_rec");
            String lteQuityInv = item.getString("lte_quity_inv");
            String investmentInSubsidiaries = item
                    .getString("investment_in_subsidiaries");
            String invProperty = item.getString("inv_property");
            String investmentFundsReceivable = item
                    .getString("investment_funds_receivable");
            String unamortizedExpense = item
                    .getString("unamortized_expense");
            String fixedConstruction = item.getString("fixed_construction");
            String fixedAssets = item.getString("fixed_assets");
            String constructionProjects = item
                    .getString("construction_projects");
            String liquidationFixedAsset = item
                    .getString("liquidation_fixed_asset");
            String intangibleAsset = item.getString("intangible_asset");
            String goodWill = item.getString("good_will");
            String ltdeferredAsset = item.getString("ltdeferred_asset");
            String pendingADebtAssets = item
                    .getString("pending_a_debt_assets");
            String deferredTaxesDebit = item
                    .getString("deferred_taxes_debit");
            String deferredIncome = item.getString("deferred_income");
            String lossSpecialPreparation = item
                    .getString("loss_special_preparation");
            String totalasset = item.getString("totalasset");
            String borrowingFromCbank = item
                    .getString("borrowing_from_cbank");

            String issuingMonetaryDebt = item
                    .getString("issuing_monetary_debt");
            String interbankDepositBorrowed = item
                    .getString("Interbank_deposit_borrowed");
            String depositinOtherBank = item
                    .getString("depositin_other_bank");
            String depositBank = item.getString("deposit_bank");
            String correspondentBanks = item
                    .getString("correspondent_banks");
            String foreignGovernmentLoans = item
                    .getString("foreign_government_loans");

            String deriFinaliab = item.getString("deri_finaliab");
            String tradFinaliab = item.getString("trad_finaliab");
            String soldFinaAsset = item.getString("sold_fina_asset");
            String clientDeposit = item.getString("client_deposit");
            String billFinancing = item.getString("bill_financing");
            String shouldTemporaryDeposit = item
                    .getString("should_temporary_deposit");
            String accruedExpense = item.getString("accrued_expense");
            String certificatesIssued = item
                    .getString("certificates_issued");
            String remitDeposit = item.getString("remit_deposit");
            String payrollpay = item.getString("payrollpay");
            String welfarePayable = item.getString("welfare_payable");
            String taxpay = item.getString("taxpay");
            String interestPayable = item
                    .getString("interest_payable");
            String accountPay = item.getString("account_pay");

            String specialPay = item.getString("special_pay");
            String dividendpay = item.getString("dividendpay");
            String otherAccountPay = item.getString("other_account_pay");
            String liabilBusiness = item.getString("liabil_business");
            String anticipationLiab = item.getString("anticipation_liab");
            String deferredIncomeD = item.getString("deferred_income_d");
            String ltaCcountPay = item.getString("lta_ccount_pay");
            String debtPayable = item.getString("debt_payable");

            String bondPay = item.getString("bond_pay");
            String deferredTaxLiab = item.getString("deferred_tax_liab");
            String otherLiab = item.getString("other_liab");
            String totalLiab = item.getString("total_liab");
            String shareCapital = item.getString("share_capital");
            String captitalReserve = item.getString("captital_reserve");
            String availableLosses = item.getString("available_losses");

            String forFairAssets = item.getString("for_fair_assets");
            String inventoryShare = item.getString("inventory_share");
            String surplusReserve = item.getString("surplus_reserve");

            String generalRiskProvision = item
                    .getString("general_risk_provision");
            String theCompensation = item.getString("the_compensation");

            String unappropriatedProfit = item
                    .getString("unappropriated_profit");
            String distributeCash = item.getString("distribute_cash");
            String diffConversionFc = item
                    .getString("diff_conversion_fc");
            String changeReserve = item.getString("change_reserve");
            String otherReserve = item.getString("other_reserve");
            String belongToRights = item.getString("belong_to_rights");
            String minorityInterest = item.getString("minority_interest");
            String quityParentCom = item.getString("quity_parent_com");
            String liabilitiesRights = item
                    .getString("liabilities_rights");
            // As in fillBalanceInfo, year is kept as text.
            String year = item.getString("year");

            // No setter runs unless every read above succeeded, so a failed compare row reaches
            // tongBiList with no setter called on it.
            compareInfo.setCashDepositincBank(cashDepositincBank);
            compareInfo.setCash(cash);
            compareInfo.setCashOincentralBank(cashOincentralBank);
            compareInfo.setSettlementProvision(settlementProvision);
            compareInfo.setPreciousMetal(preciousMetal);
            compareInfo.setDepositInOtherBank(depositInOtherBank);
            compareInfo.setTradePaymentDown(tradePaymentDown);
            compareInfo.setCallLoanToBanks(callLoanToBanks);
            compareInfo
                    .setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            compareInfo
                    .setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            compareInfo.setTheNoteIssuingFund(theNoteIssuingFund);
            compareInfo.setDerifinaAsset(derifinaAsset);
            compareInfo.setTradfinaAsset(tradfinaAsset);
            compareInfo
                    .setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            compareInfo.setDiscount(discount);
            compareInfo.setBillPurchased(billPurchased);
            compareInfo.setAccountRec(accountRec);
            compareInfo.setAdvanceTosupplier(advanceTosupplier);
            compareInfo.setInterestRec(interestRec);
            // As for data rows, each filled compare row gets an empty loan advance rather than a
            // value from the JSON.
            compareInfo.setLoanAdvance("");

            compareInfo.setLoanLossReserve(loanLossReserve);

            compareInfo.setAgencyAssets(agencyAssets);
            compareInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            compareInfo.setHeldMaturityInv(heldMaturityInv);
            compareInfo.setOtherRec(otherRec);
            compareInfo.setLtaCcountRec(ltaCcountRec);
            compareInfo.setLteQuityInv(lteQuityInv);
            compareInfo
                    .setInvestmentInSubsidiaries(investmentInSubsidiaries);
            compareInfo.setInvProperty(invProperty);
            compareInfo
                    .setInvestmentFundsReceivable(investmentFundsReceivable);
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
            // The exception is swallowed after action 1 is sent. rowFailed stops the handler from
            // sending action 3 afterwards.
            rowFailed = true;
            Logger.info(BalanceSheetHandler2.class, "资产负债表json 数据解析异常！", e);
            // As with data rows, this action 1 is sent mid-loop, and the remaining compare rows
            // are still read.
            action.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }
}
