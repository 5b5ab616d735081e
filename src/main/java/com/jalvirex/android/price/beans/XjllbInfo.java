/*
 * Holds one record of financial statement line items as flat text fields and lets that record
 * travel between Android components as a Parcelable. Every field is a String with a plain getter
 * and setter, and nothing in the class parses, sums, rounds or checks a value, so a field whose
 * name sounds like a total is just another stored string. writeToParcel and the Parcel constructor
 * are a matched pair. The writer emits all 146 fields in one fixed order. The constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two lists must
 * always change together.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金流量表
 */
public class XjllbInfo implements Parcelable {

    /**
     * 贷款及垫款净增加额
     */
    private String loanAdvance;

    /**
     * 向中央银行借款净增加额
     */
    private String borrowingFromCbank;

    /**
     * This is a separate field from borrowingFromCbank just above, despite the near-identical
     * name. Each has its own accessors and its own parcel slot: this one is third, the other is
     * second. Filling one leaves the other null.
     */
    private String borrowingCbank;

    /**
     * 客户存款和同业存款净增加额
     */
    private String customerDeposit;

    /**
     * 交易性金融资产 处置减少现金
     */
    private String tradeAndOtherFinancial;

    /**
     * Like most unlabelled fields below, this value is touched only by its getter, its setter and
     * the two parcel methods. It is the sixth string in the parcel stream.
     */
    private String mechanismOfStoring;

    private String withdrawInstitutions;

    private String putdownInflows;

    private String netBackItem;

    /**
     * 交易性金融资产净增加额
     */
    private String theDisposalIncrease;

    /**
     * 收取利息和手续费净增加额
     */
    private String comnissionInterest;

    /**
     * This field is independent of comnissionInterest above and commissionInterest further down,
     * even though their names overlap. It sits in parcel slot 12, between those two at slots 11
     * and 41.
     */
    private String interestReceived;

    private String receivePoundage;

    private String financialIncomeReceived;

    private String ntermediateCash;

    /**
     * exchangeGain is stored apart from exchangeLosses, which is slot 116. No method here nets the
     * two, so a caller that wants one figure has to combine them itself.
     */
    private String exchangeGain;

    /**
     * The accessors keep this name exactly, as getOtherNono and setOtherNono. It is the 17th
     * string in the parcel.
     */
    private String otherNono;

    private String theDepositReceived;

    /**
     * 收到的委托和信托资金
     */
    private String receiveTheTrustFunds;

    private String preciousMetal;

    private String cashDiscountReceived;

    /**
     * This field is carried like any other, through getCrsgstoor and setCrsgstoor. It is the 22nd
     * string written and read.
     */
    private String crsgstoor;

    /**
     * This is a different field from refundOfTaxAndLevies near the end of the class. This one is
     * parcel slot 23 and that one is slot 144, so setting one never affects the other.
     */
    private String refundLevies;

    private String otherLiab;

    private String uncollectibles;

    private String collections;

    /**
     * 抵押贷款证券增加的现金
     */
    private String mortgageAsset;

    /**
     * The accessors use the name unchanged, as getNcfotocl and setNcfotocl. It is parcel slot 28.
     */
    private String ncfotocl;

    /**
     * This field is named like an aggregate but is a plain stored string in slot 29. No code here
     * computes it from the inflow items above it, so changing any of them leaves this value as it
     * was.
     */
    private String cashInflows;

    /**
     * The spelling carries through to getDepsitoLegal and setDepsitoLegal, so searches for the
     * usual spelling will not find it. It is parcel slot 30.
     */
    private String depsitoLegal;

    private String depositCash;

    private String otherDepositCash;

    private String fundLending;

    private String repayBankLoan;

    private String payDeposit;

    private String reduceAmount;

    /**
     * repayNetAmountC and repayNetAmountG differ only in their last letter and occupy adjacent
     * parcel slots 37 and 38. Because both are Strings, the compiler cannot catch a mix-up between
     * their getters or setters.
     */
    private String repayNetAmountC;

    private String repayNetAmountG;

    private String payNetAmount;

    /**
     * 交易变动支付的现金
     */
    private String handleTradeCash;

    /**
     * This field is spelled with two m's, while comnissionInterest near the top of the class uses
     * an 'n'. The two are distinct values at parcel slots 41 and 11, with accessors that differ by
     * that one letter.
     */
    private String commissionInterest;

    private String interestPayment;

    private String commission;

    private String payrollPay;

    private String taxPay;

    private String operExpense;

    /**
     * 融资客户保证金净增加额
     */
    private String financingNetAmount;

    /**
     * 贴现资金净增加
     */
    private String discountCash;

    /**
     * 收取利息和佣金的现金
     */
    private String chargeOinterestBack;

    private String authorizeReduceCash;

    private String metalCash;

    /**
     * crsgsOper is unrelated in code to crsgstoor, even though they share a prefix. It has its own
     * slot, 52.
     */
    private String crsgsOper;

    private String borrowOtherAccount;

    private String otherReduceCash;

    private String otherReceivableCash;

    /**
     * This field is stored only, in parcel slot 56. It is followed by businessActivitiesCash and
     * businessProduceCash at slots 57 and 58, and no method derives any of the three from the
     * others.
     */
    private String payActivitiesCash;

    private String businessActivitiesCash;

    private String businessProduceCash;

    /**
     * Although the name reads like a section heading, this field is stored and parcelled like any
     * amount field, at slot 59.
     */
    private String investing;

    /**
     * 收回投资所收到的现金
     */
    private String recoupingCapitalOutlay;

    /**
     * 取得投资收益所收到的现金
     */
    private String invIncome;

    /**
     * profitCash is separate from dividendProfitCash and payProfitCash in the financing block.
     * This one is slot 62 and those two are slots 88 and 89.
     */
    private String profitCash;

    /**
     * 收到的发企业债利息收入
     */
    private String debentureInterestIncome;

    private String intangibleOtherFixed;

    private String lteQuityInv;

    /**
     * subcompanyNetCash (slot 66) and subsidiaryNetCash (slot 75) are two independent fields. Code
     * that reads one will not see a value set through the other.
     */
    private String subcompanyNetCash;

    private String investmentActivityCash;

    /**
     * This field holds whatever string is assigned to it, at slot 68. It is never recomputed from
     * the investment inflow fields above, so it can stay unchanged while they change.
     */
    private String totalCashInflows;

    private String paymentInvestment;

    private String rightInvestmentCash;

    private String bondInvestmenCash;

    private String subcompanyJointInvestment;

    private String constructionProgress;

    private String fixedIntangibleOtherLongterm;

    private String subsidiaryNetCash;

    private String payActivitiesPayment;

    private String outflowInvestmentActivities;

    /**
     * 投资活动产生的现金流量净额
     */
    private String investmentActivitiesCashFlow;

    /**
     * This is a plain stored string at slot 79. Like every field here it defaults to null until
     * set.
     */
    private String cashFlows;

    private String cashReceivedByInvestors;

    /**
     * The name is used exactly as it stands in getEcuritisedAssetsCash and
     * setEcuritisedAssetsCash. It is parcel slot 81.
     */
    private String ecuritisedAssetsCash;

    private String cashReceivedIssueBonds;

    private String debtReceivedCash;

    private String moreEquityReceivedCash;

    private String activitiesCashReceived;

    private String inflowFinancingActivities;

    private String repaymentDebtPayCash;

    private String dividendProfitCash;

    /**
     * 其中子公司支付给少数股东的股利支付的现金
     */
    private String payProfitCash;

    private String payNewIssues;

    private String activitiesCashPayment;

    private String outflowFinancingActivities;

    /**
     * This is a stored value at slot 93. No method here derives it from the operating, investing
     * or financing fields, so updating investmentActivitiesCashFlow, for example, does not change
     * it.
     */
    private String netCashFlow;

    /**
     * andCashEquivalent (slot 94) and cashEquivalents (slot 95) are separate fields.
     * moneyEquivalent and ofCashEquivalents further down (slots 140 and 143) are separate again.
     */
    private String andCashEquivalent;

    private String cashEquivalents;

    /**
     * This field is slot 96, with finalBalanceEquivalent following at slot 97. No code ties the
     * beginning and ending values to netCashFlow; each is stored exactly as given.
     */
    private String beginEquivalent;

    /**
     * 期末现金等价物余额
     */
    private String finalBalanceEquivalent;

    /**
     * 补充资料
     */
    private String supplement;

    /**
     * 将净利润调节为经营活动的现金流量：
     */
    private String profitReconciliation;

    /**
     * 少数股东损益
     */
    private String minorityShareholders;

    /**
     * The accessors keep the repeated word, as getProvisionProvision and setProvisionProvision. It
     * is parcel slot 101.
     */
    private String provisionProvision;

    private String planBadDebt;

    private String provisionForLoanLosses;

    private String tradeToStore;

    /**
     * The name is kept as is in the accessors. It is parcel slot 105.
     */
    private String fixedOilProduct;

    /**
     * 固定资产折旧、投资性房地产折旧
     */
    private String investmentDepreciation;

    /**
     * 无形资产摊销
     */
    private String intangibleOtherAsset;

    /**
     * This is independent of intangibleOtherAsset just above it. They are adjacent parcel slots,
     * 107 and 108.
     */
    private String amortizationIntangibleAssets;

    private String longtermPrepaidExpenses;

    /**
     * The name is used as it stands in getNtangibleOtherLong. It is parcel slot 110.
     */
    private String ntangibleOtherLong;

    private String loseProfit;

    /**
     * 固定资产报废损失
     */
    private String ofFixedAssets;

    private String finaCost;

    private String investmentLoss;

    private String fairValgain;

    private String exchangeLosses;

    /**
     * This field name starts with an upper-case letter, unlike its neighbours. Its accessors are
     * still getDerivativesTrading and setDerivativesTrading, and it is parcel slot 117.
     */
    private String DerivativesTrading;

    private String discountBack;

    private String decreaseInventory;

    private String decreaseLoan;

    private String inflowOfBankDeposit;

    private String netLendingMoney;

    private String theEstimatedDebts;

    private String cancelAfterVerification;

    private String deferredTaxAssets;

    private String incomeTaxLiabilities;

    private String ofOperatingReceivables;

    private String populationIncrease;

    private String otherAssetsToReduce;

    private String theOtherLiabilities;

    /**
     * This field has a generic name, and its accessors are simply getOther and setOther. It is
     * parcel slot 131.
     */
    private String other;

    private String cashInvestment;

    private String atPaydownDebt;

    private String withInvestmentRepayment;

    private String inFixedAssets;

    private String conversionOfDebt;

    private String maturedWithinAYear;

    private String fixedAssetsUnder;

    /**
     * This field name also starts upper-case. The accessors are getOtherNotInvolveCash and
     * setOtherNotInvolveCash, and it is parcel slot 139.
     */
    private String OtherNotInvolveCash;

    private String moneyEquivalent;

    /**
     * endingBalance (slot 141) and theEndingBalanceOfCash (slot 142) are separate fields with
     * separate accessors.
     */
    private String endingBalance;

    private String theEndingBalanceOfCash;

    private String ofCashEquivalents;

    private String refundOfTaxAndLevies;

    private String cashIncreased;

    /**
     * This is the last field in both parcel methods, at slot 146. It is a String, so no numeric
     * range or format is enforced on it.
     */
    private String year;

    /**
     * Leaves every field null. Parcelling a fresh instance writes 146 nulls, and reading that back
     * yields an equally empty object.
     */
    public XjllbInfo() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. It issues 146 readString calls
     * with no field names or tags, so each value lands in a field purely by position: the first
     * string goes to loanAdvance and the 146th goes to year. A null that was written comes back as
     * null. Nothing in this constructor detects a stream written with a different order or count.
     */
    public XjllbInfo(Parcel parcel) {
        // This must stay the first read, because writeToParcel writes loanAdvance first.
        loanAdvance = parcel.readString();
        borrowingFromCbank = parcel.readString();
        borrowingCbank = parcel.readString();
        customerDeposit = parcel.readString();
        tradeAndOtherFinancial = parcel.readString();
        mechanismOfStoring = parcel.readString();
        withdrawInstitutions = parcel.readString();
        putdownInflows = parcel.readString();
        netBackItem = parcel.readString();
        theDisposalIncrease = parcel.readString();
        comnissionInterest = parcel.readString();
        interestReceived = parcel.readString();
        receivePoundage = parcel.readString();
        financialIncomeReceived = parcel.readString();
        ntermediateCash = parcel.readString();
        exchangeGain = parcel.readString();
        otherNono = parcel.readString();
        theDepositReceived = parcel.readString();
        receiveTheTrustFunds = parcel.readString();
        preciousMetal = parcel.readString();
        cashDiscountReceived = parcel.readString();
        crsgstoor = parcel.readString();
        refundLevies = parcel.readString();
        otherLiab = parcel.readString();
        uncollectibles = parcel.readString();
        collections = parcel.readString();
        mortgageAsset = parcel.readString();
        ncfotocl = parcel.readString();
        cashInflows = parcel.readString();
        depsitoLegal = parcel.readString();
        depositCash = parcel.readString();
        otherDepositCash = parcel.readString();
        fundLending = parcel.readString();
        repayBankLoan = parcel.readString();
        payDeposit = parcel.readString();
        reduceAmount = parcel.readString();
        // Slots 37 and 38 are read in the same order that the writer uses. Swapping only these two
        // lines would quietly exchange the two values after a round trip.
        repayNetAmountC = parcel.readString();
        repayNetAmountG = parcel.readString();
        payNetAmount = parcel.readString();
        handleTradeCash = parcel.readString();
        commissionInterest = parcel.readString();
        interestPayment = parcel.readString();
        commission = parcel.readString();
        payrollPay = parcel.readString();
        taxPay = parcel.readString();
        operExpense = parcel.readString();
        financingNetAmount = parcel.readString();
        discountCash = parcel.readString();
        chargeOinterestBack = parcel.readString();
        authorizeReduceCash = parcel.readString();
        metalCash = parcel.readString();
        crsgsOper = parcel.readString();
        borrowOtherAccount = parcel.readString();
        otherReduceCash = parcel.readString();
        otherReceivableCash = parcel.readString();
        payActivitiesCash = parcel.readString();
        businessActivitiesCash = parcel.readString();
        businessProduceCash = parcel.readString();
        investing = parcel.readString();
        recoupingCapitalOutlay = parcel.readString();
        invIncome = parcel.readString();
        profitCash = parcel.readString();
        debentureInterestIncome = parcel.readString();
        intangibleOtherFixed = parcel.readString();
        lteQuityInv = parcel.readString();
        subcompanyNetCash = parcel.readString();
        investmentActivityCash = parcel.readString();
        totalCashInflows = parcel.readString();
        paymentInvestment = parcel.readString();
        rightInvestmentCash = parcel.readString();
        bondInvestmenCash = parcel.readString();
        subcompanyJointInvestment = parcel.readString();
        constructionProgress = parcel.readString();
        fixedIntangibleOtherLongterm = parcel.readString();
        subsidiaryNetCash = parcel.readString();
        payActivitiesPayment = parcel.readString();
        outflowInvestmentActivities = parcel.readString();
        investmentActivitiesCashFlow = parcel.readString();
        cashFlows = parcel.readString();
        cashReceivedByInvestors = parcel.readString();
        ecuritisedAssetsCash = parcel.readString();
        cashReceivedIssueBonds = parcel.readString();
        debtReceivedCash = parcel.readString();
        moreEquityReceivedCash = parcel.readString();
        activitiesCashReceived = parcel.readString();
        inflowFinancingActivities = parcel.readString();
        repaymentDebtPayCash = parcel.readString();
        dividendProfitCash = parcel.readString();
        payProfitCash = parcel.readString();
        payNewIssues = parcel.readString();
        activitiesCashPayment = parcel.readString();
        outflowFinancingActivities = parcel.readString();
        netCashFlow = parcel.readString();
        andCashEquivalent = parcel.readString();
        cashEquivalents = parcel.readString();
        beginEquivalent = parcel.readString();
        finalBalanceEquivalent = parcel.readString();
        supplement = parcel.readString();
        profitReconciliation = parcel.readString();
        minorityShareholders = parcel.readString();
        provisionProvision = parcel.readString();
        planBadDebt = parcel.readString();
        provisionForLoanLosses = parcel.readString();
        tradeToStore = parcel.readString();
        fixedOilProduct = parcel.readString();
        investmentDepreciation = parcel.readString();
        intangibleOtherAsset = parcel.readString();
        amortizationIntangibleAssets = parcel.readString();
        longtermPrepaidExpenses = parcel.readString();
        ntangibleOtherLong = parcel.readString();
        loseProfit = parcel.readString();
        ofFixedAssets = parcel.readString();
        finaCost = parcel.readString();
        investmentLoss = parcel.readString();
        fairValgain = parcel.readString();
        exchangeLosses = parcel.readString();
        // The assignment works by position alone, so the capitalised field name makes no
        // difference here. Only this line's place in the sequence matters.
        DerivativesTrading = parcel.readString();
        discountBack = parcel.readString();
        decreaseInventory = parcel.readString();
        decreaseLoan = parcel.readString();
        inflowOfBankDeposit = parcel.readString();
        netLendingMoney = parcel.readString();
        theEstimatedDebts = parcel.readString();
        cancelAfterVerification = parcel.readString();
        deferredTaxAssets = parcel.readString();
        incomeTaxLiabilities = parcel.readString();
        ofOperatingReceivables = parcel.readString();
        populationIncrease = parcel.readString();
        otherAssetsToReduce = parcel.readString();
        theOtherLiabilities = parcel.readString();
        other = parcel.readString();
        cashInvestment = parcel.readString();
        atPaydownDebt = parcel.readString();
        withInvestmentRepayment = parcel.readString();
        inFixedAssets = parcel.readString();
        conversionOfDebt = parcel.readString();
        maturedWithinAYear = parcel.readString();
        fixedAssetsUnder = parcel.readString();
        OtherNotInvolveCash = parcel.readString();
        moneyEquivalent = parcel.readString();
        endingBalance = parcel.readString();
        theEndingBalanceOfCash = parcel.readString();
        ofCashEquivalents = parcel.readString();
        refundOfTaxAndLevies = parcel.readString();
        cashIncreased = parcel.readString();
        // This last read matches the last write. A new field belongs after this line and after the
        // final writeString, so that every existing slot keeps its position.
        year = parcel.readString();
    }

    /**
     * Returns the stored reference unchanged. The value is null for a fresh instance, or whatever
     * the last setter call or parcel read put there.
     */
    public String getLoanAdvance() {
        return loanAdvance;
    }

    /**
     * Stores the reference without trimming, parsing or null checks. An empty string stays empty
     * and is parcelled as empty, which is distinct from null.
     */
    public void setLoanAdvance(String loanAdvance) {
        this.loanAdvance = loanAdvance;
    }

    public String getBorrowingFromCbank() {
        return borrowingFromCbank;
    }

    public void setBorrowingFromCbank(String borrowingFromCbank) {
        this.borrowingFromCbank = borrowingFromCbank;
    }

    public String getBorrowingCbank() {
        return borrowingCbank;
    }

    public void setBorrowingCbank(String borrowingCbank) {
        this.borrowingCbank = borrowingCbank;
    }

    public String getCustomerDeposit() {
        return customerDeposit;
    }

    public void setCustomerDeposit(String customerDeposit) {
        this.customerDeposit = customerDeposit;
    }

    public String getTradeAndOtherFinancial() {
        return tradeAndOtherFinancial;
    }

    public void setTradeAndOtherFinancial(String tradeAndOtherFinancial) {
        this.tradeAndOtherFinancial = tradeAndOtherFinancial;
    }

    public String getMechanismOfStoring() {
        return mechanismOfStoring;
    }

    public void setMechanismOfStoring(String mechanismOfStoring) {
        this.mechanismOfStoring = mechanismOfStoring;
    }

    public String getWithdrawInstitutions() {
        return withdrawInstitutions;
    }

    public void setWithdrawInstitutions(String withdrawInstitutions) {
        this.withdrawInstitutions = withdrawInstitutions;
    }

    public String getPutdownInflows() {
        return putdownInflows;
    }

    public void setPutdownInflows(String putdownInflows) {
        this.putdownInflows = putdownInflows;
    }

    public String getNetBackItem() {
        return netBackItem;
    }

    public void setNetBackItem(String netBackItem) {
        this.netBackItem = netBackItem;
    }

    public String getTheDisposalIncrease() {
        return theDisposalIncrease;
    }

    public void setTheDisposalIncrease(String theDisposalIncrease) {
        this.theDisposalIncrease = theDisposalIncrease;
    }

    /**
     * This getter is spelled with an 'n'. It returns slot 11, not the value from
     * getCommissionInterest.
     */
    public String getComnissionInterest() {
        return comnissionInterest;
    }

    public void setComnissionInterest(String comnissionInterest) {
        this.comnissionInterest = comnissionInterest;
    }

    public String getInterestReceived() {
        return interestReceived;
    }

    public void setInterestReceived(String interestReceived) {
        this.interestReceived = interestReceived;
    }

    public String getReceivePoundage() {
        return receivePoundage;
    }

    public void setReceivePoundage(String receivePoundage) {
        this.receivePoundage = receivePoundage;
    }

    public String getFinancialIncomeReceived() {
        return financialIncomeReceived;
    }

    public void setFinancialIncomeReceived(String financialIncomeReceived) {
        this.financialIncomeReceived = financialIncomeReceived;
    }

    public String getNtermediateCash() {
        return ntermediateCash;
    }

    public void setNtermediateCash(String ntermediateCash) {
        this.ntermediateCash = ntermediateCash;
    }

    public String getExchangeGain() {
        return exchangeGain;
    }

    public void setExchangeGain(String exchangeGain) {
        this.exchangeGain = exchangeGain;
    }

    public String getOtherNono() {
        return otherNono;
    }

    public void setOtherNono(String otherNono) {
        this.otherNono = otherNono;
    }

    public String getTheDepositReceived() {
        return theDepositReceived;
    }

    public void setTheDepositReceived(String theDepositReceived) {
        this.theDepositReceived = theDepositReceived;
    }

    public String getReceiveTheTrustFunds() {
        return receiveTheTrustFunds;
    }

    public void setReceiveTheTrustFunds(String receiveTheTrustFunds) {
        this.receiveTheTrustFunds = receiveTheTrustFunds;
    }

    public String getPreciousMetal() {
        return preciousMetal;
    }

    public void setPreciousMetal(String preciousMetal) {
        this.preciousMetal = preciousMetal;
    }

    public String getCashDiscountReceived() {
        return cashDiscountReceived;
    }

    public void setCashDiscountReceived(String cashDiscountReceived) {
        this.cashDiscountReceived = cashDiscountReceived;
    }

    public String getCrsgstoor() {
        return crsgstoor;
    }

    public void setCrsgstoor(String crsgstoor) {
        this.crsgstoor = crsgstoor;
    }

    public String getRefundLevies() {
        return refundLevies;
    }

    public void setRefundLevies(String refundLevies) {
        this.refundLevies = refundLevies;
    }

    public String getOtherLiab() {
        return otherLiab;
    }

    public void setOtherLiab(String otherLiab) {
        this.otherLiab = otherLiab;
    }

    public String getUncollectibles() {
        return uncollectibles;
    }

    public void setUncollectibles(String uncollectibles) {
        this.uncollectibles = uncollectibles;
    }

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public String getMortgageAsset() {
        return mortgageAsset;
    }

    public void setMortgageAsset(String mortgageAsset) {
        this.mortgageAsset = mortgageAsset;
    }

    public String getNcfotocl() {
        return ncfotocl;
    }

    public void setNcfotocl(String ncfotocl) {
        this.ncfotocl = ncfotocl;
    }

    public String getCashInflows() {
        return cashInflows;
    }

    public void setCashInflows(String cashInflows) {
        this.cashInflows = cashInflows;
    }

    public String getDepsitoLegal() {
        return depsitoLegal;
    }

    public void setDepsitoLegal(String depsitoLegal) {
        this.depsitoLegal = depsitoLegal;
    }

    public String getDepositCash() {
        return depositCash;
    }

    public void setDepositCash(String depositCash) {
        this.depositCash = depositCash;
    }

    public String getOtherDepositCash() {
        return otherDepositCash;
    }

    public void setOtherDepositCash(String otherDepositCash) {
        this.otherDepositCash = otherDepositCash;
    }

    public String getFundLending() {
        return fundLending;
    }

    public void setFundLending(String fundLending) {
        this.fundLending = fundLending;
    }

    public String getRepayBankLoan() {
        return repayBankLoan;
    }

    public void setRepayBankLoan(String repayBankLoan) {
        this.repayBankLoan = repayBankLoan;
    }

    public String getPayDeposit() {
        return payDeposit;
    }

    public void setPayDeposit(String payDeposit) {
        this.payDeposit = payDeposit;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    /**
     * Returns only the C-suffixed field. The G-suffixed one has its own getter just below.
     */
    public String getRepayNetAmountC() {
        return repayNetAmountC;
    }

    public void setRepayNetAmountC(String repayNetAmountC) {
        this.repayNetAmountC = repayNetAmountC;
    }

    public String getRepayNetAmountG() {
        return repayNetAmountG;
    }

    public void setRepayNetAmountG(String repayNetAmountG) {
        this.repayNetAmountG = repayNetAmountG;
    }

    public String getPayNetAmount() {
        return payNetAmount;
    }

    public void setPayNetAmount(String payNetAmount) {
        this.payNetAmount = payNetAmount;
    }

    public String getHandleTradeCash() {
        return handleTradeCash;
    }

    public void setHandleTradeCash(String handleTradeCash) {
        this.handleTradeCash = handleTradeCash;
    }

    /**
     * This getter is spelled with two m's. It returns slot 41, not the value from
     * getComnissionInterest.
     */
    public String getCommissionInterest() {
        return commissionInterest;
    }

    public void setCommissionInterest(String commissionInterest) {
        this.commissionInterest = commissionInterest;
    }

    public String getInterestPayment() {
        return interestPayment;
    }

    public void setInterestPayment(String interestPayment) {
        this.interestPayment = interestPayment;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getPayrollPay() {
        return payrollPay;
    }

    public void setPayrollPay(String payrollPay) {
        this.payrollPay = payrollPay;
    }

    public String getTaxPay() {
        return taxPay;
    }

    public void setTaxPay(String taxPay) {
        this.taxPay = taxPay;
    }

    public String getOperExpense() {
        return operExpense;
    }

    public void setOperExpense(String operExpense) {
        this.operExpense = operExpense;
    }

    public String getFinancingNetAmount() {
        return financingNetAmount;
    }

    public void setFinancingNetAmount(String financingNetAmount) {
        this.financingNetAmount = financingNetAmount;
    }

    public String getDiscountCash() {
        return discountCash;
    }

    public void setDiscountCash(String discountCash) {
        this.discountCash = discountCash;
    }

    public String getChargeOinterestBack() {
        return chargeOinterestBack;
    }

    public void setChargeOinterestBack(String chargeOinterestBack) {
        this.chargeOinterestBack = chargeOinterestBack;
    }

    public String getAuthorizeReduceCash() {
        return authorizeReduceCash;
    }

    public void setAuthorizeReduceCash(String authorizeReduceCash) {
        this.authorizeReduceCash = authorizeReduceCash;
    }

    public String getMetalCash() {
        return metalCash;
    }

    public void setMetalCash(String metalCash) {
        this.metalCash = metalCash;
    }

    public String getCrsgsOper() {
        return crsgsOper;
    }

    public void setCrsgsOper(String crsgsOper) {
        this.crsgsOper = crsgsOper;
    }

    public String getBorrowOtherAccount() {
        return borrowOtherAccount;
    }

    public void setBorrowOtherAccount(String borrowOtherAccount) {
        this.borrowOtherAccount = borrowOtherAccount;
    }

    public String getOtherReduceCash() {
        return otherReduceCash;
    }

    public void setOtherReduceCash(String otherReduceCash) {
        this.otherReduceCash = otherReduceCash;
    }

    public String getOtherReceivableCash() {
        return otherReceivableCash;
    }

    public void setOtherReceivableCash(String otherReceivableCash) {
        this.otherReceivableCash = otherReceivableCash;
    }

    public String getPayActivitiesCash() {
        return payActivitiesCash;
    }

    public void setPayActivitiesCash(String payActivitiesCash) {
        this.payActivitiesCash = payActivitiesCash;
    }

    public String getBusinessActivitiesCash() {
        return businessActivitiesCash;
    }

    public void setBusinessActivitiesCash(String businessActivitiesCash) {
        this.businessActivitiesCash = businessActivitiesCash;
    }

    public String getBusinessProduceCash() {
        return businessProduceCash;
    }

    public void setBusinessProduceCash(String businessProduceCash) {
        this.businessProduceCash = businessProduceCash;
    }

    public String getInvesting() {
        return investing;
    }

    public void setInvesting(String investing) {
        this.investing = investing;
    }

    public String getRecoupingCapitalOutlay() {
        return recoupingCapitalOutlay;
    }

    public void setRecoupingCapitalOutlay(String recoupingCapitalOutlay) {
        this.recoupingCapitalOutlay = recoupingCapitalOutlay;
    }

    public String getInvIncome() {
        return invIncome;
    }

    public void setInvIncome(String invIncome) {
        this.invIncome = invIncome;
    }

    public String getProfitCash() {
        return profitCash;
    }

    public void setProfitCash(String profitCash) {
        this.profitCash = profitCash;
    }

    public String getDebentureInterestIncome() {
        return debentureInterestIncome;
    }

    public void setDebentureInterestIncome(String debentureInterestIncome) {
        this.debentureInterestIncome = debentureInterestIncome;
    }

    public String getIntangibleOtherFixed() {
        return intangibleOtherFixed;
    }

    public void setIntangibleOtherFixed(String intangibleOtherFixed) {
        this.intangibleOtherFixed = intangibleOtherFixed;
    }

    public String getLteQuityInv() {
        return lteQuityInv;
    }

    public void setLteQuityInv(String lteQuityInv) {
        this.lteQuityInv = lteQuityInv;
    }

    /**
     * Returns slot 66 only. getSubsidiaryNetCash reads a different field.
     */
    public String getSubcompanyNetCash() {
        return subcompanyNetCash;
    }

    public void setSubcompanyNetCash(String subcompanyNetCash) {
        this.subcompanyNetCash = subcompanyNetCash;
    }

    public String getInvestmentActivityCash() {
        return investmentActivityCash;
    }

    public void setInvestmentActivityCash(String investmentActivityCash) {
        this.investmentActivityCash = investmentActivityCash;
    }

    /**
     * Returns the stored string as is, without adding up any of the individual inflow fields.
     */
    public String getTotalCashInflows() {
        return totalCashInflows;
    }

    public void setTotalCashInflows(String totalCashInflows) {
        this.totalCashInflows = totalCashInflows;
    }

    public String getPaymentInvestment() {
        return paymentInvestment;
    }

    public void setPaymentInvestment(String paymentInvestment) {
        this.paymentInvestment = paymentInvestment;
    }

    public String getRightInvestmentCash() {
        return rightInvestmentCash;
    }

    public void setRightInvestmentCash(String rightInvestmentCash) {
        this.rightInvestmentCash = rightInvestmentCash;
    }

    public String getBondInvestmenCash() {
        return bondInvestmenCash;
    }

    public void setBondInvestmenCash(String bondInvestmenCash) {
        this.bondInvestmenCash = bondInvestmenCash;
    }

    public String getSubcompanyJointInvestment() {
        return subcompanyJointInvestment;
    }

    public void setSubcompanyJointInvestment(String subcompanyJointInvestment) {
        this.subcompanyJointInvestment = subcompanyJointInvestment;
    }

    public String getConstructionProgress() {
        return constructionProgress;
    }

    public void setConstructionProgress(String constructionProgress) {
        this.constructionProgress = constructionProgress;
    }

    public String getFixedIntangibleOtherLongterm() {
        return fixedIntangibleOtherLongterm;
    }

    public void setFixedIntangibleOtherLongterm(String fixedIntangibleOtherLongterm) {
        this.fixedIntangibleOtherLongterm = fixedIntangibleOtherLongterm;
    }

    /**
     * Returns slot 75 only. getSubcompanyNetCash reads a different field.
     */
    public String getSubsidiaryNetCash() {
        return subsidiaryNetCash;
    }

    public void setSubsidiaryNetCash(String subsidiaryNetCash) {
        this.subsidiaryNetCash = subsidiaryNetCash;
    }

    public String getPayActivitiesPayment() {
        return payActivitiesPayment;
    }

    public void setPayActivitiesPayment(String payActivitiesPayment) {
        this.payActivitiesPayment = payActivitiesPayment;
    }

    public String getOutflowInvestmentActivities() {
        return outflowInvestmentActivities;
    }

    public void setOutflowInvestmentActivities(String outflowInvestmentActivities) {
        this.outflowInvestmentActivities = outflowInvestmentActivities;
    }

    public String getInvestmentActivitiesCashFlow() {
        return investmentActivitiesCashFlow;
    }

    public void setInvestmentActivitiesCashFlow(String investmentActivitiesCashFlow) {
        this.investmentActivitiesCashFlow = investmentActivitiesCashFlow;
    }

    public String getCashFlows() {
        return cashFlows;
    }

    public void setCashFlows(String cashFlows) {
        this.cashFlows = cashFlows;
    }

    public String getCashReceivedByInvestors() {
        return cashReceivedByInvestors;
    }

    public void setCashReceivedByInvestors(String cashReceivedByInvestors) {
        this.cashReceivedByInvestors = cashReceivedByInvestors;
    }

    public String getEcuritisedAssetsCash() {
        return ecuritisedAssetsCash;
    }

    public void setEcuritisedAssetsCash(String ecuritisedAssetsCash) {
        this.ecuritisedAssetsCash = ecuritisedAssetsCash;
    }

    public String getCashReceivedIssueBonds() {
        return cashReceivedIssueBonds;
    }

    public void setCashReceivedIssueBonds(String cashReceivedIssueBonds) {
        this.cashReceivedIssueBonds = cashReceivedIssueBonds;
    }

    public String getDebtReceivedCash() {
        return debtReceivedCash;
    }

    public void setDebtReceivedCash(String debtReceivedCash) {
        this.debtReceivedCash = debtReceivedCash;
    }

    public String getMoreEquityReceivedCash() {
        return moreEquityReceivedCash;
    }

    public void setMoreEquityReceivedCash(String moreEquityReceivedCash) {
        this.moreEquityReceivedCash = moreEquityReceivedCash;
    }

    public String getActivitiesCashReceived() {
        return activitiesCashReceived;
    }

    public void setActivitiesCashReceived(String activitiesCashReceived) {
        this.activitiesCashReceived = activitiesCashReceived;
    }

    public String getInflowFinancingActivities() {
        return inflowFinancingActivities;
    }

    public void setInflowFinancingActivities(String inflowFinancingActivities) {
        this.inflowFinancingActivities = inflowFinancingActivities;
    }

    public String getRepaymentDebtPayCash() {
        return repaymentDebtPayCash;
    }

    public void setRepaymentDebtPayCash(String repaymentDebtPayCash) {
        this.repaymentDebtPayCash = repaymentDebtPayCash;
    }

    public String getDividendProfitCash() {
        return dividendProfitCash;
    }

    public void setDividendProfitCash(String dividendProfitCash) {
        this.dividendProfitCash = dividendProfitCash;
    }

    public String getPayProfitCash() {
        return payProfitCash;
    }

    public void setPayProfitCash(String payProfitCash) {
        this.payProfitCash = payProfitCash;
    }

    public String getPayNewIssues() {
        return payNewIssues;
    }

    public void setPayNewIssues(String payNewIssues) {
        this.payNewIssues = payNewIssues;
    }

    public String getActivitiesCashPayment() {
        return activitiesCashPayment;
    }

    public void setActivitiesCashPayment(String activitiesCashPayment) {
        this.activitiesCashPayment = activitiesCashPayment;
    }

    public String getOutflowFinancingActivities() {
        return outflowFinancingActivities;
    }

    public void setOutflowFinancingActivities(String outflowFinancingActivities) {
        this.outflowFinancingActivities = outflowFinancingActivities;
    }

    /**
     * Returns only what was assigned. The three activity-section fields are not consulted.
     */
    public String getNetCashFlow() {
        return netCashFlow;
    }

    public void setNetCashFlow(String netCashFlow) {
        this.netCashFlow = netCashFlow;
    }

    public String getAndCashEquivalent() {
        return andCashEquivalent;
    }

    public void setAndCashEquivalent(String andCashEquivalent) {
        this.andCashEquivalent = andCashEquivalent;
    }

    public String getCashEquivalents() {
        return cashEquivalents;
    }

    public void setCashEquivalents(String cashEquivalents) {
        this.cashEquivalents = cashEquivalents;
    }

    public String getBeginEquivalent() {
        return beginEquivalent;
    }

    public void setBeginEquivalent(String beginEquivalent) {
        this.beginEquivalent = beginEquivalent;
    }

    public String getFinalBalanceEquivalent() {
        return finalBalanceEquivalent;
    }

    public void setFinalBalanceEquivalent(String finalBalanceEquivalent) {
        this.finalBalanceEquivalent = finalBalanceEquivalent;
    }

    /**
     * Returns the string stored here like any amount field does, whatever its label suggests.
     */
    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getProfitReconciliation() {
        return profitReconciliation;
    }

    public void setProfitReconciliation(String profitReconciliation) {
        this.profitReconciliation = profitReconciliation;
    }

    public String getMinorityShareholders() {
        return minorityShareholders;
    }

    public void setMinorityShareholders(String minorityShareholders) {
        this.minorityShareholders = minorityShareholders;
    }

    public String getProvisionProvision() {
        return provisionProvision;
    }

    public void setProvisionProvision(String provisionProvision) {
        this.provisionProvision = provisionProvision;
    }

    public String getPlanBadDebt() {
        return planBadDebt;
    }

    public void setPlanBadDebt(String planBadDebt) {
        this.planBadDebt = planBadDebt;
    }

    public String getProvisionForLoanLosses() {
        return provisionForLoanLosses;
    }

    public void setProvisionForLoanLosses(String provisionForLoanLosses) {
        this.provisionForLoanLosses = provisionForLoanLosses;
    }

    public String getTradeToStore() {
        return tradeToStore;
    }

    public void setTradeToStore(String tradeToStore) {
        this.tradeToStore = tradeToStore;
    }

    public String getFixedOilProduct() {
        return fixedOilProduct;
    }

    public void setFixedOilProduct(String fixedOilProduct) {
        this.fixedOilProduct = fixedOilProduct;
    }

    public String getInvestmentDepreciation() {
        return investmentDepreciation;
    }

    public void setInvestmentDepreciation(String investmentDepreciation) {
        this.investmentDepreciation = investmentDepreciation;
    }

    public String getIntangibleOtherAsset() {
        return intangibleOtherAsset;
    }

    public void setIntangibleOtherAsset(String intangibleOtherAsset) {
        this.intangibleOtherAsset = intangibleOtherAsset;
    }

    public String getAmortizationIntangibleAssets() {
        return amortizationIntangibleAssets;
    }

    public void setAmortizationIntangibleAssets(String amortizationIntangibleAssets) {
        this.amortizationIntangibleAssets = amortizationIntangibleAssets;
    }

    public String getLongtermPrepaidExpenses() {
        return longtermPrepaidExpenses;
    }

    public void setLongtermPrepaidExpenses(String longtermPrepaidExpenses) {
        this.longtermPrepaidExpenses = longtermPrepaidExpenses;
    }

    public String getNtangibleOtherLong() {
        return ntangibleOtherLong;
    }

    public void setNtangibleOtherLong(String ntangibleOtherLong) {
        this.ntangibleOtherLong = ntangibleOtherLong;
    }

    public String getLoseProfit() {
        return loseProfit;
    }

    public void setLoseProfit(String loseProfit) {
        this.loseProfit = loseProfit;
    }

    public String getOfFixedAssets() {
        return ofFixedAssets;
    }

    public void setOfFixedAssets(String ofFixedAssets) {
        this.ofFixedAssets = ofFixedAssets;
    }

    public String getFinaCost() {
        return finaCost;
    }

    public void setFinaCost(String finaCost) {
        this.finaCost = finaCost;
    }

    public String getInvestmentLoss() {
        return investmentLoss;
    }

    public void setInvestmentLoss(String investmentLoss) {
        this.investmentLoss = investmentLoss;
    }

    public String getFairValgain() {
        return fairValgain;
    }

    public void setFairValgain(String fairValgain) {
        this.fairValgain = fairValgain;
    }

    public String getExchangeLosses() {
        return exchangeLosses;
    }

    public void setExchangeLosses(String exchangeLosses) {
        this.exchangeLosses = exchangeLosses;
    }

    /**
     * The getter follows the usual bean pattern even though the field it reads begins with a
     * capital D.
     */
    public String getDerivativesTrading() {
        return DerivativesTrading;
    }

    /**
     * The parameter is derivativesTrading with a lower-case d, so the bare name on the left
     * resolves to the field and no this. is needed. If the parameter were renamed to
     * DerivativesTrading, it would shadow the field and the assignment would only overwrite the
     * parameter.
     */
    public void setDerivativesTrading(String derivativesTrading) {
        DerivativesTrading = derivativesTrading;
    }

    public String getDiscountBack() {
        return discountBack;
    }

    public void setDiscountBack(String discountBack) {
        this.discountBack = discountBack;
    }

    public String getDecreaseInventory() {
        return decreaseInventory;
    }

    public void setDecreaseInventory(String decreaseInventory) {
        this.decreaseInventory = decreaseInventory;
    }

    public String getDecreaseLoan() {
        return decreaseLoan;
    }

    public void setDecreaseLoan(String decreaseLoan) {
        this.decreaseLoan = decreaseLoan;
    }

    public String getInflowOfBankDeposit() {
        return inflowOfBankDeposit;
    }

    public void setInflowOfBankDeposit(String inflowOfBankDeposit) {
        this.inflowOfBankDeposit = inflowOfBankDeposit;
    }

    public String getNetLendingMoney() {
        return netLendingMoney;
    }

    public void setNetLendingMoney(String netLendingMoney) {
        this.netLendingMoney = netLendingMoney;
    }

    public String getTheEstimatedDebts() {
        return theEstimatedDebts;
    }

    public void setTheEstimatedDebts(String theEstimatedDebts) {
        this.theEstimatedDebts = theEstimatedDebts;
    }

    public String getCancelAfterVerification() {
        return cancelAfterVerification;
    }

    public void setCancelAfterVerification(String cancelAfterVerification) {
        this.cancelAfterVerification = cancelAfterVerification;
    }

    public String getDeferredTaxAssets() {
        return deferredTaxAssets;
    }

    public void setDeferredTaxAssets(String deferredTaxAssets) {
        this.deferredTaxAssets = deferredTaxAssets;
    }

    public String getIncomeTaxLiabilities() {
        return incomeTaxLiabilities;
    }

    public void setIncomeTaxLiabilities(String incomeTaxLiabilities) {
        this.incomeTaxLiabilities = incomeTaxLiabilities;
    }

    public String getOfOperatingReceivables() {
        return ofOperatingReceivables;
    }

    public void setOfOperatingReceivables(String ofOperatingReceivables) {
        this.ofOperatingReceivables = ofOperatingReceivables;
    }

    public String getPopulationIncrease() {
        return populationIncrease;
    }

    public void setPopulationIncrease(String populationIncrease) {
        this.populationIncrease = populationIncrease;
    }

    public String getOtherAssetsToReduce() {
        return otherAssetsToReduce;
    }

    public void setOtherAssetsToReduce(String otherAssetsToReduce) {
        this.otherAssetsToReduce = otherAssetsToReduce;
    }

    public String getTheOtherLiabilities() {
        return theOtherLiabilities;
    }

    public void setTheOtherLiabilities(String theOtherLiabilities) {
        this.theOtherLiabilities = theOtherLiabilities;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getCashInvestment() {
        return cashInvestment;
    }

    public void setCashInvestment(String cashInvestment) {
        this.cashInvestment = cashInvestment;
    }

    public String getAtPaydownDebt() {
        return atPaydownDebt;
    }

    public void setAtPaydownDebt(String atPaydownDebt) {
        this.atPaydownDebt = atPaydownDebt;
    }

    public String getWithInvestmentRepayment() {
        return withInvestmentRepayment;
    }

    public void setWithInvestmentRepayment(String withInvestmentRepayment) {
        this.withInvestmentRepayment = withInvestmentRepayment;
    }

    public String getInFixedAssets() {
        return inFixedAssets;
    }

    public void setInFixedAssets(String inFixedAssets) {
        this.inFixedAssets = inFixedAssets;
    }

    public String getConversionOfDebt() {
        return conversionOfDebt;
    }

    public void setConversionOfDebt(String conversionOfDebt) {
        this.conversionOfDebt = conversionOfDebt;
    }

    public String getMaturedWithinAYear() {
        return maturedWithinAYear;
    }

    public void setMaturedWithinAYear(String maturedWithinAYear) {
        this.maturedWithinAYear = maturedWithinAYear;
    }

    public String getFixedAssetsUnder() {
        return fixedAssetsUnder;
    }

    public void setFixedAssetsUnder(String fixedAssetsUnder) {
        this.fixedAssetsUnder = fixedAssetsUnder;
    }

    public String getOtherNotInvolveCash() {
        return OtherNotInvolveCash;
    }

    /**
     * The same case difference as in setDerivativesTrading lets the unqualified left-hand side
     * resolve to the field OtherNotInvolveCash rather than to the parameter.
     */
    public void setOtherNotInvolveCash(String otherNotInvolveCash) {
        OtherNotInvolveCash = otherNotInvolveCash;
    }

    public String getMoneyEquivalent() {
        return moneyEquivalent;
    }

    public void setMoneyEquivalent(String moneyEquivalent) {
        this.moneyEquivalent = moneyEquivalent;
    }

    /**
     * Returns slot 141. getTheEndingBalanceOfCash returns the neighbouring slot 142.
     */
    public String getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(String endingBalance) {
        this.endingBalance = endingBalance;
    }

    public String getTheEndingBalanceOfCash() {
        return theEndingBalanceOfCash;
    }

    public void setTheEndingBalanceOfCash(String theEndingBalanceOfCash) {
        this.theEndingBalanceOfCash = theEndingBalanceOfCash;
    }

    public String getOfCashEquivalents() {
        return ofCashEquivalents;
    }

    public void setOfCashEquivalents(String ofCashEquivalents) {
        this.ofCashEquivalents = ofCashEquivalents;
    }

    /**
     * Returns slot 144. getRefundLevies returns the unrelated slot 23.
     */
    public String getRefundOfTaxAndLevies() {
        return refundOfTaxAndLevies;
    }

    public void setRefundOfTaxAndLevies(String refundOfTaxAndLevies) {
        this.refundOfTaxAndLevies = refundOfTaxAndLevies;
    }

    public String getCashIncreased() {
        return cashIncreased;
    }

    public void setCashIncreased(String cashIncreased) {
        this.cashIncreased = cashIncreased;
    }

    /**
     * The value is text, so comparing years with String.compareTo is lexical. For example, "9"
     * sorts after "10", so numeric ordering needs parsing first.
     */
    public String getYear() {
        return year;
    }

    /**
     * Accepts any string, including null and the empty string, with no format check. The value is
     * parcelled exactly as given.
     */
    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the shared static CREATOR instance, which is the same object on every call once the
     * class has been initialised.
     */
    public static Creator getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors. Every field written is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the first slot, paired with the first readString in the constructor.
        parcel.writeString(loanAdvance);
        parcel.writeString(borrowingFromCbank);
        parcel.writeString(borrowingCbank);
        parcel.writeString(customerDeposit);
        parcel.writeString(tradeAndOtherFinancial);
        parcel.writeString(mechanismOfStoring);
        parcel.writeString(withdrawInstitutions);
        parcel.writeString(putdownInflows);
        parcel.writeString(netBackItem);
        parcel.writeString(theDisposalIncrease);
        // Slot 11 holds comnissionInterest. Its near-namesake commissionInterest is written thirty
        // lines later, at slot 41.
        parcel.writeString(comnissionInterest);
        parcel.writeString(interestReceived);
        parcel.writeString(receivePoundage);
        parcel.writeString(financialIncomeReceived);
        parcel.writeString(ntermediateCash);
        parcel.writeString(exchangeGain);
        parcel.writeString(otherNono);
        parcel.writeString(theDepositReceived);
        parcel.writeString(receiveTheTrustFunds);
        parcel.writeString(preciousMetal);
        parcel.writeString(cashDiscountReceived);
        parcel.writeString(crsgstoor);
        parcel.writeString(refundLevies);
        parcel.writeString(otherLiab);
        parcel.writeString(uncollectibles);
        parcel.writeString(collections);
        parcel.writeString(mortgageAsset);
        parcel.writeString(ncfotocl);
        parcel.writeString(cashInflows);
        parcel.writeString(depsitoLegal);
        parcel.writeString(depositCash);
        parcel.writeString(otherDepositCash);
        parcel.writeString(fundLending);
        parcel.writeString(repayBankLoan);
        parcel.writeString(payDeposit);
        parcel.writeString(reduceAmount);
        // The C and G variants go out in this order. The constructor reads them back in exactly
        // this order.
        parcel.writeString(repayNetAmountC);
        parcel.writeString(repayNetAmountG);
        parcel.writeString(payNetAmount);
        parcel.writeString(handleTradeCash);
        parcel.writeString(commissionInterest);
        parcel.writeString(interestPayment);
        parcel.writeString(commission);
        parcel.writeString(payrollPay);
        parcel.writeString(taxPay);
        parcel.writeString(operExpense);
        parcel.writeString(financingNetAmount);
        parcel.writeString(discountCash);
        parcel.writeString(chargeOinterestBack);
        parcel.writeString(authorizeReduceCash);
        parcel.writeString(metalCash);
        parcel.writeString(crsgsOper);
        parcel.writeString(borrowOtherAccount);
        parcel.writeString(otherReduceCash);
        parcel.writeString(otherReceivableCash);
        parcel.writeString(payActivitiesCash);
        parcel.writeString(businessActivitiesCash);
        parcel.writeString(businessProduceCash);
        parcel.writeString(investing);
        parcel.writeString(recoupingCapitalOutlay);
        parcel.writeString(invIncome);
        parcel.writeString(profitCash);
        parcel.writeString(debentureInterestIncome);
        parcel.writeString(intangibleOtherFixed);
        parcel.writeString(lteQuityInv);
        parcel.writeString(subcompanyNetCash);
        parcel.writeString(investmentActivityCash);
        parcel.writeString(totalCashInflows);
        parcel.writeString(paymentInvestment);
        parcel.writeString(rightInvestmentCash);
        parcel.writeString(bondInvestmenCash);
        parcel.writeString(subcompanyJointInvestment);
        parcel.writeString(constructionProgress);
        parcel.writeString(fixedIntangibleOtherLongterm);
        parcel.writeString(subsidiaryNetCash);
        parcel.writeString(payActivitiesPayment);
        parcel.writeString(outflowInvestmentActivities);
        parcel.writeString(investmentActivitiesCashFlow);
        parcel.writeString(cashFlows);
        parcel.writeString(cashReceivedByInvestors);
        parcel.writeString(ecuritisedAssetsCash);
        parcel.writeString(cashReceivedIssueBonds);
        parcel.writeString(debtReceivedCash);
        parcel.writeString(moreEquityReceivedCash);
        parcel.writeString(activitiesCashReceived);
        parcel.writeString(inflowFinancingActivities);
        parcel.writeString(repaymentDebtPayCash);
        parcel.writeString(dividendProfitCash);
        parcel.writeString(payProfitCash);
        parcel.writeString(payNewIssues);
        parcel.writeString(activitiesCashPayment);
        parcel.writeString(outflowFinancingActivities);
        parcel.writeString(netCashFlow);
        parcel.writeString(andCashEquivalent);
        parcel.writeString(cashEquivalents);
        parcel.writeString(beginEquivalent);
        parcel.writeString(finalBalanceEquivalent);
        parcel.writeString(supplement);
        parcel.writeString(profitReconciliation);
        parcel.writeString(minorityShareholders);
        parcel.writeString(provisionProvision);
        parcel.writeString(planBadDebt);
        parcel.writeString(provisionForLoanLosses);
        parcel.writeString(tradeToStore);
        parcel.writeString(fixedOilProduct);
        parcel.writeString(investmentDepreciation);
        parcel.writeString(intangibleOtherAsset);
        parcel.writeString(amortizationIntangibleAssets);
        parcel.writeString(longtermPrepaidExpenses);
        parcel.writeString(ntangibleOtherLong);
        parcel.writeString(loseProfit);
        parcel.writeString(ofFixedAssets);
        parcel.writeString(finaCost);
        parcel.writeString(investmentLoss);
        parcel.writeString(fairValgain);
        parcel.writeString(exchangeLosses);
        // The capitalised field is written at slot 117, the same position the constructor reads it
        // from.
        parcel.writeString(DerivativesTrading);
        parcel.writeString(discountBack);
        parcel.writeString(decreaseInventory);
        parcel.writeString(decreaseLoan);
        parcel.writeString(inflowOfBankDeposit);
        parcel.writeString(netLendingMoney);
        parcel.writeString(theEstimatedDebts);
        parcel.writeString(cancelAfterVerification);
        parcel.writeString(deferredTaxAssets);
        parcel.writeString(incomeTaxLiabilities);
        parcel.writeString(ofOperatingReceivables);
        parcel.writeString(populationIncrease);
        parcel.writeString(otherAssetsToReduce);
        parcel.writeString(theOtherLiabilities);
        parcel.writeString(other);
        parcel.writeString(cashInvestment);
        parcel.writeString(atPaydownDebt);
        parcel.writeString(withInvestmentRepayment);
        parcel.writeString(inFixedAssets);
        parcel.writeString(conversionOfDebt);
        parcel.writeString(maturedWithinAYear);
        parcel.writeString(fixedAssetsUnder);
        parcel.writeString(OtherNotInvolveCash);
        parcel.writeString(moneyEquivalent);
        parcel.writeString(endingBalance);
        parcel.writeString(theEndingBalanceOfCash);
        parcel.writeString(ofCashEquivalents);
        parcel.writeString(refundOfTaxAndLevies);
        parcel.writeString(cashIncreased);
        // This is the final slot, 146. The constructor reads year last as well, so fields added
        // later go after this line.
        parcel.writeString(year);
    }

    /**
     * Android's Parcelable mechanism finds this public static final field by the name CREATOR, so
     * renaming or removing it stops the class from being rebuilt from a parcel.
     */
    public static final Creator<XjllbInfo> CREATOR = new Creator<XjllbInfo>() {

        public XjllbInfo createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which consumes the 146 strings in writer order.
            return new XjllbInfo(parcel);
        }

        public XjllbInfo[] newArray(int i) {
            // Returns an array of the requested length with every element null. The caller fills
            // it with instances afterwards.
            return new XjllbInfo[i];
        }
    };
}
