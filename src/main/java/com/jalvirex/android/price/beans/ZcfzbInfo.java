package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资产负债表: 一个报告期的各科目数值, 都以文本保存。
 */
public class ZcfzbInfo implements Parcelable {

    private String year;
    private String accountPay;
    private String accountRec;
    private String accruedExpense;
    private String advanceTosupplier;
    private String agencyAssets;
    private String anticipationLiab;
    private String avaiSaleFinaAsset;
    private String availableLosses;
    private String belongToRights;
    private String billFinancing;
    private String billPurchased;
    private String bondPay;
    private String borrowingFromCbank;
    private String callLoanToBanks;
    private String captitalReserve;
    private String cash;
    private String cashDepositincBank;
    private String cashOincentralBank;
    private String certificatesIssued;
    private String changeReserve;
    private String clientDeposit;
    private String constructionProjects;
    private String correspondentBanks;
    private String debtPayable;
    private String deferredIncome;
    private String deferredIncomeD;
    private String deferredTaxLiab;
    private String deferredTaxesDebit;
    private String depositBank;
    private String depositInOtherBank;
    private String depositinOtherBank;
    private String depositsInCorrespondentBanks;
    private String deriFinaliab;
    private String derifinaAsset;
    private String diffConversionFc;
    private String discount;
    private String distributeCash;
    private String dividendpay;
    private String fixedAssets;
    private String fixedConstruction;
    private String forFairAssets;
    private String foreignGovernmentLoans;
    private String generalRiskProvision;
    private String goodWill;
    private String heldMaturityInv;
    private String intangibleAsset;
    private String interbankDepositBorrowed;
    private String interestPayable;
    private String interestRec;
    private String invProperty;
    private String inventoryShare;
    private String investmentFundsReceivable;
    private String investmentInSubsidiaries;
    private String issuingMonetaryDebt;
    private String liabilBusiness;
    private String liabilitiesRights;
    private String liquidationFixedAsset;
    private String loanAdvance;
    private String loanLossReserve;
    private String lossSpecialPreparation;
    private String ltaCcountPay;
    private String ltaCcountRec;
    private String ltdeferredAsset;
    private String lteQuityInv;
    private String minorityInterest;
    private String otherAccountPay;
    private String otherLiab;
    private String otherRec;
    private String otherReserve;
    private String payrollpay;
    private String pendingADebtAssets;
    private String preciousMetal;
    private String purchasedResellFinaAsset;
    private String putdownTheFinancialCompany;
    private String quityParentCom;
    private String remitDeposit;
    private String settlementProvision;
    private String shareCapital;
    private String shouldTemporaryDeposit;
    private String soldFinaAsset;
    private String specialPay;
    private String surplusReserve;
    private String taxpay;
    private String theCompensation;
    private String theNoteIssuingFund;
    private String totalLiab;
    private String totalasset;
    private String tradFinaliab;
    private String tradePaymentDown;
    private String tradfinaAsset;
    private String unamortizedExpense;
    private String unappropriatedProfit;
    private String welfarePayable;

    public ZcfzbInfo() {
    }

    public ZcfzbInfo(Parcel source) {
        this.year = source.readString();
        this.accountPay = source.readString();
        this.accountRec = source.readString();
        this.accruedExpense = source.readString();
        this.advanceTosupplier = source.readString();
        this.agencyAssets = source.readString();
        this.anticipationLiab = source.readString();
        this.avaiSaleFinaAsset = source.readString();
        this.availableLosses = source.readString();
        this.belongToRights = source.readString();
        this.billFinancing = source.readString();
        this.billPurchased = source.readString();
        this.bondPay = source.readString();
        this.borrowingFromCbank = source.readString();
        this.callLoanToBanks = source.readString();
        this.captitalReserve = source.readString();
        this.cash = source.readString();
        this.cashDepositincBank = source.readString();
        this.cashOincentralBank = source.readString();
        this.certificatesIssued = source.readString();
        this.changeReserve = source.readString();
        this.clientDeposit = source.readString();
        this.constructionProjects = source.readString();
        this.correspondentBanks = source.readString();
        this.debtPayable = source.readString();
        this.deferredIncome = source.readString();
        this.deferredIncomeD = source.readString();
        this.deferredTaxLiab = source.readString();
        this.deferredTaxesDebit = source.readString();
        this.depositBank = source.readString();
        this.depositInOtherBank = source.readString();
        this.depositinOtherBank = source.readString();
        this.depositsInCorrespondentBanks = source.readString();
        this.deriFinaliab = source.readString();
        this.derifinaAsset = source.readString();
        this.diffConversionFc = source.readString();
        this.discount = source.readString();
        this.distributeCash = source.readString();
        this.dividendpay = source.readString();
        this.fixedAssets = source.readString();
        this.fixedConstruction = source.readString();
        this.forFairAssets = source.readString();
        this.foreignGovernmentLoans = source.readString();
        this.generalRiskProvision = source.readString();
        this.goodWill = source.readString();
        this.heldMaturityInv = source.readString();
        this.intangibleAsset = source.readString();
        this.interbankDepositBorrowed = source.readString();
        this.interestPayable = source.readString();
        this.interestRec = source.readString();
        this.invProperty = source.readString();
        this.inventoryShare = source.readString();
        this.investmentFundsReceivable = source.readString();
        this.investmentInSubsidiaries = source.readString();
        this.issuingMonetaryDebt = source.readString();
        this.liabilBusiness = source.readString();
        this.liabilitiesRights = source.readString();
        this.liquidationFixedAsset = source.readString();
        this.loanAdvance = source.readString();
        this.loanLossReserve = source.readString();
        this.lossSpecialPreparation = source.readString();
        this.ltaCcountPay = source.readString();
        this.ltaCcountRec = source.readString();
        this.ltdeferredAsset = source.readString();
        this.lteQuityInv = source.readString();
        this.minorityInterest = source.readString();
        this.otherAccountPay = source.readString();
        this.otherLiab = source.readString();
        this.otherRec = source.readString();
        this.otherReserve = source.readString();
        this.payrollpay = source.readString();
        this.pendingADebtAssets = source.readString();
        this.preciousMetal = source.readString();
        this.purchasedResellFinaAsset = source.readString();
        this.putdownTheFinancialCompany = source.readString();
        this.quityParentCom = source.readString();
        this.remitDeposit = source.readString();
        this.settlementProvision = source.readString();
        this.shareCapital = source.readString();
        this.shouldTemporaryDeposit = source.readString();
        this.soldFinaAsset = source.readString();
        this.specialPay = source.readString();
        this.surplusReserve = source.readString();
        this.taxpay = source.readString();
        this.theCompensation = source.readString();
        this.theNoteIssuingFund = source.readString();
        this.totalLiab = source.readString();
        this.totalasset = source.readString();
        this.tradFinaliab = source.readString();
        this.tradePaymentDown = source.readString();
        this.tradfinaAsset = source.readString();
        this.unamortizedExpense = source.readString();
        this.unappropriatedProfit = source.readString();
        this.welfarePayable = source.readString();
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAccountPay() {
        return accountPay;
    }

    public void setAccountPay(String accountPay) {
        this.accountPay = accountPay;
    }

    public String getAccountRec() {
        return accountRec;
    }

    public void setAccountRec(String accountRec) {
        this.accountRec = accountRec;
    }

    public String getAccruedExpense() {
        return accruedExpense;
    }

    public void setAccruedExpense(String accruedExpense) {
        this.accruedExpense = accruedExpense;
    }

    public String getAdvanceTosupplier() {
        return advanceTosupplier;
    }

    public void setAdvanceTosupplier(String advanceTosupplier) {
        this.advanceTosupplier = advanceTosupplier;
    }

    public String getAgencyAssets() {
        return agencyAssets;
    }

    public void setAgencyAssets(String agencyAssets) {
        this.agencyAssets = agencyAssets;
    }

    public String getAnticipationLiab() {
        return anticipationLiab;
    }

    public void setAnticipationLiab(String anticipationLiab) {
        this.anticipationLiab = anticipationLiab;
    }

    public String getAvaiSaleFinaAsset() {
        return avaiSaleFinaAsset;
    }

    public void setAvaiSaleFinaAsset(String avaiSaleFinaAsset) {
        this.avaiSaleFinaAsset = avaiSaleFinaAsset;
    }

    public String getAvailableLosses() {
        return availableLosses;
    }

    public void setAvailableLosses(String availableLosses) {
        this.availableLosses = availableLosses;
    }

    public String getBelongToRights() {
        return belongToRights;
    }

    public void setBelongToRights(String belongToRights) {
        this.belongToRights = belongToRights;
    }

    public String getBillFinancing() {
        return billFinancing;
    }

    public void setBillFinancing(String billFinancing) {
        this.billFinancing = billFinancing;
    }

    public String getBillPurchased() {
        return billPurchased;
    }

    public void setBillPurchased(String billPurchased) {
        this.billPurchased = billPurchased;
    }

    public String getBondPay() {
        return bondPay;
    }

    public void setBondPay(String bondPay) {
        this.bondPay = bondPay;
    }

    public String getBorrowingFromCbank() {
        return borrowingFromCbank;
    }

    public void setBorrowingFromCbank(String borrowingFromCbank) {
        this.borrowingFromCbank = borrowingFromCbank;
    }

    public String getCallLoanToBanks() {
        return callLoanToBanks;
    }

    public void setCallLoanToBanks(String callLoanToBanks) {
        this.callLoanToBanks = callLoanToBanks;
    }

    public String getCaptitalReserve() {
        return captitalReserve;
    }

    public void setCaptitalReserve(String captitalReserve) {
        this.captitalReserve = captitalReserve;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCashDepositincBank() {
        return cashDepositincBank;
    }

    public void setCashDepositincBank(String cashDepositincBank) {
        this.cashDepositincBank = cashDepositincBank;
    }

    public String getCashOincentralBank() {
        return cashOincentralBank;
    }

    public void setCashOincentralBank(String cashOincentralBank) {
        this.cashOincentralBank = cashOincentralBank;
    }

    public String getCertificatesIssued() {
        return certificatesIssued;
    }

    public void setCertificatesIssued(String certificatesIssued) {
        this.certificatesIssued = certificatesIssued;
    }

    public String getChangeReserve() {
        return changeReserve;
    }

    public void setChangeReserve(String changeReserve) {
        this.changeReserve = changeReserve;
    }

    public String getClientDeposit() {
        return clientDeposit;
    }

    public void setClientDeposit(String clientDeposit) {
        this.clientDeposit = clientDeposit;
    }

    public String getConstructionProjects() {
        return constructionProjects;
    }

    public void setConstructionProjects(String constructionProjects) {
        this.constructionProjects = constructionProjects;
    }

    public String getCorrespondentBanks() {
        return correspondentBanks;
    }

    public void setCorrespondentBanks(String correspondentBanks) {
        this.correspondentBanks = correspondentBanks;
    }

    public String getDebtPayable() {
        return debtPayable;
    }

    public void setDebtPayable(String debtPayable) {
        this.debtPayable = debtPayable;
    }

    public String getDeferredIncome() {
        return deferredIncome;
    }

    public void setDeferredIncome(String deferredIncome) {
        this.deferredIncome = deferredIncome;
    }

    public String getDeferredIncomeD() {
        return deferredIncomeD;
    }

    public void setDeferredIncomeD(String deferredIncomeD) {
        this.deferredIncomeD = deferredIncomeD;
    }

    public String getDeferredTaxLiab() {
        return deferredTaxLiab;
    }

    public void setDeferredTaxLiab(String deferredTaxLiab) {
        this.deferredTaxLiab = deferredTaxLiab;
    }

    public String getDeferredTaxesDebit() {
        return deferredTaxesDebit;
    }

    public void setDeferredTaxesDebit(String deferredTaxesDebit) {
        this.deferredTaxesDebit = deferredTaxesDebit;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getDepositInOtherBank() {
        return depositInOtherBank;
    }

    public void setDepositInOtherBank(String depositInOtherBank) {
        this.depositInOtherBank = depositInOtherBank;
    }

    public String getDepositinOtherBank() {
        return depositinOtherBank;
    }

    public void setDepositinOtherBank(String depositinOtherBank) {
        this.depositinOtherBank = depositinOtherBank;
    }

    public String getDepositsInCorrespondentBanks() {
        return depositsInCorrespondentBanks;
    }

    public void setDepositsInCorrespondentBanks(String depositsInCorrespondentBanks) {
        this.depositsInCorrespondentBanks = depositsInCorrespondentBanks;
    }

    public String getDeriFinaliab() {
        return deriFinaliab;
    }

    public void setDeriFinaliab(String deriFinaliab) {
        this.deriFinaliab = deriFinaliab;
    }

    public String getDerifinaAsset() {
        return derifinaAsset;
    }

    public void setDerifinaAsset(String derifinaAsset) {
        this.derifinaAsset = derifinaAsset;
    }

    public String getDiffConversionFc() {
        return diffConversionFc;
    }

    public void setDiffConversionFc(String diffConversionFc) {
        this.diffConversionFc = diffConversionFc;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDistributeCash() {
        return distributeCash;
    }

    public void setDistributeCash(String distributeCash) {
        this.distributeCash = distributeCash;
    }

    public String getDividendpay() {
        return dividendpay;
    }

    public void setDividendpay(String dividendpay) {
        this.dividendpay = dividendpay;
    }

    public String getFixedAssets() {
        return fixedAssets;
    }

    public void setFixedAssets(String fixedAssets) {
        this.fixedAssets = fixedAssets;
    }

    public String getFixedConstruction() {
        return fixedConstruction;
    }

    public void setFixedConstruction(String fixedConstruction) {
        this.fixedConstruction = fixedConstruction;
    }

    public String getForFairAssets() {
        return forFairAssets;
    }

    public void setForFairAssets(String forFairAssets) {
        this.forFairAssets = forFairAssets;
    }

    public String getForeignGovernmentLoans() {
        return foreignGovernmentLoans;
    }

    public void setForeignGovernmentLoans(String foreignGovernmentLoans) {
        this.foreignGovernmentLoans = foreignGovernmentLoans;
    }

    public String getGeneralRiskProvision() {
        return generalRiskProvision;
    }

    public void setGeneralRiskProvision(String generalRiskProvision) {
        this.generalRiskProvision = generalRiskProvision;
    }

    public String getGoodWill() {
        return goodWill;
    }

    public void setGoodWill(String goodWill) {
        this.goodWill = goodWill;
    }

    public String getHeldMaturityInv() {
        return heldMaturityInv;
    }

    public void setHeldMaturityInv(String heldMaturityInv) {
        this.heldMaturityInv = heldMaturityInv;
    }

    public String getIntangibleAsset() {
        return intangibleAsset;
    }

    public void setIntangibleAsset(String intangibleAsset) {
        this.intangibleAsset = intangibleAsset;
    }

    public String getInterbankDepositBorrowed() {
        return interbankDepositBorrowed;
    }

    public void setInterbankDepositBorrowed(String interbankDepositBorrowed) {
        this.interbankDepositBorrowed = interbankDepositBorrowed;
    }

    public String getInterestPayable() {
        return interestPayable;
    }

    public void setInterestPayable(String interestPayable) {
        this.interestPayable = interestPayable;
    }

    public String getInterestRec() {
        return interestRec;
    }

    public void setInterestRec(String interestRec) {
        this.interestRec = interestRec;
    }

    public String getInvProperty() {
        return invProperty;
    }

    public void setInvProperty(String invProperty) {
        this.invProperty = invProperty;
    }

    public String getInventoryShare() {
        return inventoryShare;
    }

    public void setInventoryShare(String inventoryShare) {
        this.inventoryShare = inventoryShare;
    }

    public String getInvestmentFundsReceivable() {
        return investmentFundsReceivable;
    }

    public void setInvestmentFundsReceivable(String investmentFundsReceivable) {
        this.investmentFundsReceivable = investmentFundsReceivable;
    }

    public String getInvestmentInSubsidiaries() {
        return investmentInSubsidiaries;
    }

    public void setInvestmentInSubsidiaries(String investmentInSubsidiaries) {
        this.investmentInSubsidiaries = investmentInSubsidiaries;
    }

    public String getIssuingMonetaryDebt() {
        return issuingMonetaryDebt;
    }

    public void setIssuingMonetaryDebt(String issuingMonetaryDebt) {
        this.issuingMonetaryDebt = issuingMonetaryDebt;
    }

    public String getLiabilBusiness() {
        return liabilBusiness;
    }

    public void setLiabilBusiness(String liabilBusiness) {
        this.liabilBusiness = liabilBusiness;
    }

    public String getLiabilitiesRights() {
        return liabilitiesRights;
    }

    public void setLiabilitiesRights(String liabilitiesRights) {
        this.liabilitiesRights = liabilitiesRights;
    }

    public String getLiquidationFixedAsset() {
        return liquidationFixedAsset;
    }

    public void setLiquidationFixedAsset(String liquidationFixedAsset) {
        this.liquidationFixedAsset = liquidationFixedAsset;
    }

    public String getLoanAdvance() {
        return loanAdvance;
    }

    public void setLoanAdvance(String loanAdvance) {
        this.loanAdvance = loanAdvance;
    }

    public String getLoanLossReserve() {
        return loanLossReserve;
    }

    public void setLoanLossReserve(String loanLossReserve) {
        this.loanLossReserve = loanLossReserve;
    }

    public String getLossSpecialPreparation() {
        return lossSpecialPreparation;
    }

    public void setLossSpecialPreparation(String lossSpecialPreparation) {
        this.lossSpecialPreparation = lossSpecialPreparation;
    }

    public String getLtaCcountPay() {
        return ltaCcountPay;
    }

    public void setLtaCcountPay(String ltaCcountPay) {
        this.ltaCcountPay = ltaCcountPay;
    }

    public String getLtaCcountRec() {
        return ltaCcountRec;
    }

    public void setLtaCcountRec(String ltaCcountRec) {
        this.ltaCcountRec = ltaCcountRec;
    }

    public String getLtdeferredAsset() {
        return ltdeferredAsset;
    }

    public void setLtdeferredAsset(String ltdeferredAsset) {
        this.ltdeferredAsset = ltdeferredAsset;
    }

    public String getLteQuityInv() {
        return lteQuityInv;
    }

    public void setLteQuityInv(String lteQuityInv) {
        this.lteQuityInv = lteQuityInv;
    }

    public String getMinorityInterest() {
        return minorityInterest;
    }

    public void setMinorityInterest(String minorityInterest) {
        this.minorityInterest = minorityInterest;
    }

    public String getOtherAccountPay() {
        return otherAccountPay;
    }

    public void setOtherAccountPay(String otherAccountPay) {
        this.otherAccountPay = otherAccountPay;
    }

    public String getOtherLiab() {
        return otherLiab;
    }

    public void setOtherLiab(String otherLiab) {
        this.otherLiab = otherLiab;
    }

    public String getOtherRec() {
        return otherRec;
    }

    public void setOtherRec(String otherRec) {
        this.otherRec = otherRec;
    }

    public String getOtherReserve() {
        return otherReserve;
    }

    public void setOtherReserve(String otherReserve) {
        this.otherReserve = otherReserve;
    }

    public String getPayrollpay() {
        return payrollpay;
    }

    public void setPayrollpay(String payrollpay) {
        this.payrollpay = payrollpay;
    }

    public String getPendingADebtAssets() {
        return pendingADebtAssets;
    }

    public void setPendingADebtAssets(String pendingADebtAssets) {
        this.pendingADebtAssets = pendingADebtAssets;
    }

    public String getPreciousMetal() {
        return preciousMetal;
    }

    public void setPreciousMetal(String preciousMetal) {
        this.preciousMetal = preciousMetal;
    }

    public String getPurchasedResellFinaAsset() {
        return purchasedResellFinaAsset;
    }

    public void setPurchasedResellFinaAsset(String purchasedResellFinaAsset) {
        this.purchasedResellFinaAsset = purchasedResellFinaAsset;
    }

    public String getPutdownTheFinancialCompany() {
        return putdownTheFinancialCompany;
    }

    public void setPutdownTheFinancialCompany(String putdownTheFinancialCompany) {
        this.putdownTheFinancialCompany = putdownTheFinancialCompany;
    }

    public String getQuityParentCom() {
        return quityParentCom;
    }

    public void setQuityParentCom(String quityParentCom) {
        this.quityParentCom = quityParentCom;
    }

    public String getRemitDeposit() {
        return remitDeposit;
    }

    public void setRemitDeposit(String remitDeposit) {
        this.remitDeposit = remitDeposit;
    }

    public String getSettlementProvision() {
        return settlementProvision;
    }

    public void setSettlementProvision(String settlementProvision) {
        this.settlementProvision = settlementProvision;
    }

    public String getShareCapital() {
        return shareCapital;
    }

    public void setShareCapital(String shareCapital) {
        this.shareCapital = shareCapital;
    }

    public String getShouldTemporaryDeposit() {
        return shouldTemporaryDeposit;
    }

    public void setShouldTemporaryDeposit(String shouldTemporaryDeposit) {
        this.shouldTemporaryDeposit = shouldTemporaryDeposit;
    }

    public String getSoldFinaAsset() {
        return soldFinaAsset;
    }

    public void setSoldFinaAsset(String soldFinaAsset) {
        this.soldFinaAsset = soldFinaAsset;
    }

    public String getSpecialPay() {
        return specialPay;
    }

    public void setSpecialPay(String specialPay) {
        this.specialPay = specialPay;
    }

    public String getSurplusReserve() {
        return surplusReserve;
    }

    public void setSurplusReserve(String surplusReserve) {
        this.surplusReserve = surplusReserve;
    }

    public String getTaxpay() {
        return taxpay;
    }

    public void setTaxpay(String taxpay) {
        this.taxpay = taxpay;
    }

    public String getTheCompensation() {
        return theCompensation;
    }

    public void setTheCompensation(String theCompensation) {
        this.theCompensation = theCompensation;
    }

    public String getTheNoteIssuingFund() {
        return theNoteIssuingFund;
    }

    public void setTheNoteIssuingFund(String theNoteIssuingFund) {
        this.theNoteIssuingFund = theNoteIssuingFund;
    }

    public String getTotalLiab() {
        return totalLiab;
    }

    public void setTotalLiab(String totalLiab) {
        this.totalLiab = totalLiab;
    }

    public String getTotalasset() {
        return totalasset;
    }

    public void setTotalasset(String totalasset) {
        this.totalasset = totalasset;
    }

    public String getTradFinaliab() {
        return tradFinaliab;
    }

    public void setTradFinaliab(String tradFinaliab) {
        this.tradFinaliab = tradFinaliab;
    }

    public String getTradePaymentDown() {
        return tradePaymentDown;
    }

    public void setTradePaymentDown(String tradePaymentDown) {
        this.tradePaymentDown = tradePaymentDown;
    }

    public String getTradfinaAsset() {
        return tradfinaAsset;
    }

    public void setTradfinaAsset(String tradfinaAsset) {
        this.tradfinaAsset = tradfinaAsset;
    }

    public String getUnamortizedExpense() {
        return unamortizedExpense;
    }

    public void setUnamortizedExpense(String unamortizedExpense) {
        this.unamortizedExpense = unamortizedExpense;
    }

    public String getUnappropriatedProfit() {
        return unappropriatedProfit;
    }

    public void setUnappropriatedProfit(String unappropriatedProfit) {
        this.unappropriatedProfit = unappropriatedProfit;
    }

    public String getWelfarePayable() {
        return welfarePayable;
    }

    public void setWelfarePayable(String welfarePayable) {
        this.welfarePayable = welfarePayable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        dest.writeString(this.accountPay);
        dest.writeString(this.accountRec);
        dest.writeString(this.accruedExpense);
        dest.writeString(this.advanceTosupplier);
        dest.writeString(this.agencyAssets);
        dest.writeString(this.anticipationLiab);
        dest.writeString(this.avaiSaleFinaAsset);
        dest.writeString(this.availableLosses);
        dest.writeString(this.belongToRights);
        dest.writeString(this.billFinancing);
        dest.writeString(this.billPurchased);
        dest.writeString(this.bondPay);
        dest.writeString(this.borrowingFromCbank);
        dest.writeString(this.callLoanToBanks);
        dest.writeString(this.captitalReserve);
        dest.writeString(this.cash);
        dest.writeString(this.cashDepositincBank);
        dest.writeString(this.cashOincentralBank);
        dest.writeString(this.certificatesIssued);
        dest.writeString(this.changeReserve);
        dest.writeString(this.clientDeposit);
        dest.writeString(this.constructionProjects);
        dest.writeString(this.correspondentBanks);
        dest.writeString(this.debtPayable);
        dest.writeString(this.deferredIncome);
        dest.writeString(this.deferredIncomeD);
        dest.writeString(this.deferredTaxLiab);
        dest.writeString(this.deferredTaxesDebit);
        dest.writeString(this.depositBank);
        dest.writeString(this.depositInOtherBank);
        dest.writeString(this.depositinOtherBank);
        dest.writeString(this.depositsInCorrespondentBanks);
        dest.writeString(this.deriFinaliab);
        dest.writeString(this.derifinaAsset);
        dest.writeString(this.diffConversionFc);
        dest.writeString(this.discount);
        dest.writeString(this.distributeCash);
        dest.writeString(this.dividendpay);
        dest.writeString(this.fixedAssets);
        dest.writeString(this.fixedConstruction);
        dest.writeString(this.forFairAssets);
        dest.writeString(this.foreignGovernmentLoans);
        dest.writeString(this.generalRiskProvision);
        dest.writeString(this.goodWill);
        dest.writeString(this.heldMaturityInv);
        dest.writeString(this.intangibleAsset);
        dest.writeString(this.interbankDepositBorrowed);
        dest.writeString(this.interestPayable);
        dest.writeString(this.interestRec);
        dest.writeString(this.invProperty);
        dest.writeString(this.inventoryShare);
        dest.writeString(this.investmentFundsReceivable);
        dest.writeString(this.investmentInSubsidiaries);
        dest.writeString(this.issuingMonetaryDebt);
        dest.writeString(this.liabilBusiness);
        dest.writeString(this.liabilitiesRights);
        dest.writeString(this.liquidationFixedAsset);
        dest.writeString(this.loanAdvance);
        dest.writeString(this.loanLossReserve);
        dest.writeString(this.lossSpecialPreparation);
        dest.writeString(this.ltaCcountPay);
        dest.writeString(this.ltaCcountRec);
        dest.writeString(this.ltdeferredAsset);
        dest.writeString(this.lteQuityInv);
        dest.writeString(this.minorityInterest);
        dest.writeString(this.otherAccountPay);
        dest.writeString(this.otherLiab);
        dest.writeString(this.otherRec);
        dest.writeString(this.otherReserve);
        dest.writeString(this.payrollpay);
        dest.writeString(this.pendingADebtAssets);
        dest.writeString(this.preciousMetal);
        dest.writeString(this.purchasedResellFinaAsset);
        dest.writeString(this.putdownTheFinancialCompany);
        dest.writeString(this.quityParentCom);
        dest.writeString(this.remitDeposit);
        dest.writeString(this.settlementProvision);
        dest.writeString(this.shareCapital);
        dest.writeString(this.shouldTemporaryDeposit);
        dest.writeString(this.soldFinaAsset);
        dest.writeString(this.specialPay);
        dest.writeString(this.surplusReserve);
        dest.writeString(this.taxpay);
        dest.writeString(this.theCompensation);
        dest.writeString(this.theNoteIssuingFund);
        dest.writeString(this.totalLiab);
        dest.writeString(this.totalasset);
        dest.writeString(this.tradFinaliab);
        dest.writeString(this.tradePaymentDown);
        dest.writeString(this.tradfinaAsset);
        dest.writeString(this.unamortizedExpense);
        dest.writeString(this.unappropriatedProfit);
        dest.writeString(this.welfarePayable);
    }

    public static final Parcelable.Creator CREATOR = new ZcfzbInfoCreator();

}
