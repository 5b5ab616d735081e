/*
 * Posts the stored request parameters to the configured info URL, parses the JSON reply into two
 * lists of balance-sheet beans, and reports through the MessageAction with a BalanceSheetCallBack.
 * handler checks the reply's status, walks the "data" array into zcfzbInfoList and the
 * "compareDate" array into tongBiList, and sends both lists as action 4 once every row has parsed.
 * fillBalanceInfo and fillCompareInfo each fill one bean, reading the JSON row from the item field
 * that handler sets just before each call. A row that fails to parse sets rowFailed, which handler
 * checks after each fill call to end the run.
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
 * Parse state lives in instance fields, not locals, so each handler call overwrites what the
 * previous call left behind; only parameter, request and count stay fixed from construction.
 */
public class BalanceSheetListTask implements CallBack.SchedulerCallBack{


    /**
     * Passed unchanged to request.post on every handler call; the constructor also reads its count
     * entry.
     */
    private Parameter parameter;
    private byte[] responseBytes;
    private String responseText;
    private JSONObject root;
    /**
     * The JSON row being parsed now. Both fill methods read their keys from this field, not from
     * an argument, so handler must point it at element i before passing the matching new bean.
     */
    private JSONObject item;
    private int errorNo;
    private String errorInfo;
    /**
     * Holds the "data" array during the first loop and is then reassigned to "compareDate" for the
     * second, so the first array can no longer be reached through it afterwards.
     */
    private JSONArray dataArray;
    private MemberCache cache = DataCache.getInstance().getCache();
    private Bundle bundle;
    private HttpRequest request;
    private ZcfzbInfo info;
    private ZcfzbInfo compareInfo;
    /**
     * Beans built from the "data" array, in array order; a new list is made on each call that gets
     * past the status and count checks.
     */
    private ArrayList zcfzbInfoList;
    /**
     * Beans built from the "compareDate" array, filled the same way and sent under the key
     * tongBiList.
     */
    private ArrayList tongBiList;
    private int lastIndex;
    private ZcfzbInfo summaryInfo;
    /**
     * Parsed once in the constructor; only a value of 1 or more lets handler read the arrays and
     * send action 4.
     */
    private int count;
    /**
     * Set to true by either fill method when a row fails; handler clears it at the start of each
     * call and tests it after every fill call.
     */
    private boolean rowFailed;

    /**
     * Stores the parameters and creates one HttpRequest that every later handler call reuses.
     */
    public BalanceSheetListTask(Parameter parameter){
        this.parameter=parameter;
        //创建http对象
        request=new HttpRequest();
        lastIndex=-1;
        // Parsed as a decimal int here rather than per call. A value such as "10" gives 10, while
        // one that is not a valid int, such as "ten", makes the constructor throw
        // NumberFormatException before any request is made.
        count=new Integer(parameter.getString("count"));
    }
    /**
     * Every failure that reaches the catch block sends action 1. The response itself sends action
     * 4 only when error_no is 0 and count is above zero. Any other error_no, such as -1, sends
     * action 1.
     */
    @Override
    public void handler(MessageAction messageAction) {

        try
        {
            // Cleared first so that a row failure left over from an earlier call on this instance
            // cannot end this call's loops at the first row.
            rowFailed = false;
            // The reply comes back as raw bytes; a null result skips all parsing and is reported
            // as action 1 in the else branch below.
            responseBytes = request.post(ConfigStore.getInfoUrlT(), parameter);
            if(responseBytes!=null)
            {
                // Decoded with the charset named by the CHARSET entry of the system config; an
                // unsupported charset name throws UnsupportedEncodingException, which the catch
                // block turns into action 1.
                responseText = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
                // Text that is not a single JSON object throws JSONException here, which is also
                // caught below.
                root = new JSONObject(responseText);
                // A missing error_no throws JSONException, so a reply without a status is handled
                // like any other exception, as action 1.
                errorNo = root.getInt("error_no");
                // error_info is required even on success: getString throws if the key is absent,
                // and the catch block then sends action 1 instead of the data.
                errorInfo = root.getString("error_info");
                if(errorNo == 0)
                {
                    // count gates all parsing; it must be 1 or more before either array is read.
                    if(count>0){
                        //获取资产负债表简数据
                        dataArray = root.getJSONArray("data");
                        // A new list on every call, so an empty data array gives an empty list.
                        zcfzbInfoList = new ArrayList<ZcfzbInfo>();
                        if(dataArray.length()>0){
                            // Rows are parsed in array order, so while no row fails, list index i
                            // holds data element i.
                            for(int i = 0; i<dataArray.length();i++){
                                // If element i is not a JSON object, getJSONObject throws here,
                                // outside fillBalanceInfo; the exception reaches handler's catch
                                // block and is still reported as action 1.
                                item = dataArray.getJSONObject(i);
                                // A fresh bean for each row, so each list entry is a separate
                                // object even though info is a field.
                                info = new ZcfzbInfo();
                                // fillBalanceInfo catches its own errors, reports action 1 and
                                // sets rowFailed. The handler then stops without adding the row.
                                fillBalanceInfo(info,messageAction);
                                // Returning here keeps the total to one action 1, since
                                // fillBalanceInfo has already sent it; going on would send action
                                // 4 with a partial list.
                                if(rowFailed) return;
                                // Added only after the rowFailed check, so a bean whose parse
                                // failed never reaches the list.
                                zcfzbInfoList.add(info);
                            }
                        }
                        //获取资产负债表简，同比数据
                        dataArray = root.getJSONArray("compareDate");
                        // The "compareDate" array is read only after every "data" row has parsed;
                        // if that key is missing, getJSONArray throws and the catch block sends
                        // action 1, dropping the zcfzbInfoList already built.
                        tongBiList = new ArrayList<ZcfzbInfo>();
                        if(dataArray.length()>0){
                            for(int i = 0; i<dataArray.length();i++){
                                item = dataArray.getJSONObject(i);
                                compareInfo = new ZcfzbInfo();
                                // Same protocol as the first loop: item was set to element i just
                                // above, and fillCompareInfo reads it from there.
                                fillCompareInfo(compareInfo,messageAction);
                                // A failed comparison row also ends the run here, so action 4 goes
                                // out only when every row of both arrays has parsed.
                                if(rowFailed) return;
                                tongBiList.add(compareInfo);
                            }
                        }
                        // Built only after both loops finish, so the bundle never carries a
                        // half-filled list; a new Bundle is made on each call.
                        bundle = new Bundle();
                        bundle.putParcelableArrayList("zcfzbInfoList",zcfzbInfoList);
                        bundle.putParcelableArrayList("tongBiList",tongBiList);
                        // A new BalanceSheetCallBack is created for each action sent, on the
                        // success path and on every failure path alike.
                        messageAction.transferAction(4, bundle, new BalanceSheetCallBack());
                    }
                }
                else
                {
                    //增加接口请求异常回调处理
                    messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());

                }

            }
            else
            {
                // Reached when post returns null: nothing is decoded, and the same action 1 as for
                // a nonzero status is sent.
                messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());

            }
        }
        catch(Exception ex)
        {
            // Logs the exception with a fixed message before reporting; network, charset, JSON and
            // array-access failures all end here with the same action 1.
            Logger.info(this.getClass(),"\u83b7\u53d6\u8d44\u4ea7\u8d1f\u503a\u8868\u7b80\u6570\u636e\u5f02\u5e38!",ex);
            //增加异常回调处理
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }
    /**
     * Copies one "data" row from the item field into info. Every key is read into a local first,
     * and the setters run only after the last read succeeds. So a missing key, even year, the last
     * one read, throws before any setter runs and leaves info with none of these values. Keys are
     * matched exactly, and each value is read with getString.
     */
    public void fillBalanceInfo(ZcfzbInfo info,MessageAction messageAction){
        try {
            String cashDepositincBank=item.getString("cash_depositinc_bank");
            String cash=item.getString("cash");
            String cashOincentralBank=item.getString("cash_oincentral_bank");
            String settlementProvision=item.getString("settlement_provision");
            String preciousMetal=item.getString("precious_metal");
            String depositInOtherBank=item.getString("deposit_in_other_bank");
            String tradePaymentDown=item.getString("trade_payment_down");
            String callLoanToBanks=item.getString("call_loan_to_banks");
            String putdownTheFinancialCompany=item.getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks=item.getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund=item.getString("the_note_issuing_fund");
            String derifinaAsset=item.getString("derifina_asset");
            String tradfinaAsset=item.getString("tradfina_asset");
            String purchasedResellFinaAsset=item.getString("purchased_resell_fina_asset");
            String discount=item.getString("discount");
            // Key matching is case-sensitive, so the reply must spell this key bill_Purchased,
            // with the capital P.
            String billPurchased=item.getString("bill_Purchased");
            String accountRec=item.getString("account_rec");
            String advanceTosupplier=item.getString("advance_tosupplier");
            String interestRec=item.getString("interest_rec");
            String loanLossReserve=item.getString("loan_loss_reserve");
            String agencyAssets=item.getString("agency_assets");
            String avaiSaleFinaAsset=item.getString("avai_sale_fina_asset");
            String heldMaturityInv=item.getString("held_maturity_inv");
            String otherRec=item.getString("other_rec");
            String ltaCcountRec=item.getString("lta_ccount_rec");
            String lteQuityInv=item.getString("lte_quity_inv");
            String investmentInSubsidiaries=item.getString("investment_in_subsidiaries");
            String invProperty=item.getString("inv_property");
            String investmentFundsReceivable=item.getString("investment_funds_receivable");
            String unamortizedExpense=item.getString("unamortized_expense");
            String fixedConstruction=item.getString("fixed_construction");
            String fixedAssets=item.getString("fixed_assets");
            String constructionProjects=item.getString("construction_projects");
            String liquidationFixedAsset=item.getString("liquidation_fixed_asset");
            String intangibleAsset=item.getString("intangible_asset");
            String goodWill=item.getString("good_will");
            String ltdeferredAsset=item.getString("ltdeferred_asset");
            String pendingADebtAssets=item.getString("pending_a_debt_assets");
            String deferredTaxesDebit=item.getString("deferred_taxes_debit");
            String deferredIncome=item.getString("deferred_income");
            String lossSpecialPreparation=item.getString("loss_special_preparation");

            // totalasset has no underscore, unlike total_liab further down; each key string must
            // match the reply exactly.
            String totalasset=item.getString("totalasset");
            String borrowingFromCbank=item.getString("borrowing_from_cbank");
            String issuingMonetaryDebt=item.getString("issuing_monetary_debt");
            String interbankDepositBorrowed=item.getString("Interbank_deposit_borrowed");
            // depositin_other_bank is a different key from deposit_in_other_bank read above, and
            // it goes to its own setter, setDepositinOtherBank.
            String depositinOtherBank=item.getString("depositin_other_bank");
            String depositBank=item.getString("deposit_bank");
            String correspondentBanks=item.getString("correspondent_banks");
            String foreignGovernmentLoans=item.getString("foreign_government_loans");
            String deriFinaliab=item.getString("deri_finaliab");
            String tradFinaliab=item.getString("trad_finaliab");
            String soldFinaAsset=item.getString("sold_fina_asset");
            String clientDeposit=item.getString("client_deposit");
            String billFinancing=item.getString("bill_financing");
            String shouldTemporaryDeposit=item.getString("should_temporary_deposit");
            String accruedExpense=item.getString("accrued_expense");
            String certificatesIssued=item.getString("certificates_issued");
            String remitDeposit=item.getString("remit_deposit");
            String payrollpay=item.getString("payrollpay");
            String welfarePayable=item.getString("welfare_payable");
            String taxpay=item.getString("taxpay");
            String interestPayable=item.getString("interest_payable");
            String accountPay=item.getString("account_pay");
            String specialPay=item.getString("special_pay");
            String dividendpay=item.getString("dividendpay");
            String otherAccountPay=item.getString("other_account_pay");
            String liabilBusiness=item.getString("liabil_business");
            String anticipationLiab=item.getString("anticipation_liab");
            // deferred_income_d is read separately from deferred_income above and is stored
            // through setDeferredIncomeD.
            String deferredIncomeD=item.getString("deferred_income_d");
            String ltaCcountPay=item.getString("lta_ccount_pay");
            String debtPayable=item.getString("debt_payable");
            String bondPay=item.getString("bond_pay");
            String deferredTaxLiab=item.getString("deferred_tax_liab");
            String otherLiab=item.getString("other_liab");
            String totalLiab=item.getString("total_liab");


            String shareCapital=item.getString("share_capital");
            String captitalReserve=item.getString("captital_reserve");
            String availableLosses=item.getString("available_losses");
            String forFairAssets=item.getString("for_fair_assets");
            String inventoryShare=item.getString("inventory_share");
            String surplusReserve=item.getString("surplus_reserve");
            String generalRiskProvision=item.getString("general_risk_provision");
            String theCompensation=item.getString("the_compensation");
            String unappropriatedProfit=item.getString("unappropriated_profit");
            String distributeCash=item.getString("distribute_cash");
            String diffConversionFc=item.getString("diff_conversion_fc");
            String changeReserve=item.getString("change_reserve");
            String otherReserve=item.getString("other_reserve");
            String belongToRights=item.getString("belong_to_rights");
            String minorityInterest=item.getString("minority_interest");
            String quityParentCom=item.getString("quity_parent_com");
            String liabilitiesRights=item.getString("liabilities_rights");
            // year is the last read, so its absence alone is enough to keep every setter below
            // from running.
            String year=item.getString("year");
            // Setters start only once every read above has succeeded; they follow the same
            // grouping as the reads.
            info.setCashDepositincBank(cashDepositincBank);
            info.setCash(cash);
            info.setCashOincentralBank(cashOincentralBank);
            info.setSettlementProvision(settlementProvision);
            info.setPreciousMetal(preciousMetal);
            info.setDepositInOtherBank(depositInOtherBank);
            info.setTradePaymentDown(tradePaymentDown);
            info.setCallLoanToBanks(callLoanToBanks);
            info.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            info.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            info.setTheNoteIssuingFund(theNoteIssuingFund);
            info.setDerifinaAsset(derifinaAsset);
            info.setTradfinaAsset(tradfinaAsset);
            info.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            info.setDiscount(discount);
            info.setBillPurchased(billPurchased);
            info.setAccountRec(accountRec);
            info.setAdvanceTosupplier(advanceTosupplier);
            info.setInterestRec(interestRec);
            // Loan advance is not read from the row; every bean gets the empty string for it.
            info.setLoanAdvance("");
            info.setLoanLossReserve(loanLossReserve);
            info.setAgencyAssets(agencyAssets);
            info.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            info.setHeldMaturityInv(heldMaturityInv);
            info.setOtherRec(otherRec);
            info.setLtaCcountRec(ltaCcountRec);
            info.setLteQuityInv(lteQuityInv);
            info.setInvestmentInSubsidiaries(investmentInSubsidiaries);
            info.setInvProperty(invProperty);
            info.setInvestmentFundsReceivable(investmentFundsReceivable);
            info.setUnamortizedExpense(unamortizedExpense);
            info.setFixedConstruction(fixedConstruction);
            info.setFixedAssets(fixedAssets);
            info.setConstructionProjects(constructionProjects);
            info.setLiquidationFixedAsset(liquidationFixedAsset);
            info.setIntangibleAsset(intangibleAsset);
            info.setGoodWill(goodWill);
            info.setLtdeferredAsset(ltdeferredAsset);
            info.setPendingADebtAssets(pendingADebtAssets);
            info.setDeferredTaxesDebit(deferredTaxesDebit);
            info.setDeferredIncome(deferredIncome);
            info.setLossSpecialPreparation(lossSpecialPreparation);


            info.setTotalasset(totalasset);
            info.setBorrowingFromCbank(borrowingFromCbank);
            info.setIssuingMonetaryDebt(issuingMonetaryDebt);
            info.setInterbankDepositBorrowed(interbankDepositBorrowed);
            info.setDepositinOtherBank(depositinOtherBank);
            info.setDepositBank(depositBank);
            info.setCorrespondentBanks(correspondentBanks);
            info.setForeignGovernmentLoans(foreignGovernmentLoans);
            info.setDeriFinaliab(deriFinaliab);
            info.setTradFinaliab(tradFinaliab);
            info.setSoldFinaAsset(soldFinaAsset);
            info.setClientDeposit(clientDeposit);
            info.setBillFinancing(billFinancing);
            info.setShouldTemporaryDeposit(shouldTemporaryDeposit);
            info.setAccruedExpense(accruedExpense);
            info.setCertificatesIssued(certificatesIssued);
            info.setRemitDeposit(remitDeposit);
            info.setPayrollpay(payrollpay);
            info.setWelfarePayable(welfarePayable);
            info.setTaxpay(taxpay);
            info.setInterestPayable(interestPayable);
            info.setAccountPay(accountPay);
            info.setSpecialPay(specialPay);
            info.setDividendpay(dividendpay);
            info.setOtherAccountPay(otherAccountPay);
            info.setLiabilBusiness(liabilBusiness);
            info.setAnticipationLiab(anticipationLiab);
            info.setDeferredIncomeD(deferredIncomeD);
            info.setLtaCcountPay(ltaCcountPay);
            info.setDebtPayable(debtPayable);
            info.setBondPay(bondPay);
            info.setDeferredTaxLiab(deferredTaxLiab);
            info.setOtherLiab(otherLiab);
            info.setTotalLiab(totalLiab);

            info.setShareCapital(shareCapital);
            info.setCaptitalReserve(captitalReserve);
            info.setAvailableLosses(availableLosses);
            info.setForFairAssets(forFairAssets);
            info.setInventoryShare(inventoryShare);
            info.setSurplusReserve(surplusReserve);
            info.setGeneralRiskProvision(generalRiskProvision);
            info.setTheCompensation(theCompensation);
            info.setUnappropriatedProfit(unappropriatedProfit);
            info.setDistributeCash(distributeCash);
            info.setDiffConversionFc(diffConversionFc);
            info.setChangeReserve(changeReserve);
            info.setOtherReserve(otherReserve);
            info.setBelongToRights(belongToRights);
            info.setMinorityInterest(minorityInterest);
            info.setQuityParentCom(quityParentCom);
            info.setLiabilitiesRights(liabilitiesRights);
            // Once year is set, info holds every value read above, and handler adds it to
            // zcfzbInfoList.
            info.setYear(year);
        }catch (Exception e){
            // The error is logged and reported as action 1 but not rethrown. rowFailed tells the
            // loop in handler to stop, so no row is added and action 4 is not sent.
            rowFailed = true;
            // Both fill methods log the same message text, so the log line alone does not say
            // whether the bad row came from "data" or "compareDate".
            Logger.info(BalanceSheetListTask.class, "\u8d44\u4ea7\u8d1f\u503a\u8868json \u6570\u636e\u89e3\u6790\u5f02\u5e38\uff01", e);
            //增加json解析错误回调处理
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }

    }

    /**
     * Copies one "compareDate" row from the item field into info, with the same keys, setters and
     * read-then-set order as fillBalanceInfo, so both lists hold beans of the same shape. A key
     * added to one method has to be added to the other for a row and its comparison row to carry
     * the same fields. A missing key throws before any setter runs, which leaves info unset.
     */
    public void fillCompareInfo(ZcfzbInfo info,MessageAction messageAction){
        try {
            // Reads the item field that handler set for the comparison loop; calling this without
            // setting item first parses whatever row was assigned last.
            String cashDepositincBank=item.getString("cash_depositinc_bank");
            String cash=item.getString("cash");
            String cashOincentralBank=item.getString("cash_oincentral_bank");
            String settlementProvision=item.getString("settlement_provision");
            String preciousMetal=item.getString("precious_metal");
            String depositInOtherBank=item.getString("deposit_in_other_bank");
            String tradePaymentDown=item.getString("trade_payment_down");
            String callLoanToBanks=item.getString("call_loan_to_banks");
            String putdownTheFinancialCompany=item.getString("putdown_the_financial_company");
            String depositsInCorrespondentBanks=item.getString("deposits_in_correspondent_banks");
            String theNoteIssuingFund=item.getString("the_note_issuing_fund");
            String derifinaAsset=item.getString("derifina_asset");
            String tradfinaAsset=item.getString("tradfina_asset");
            String purchasedResellFinaAsset=item.getString("purchased_resell_fina_asset");
            String discount=item.getString("discount");
            // Same case-sensitive keys as in fillBalanceInfo, including bill_Purchased here and
            // Interbank_deposit_borrowed below.
            String billPurchased=item.getString("bill_Purchased");
            String accountRec=item.getString("account_rec");
            String advanceTosupplier=item.getString("advance_tosupplier");
            String interestRec=item.getString("interest_rec");
            String loanLossReserve=item.getString("loan_loss_reserve");
            String agencyAssets=item.getString("agency_assets");
            String avaiSaleFinaAsset=item.getString("avai_sale_fina_asset");
            String heldMaturityInv=item.getString("held_maturity_inv");
            String otherRec=item.getString("other_rec");
            String ltaCcountRec=item.getString("lta_ccount_rec");
            String lteQuityInv=item.getString("lte_quity_inv");
            String investmentInSubsidiaries=item.getString("investment_in_subsidiaries");
            String invProperty=item.getString("inv_property");
            String investmentFundsReceivable=item.getString("investment_funds_receivable");
            String unamortizedExpense=item.getString("unamortized_expense");
            String fixedConstruction=item.getString("fixed_construction");
            String fixedAssets=item.getString("fixed_assets");
            String constructionProjects=item.getString("construction_projects");
            String liquidationFixedAsset=item.getString("liquidation_fixed_asset");
            String intangibleAsset=item.getString("intangible_asset");
            String goodWill=item.getString("good_will");
            String ltdeferredAsset=item.getString("ltdeferred_asset");
            String pendingADebtAssets=item.getString("pending_a_debt_assets");
            String deferredTaxesDebit=item.getString("deferred_taxes_debit");
            String deferredIncome=item.getString("deferred_income");
            String lossSpecialPreparation=item.getString("loss_special_preparation");

            String totalasset=item.getString("totalasset");
            String borrowingFromCbank=item.getString("borrowing_from_cbank");
            String issuingMonetaryDebt=item.getString("issuing_monetary_debt");
            String interbankDepositBorrowed=item.getString("Interbank_deposit_borrowed");
            String depositinOtherBank=item.getString("depositin_other_bank");
            String depositBank=item.getString("deposit_bank");
            String correspondentBanks=item.getString("correspondent_banks");
            String foreignGovernmentLoans=item.getString("foreign_government_loans");
            String deriFinaliab=item.getString("deri_finaliab");
            String tradFinaliab=item.getString("trad_finaliab");
            String soldFinaAsset=item.getString("sold_fina_asset");
            String clientDeposit=item.getString("client_deposit");
            String billFinancing=item.getString("bill_financing");
            String shouldTemporaryDeposit=item.getString("should_temporary_deposit");
            String accruedExpense=item.getString("accrued_expense");
            String certificatesIssued=item.getString("certificates_issued");
            String remitDeposit=item.getString("remit_deposit");
            String payrollpay=item.getString("payrollpay");
            String welfarePayable=item.getString("welfare_payable");
            String taxpay=item.getString("taxpay");
            String interestPayable=item.getString("interest_payable");
            String accountPay=item.getString("account_pay");
            String specialPay=item.getString("special_pay");
            String dividendpay=item.getString("dividendpay");
            String otherAccountPay=item.getString("other_account_pay");
            String liabilBusiness=item.getString("liabil_business");
            String anticipationLiab=item.getString("anticipation_liab");
            String deferredIncomeD=item.getString("deferred_income_d");
            String ltaCcountPay=item.getString("lta_ccount_pay");
            String debtPayable=item.getString("debt_payable");
            String bondPay=item.getString("bond_pay");
            String deferredTaxLiab=item.getString("deferred_tax_liab");
            String otherLiab=item.getString("other_liab");
            String totalLiab=item.getString("total_liab");


            String shareCapital=item.getString("share_capital");
            String captitalReserve=item.getString("captital_reserve");
            String availableLosses=item.getString("available_losses");
            String forFairAssets=item.getString("for_fair_assets");
            String inventoryShare=item.getString("inventory_share");
            String surplusReserve=item.getString("surplus_reserve");
            String generalRiskProvision=item.getString("general_risk_provision");
            String theCompensation=item.getString("the_compensation");
            String unappropriatedProfit=item.getString("unappropriated_profit");
            String distributeCash=item.getString("distribute_cash");
            String diffConversionFc=item.getString("diff_conversion_fc");
            String changeReserve=item.getString("change_reserve");
            String otherReserve=item.getString("other_reserve");
            String belongToRights=item.getString("belong_to_rights");
            String minorityInterest=item.getString("minority_interest");
            String quityParentCom=item.getString("quity_parent_com");
            String liabilitiesRights=item.getString("liabilities_rights");
            // As in fillBalanceInfo, year is read last, and any missing key up to and including it
            // stops all the setters.
            String year=item.getString("year");
            info.setCashDepositincBank(cashDepositincBank);
            info.setCash(cash);
            info.setCashOincentralBank(cashOincentralBank);
            info.setSettlementProvision(settlementProvision);
            info.setPreciousMetal(preciousMetal);
            info.setDepositInOtherBank(depositInOtherBank);
            info.setTradePaymentDown(tradePaymentDown);
            info.setCallLoanToBanks(callLoanToBanks);
            info.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
            info.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
            info.setTheNoteIssuingFund(theNoteIssuingFund);
            info.setDerifinaAsset(derifinaAsset);
            info.setTradfinaAsset(tradfinaAsset);
            info.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
            info.setDiscount(discount);
            info.setBillPurchased(billPurchased);
            info.setAccountRec(accountRec);
            info.setAdvanceTosupplier(advanceTosupplier);
            info.setInterestRec(interestRec);
            // Loan advance is again set to the empty string instead of being read from the row.
            info.setLoanAdvance("");
            info.setLoanLossReserve(loanLossReserve);
            info.setAgencyAssets(agencyAssets);
            info.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
            info.setHeldMaturityInv(heldMaturityInv);
            info.setOtherRec(otherRec);
            info.setLtaCcountRec(ltaCcountRec);
            info.setLteQuityInv(lteQuityInv);
            info.setInvestmentInSubsidiaries(investmentInSubsidiaries);
            info.setInvProperty(invProperty);
            info.setInvestmentFundsReceivable(investmentFundsReceivable);
            info.setUnamortizedExpense(unamortizedExpense);
            info.setFixedConstruction(fixedConstruction);
            info.setFixedAssets(fixedAssets);
            info.setConstructionProjects(constructionProjects);
            info.setLiquidationFixedAsset(liquidationFixedAsset);
            info.setIntangibleAsset(intangibleAsset);
            info.setGoodWill(goodWill);
            info.setLtdeferredAsset(ltdeferredAsset);
            info.setPendingADebtAssets(pendingADebtAssets);
            info.setDeferredTaxesDebit(deferredTaxesDebit);
            info.setDeferredIncome(deferredIncome);
            info.setLossSpecialPreparation(lossSpecialPreparation);


            info.setTotalasset(totalasset);
            info.setBorrowingFromCbank(borrowingFromCbank);
            info.setIssuingMonetaryDebt(issuingMonetaryDebt);
            info.setInterbankDepositBorrowed(interbankDepositBorrowed);
            info.setDepositinOtherBank(depositinOtherBank);
            info.setDepositBank(depositBank);
            info.setCorrespondentBanks(correspondentBanks);
            info.setForeignGovernmentLoans(foreignGovernmentLoans);
            info.setDeriFinaliab(deriFinaliab);
            info.setTradFinaliab(tradFinaliab);
            info.setSoldFinaAsset(soldFinaAsset);
            info.setClientDeposit(clientDeposit);
            info.setBillFinancing(billFinancing);
            info.setShouldTemporaryDeposit(shouldTemporaryDeposit);
            info.setAccruedExpense(accruedExpense);
            info.setCertificatesIssued(certificatesIssued);
            info.setRemitDeposit(remitDeposit);
            info.setPayrollpay(payrollpay);
            info.setWelfarePayable(welfarePayable);
            info.setTaxpay(taxpay);
            info.setInterestPayable(interestPayable);
            info.setAccountPay(accountPay);
            info.setSpecialPay(specialPay);
            info.setDividendpay(dividendpay);
            info.setOtherAccountPay(otherAccountPay);
            info.setLiabilBusiness(liabilBusiness);
            info.setAnticipationLiab(anticipationLiab);
            info.setDeferredIncomeD(deferredIncomeD);
            info.setLtaCcountPay(ltaCcountPay);
            info.setDebtPayable(debtPayable);
            info.setBondPay(bondPay);
            info.setDeferredTaxLiab(deferredTaxLiab);
            info.setOtherLiab(otherLiab);
            info.setTotalLiab(totalLiab);

            info.setShareCapital(shareCapital);
            info.setCaptitalReserve(captitalReserve);
            info.setAvailableLosses(availableLosses);
            info.setForFairAssets(forFairAssets);
            info.setInventoryShare(inventoryShare);
            info.setSurplusReserve(surplusReserve);
            info.setGeneralRiskProvision(generalRiskProvision);
            info.setTheCompensation(theCompensation);
            info.setUnappropriatedProfit(unappropriatedProfit);
            info.setDistributeCash(distributeCash);
            info.setDiffConversionFc(diffConversionFc);
            info.setChangeReserve(changeReserve);
            info.setOtherReserve(otherReserve);
            info.setBelongToRights(belongToRights);
            info.setMinorityInterest(minorityInterest);
            info.setQuityParentCom(quityParentCom);
            info.setLiabilitiesRights(liabilitiesRights);
            // On success info is complete, and handler adds it to tongBiList.
            info.setYear(year);
        }catch (Exception e){
            // Not rethrown; rowFailed makes handler stop before adding compareInfo to tongBiList.
            rowFailed = true;
            // Logged with the same text as in fillBalanceInfo; handler then returns without
            // sending action 4.
            Logger.info(BalanceSheetListTask.class, "\u8d44\u4ea7\u8d1f\u503a\u8868json \u6570\u636e\u89e3\u6790\u5f02\u5e38\uff01", e);
            //增加json解析错误回调处理
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }

    }
}
