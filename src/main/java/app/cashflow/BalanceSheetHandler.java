/*
 * Posts the request parameters to a configured URL, decodes the reply with a configured charset
 * and, when its error_no is 0, copies the last row of the "data" array and the last row of the
 * "compareDate" array into two ZcfzbInfo objects that travel to BalanceSheetCallBack in a Bundle.
 * handler drives the run and calls fillBalanceSheet and then fillComparisonSheet. Neither fill
 * method takes the array as an argument: both read the shared dataArray field, which handler
 * points at the right array just before each call. The fill methods report their own failures
 * through the same MessageAction and signal this back through the balanceSheetFailed field, which
 * handler resets before the first fill and checks after each one. An exception that reaches
 * handler's own catch is logged and turned into action 1 with an empty Bundle.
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
import app.finance.callback.BalanceSheetCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Scheduler callback that posts the balance-sheet query and parses the "data" rows into zcfzbInfo
 * and the "compareDate" rows into tongbiInfo. Results go to
 * BalanceSheetCallBack: action 0 carries the result bundle, and action 1 with
 * an empty Bundle is sent on the failure paths handled here.
 */
public class BalanceSheetHandler implements CallBack.SchedulerCallBack {
    /**
     * Request parameters. They are posted as the request body, read for "count" by the first
     * constructor and read for "quarter_type" when the result bundle is built. Only the reference
     * is stored, so whatever the parameter holds when handler runs is what gets posted.
     */
    private Parameter parameter;
    private ZcfzbInfo firstSpareInfo;
    private ZcfzbInfo secondSpareInfo;
    private ZcfzbInfo thirdSpareInfo;
    private ZcfzbInfo fourthSpareInfo;
    private ZcfzbInfo fifthSpareInfo;
    private ZcfzbInfo sixthSpareInfo;
    private ZcfzbInfo seventhSpareInfo;
    private ZcfzbInfo eighthSpareInfo;
    private ZcfzbInfo ninthSpareInfo;
    private ZcfzbInfo tenthSpareInfo;
    private ZcfzbInfo eleventhSpareInfo;
    private ZcfzbInfo twelfthSpareInfo;
    private ZcfzbInfo thirteenthSpareInfo;
    private ZcfzbInfo fourteenthSpareInfo;
    private ZcfzbInfo fifteenthSpareInfo;
    private ZcfzbInfo sixteenthSpareInfo;

    /**
     * Built anew on each successful run. It carries query_type, zcfzbInfo, tongbiInfo and page,
     * and it is handed to the callback with action 0.
     */
    private Bundle resultBundle;
    /**
     * Created once per instance by either constructor, so every handler call on the same instance
     * posts through this one HttpRequest object.
     */
    private HttpRequest httpRequest;
    /**
     * Raw reply body returned by post. When it is null, handler sends action 1 and parses nothing.
     */
    private byte[] responseBytes;
    /**
     * The body decoded with the charset named under system/CHARSET in ConfigStore. A charset name
     * the platform does not know makes the String constructor throw, which ends in handler's catch
     * and action 1.
     */
    private String responseText;

    /**
     * Top-level reply object. error_no and error_info are both read before error_no is tested, so
     * a reply without error_info fails through the catch even when error_no is 0.
     */
    private JSONObject responseJson;
    /**
     * Row currently being copied by either fill method. The field is shared and overwritten for
     * every row, so after a fill it holds the last row read.
     */
    private JSONObject jsonObject;
    /**
     * Zero selects the parsing path. Any other value sends action 1 with an empty Bundle, and
     * nothing from the reply, error_info included, goes into that Bundle.
     */
    private int errorNo;
    private String errorInfo;
    /**
     * The array both fill methods iterate. handler assigns "data" before fillBalanceSheet and
     * "compareDate" before fillComparisonSheet. Swapping either assignment or call would fill each
     * object from the other array, and calling a fill method before any assignment meets a null
     * field.
     */
    private JSONArray dataArray;
    private JSONArray spareDataArray;

    /**
     * Target of fillBalanceSheet, created fresh on each run that passes the error_no check. It
     * must be Parcelable, because handler stores it with putParcelable.
     */
    private ZcfzbInfo zcfzbInfo;
    /**
     * Target of fillComparisonSheet, filled from the "compareDate" rows and sent next to zcfzbInfo
     * under the key "tongbiInfo".
     */
    private ZcfzbInfo tongbiInfo;
    private MemberCache memberCache = DataCache.getInstance().getCache();
    /**
     * Parsed from the parameter's "count" string by the first constructor. It stays at the int
     * default 0 when the second constructor is used.
     */
    private int count;
    /**
     * -1 from the first constructor, or the caller's value from the second. It is copied unchanged
     * into the result bundle under "page", so -1 there means the handler was built without a page.
     */
    private int page;
    /**
     * Set to true by a fill method that has already sent action 1 itself. handler checks it after
     * each fill so it does not go on to build and send action 0 for the same request.
     */
    private boolean balanceSheetFailed;

    /**
     * Builds a handler without a page. It parses "count" at construction time, so a bad value
     * stops construction before any request is made.
     */
    public BalanceSheetHandler(Parameter parameter) {
        this.parameter = parameter;
        httpRequest = new HttpRequest();
        page = -1;
        // new Integer parses a decimal string: "20" gives 20, while "abc" or a null value throws
        // NumberFormatException, which propagates out of this constructor.
        count = new Integer(parameter.getString("count"));
    }

    /**
     * Builds a handler for a given page. It never reads "count", so the parameter does not need
     * that entry here, and count stays 0.
     */
    public BalanceSheetHandler(Parameter parameter, int page) {
        this.parameter = parameter;
        httpRequest = new HttpRequest();
        this.page = page;
    }

    /**
     * Runs one full request and reply cycle on the scheduler's call. Every exception thrown inside
     * the try ends in the catch below, including one thrown by transferAction(0, ...), so a
     * failure while delivering the result is followed by an action 1.
     */
    @Override
    public void handler(MessageAction messageAction) {
        try {
            // Sends parameter to the URL from ConfigStore.getInfoUrlT(). Either a body or null
            // comes back, and both cases are handled below.
            responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(), parameter);

            if (responseBytes != null) {
                // The charset comes from configuration rather than the platform default, so a
                // reply in a different encoding is decoded with whatever name is configured there.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                responseJson = new JSONObject(responseText);
                // getInt throws if error_no is missing or cannot be read as an int. That exception
                // goes to handler's catch rather than to the else branch.
                errorNo = responseJson.getInt("error_no");
                errorInfo = responseJson.getString("error_info");
                // Only error_no 0 leads to parsing. For example, error_no 1 skips straight to the
                // else branch and sends action 1.
                if (errorNo == 0) {
                    // getJSONArray throws if "data" is missing or is not an array. That exception
                    // lands in handler's catch, not in fillBalanceSheet's, so balanceSheetFailed
                    // is not involved.
                    dataArray = responseJson.getJSONArray("data");
                    // A new object on each run keeps values from an earlier run on this instance
                    // from carrying over into this result.
                    zcfzbInfo = new ZcfzbInfo();
                    // If "data" is empty or a row lacks a key, fillBalanceSheet sends action 1
                    // itself and sets balanceSheetFailed, so this method stops there.
                    balanceSheetFailed = false;
                    // The false assignment just above matters when the same instance runs handler
                    // again. Without it, a failure left over from an earlier run would make this
                    // run return here without sending anything, even after a successful fill.
                    fillBalanceSheet(zcfzbInfo, messageAction);
                    if (balanceSheetFailed) {
                        return;
                    }
                    // Re-pointed only after the "data" rows have been copied. If "compareDate" is
                    // missing, the exception goes to handler's catch and sends action 1, and the
                    // already filled zcfzbInfo is dropped.
                    dataArray = responseJson.getJSONArray("compareDate");
                    // The comparison rows get their own object, so they cannot overwrite the
                    // values copied into zcfzbInfo.
                    tongbiInfo = new ZcfzbInfo();
                    // fillComparisonSheet reads dataArray, which now points at "compareDate", so
                    // this call must stay after the assignment above.
                    fillComparisonSheet(tongbiInfo, messageAction);
                    // Only an exception inside fillComparisonSheet sets the flag here. An empty
                    // "compareDate" array leaves it false, so the run continues and sends
                    // tongbiInfo as the fresh, untouched object.
                    if (balanceSheetFailed) {
                        return;
                    }
                    resultBundle = new Bundle();
                    // The value is read from the parameter's "quarter_type" entry but stored under
                    // "query_type", and receivers of the bundle have to use the second key.
                    resultBundle.putString("query_type", parameter.getString("quarter_type"));
                    resultBundle.putParcelable("zcfzbInfo", zcfzbInfo);
                    resultBundle.putParcelable("tongbiInfo", tongbiInfo);
                    // Echoes the page given at construction, or -1 from the first constructor, so
                    // the result can be matched to the page that asked for it.
                    resultBundle.putInt("page", page);

                    // Action 0 is sent only here, after both fills have passed the flag checks. A
                    // new BalanceSheetCallBack instance goes with each message, just as on the
                    // failure paths.
                    messageAction.transferAction(0, resultBundle, new BalanceSheetCallBack());
                } else {
                    // A non-zero error_no ends the run with action 1 and an empty Bundle.
                    // error_info has been read but is not forwarded.
                    messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
                }
            } else {
                // A null body is reported the same way as a non-zero error_no, so the receiver
                // cannot tell the two apart from the message.
                messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            }
        } catch (Exception e) {
            // Logs at info level under the runtime class of this handler, then reports failure
            // with the same empty-Bundle action 1 as the other failure paths.
            Logger.info(getClass(), "获取资产负债表简数据异常!", e);
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }

    /**
     * Copies the rows of the current dataArray into info, one row after another. It reports
     * failure itself and sets balanceSheetFailed instead of throwing. dataArray is private and
     * assigned only in handler, so a call made before handler has assigned it meets a null array,
     * which ends in the catch below.
     */
    public void fillBalanceSheet(ZcfzbInfo info, MessageAction messageAction) {
        try {
            // There is one local per key. Each is assigned from the row before it is read, so
            // these initial values never reach info.
            String totalasset = "";
            String cashDepositincBank = "";    //现金及存放中央银行款项
            String cash = "";    //现金
            String cashOincentralBank = ""; //存放中央银行款项
            String preciousMetal = "";   //贵金属
            String settlementProvision = "";   //结算备付金
            String depositInOtherBank = "";  //存放同业款项
            String tradePaymentDown = "";
            String callLoanToBanks = "";  //拆出资金
            String putdownTheFinancialCompany = "";
            String depositsInCorrespondentBanks = "";
            String theNoteIssuingFund = "";
            String derifinaAsset = ""; //衍生金融资产
            String tradfinaAsset = "";   //交易金融资产
            String purchasedResellFinaAsset = "";  //买入返售金融资产
            String discount = "";
            String billPurchased = "";
            String accountRec = "";   //应收账款
            String advanceTosupplier = "";    //预付款项
            String interestRec = "";  //应收利息
            String loanadvance = "";
            String loanLossReserve = "";    //贷款损失准备
            String agencyAssets = "";   //代理资产
            String avaiSaleFinaAsset = "";   //可供出售金融资产
            String heldMaturityInv = "";    //持有到期投资
            String otherRec = "";   //其他应收款
            String ltaCcountRec = "";   //长期应收款
            String lteQuityInv = "";   //长期股权投资
            String investmentInSubsidiaries = "";//对子公司投资
            String invProperty = "";    //投资性房地产
            String investmentFundsReceivable = "";
            String unamortizedExpense = "";    //待摊费用
            String fixedConstruction = "";
            String fixedAssets = "";    //固定资产
            String constructionProjects = "";    //在建工程
            String liquidationFixedAsset = "";
            String intangibleAsset = "";//无形资产
            String goodWill = "";   //商誉
            String ltdeferredAsset = "";     //长期待摊费用
            String pendingADebtAssets = "";
            String deferredTaxesDebit = "";    //递延税款借项
            String deferredIncome = "";
            String lossSpecialPreparation = "";
            String borrowingFromCbank = "";
            String issuingMonetaryDebt = "";
            String interbankDepositBorrowed = "";    //同业拆入
            String depositinOtherBank = "";
            String depositBank = "";
            String correspondentBanks = "";
            String foreignGovernmentLoans = "";
            String deriFinaliab = "";
            String tradFinaliab = "";
            String soldFinaAsset = "";
            String clientDeposit = "";
            String billFinancing = "";
            String shouldTemporaryDeposit = "";
            String accruedExpense = "";
            String certificatesIssued = "";
            String remitDeposit = "";
            String payrollpay = "";
            String welfarePayable = "";
            String taxpay = "";
            String interestPayable = "";
            String accountPay = "";
            String specialPay = "";
            String dividendpay = "";
            String otherAccountPay = "";
            String liabilBusiness = "";
            String anticipationLiab = "";
            String deferredIncomeD = "";
            String ltaCcountPay = "";
            String debtPayable = "";
            String bondPay = "";
            String deferredTaxLiab = "";
            String otherLiab = "";
            String totalLiab = "";
            String shareCapital = "";    //股本
            String captitalReserve = "";    //资本公积
            String availableLosses = "";
            String forFairAssets = "";
            String inventoryShare = "";    //库存股
            String surplusReserve = "";
            String generalRiskProvision = "";   //普通风险准备
            String theCompensation = "";
            String unappropriatedProfit = "";    //未分配利润
            String distributeCash = "";
            String diffConversionFc = "";    //外币报表折算差额
            String changeReserve = "";
            String otherReserve = "";
            String belongToRights = "";
            String minorityInterest = "";//少数股东权益
            String quityParentCom = "";
            String liabilitiesRights = "";//负债和所有者(或股东权益)合计
            String year = "";
            // An empty array leaves info untouched and sends action 1. The handler then stops
            // without sending action 0.
            if (dataArray.length() > 0) {
                // Every setter runs for every row, so the last row wins. For example, with four
                // rows info ends up holding row 3's values, while rows 0 to 2 are only checked for
                // their keys; a key missing in row 0 fails the whole sheet even when row 3 is
                // complete.
                for (int i = 0; i < dataArray.length(); i++) {
                    // getJSONObject throws if an element is not an object. That fails the whole
                    // sheet through the catch below.
                    jsonObject = dataArray.getJSONObject(i);

                    // All keys of a row are read before any setter runs. If getString throws on a
                    // missing key, info keeps the previous row's values entirely, or stays fresh
                    // on the first row, rather than holding a mix of two rows.
                    cashDepositincBank = jsonObject.getString("cash_depositinc_bank");
                    cash = jsonObject.getString("cash");
                    cashOincentralBank = jsonObject.getString("cash_oincentral_bank");
                    settlementProvision = jsonObject.getString("settlement_provision");
                    preciousMetal = jsonObject.getString("precious_metal");
                    depositInOtherBank = jsonObject.getString("deposit_in_other_bank");
                    tradePaymentDown = jsonObject.getString("trade_payment_down");
                    callLoanToBanks = jsonObject.getString("call_loan_to_banks");
                    putdownTheFinancialCompany = jsonObject.getString("putdown_the_financial_company");
                    depositsInCorrespondentBanks = jsonObject.getString("deposits_in_correspondent_banks");
                    theNoteIssuingFund = jsonObject.getString("the_note_issuing_fund");
                    derifinaAsset = jsonObject.getString("derifina_asset");
                    tradfinaAsset = jsonObject.getString("tradfina_asset");
                    purchasedResellFinaAsset = jsonObject.getString("purchased_resell_fina_asset");
                    discount = jsonObject.getString("discount");
                    // JSON keys are case-sensitive, so the capital P in "bill_Purchased" must
                    // match the reply exactly, or the row fails.
                    billPurchased = jsonObject.getString("bill_Purchased");
                    accountRec = jsonObject.getString("account_rec");
                    advanceTosupplier = jsonObject.getString("advance_tosupplier");
                    interestRec = jsonObject.getString("interest_rec");
                    // loan_advance is read only in this method. fillComparisonSheet neither
                    // requires nor reads this key.
                    loanadvance = jsonObject.getString("loan_advance");
                    loanLossReserve = jsonObject.getString("loan_loss_reserve");
                    agencyAssets = jsonObject.getString("agency_assets");
                    avaiSaleFinaAsset = jsonObject.getString("avai_sale_fina_asset");
                    heldMaturityInv = jsonObject.getString("held_maturity_inv");
                    otherRec = jsonObject.getString("other_rec");
                    ltaCcountRec = jsonObject.getString("lta_ccount_rec");
                    lteQuityInv = jsonObject.getString("lte_quity_inv");
                    investmentInSubsidiaries = jsonObject.getString("investment_in_subsidiaries");
                    invProperty = jsonObject.getString("inv_property");
                    investmentFundsReceivable = jsonObject.getString("investment_funds_receivable");
                    unamortizedExpense = jsonObject.getString("unamortized_expense");
                    fixedConstruction = jsonObject.getString("fixed_construction");
                    fixedAssets = jsonObject.getString("fixed_assets");
                    constructionProjects = jsonObject.getString("construction_projects");
                    liquidationFixedAsset = jsonObject.getString("liquidation_fixed_asset");
                    intangibleAsset = jsonObject.getString("intangible_asset");
                    goodWill = jsonObject.getString("good_will");
                    ltdeferredAsset = jsonObject.getString("ltdeferred_asset");
                    pendingADebtAssets = jsonObject.getString("pending_a_debt_assets");
                    deferredTaxesDebit = jsonObject.getString("deferred_taxes_debit");
                    deferredIncome = jsonObject.getString("deferred_income");
                    lossSpecialPreparation = jsonObject.getString("loss_special_preparation");
                    // The order of reads does not affect the result, since every value is copied
                    // only after the whole row has been read. The order only decides which missing
                    // key shows up in the logged exception.
                    totalasset = jsonObject.getString("totalasset");
                    borrowingFromCbank = jsonObject.getString("borrowing_from_cbank");
                    issuingMonetaryDebt = jsonObject.getString("issuing_monetary_debt");
                    interbankDepositBorrowed = jsonObject.getString("Interbank_deposit_borrowed");
                    depositinOtherBank = jsonObject.getString("depositin_other_bank");
                    depositBank = jsonObject.getString("deposit_bank");
                    correspondentBanks = jsonObject.getString("correspondent_banks");
                    foreignGovernmentLoans = jsonObject.getString("foreign_government_loans");
                    deriFinaliab = jsonObject.getString("deri_finaliab");
                    tradFinaliab = jsonObject.getString("trad_finaliab");
                    soldFinaAsset = jsonObject.getString("sold_fina_asset");
                    clientDeposit = jsonObject.getString("client_deposit");
                    billFinancing = jsonObject.getString("bill_financing");
                    shouldTemporaryDeposit = jsonObject.getString("should_temporary_deposit");
                    accruedExpense = jsonObject.getString("accrued_expense");
                    certificatesIssued = jsonObject.getString("certificates_issued");
                    remitDeposit = jsonObject.getString("remit_deposit");
                    payrollpay = jsonObject.getString("payrollpay");
                    welfarePayable = jsonObject.getString("welfare_payable");
                    taxpay = jsonObject.getString("taxpay");
                    interestPayable = jsonObject.getString("interest_payable");
                    accountPay = jsonObject.getString("account_pay");
                    specialPay = jsonObject.getString("special_pay");
                    dividendpay = jsonObject.getString("dividendpay");
                    otherAccountPay = jsonObject.getString("other_account_pay");
                    liabilBusiness = jsonObject.getString("liabil_business");
                    anticipationLiab = jsonObject.getString("anticipation_liab");
                    deferredIncomeD = jsonObject.getString("deferred_income_d");
                    ltaCcountPay = jsonObject.getString("lta_ccount_pay");
                    debtPayable = jsonObject.getString("debt_payable");
                    bondPay = jsonObject.getString("bond_pay");
                    deferredTaxLiab = jsonObject.getString("deferred_tax_liab");
                    otherLiab = jsonObject.getString("other_liab");
                    // total_liab comes from the same row as the other keys, so nothing here checks
                    // it against the individual items read above.
                    totalLiab = jsonObject.getString("total_liab");
                    shareCapital = jsonObject.getString("share_capital");
                    captitalReserve = jsonObject.getString("captital_reserve");
                    availableLosses = jsonObject.getString("available_losses");
                    forFairAssets = jsonObject.getString("for_fair_assets");
                    inventoryShare = jsonObject.getString("inventory_share");
                    surplusReserve = jsonObject.getString("surplus_reserve");
                    generalRiskProvision = jsonObject.getString("general_risk_provision");
                    theCompensation = jsonObject.getString("the_compensation");
                    unappropriatedProfit = jsonObject.getString("unappropriated_profit");
                    distributeCash = jsonObject.getString("distribute_cash");
                    diffConversionFc = jsonObject.getString("diff_conversion_fc");
                    changeReserve = jsonObject.getString("change_reserve");
                    otherReserve = jsonObject.getString("other_reserve");
                    belongToRights = jsonObject.getString("belong_to_rights");
                    minorityInterest = jsonObject.getString("minority_interest");
                    quityParentCom = jsonObject.getString("quity_parent_com");
                    liabilitiesRights = jsonObject.getString("liabilities_rights");
                    // year is read like every other key, so it also comes from the last row when
                    // the array holds more than one.
                    year = jsonObject.getString("year");

                    // Copying starts only after every key of this row has been read successfully,
                    // which is why a failing row never leaves half of its values in info.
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
                    // Only this method copies a value read from the reply into this property.
                    // fillComparisonSheet sets it to a constant instead.
                    info.setLoanAdvance(loanadvance);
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
                    // Set in the same pass as the surrounding fields, so it always belongs to the
                    // same row as them.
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

                    // The setters from share_capital onward follow the same rule as those above:
                    // one call per row, with the last row's value kept.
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
                    // After this setter, info matches the current row in every property this loop
                    // sets. The next row, if there is one, replaces all of them again.
                    info.setYear(year);
                }
            } else {
                // This failure is reported back to handler, so the receiver gets only this
                // action 1.
                balanceSheetFailed = true;
                // Sent from inside this method, so handler, seeing the flag, sends nothing further
                // for this request.
                messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            }
        } catch (Exception e) {
            // The flag is set before reporting, so it is already true when control returns to
            // handler, even though info may hold complete earlier rows.
            balanceSheetFailed = true;
            // The message text is the same as the one fillComparisonSheet logs, so the log alone
            // does not show which array failed to parse.
            Logger.info(BalanceSheetHandler.class, "资产负债表json 数据解析异常！", e);
            // If this send itself throws, the exception leaves this method and handler's catch
            // sends another action 1.
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }

    /**
     * Mirrors fillBalanceSheet for the "compareDate" rows, with one difference: loan_advance is
     * not read, and that property is set to a constant. It likewise depends on handler having
     * pointed dataArray at the right array first.
     */
    public void fillComparisonSheet(ZcfzbInfo info, MessageAction messageAction) {
        try {
            // The locals match fillBalanceSheet's minus loanadvance. Each is assigned from the row
            // before use, so the initial values do not reach info.
            String totalasset = "";
            String cashDepositincBank = "";    //现金及存放中央银行款项
            String cash = "";    //现金
            String cashOincentralBank = ""; //存放中央银行款项
            String preciousMetal = "";   //贵金属
            String settlementProvision = "";   //结算备付金
            String depositInOtherBank = "";  //存放同业款项
            String tradePaymentDown = "";
            String callLoanToBanks = "";  //拆出资金
            String putdownTheFinancialCompany = "";
            String depositsInCorrespondentBanks = "";
            String theNoteIssuingFund = "";
            String derifinaAsset = ""; //衍生金融资产
            String tradfinaAsset = "";   //交易金融资产
            String purchasedResellFinaAsset = "";  //买入返售金融资产
            String discount = "";
            String billPurchased = "";
            String accountRec = "";   //应收账款
            String advanceTosupplier = "";    //预付款项
            String interestRec = "";  //应收利息
            String loanLossReserve = "";    //贷款损失准备
            String agencyAssets = "";   //代理资产
            String avaiSaleFinaAsset = "";   //可供出售金融资产
            String heldMaturityInv = "";    //持有到期投资
            String otherRec = "";   //其他应收款
            String ltaCcountRec = "";   //长期应收款
            String lteQuityInv = "";   //长期股权投资
            String investmentInSubsidiaries = "";//对子公司投资
            String invProperty = "";    //投资性房地产
            String investmentFundsReceivable = "";
            String unamortizedExpense = "";    //待摊费用
            String fixedConstruction = "";
            String fixedAssets = "";    //固定资产
            String constructionProjects = "";    //在建工程
            String liquidationFixedAsset = "";
            String intangibleAsset = "";//无形资产
            String goodWill = "";   //商誉
            String ltdeferredAsset = "";     //长期待摊费用
            String pendingADebtAssets = "";
            String deferredTaxesDebit = "";    //递延税款借项
            String deferredIncome = "";
            String lossSpecialPreparation = "";
            String borrowingFromCbank = "";
            String issuingMonetaryDebt = "";
            String interbankDepositBorrowed = "";    //同业拆入
            String depositinOtherBank = "";
            String depositBank = "";
            String correspondentBanks = "";
            String foreignGovernmentLoans = "";
            String deriFinaliab = "";
            String tradFinaliab = "";
            String soldFinaAsset = "";
            String clientDeposit = "";
            String billFinancing = "";
            String shouldTemporaryDeposit = "";
            String accruedExpense = "";
            String certificatesIssued = "";
            String remitDeposit = "";
            String payrollpay = "";
            String welfarePayable = "";
            String taxpay = "";
            String interestPayable = "";
            String accountPay = "";
            String specialPay = "";
            String dividendpay = "";
            String otherAccountPay = "";
            String liabilBusiness = "";
            String anticipationLiab = "";
            String deferredIncomeD = "";
            String ltaCcountPay = "";
            String debtPayable = "";
            String bondPay = "";
            String deferredTaxLiab = "";
            String otherLiab = "";
            String totalLiab = "";
            String shareCapital = "";    //股本
            String captitalReserve = "";    //资本公积
            String availableLosses = "";
            String forFairAssets = "";
            String inventoryShare = "";    //库存股
            String surplusReserve = "";
            String generalRiskProvision = "";   //普通风险准备
            String theCompensation = "";
            String unappropriatedProfit = "";    //未分配利润
            String distributeCash = "";
            String diffConversionFc = "";    //外币报表折算差额
            String changeReserve = "";
            String otherReserve = "";
            String belongToRights = "";
            String minorityInterest = "";//少数股东权益
            String quityParentCom = "";
            String liabilitiesRights = "";//负债和所有者(或股东权益)合计
            String year = "";
            // Same length check as in fillBalanceSheet, but the else branch below leaves
            // balanceSheetFailed as it is.
            if (dataArray.length() > 0) {
                // As in fillBalanceSheet, the last row wins: with three rows, info ends with the
                // values of row 2.
                for (int i = 0; i < dataArray.length(); i++) {
                    jsonObject = dataArray.getJSONObject(i);
                    // Reads again come before any setter, so a row missing a key leaves info
                    // holding the previous complete row, or fresh if it was the first row.
                    cashDepositincBank = jsonObject.getString("cash_depositinc_bank");
                    cash = jsonObject.getString("cash");
                    cashOincentralBank = jsonObject.getString("cash_oincentral_bank");
                    settlementProvision = jsonObject.getString("settlement_provision");
                    preciousMetal = jsonObject.getString("precious_metal");
                    depositInOtherBank = jsonObject.getString("deposit_in_other_bank");
                    tradePaymentDown = jsonObject.getString("trade_payment_down");
                    callLoanToBanks = jsonObject.getString("call_loan_to_banks");
                    putdownTheFinancialCompany = jsonObject.getString("putdown_the_financial_company");
                    depositsInCorrespondentBanks = jsonObject.getString("deposits_in_correspondent_banks");
                    theNoteIssuingFund = jsonObject.getString("the_note_issuing_fund");
                    derifinaAsset = jsonObject.getString("derifina_asset");
                    tradfinaAsset = jsonObject.getString("tradfina_asset");
                    purchasedResellFinaAsset = jsonObject.getString("purchased_resell_fina_asset");
                    discount = jsonObject.getString("discount");
                    // Same case-sensitive key as in fillBalanceSheet, so both arrays must spell it
                    // with a capital P.
                    billPurchased = jsonObject.getString("bill_Purchased");
                    accountRec = jsonObject.getString("account_rec");
                    advanceTosupplier = jsonObject.getString("advance_tosupplier");
                    interestRec = jsonObject.getString("interest_rec");
                    // No loan_advance read sits between interest_rec and loan_loss_reserve, so a
                    // "compareDate" row without that key still parses.
                    loanLossReserve = jsonObject.getString("loan_loss_reserve");
                    agencyAssets = jsonObject.getString("agency_assets");
                    avaiSaleFinaAsset = jsonObject.getString("avai_sale_fina_asset");
                    heldMaturityInv = jsonObject.getString("held_maturity_inv");
                    otherRec = jsonObject.getString("other_rec");
                    ltaCcountRec = jsonObject.getString("lta_ccount_rec");
                    lteQuityInv = jsonObject.getString("lte_quity_inv");
                    investmentInSubsidiaries = jsonObject.getString("investment_in_subsidiaries");
                    invProperty = jsonObject.getString("inv_property");
                    investmentFundsReceivable = jsonObject.getString("investment_funds_receivable");
                    unamortizedExpense = jsonObject.getString("unamortized_expense");
                    fixedConstruction = jsonObject.getString("fixed_construction");
                    fixedAssets = jsonObject.getString("fixed_assets");
                    constructionProjects = jsonObject.getString("construction_projects");
                    liquidationFixedAsset = jsonObject.getString("liquidation_fixed_asset");
                    intangibleAsset = jsonObject.getString("intangible_asset");
                    goodWill = jsonObject.getString("good_will");
                    ltdeferredAsset = jsonObject.getString("ltdeferred_asset");
                    pendingADebtAssets = jsonObject.getString("pending_a_debt_assets");
                    deferredTaxesDebit = jsonObject.getString("deferred_taxes_debit");
                    deferredIncome = jsonObject.getString("deferred_income");
                    lossSpecialPreparation = jsonObject.getString("loss_special_preparation");
                    totalasset = jsonObject.getString("totalasset");
                    borrowingFromCbank = jsonObject.getString("borrowing_from_cbank");
                    issuingMonetaryDebt = jsonObject.getString("issuing_monetary_debt");
                    interbankDepositBorrowed = jsonObject.getString("Interbank_deposit_borrowed");
                    depositinOtherBank = jsonObject.getString("depositin_other_bank");
                    depositBank = jsonObject.getString("deposit_bank");
                    correspondentBanks = jsonObject.getString("correspondent_banks");
                    foreignGovernmentLoans = jsonObject.getString("foreign_government_loans");
                    deriFinaliab = jsonObject.getString("deri_finaliab");
                    tradFinaliab = jsonObject.getString("trad_finaliab");
                    soldFinaAsset = jsonObject.getString("sold_fina_asset");
                    clientDeposit = jsonObject.getString("client_deposit");
                    billFinancing = jsonObject.getString("bill_financing");
                    shouldTemporaryDeposit = jsonObject.getString("should_temporary_deposit");
                    accruedExpense = jsonObject.getString("accrued_expense");
                    certificatesIssued = jsonObject.getString("certificates_issued");
                    remitDeposit = jsonObject.getString("remit_deposit");
                    payrollpay = jsonObject.getString("payrollpay");
                    welfarePayable = jsonObject.getString("welfare_payable");
                    taxpay = jsonObject.getString("taxpay");
                    interestPayable = jsonObject.getString("interest_payable");
                    accountPay = jsonObject.getString("account_pay");
                    specialPay = jsonObject.getString("special_pay");
                    dividendpay = jsonObject.getString("dividendpay");
                    otherAccountPay = jsonObject.getString("other_account_pay");
                    liabilBusiness = jsonObject.getString("liabil_business");
                    anticipationLiab = jsonObject.getString("anticipation_liab");
                    deferredIncomeD = jsonObject.getString("deferred_income_d");
                    ltaCcountPay = jsonObject.getString("lta_ccount_pay");
                    debtPayable = jsonObject.getString("debt_payable");
                    bondPay = jsonObject.getString("bond_pay");
                    deferredTaxLiab = jsonObject.getString("deferred_tax_liab");
                    otherLiab = jsonObject.getString("other_liab");
                    // total_liab is copied as read, the same way as in fillBalanceSheet.
                    totalLiab = jsonObject.getString("total_liab");
                    shareCapital = jsonObject.getString("share_capital");
                    captitalReserve = jsonObject.getString("captital_reserve");
                    availableLosses = jsonObject.getString("available_losses");
                    forFairAssets = jsonObject.getString("for_fair_assets");
                    inventoryShare = jsonObject.getString("inventory_share");
                    surplusReserve = jsonObject.getString("surplus_reserve");
                    generalRiskProvision = jsonObject.getString("general_risk_provision");
                    theCompensation = jsonObject.getString("the_compensation");
                    unappropriatedProfit = jsonObject.getString("unappropriated_profit");
                    distributeCash = jsonObject.getString("distribute_cash");
                    diffConversionFc = jsonObject.getString("diff_conversion_fc");
                    changeReserve = jsonObject.getString("change_reserve");
                    otherReserve = jsonObject.getString("other_reserve");
                    belongToRights = jsonObject.getString("belong_to_rights");
                    minorityInterest = jsonObject.getString("minority_interest");
                    quityParentCom = jsonObject.getString("quity_parent_com");
                    liabilitiesRights = jsonObject.getString("liabilities_rights");
                    // year comes from the last row, exactly as for zcfzbInfo.
                    year = jsonObject.getString("year");

                    // Copying begins after the whole row has been read, keeping each row all or
                    // nothing in info.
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
                    // Overwritten with the same constant on every row, whatever the reply holds,
                    // so tongbiInfo never carries a loan_advance value.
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
                    // Stays in step with the other properties, all from the current row.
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

                    // The setters from share_capital onward follow the same per-row rule as above.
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
                    // After the last row, tongbiInfo holds that row's values for every property
                    // this loop sets, loan advance aside.
                    info.setYear(year);
                }
            } else {
                // Unlike fillBalanceSheet, the receiver may get this action 1 and then
                // handler's action 0 for the same request.
                messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
            }
        } catch (Exception e) {
            // Logs the error and reports action 1 without rethrowing; balanceSheetFailed stops
            // handler before it sends the result bundle.
            balanceSheetFailed = true;
            // Logged with the same text and class as fillBalanceSheet's parse failure, so the
            // stack trace is the only way to tell the two apart.
            Logger.info(BalanceSheetHandler.class, "资产负债表json 数据解析异常！", e);
            // An empty Bundle again, so the receiver gets no detail about which key or row failed.
            messageAction.transferAction(1, new Bundle(), new BalanceSheetCallBack());
        }
    }
}
