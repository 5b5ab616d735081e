package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.widget.ExpandableListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.android.price.beans.XjllbInfo;
import com.jalvirex.android.price.utils.ExpandableListHeightHelper;

import java.util.ArrayList;

public class CashFlowActivity extends BasicActivity {
    /**
     * 头列表一
     */
    private ExpandableListView cashFlowList1;
    /**
     * 头列表二
     */
    private ExpandableListView cashFlowList2;
    /**
     * 头列表三
     */
    private ExpandableListView cashFlowList3;
    /**
     * 头列表四
     */
    private ExpandableListView cashFlowList4;
    /**
     * The groups handed to the adapter. The list is replaced, not cleared, on each bind; the
     * header is at index 0.
     */
    private ArrayList cachedList;
    /**
     * The adapter is recreated per bind. The field always points at the most recent one.
     */
    private CashFlowAdapter adapter;
    /**
     * 当前时间标题
     */
    private String reportDate;
    /**
     * 当前年份标题
     */
    private String reportTitle;
    /**
     * 当前页
     */
    private int tabIndex;
    /**
     * 表头
     */
    private CashFlowInfo cashFlowX;
    /**
     * 经营活动产生的现金流量
     */
    private CashFlowInfo operatingCashFlow;
    public Handler handler;
    /**
     * The row fields are overwritten on every bind, so no value from an earlier report survives
     * into the next one.
     */
    private ChildCashFlowInfo taxRefundReceived;
    private ChildCashFlowInfo otherLiabilityIncreaseCash;
    private ChildCashFlowInfo uncollectiblesRecovered;
    private ChildCashFlowInfo otherPayablesDecreaseCash;
    private ChildCashFlowInfo mortgageAssetDisposalCash;
    private ChildCashFlowInfo otherOperatingCashReceived;
    private ChildCashFlowInfo operatingCashInflowSubtotal;
    private ChildCashFlowInfo centralBankReserveDeposit;
    private ChildCashFlowInfo bankAndInterbankDepositNet;
    private ChildCashFlowInfo otherInstitutionDeposit;
    private ChildCashFlowInfo fundLendingOutflow;
    private ChildCashFlowInfo centralBankLoanRepayment;
    private ChildCashFlowInfo depositPaid;
    private ChildCashFlowInfo interbankDepositNetDecrease;
    private ChildCashFlowInfo interbankBorrowingRepayment;
    private ChildCashFlowInfo repurchaseRepayment;
    private ChildCashFlowInfo buyResaleNetPayment;
    private ChildCashFlowInfo tradingAssetDisposalOutflow;
    private ChildCashFlowInfo interestCommissionPaid;
    private ChildCashFlowInfo interestPaid;
    private ChildCashFlowInfo commissionPaid;
    private ChildCashFlowInfo payrollPaid;
    private ChildCashFlowInfo taxPaid;
    private ChildCashFlowInfo operatingExpensePaid;
    private ChildCashFlowInfo financialInstitutionNetPaid;
    private ChildCashFlowInfo discountCashPaid;
    /**
     * 投资活动产生的现金流量
     */
    private CashFlowInfo investingCashFlow;
    /**
     * 筹资活动产生的现金流量
     */
    private CashFlowInfo financingCashFlow;
    /**
     * 汇率变动对现金及现金等价物的影响
     */
    private CashFlowInfo exchangeRateEffect;
    /**
     * 现金及现金等价物净增加额
     */
    private CashFlowInfo netCashIncreaseGroup;
    /**
     * 期末现金及现金等价物余额
     */
    private CashFlowInfo endingCashGroup;
    private ChildCashFlowInfo loanAdvanceNetDecrease;
    private ChildCashFlowInfo centralBankBorrowingNetIncrease;
    private ChildCashFlowInfo customerAndInterbankDepositNetIncrease;
    private ChildCashFlowInfo customerDeposit;
    private ChildCashFlowInfo tradeAndOtherFinancial;
    private ChildCashFlowInfo mechanismOfStoring;
    private ChildCashFlowInfo withdrawInstitutions;
    private ChildCashFlowInfo putdownInflows;
    private ChildCashFlowInfo buyBackResaleNet;
    private ChildCashFlowInfo tradingAssetDisposalNetIncrease;
    private ChildCashFlowInfo interestCommissionReceived;
    private ChildCashFlowInfo interestReceived;
    private ChildCashFlowInfo poundageReceived;
    private ChildCashFlowInfo financialIncomeReceived;
    private ChildCashFlowInfo intermediateBusinessCash;
    private ChildCashFlowInfo exchangeGainCash;
    private ChildCashFlowInfo otherOperatingIncomeCash;
    private ChildCashFlowInfo depositReceivedCash;
    private ChildCashFlowInfo trustFundsReceived;
    private ChildCashFlowInfo preciousMetalInflow;
    private ChildCashFlowInfo discountCashReceived;
    private ChildCashFlowInfo salesServicesCashReceived;
    private ChildCashFlowInfo otherInvestingCashPaid;
    private ChildCashFlowInfo investingCashOutflowSubtotal;
    private ChildCashFlowInfo investingNetCashFlow;
    private ChildCashFlowInfo absorbInvestmentReceived;
    private ChildCashFlowInfo assetSecuritizationCashReceived;
    private ChildCashFlowInfo bondIssuanceCashReceived;
    private ChildCashFlowInfo subordinatedBondCashReceived;
    private ChildCashFlowInfo capitalIncreaseCashReceived;
    private ChildCashFlowInfo otherFinancingCashReceived;
    private ChildCashFlowInfo financingCashInflowSubtotal;
    private ChildCashFlowInfo debtRepaymentPaid;
    private ChildCashFlowInfo dividendInterestPaid;
    private ChildCashFlowInfo interestRepaymentPaid;
    private ChildCashFlowInfo newIssueExpensePaid;
    private ChildCashFlowInfo otherFinancingCashPaid;
    private ChildCashFlowInfo financingCashOutflowSubtotal;
    private ChildCashFlowInfo financingNetCashFlow;
    private ChildCashFlowInfo beginningCashBalance;
    private ChildCashFlowInfo minorityShareholderIncome;
    private ChildCashFlowInfo assetImpairmentProvision;
    private ChildCashFlowInfo badDebtProvision;
    private ChildCashFlowInfo loanLossProvision;
    private ChildCashFlowInfo interbankImpairmentReversal;
    private ChildCashFlowInfo fixedAssetDepreciation;
    private ChildCashFlowInfo investmentPropertyDepreciation;
    private ChildCashFlowInfo intangibleDeferredAmortization;
    private ChildCashFlowInfo chargedOffLoanRecovered;
    private ChildCashFlowInfo trustFundsDecreasePaid;
    private ChildCashFlowInfo preciousMetalOutflow;
    private ChildCashFlowInfo goodsServicesCashPaid;
    private ChildCashFlowInfo otherBorrowingNetDecrease;
    private ChildCashFlowInfo otherAssetDecreaseCash;
    private ChildCashFlowInfo otherReceivablesDecreaseCash;
    private ChildCashFlowInfo otherOperatingCashPaid;
    private ChildCashFlowInfo operatingCashOutflowSubtotal;
    private ChildCashFlowInfo operatingNetCashFlow;
    private ChildCashFlowInfo investmentRecoveredCash;
    private ChildCashFlowInfo investmentIncomeCash;
    private ChildCashFlowInfo dividendProfitReceived;
    private ChildCashFlowInfo bondInterestReceived;
    private ChildCashFlowInfo fixedIntangibleDisposalCash;
    private ChildCashFlowInfo equityInvestmentDisposalCash;
    private ChildCashFlowInfo subsidiaryNetCashReceived;
    private ChildCashFlowInfo otherInvestingCashReceived;
    private ChildCashFlowInfo investingCashInflowSubtotal;
    private ChildCashFlowInfo investmentPaid;
    private ChildCashFlowInfo equityInvestmentPaid;
    private ChildCashFlowInfo bondInvestmentPaid;
    private ChildCashFlowInfo subsidiaryJointVentureInvestment;
    private ChildCashFlowInfo constructionInProgressPaid;
    private ChildCashFlowInfo longTermAssetPurchasePaid;
    private ChildCashFlowInfo subsidiaryNetCashPaid;
    private ChildCashFlowInfo fixedAssetInvestment;
    private ChildCashFlowInfo debtToCapital;
    private ChildCashFlowInfo convertibleBondsDueInYear;
    private ChildCashFlowInfo financeLeasedFixedAssets;
    private ChildCashFlowInfo otherNonCashActivities;

    /**
     * 用本期和对比期的现金流量表数据生成各分组及子项,并绑定到当前页对应的列表
     */
    private void bindCashFlowData(XjllbInfo xjllbInfo1, XjllbInfo xjllbInfo2, int flag) {
        // The header group takes reportDate and reportTitle as they are at call time, so both must
        // be set before this method runs. It has no child list.
        cashFlowX = new CashFlowInfo("", reportDate, reportTitle, "", null);
        // 每一项: 本期为空时两列都显示"--"; 对比期为空或为"NaN"时对比列显示"--"
        if (!Utilities.isEmptyAsString(xjllbInfo1.getLoanAdvance())) {
            // The "NaN" test is an exact, case-sensitive equals. It is applied only to the
            // comparison value, so a "NaN" in xjllbInfo1 is shown as it is in the current column.
            if (!Utilities.isEmptyAsString(xjllbInfo2.getLoanAdvance()) && !"NaN".equals(xjllbInfo2.getLoanAdvance())) {
                // trim() strips every leading and trailing character at or below U+0020, so the
                // surrounding tabs and any space before the closing tab are removed. Spaces inside
                // the label stay. For example, "\tAB \t".trim() gives "AB".
                loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t"
                        .trim(), xjllbInfo1.getLoanAdvance(), xjllbInfo2.getLoanAdvance());
            } else {
                loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t"
                        .trim(), xjllbInfo1.getLoanAdvance(), "--");
            }
        } else {
            // With an empty current value the comparison getter is never read. A filled xjllbInfo2
            // value is hidden behind "--" as well.
            loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t".trim(),
                    "--", "--");
        }
        // Operating group, row 1. A missing comparison value shows as "--", while the current
        // value is kept.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBorrowingFromCbank())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBorrowingFromCbank())
                    && !"NaN".equals(xjllbInfo2.getBorrowingFromCbank())) {
                centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(),
                        xjllbInfo1.getBorrowingFromCbank(), xjllbInfo2.getBorrowingFromCbank());
            } else {
                centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(),
                        xjllbInfo1.getBorrowingFromCbank(), "--");
            }
        } else {
            centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(), "--", "--");
        }
        // Operating group, row 2. The comparison column falls back to "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBorrowingCbank())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBorrowingCbank()) && !"NaN".equals(xjllbInfo2.getBorrowingCbank())) {
                customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getBorrowingCbank(), xjllbInfo2.getBorrowingCbank());
            } else {
                customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getBorrowingCbank(), "--");
            }
        } else {
            customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 3. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCustomerDeposit())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCustomerDeposit()) && !"NaN".equals(xjllbInfo2.getCustomerDeposit())) {
                customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(),
                        xjllbInfo1.getCustomerDeposit(), xjllbInfo2.getCustomerDeposit());
            } else {
                customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(),
                        xjllbInfo1.getCustomerDeposit(), "--");
            }
        } else {
            customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(), "--", "--");
        }
        // Operating group, row 4. The comparison column shows "--" unless xjllbInfo2 has a usable
        // value.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTradeAndOtherFinancial())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTradeAndOtherFinancial())
                    && !"NaN".equals(xjllbInfo2.getTradeAndOtherFinancial())) {
                tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(),
                        xjllbInfo1.getTradeAndOtherFinancial(), xjllbInfo2.getTradeAndOtherFinancial());
            } else {
                tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(),
                        xjllbInfo1.getTradeAndOtherFinancial(), "--");
            }
        } else {
            tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(), "--", "--");
        }
        // Operating group, row 5. The same three-way rule applies as for every other row.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMechanismOfStoring())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMechanismOfStoring())
                    && !"NaN".equals(xjllbInfo2.getMechanismOfStoring())) {
                mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), xjllbInfo1.getMechanismOfStoring(),
                        xjllbInfo2.getMechanismOfStoring());
            } else {
                mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), xjllbInfo1.getMechanismOfStoring(),
                        "--");
            }
        } else {
            mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), "--", "--");
        }
        // Operating group, row 6. The comparison value is shown only when it is neither empty nor
        // "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getWithdrawInstitutions())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getWithdrawInstitutions())
                    && !"NaN".equals(xjllbInfo2.getWithdrawInstitutions())) {
                withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getWithdrawInstitutions(), xjllbInfo2.getWithdrawInstitutions());
            } else {
                withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getWithdrawInstitutions(), "--");
            }
        } else {
            withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 7. An empty current value blanks both columns.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPutdownInflows())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPutdownInflows()) && !"NaN".equals(xjllbInfo2.getPutdownInflows())) {
                putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(),
                        xjllbInfo1.getPutdownInflows(), xjllbInfo2.getPutdownInflows());
            } else {
                putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(),
                        xjllbInfo1.getPutdownInflows(), "--");
            }
        } else {
            putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(), "--", "--");
        }
        // Operating group, row 8. "--" stands in for a missing comparison value.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNetBackItem())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNetBackItem()) && !"NaN".equals(xjllbInfo2.getNetBackItem())) {
                buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getNetBackItem(), xjllbInfo2.getNetBackItem());
            } else {
                buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getNetBackItem(), "--");
            }
        } else {
            buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating group, row 9. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTheDisposalIncrease())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTheDisposalIncrease())
                    && !"NaN".equals(xjllbInfo2.getTheDisposalIncrease())) {
                tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getTheDisposalIncrease(), xjllbInfo2.getTheDisposalIncrease());
            } else {
                tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getTheDisposalIncrease(), "--");
            }
        } else {
            tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 10. Both columns show "--" if xjllbInfo1 has nothing here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getComnissionInterest())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getComnissionInterest())
                    && !"NaN".equals(xjllbInfo2.getComnissionInterest())) {
                interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getComnissionInterest(), xjllbInfo2.getComnissionInterest());
            } else {
                interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getComnissionInterest(), "--");
            }
        } else {
            interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 11. The comparison falls back to "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInterestReceived())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInterestReceived()) && !"NaN".equals(xjllbInfo2.getInterestReceived())) {
                interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(),
                        xjllbInfo1.getInterestReceived(), xjllbInfo2.getInterestReceived());
            } else {
                interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(),
                        xjllbInfo1.getInterestReceived(), "--");
            }
        } else {
            interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(), "--", "--");
        }
        // Operating group, row 12. The current value is shown as given, and the comparison column
        // is filtered.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getReceivePoundage())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getReceivePoundage()) && !"NaN".equals(xjllbInfo2.getReceivePoundage())) {
                poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(),
                        xjllbInfo1.getReceivePoundage(), xjllbInfo2.getReceivePoundage());
            } else {
                poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(),
                        xjllbInfo1.getReceivePoundage(), "--");
            }
        } else {
            poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(), "--", "--");
        }
        // Operating group, row 13. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFinancialIncomeReceived())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFinancialIncomeReceived())
                    && !"NaN".equals(xjllbInfo2.getFinancialIncomeReceived())) {
                financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getFinancialIncomeReceived(), xjllbInfo2.getFinancialIncomeReceived());
            } else {
                financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getFinancialIncomeReceived(), "--");
            }
        } else {
            financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 14. This is the label with an inner trailing space that trim()
        // removes.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNtermediateCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNtermediateCash()) && !"NaN".equals(xjllbInfo2.getNtermediateCash())) {
                // This label has a space before its closing tab. trim() drops both, so the stored
                // label matches the others in form.
                intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t"
                        .trim(), xjllbInfo1.getNtermediateCash(), xjllbInfo2.getNtermediateCash());
            } else {
                intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t"
                        .trim(), xjllbInfo1.getNtermediateCash(), "--");
            }
        } else {
            intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t".trim(),
                    "--", "--");
        }
        // Operating group, row 15. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getExchangeGain())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getExchangeGain()) && !"NaN".equals(xjllbInfo2.getExchangeGain())) {
                exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getExchangeGain(), xjllbInfo2.getExchangeGain());
            } else {
                exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getExchangeGain(), "--");
            }
        } else {
            exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Operating group, row 16. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherNono())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherNono()) && !"NaN".equals(xjllbInfo2.getOtherNono())) {
                otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherNono(), xjllbInfo2.getOtherNono());
            } else {
                otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherNono(), "--");
            }
        } else {
            otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 17. An empty current value hides both columns.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTheDepositReceived())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTheDepositReceived())
                    && !"NaN".equals(xjllbInfo2.getTheDepositReceived())) {
                depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getTheDepositReceived(), xjllbInfo2.getTheDepositReceived());
            } else {
                depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getTheDepositReceived(), "--");
            }
        } else {
            depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Operating group, row 18. The comparison column is "--" unless usable.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getReceiveTheTrustFunds())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getReceiveTheTrustFunds())
                    && !"NaN".equals(xjllbInfo2.getReceiveTheTrustFunds())) {
                trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(),
                        xjllbInfo1.getReceiveTheTrustFunds(), xjllbInfo2.getReceiveTheTrustFunds());
            } else {
                trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(),
                        xjllbInfo1.getReceiveTheTrustFunds(), "--");
            }
        } else {
            trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(), "--", "--");
        }
        // Operating group, row 19. Both columns show "--" when xjllbInfo1 is empty here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPreciousMetal())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPreciousMetal()) && !"NaN".equals(xjllbInfo2.getPreciousMetal())) {
                preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(),
                        xjllbInfo1.getPreciousMetal(), xjllbInfo2.getPreciousMetal());
            } else {
                preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(),
                        xjllbInfo1.getPreciousMetal(), "--");
            }
        } else {
            preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(), "--", "--");
        }
        // Operating group, row 20. The comparison column falls back on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCashDiscountReceived())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCashDiscountReceived())
                    && !"NaN".equals(xjllbInfo2.getCashDiscountReceived())) {
                discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashDiscountReceived(), xjllbInfo2.getCashDiscountReceived());
            } else {
                discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashDiscountReceived(), "--");
            }
        } else {
            discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Operating group, row 21. This is the last row before the block that was built later but
        // is shown here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCrsgstoor())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCrsgstoor()) && !"NaN".equals(xjllbInfo2.getCrsgstoor())) {
                salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCrsgstoor(), xjllbInfo2.getCrsgstoor());
            } else {
                salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCrsgstoor(), "--");
            }
        } else {
            salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 22, although it is built after row 21's block. Its position comes
        // from the add order.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRefundLevies())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRefundLevies()) && !"NaN".equals(xjllbInfo2.getRefundLevies())) {
                taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(),
                        xjllbInfo1.getRefundLevies(), xjllbInfo2.getRefundLevies());
            } else {
                taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(),
                        xjllbInfo1.getRefundLevies(), "--");
            }
        } else {
            taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(), "--", "--");
        }
        // Operating group, row 23. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherLiab())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherLiab()) && !"NaN".equals(xjllbInfo2.getOtherLiab())) {
                otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherLiab(), xjllbInfo2.getOtherLiab());
            } else {
                otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherLiab(), "--");
            }
        } else {
            otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating group, row 24. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getUncollectibles())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getUncollectibles()) && !"NaN".equals(xjllbInfo2.getUncollectibles())) {
                uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                        .trim(), xjllbInfo1.getUncollectibles(), xjllbInfo2.getUncollectibles());
            } else {
                uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                        .trim(), xjllbInfo1.getUncollectibles(), "--");
            }
        } else {
            uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 25. The comparison falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCollections())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCollections()) && !"NaN".equals(xjllbInfo2.getCollections())) {
                otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCollections(), xjllbInfo2.getCollections());
            } else {
                otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCollections(), "--");
            }
        } else {
            otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 26. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMortgageAsset())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMortgageAsset()) && !"NaN".equals(xjllbInfo2.getMortgageAsset())) {
                mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getMortgageAsset(), xjllbInfo2.getMortgageAsset());
            } else {
                mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getMortgageAsset(), "--");
            }
        } else {
            mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating group, row 27. This is the last row before the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNcfotocl())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNcfotocl()) && !"NaN".equals(xjllbInfo2.getNcfotocl())) {
                otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getNcfotocl(), xjllbInfo2.getNcfotocl());
            } else {
                otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getNcfotocl(), "--");
            }
        } else {
            otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 28. The subtotal is taken as given from each report, not summed
        // from rows 0 to 27, so it can disagree with them.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCashInflows())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCashInflows()) && !"NaN".equals(xjllbInfo2.getCashInflows())) {
                operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getCashInflows(), xjllbInfo2.getCashInflows());
            } else {
                operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getCashInflows(), "--");
            }
        } else {
            operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Operating group, row 29. This is the first row after the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDepsitoLegal())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDepsitoLegal()) && !"NaN".equals(xjllbInfo2.getDepsitoLegal())) {
                centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t"
                        .trim(), xjllbInfo1.getDepsitoLegal(), xjllbInfo2.getDepsitoLegal());
            } else {
                centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t"
                        .trim(), xjllbInfo1.getDepsitoLegal(), "--");
            }
        } else {
            centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating group, row 30. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDepositCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDepositCash()) && !"NaN".equals(xjllbInfo2.getDepositCash())) {
                bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getDepositCash(), xjllbInfo2.getDepositCash());
            } else {
                bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getDepositCash(), "--");
            }
        } else {
            bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 31. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherDepositCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherDepositCash()) && !"NaN".equals(xjllbInfo2.getOtherDepositCash())) {
                otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t"
                        .trim(), xjllbInfo1.getOtherDepositCash(), xjllbInfo2.getOtherDepositCash());
            } else {
                otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t"
                        .trim(), xjllbInfo1.getOtherDepositCash(), "--");
            }
        } else {
            otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t".trim(),
                    "--", "--");
        }
        // Operating group, row 32. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFundLending())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFundLending()) && !"NaN".equals(xjllbInfo2.getFundLending())) {
                fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(),
                        xjllbInfo1.getFundLending(), xjllbInfo2.getFundLending());
            } else {
                fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(),
                        xjllbInfo1.getFundLending(), "--");
            }
        } else {
            fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(), "--", "--");
        }
        // Operating group, row 33. The parentheses inside the label are kept, because trim() only
        // touches the ends.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRepayBankLoan())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRepayBankLoan()) && !"NaN".equals(xjllbInfo2.getRepayBankLoan())) {
                centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                        .trim(), xjllbInfo1.getRepayBankLoan(), xjllbInfo2.getRepayBankLoan());
            } else {
                centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                        .trim(), xjllbInfo1.getRepayBankLoan(), "--");
            }
        } else {
            centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 34. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayDeposit())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayDeposit()) && !"NaN".equals(xjllbInfo2.getPayDeposit())) {
                depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), xjllbInfo1.getPayDeposit(),
                        xjllbInfo2.getPayDeposit());
            } else {
                depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), xjllbInfo1.getPayDeposit(), "--");
            }
        } else {
            depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), "--", "--");
        }
        // Operating group, row 35. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getReduceAmount())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getReduceAmount()) && !"NaN".equals(xjllbInfo2.getReduceAmount())) {
                interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getReduceAmount(), xjllbInfo2.getReduceAmount());
            } else {
                interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getReduceAmount(), "--");
            }
        } else {
            interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 36. Both columns show "--" when xjllbInfo1 is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRepayNetAmountC())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRepayNetAmountC()) && !"NaN".equals(xjllbInfo2.getRepayNetAmountC())) {
                interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getRepayNetAmountC(), xjllbInfo2.getRepayNetAmountC());
            } else {
                interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getRepayNetAmountC(), "--");
            }
        } else {
            interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 37. The comparison column is "--" unless usable.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRepayNetAmountG())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRepayNetAmountG()) && !"NaN".equals(xjllbInfo2.getRepayNetAmountG())) {
                repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getRepayNetAmountG(), xjllbInfo2.getRepayNetAmountG());
            } else {
                repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getRepayNetAmountG(), "--");
            }
        } else {
            repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating group, row 38. The comparison falls back on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayNetAmount())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayNetAmount()) && !"NaN".equals(xjllbInfo2.getPayNetAmount())) {
                buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getPayNetAmount(), xjllbInfo2.getPayNetAmount());
            } else {
                buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(),
                        xjllbInfo1.getPayNetAmount(), "--");
            }
        } else {
            buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating group, row 39. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getHandleTradeCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getHandleTradeCash()) && !"NaN".equals(xjllbInfo2.getHandleTradeCash())) {
                tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                        .trim(), xjllbInfo1.getHandleTradeCash(), xjllbInfo2.getHandleTradeCash());
            } else {
                tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                        .trim(), xjllbInfo1.getHandleTradeCash(), "--");
            }
        } else {
            tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 40. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCommissionInterest())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCommissionInterest())
                    && !"NaN".equals(xjllbInfo2.getCommissionInterest())) {
                interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCommissionInterest(), xjllbInfo2.getCommissionInterest());
            } else {
                interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCommissionInterest(), "--");
            }
        } else {
            interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 41. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInterestPayment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInterestPayment()) && !"NaN".equals(xjllbInfo2.getInterestPayment())) {
                interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(),
                        xjllbInfo1.getInterestPayment(), xjllbInfo2.getInterestPayment());
            } else {
                interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(),
                        xjllbInfo1.getInterestPayment(), "--");
            }
        } else {
            interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(), "--", "--");
        }
        // Operating group, row 42. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCommission())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCommission()) && !"NaN".equals(xjllbInfo2.getCommission())) {
                commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCommission(), xjllbInfo2.getCommission());
            } else {
                commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCommission(), "--");
            }
        } else {
            commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 43. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayrollPay())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayrollPay()) && !"NaN".equals(xjllbInfo2.getPayrollPay())) {
                payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayrollPay(), xjllbInfo2.getPayrollPay());
            } else {
                payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayrollPay(), "--");
            }
        } else {
            payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 44. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTaxPay())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTaxPay()) && !"NaN".equals(xjllbInfo2.getTaxPay())) {
                taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), xjllbInfo1.getTaxPay(),
                        xjllbInfo2.getTaxPay());
            } else {
                taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), xjllbInfo1.getTaxPay(),
                        "--");
            }
        } else {
            taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), "--", "--");
        }
        // Operating group, row 45. The current value is shown unfiltered apart from the empty
        // check.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOperExpense())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOperExpense()) && !"NaN".equals(xjllbInfo2.getOperExpense())) {
                operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(),
                        xjllbInfo1.getOperExpense(), xjllbInfo2.getOperExpense());
            } else {
                operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(),
                        xjllbInfo1.getOperExpense(), "--");
            }
        } else {
            operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(), "--",
                    "--");
        }
        // Operating group, row 46. The comparison column is "--" unless usable.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFinancingNetAmount())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFinancingNetAmount())
                    && !"NaN".equals(xjllbInfo2.getFinancingNetAmount())) {
                financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getFinancingNetAmount(), xjllbInfo2.getFinancingNetAmount());
            } else {
                financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getFinancingNetAmount(), "--");
            }
        } else {
            financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 47. Both columns show "--" when xjllbInfo1 is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDiscountCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDiscountCash()) && !"NaN".equals(xjllbInfo2.getDiscountCash())) {
                discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getDiscountCash(), xjllbInfo2.getDiscountCash());
            } else {
                discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getDiscountCash(), "--");
            }
        } else {
            discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Operating group, row 48. The comparison falls back on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getChargeOinterestBack())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getChargeOinterestBack())
                    && !"NaN".equals(xjllbInfo2.getChargeOinterestBack())) {
                chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                        .trim(), xjllbInfo1.getChargeOinterestBack(), xjllbInfo2.getChargeOinterestBack());
            } else {
                chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                        .trim(), xjllbInfo1.getChargeOinterestBack(), "--");
            }
        } else {
            chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 49. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getAuthorizeReduceCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getAuthorizeReduceCash())
                    && !"NaN".equals(xjllbInfo2.getAuthorizeReduceCash())) {
                trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getAuthorizeReduceCash(), xjllbInfo2.getAuthorizeReduceCash());
            } else {
                trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getAuthorizeReduceCash(), "--");
            }
        } else {
            trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating group, row 50. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMetalCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMetalCash()) && !"NaN".equals(xjllbInfo2.getMetalCash())) {
                preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), xjllbInfo1.getMetalCash(),
                        xjllbInfo2.getMetalCash());
            } else {
                preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), xjllbInfo1.getMetalCash(),
                        "--");
            }
        } else {
            preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), "--", "--");
        }
        // Operating group, row 51. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCrsgsOper())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCrsgsOper()) && !"NaN".equals(xjllbInfo2.getCrsgsOper())) {
                goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCrsgsOper(), xjllbInfo2.getCrsgsOper());
            } else {
                goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getCrsgsOper(), "--");
            }
        } else {
            goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 52. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBorrowOtherAccount())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBorrowOtherAccount())
                    && !"NaN".equals(xjllbInfo2.getBorrowOtherAccount())) {
                otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(),
                        xjllbInfo1.getBorrowOtherAccount(), xjllbInfo2.getBorrowOtherAccount());
            } else {
                otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(),
                        xjllbInfo1.getBorrowOtherAccount(), "--");
            }
        } else {
            otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(), "--",
                    "--");
        }
        // Operating group, row 53. The comparison falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherReduceCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherReduceCash()) && !"NaN".equals(xjllbInfo2.getOtherReduceCash())) {
                otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherReduceCash(), xjllbInfo2.getOtherReduceCash());
            } else {
                otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherReduceCash(), "--");
            }
        } else {
            otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating group, row 54. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherReceivableCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherReceivableCash())
                    && !"NaN".equals(xjllbInfo2.getOtherReceivableCash())) {
                otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherReceivableCash(), xjllbInfo2.getOtherReceivableCash());
            } else {
                otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getOtherReceivableCash(), "--");
            }
        } else {
            otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 55. This is the last row before the outflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayActivitiesCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayActivitiesCash()) && !"NaN".equals(xjllbInfo2.getPayActivitiesCash())) {
                otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayActivitiesCash(), xjllbInfo2.getPayActivitiesCash());
            } else {
                otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayActivitiesCash(), "--");
            }
        } else {
            otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 56. The subtotal is read from each report as given; nothing here
        // adds up rows 29 to 55.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBusinessActivitiesCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBusinessActivitiesCash())
                    && !"NaN".equals(xjllbInfo2.getBusinessActivitiesCash())) {
                operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getBusinessActivitiesCash(), xjllbInfo2.getBusinessActivitiesCash());
            } else {
                operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getBusinessActivitiesCash(), "--");
            }
        } else {
            operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Operating group, row 57, its last row. The net figure comes straight from the report and
        // is not inflow minus outflow computed here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBusinessProduceCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBusinessProduceCash())
                    && !"NaN".equals(xjllbInfo2.getBusinessProduceCash())) {
                operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getBusinessProduceCash(), xjllbInfo2.getBusinessProduceCash());
            } else {
                operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getBusinessProduceCash(), "--");
            }
        } else {
            operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 0. The comparison column falls back to "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRecoupingCapitalOutlay())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRecoupingCapitalOutlay())
                    && !"NaN".equals(xjllbInfo2.getRecoupingCapitalOutlay())) {
                investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getRecoupingCapitalOutlay(), xjllbInfo2.getRecoupingCapitalOutlay());
            } else {
                investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getRecoupingCapitalOutlay(), "--");
            }
        } else {
            investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Investing group, row 1. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInvIncome())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInvIncome()) && !"NaN".equals(xjllbInfo2.getInvIncome())) {
                investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getInvIncome(), xjllbInfo2.getInvIncome());
            } else {
                investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getInvIncome(), "--");
            }
        } else {
            investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Investing group, row 2. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getProfitCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getProfitCash()) && !"NaN".equals(xjllbInfo2.getProfitCash())) {
                dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getProfitCash(), xjllbInfo2.getProfitCash());
            } else {
                dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getProfitCash(), "--");
            }
        } else {
            dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 3. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDebentureInterestIncome())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDebentureInterestIncome())
                    && !"NaN".equals(xjllbInfo2.getDebentureInterestIncome())) {
                bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDebentureInterestIncome(), xjllbInfo2.getDebentureInterestIncome());
            } else {
                bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDebentureInterestIncome(), "--");
            }
        } else {
            bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 4. The comparison column is "--" unless usable.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getIntangibleOtherFixed())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getIntangibleOtherFixed())
                    && !"NaN".equals(xjllbInfo2.getIntangibleOtherFixed())) {
                fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                        .trim(), xjllbInfo1.getIntangibleOtherFixed(), xjllbInfo2.getIntangibleOtherFixed());
            } else {
                fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                        .trim(), xjllbInfo1.getIntangibleOtherFixed(), "--");
            }
        } else {
            fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 5. Both columns show "--" when xjllbInfo1 is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getLteQuityInv())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getLteQuityInv()) && !"NaN".equals(xjllbInfo2.getLteQuityInv())) {
                equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getLteQuityInv(), xjllbInfo2.getLteQuityInv());
            } else {
                equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getLteQuityInv(), "--");
            }
        } else {
            equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 6. The comparison falls back on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getSubcompanyNetCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getSubcompanyNetCash()) && !"NaN".equals(xjllbInfo2.getSubcompanyNetCash())) {
                subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getSubcompanyNetCash(), xjllbInfo2.getSubcompanyNetCash());
            } else {
                subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getSubcompanyNetCash(), "--");
            }
        } else {
            subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 7. This is the last row before the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInvestmentActivityCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInvestmentActivityCash())
                    && !"NaN".equals(xjllbInfo2.getInvestmentActivityCash())) {
                otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getInvestmentActivityCash(), xjllbInfo2.getInvestmentActivityCash());
            } else {
                otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getInvestmentActivityCash(), "--");
            }
        } else {
            otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 8. The subtotal is taken from the report as given, not summed from
        // rows 0 to 7.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTotalCashInflows())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTotalCashInflows()) && !"NaN".equals(xjllbInfo2.getTotalCashInflows())) {
                investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getTotalCashInflows(), xjllbInfo2.getTotalCashInflows());
            } else {
                investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getTotalCashInflows(), "--");
            }
        } else {
            investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Investing group, row 9. This is the first row after the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPaymentInvestment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPaymentInvestment()) && !"NaN".equals(xjllbInfo2.getPaymentInvestment())) {
                investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getPaymentInvestment(), xjllbInfo2.getPaymentInvestment());
            } else {
                investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getPaymentInvestment(), "--");
            }
        } else {
            investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Investing group, row 10. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRightInvestmentCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRightInvestmentCash())
                    && !"NaN".equals(xjllbInfo2.getRightInvestmentCash())) {
                equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getRightInvestmentCash(), xjllbInfo2.getRightInvestmentCash());
            } else {
                equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getRightInvestmentCash(), "--");
            }
        } else {
            equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 11. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBondInvestmenCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBondInvestmenCash()) && !"NaN".equals(xjllbInfo2.getBondInvestmenCash())) {
                bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getBondInvestmenCash(), xjllbInfo2.getBondInvestmenCash());
            } else {
                bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getBondInvestmenCash(), "--");
            }
        } else {
            bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 12. The comparison column is "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getSubcompanyJointInvestment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getSubcompanyJointInvestment())
                    && !"NaN".equals(xjllbInfo2.getSubcompanyJointInvestment())) {
                subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                        .trim(), xjllbInfo1.getSubcompanyJointInvestment(), xjllbInfo2.getSubcompanyJointInvestment());
            } else {
                subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                        .trim(), xjllbInfo1.getSubcompanyJointInvestment(), "--");
            }
        } else {
            subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 13. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getConstructionProgress())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getConstructionProgress())
                    && !"NaN".equals(xjllbInfo2.getConstructionProgress())) {
                constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getConstructionProgress(), xjllbInfo2.getConstructionProgress());
            } else {
                constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getConstructionProgress(), "--");
            }
        } else {
            constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 14. The comparison falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFixedIntangibleOtherLongterm())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFixedIntangibleOtherLongterm())
                    && !"NaN".equals(xjllbInfo2.getFixedIntangibleOtherLongterm())) {
                longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                        .trim(), xjllbInfo1.getFixedIntangibleOtherLongterm(), xjllbInfo2.getFixedIntangibleOtherLongterm());
            } else {
                longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                        .trim(), xjllbInfo1.getFixedIntangibleOtherLongterm(), "--");
            }
        } else {
            longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 15. Both columns show "--" when xjllbInfo1 is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getSubsidiaryNetCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getSubsidiaryNetCash()) && !"NaN".equals(xjllbInfo2.getSubsidiaryNetCash())) {
                subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getSubsidiaryNetCash(), xjllbInfo2.getSubsidiaryNetCash());
            } else {
                subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getSubsidiaryNetCash(), "--");
            }
        } else {
            subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 16. This is the last row before the outflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayActivitiesPayment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayActivitiesPayment())
                    && !"NaN".equals(xjllbInfo2.getPayActivitiesPayment())) {
                otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayActivitiesPayment(), xjllbInfo2.getPayActivitiesPayment());
            } else {
                otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayActivitiesPayment(), "--");
            }
        } else {
            otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 17. The subtotal is read as given; rows 9 to 16 are not added up
        // here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOutflowInvestmentActivities())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOutflowInvestmentActivities())
                    && !"NaN".equals(xjllbInfo2.getOutflowInvestmentActivities())) {
                investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getOutflowInvestmentActivities(), xjllbInfo2.getOutflowInvestmentActivities());
            } else {
                investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getOutflowInvestmentActivities(), "--");
            }
        } else {
            investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Investing group, row 18. The net figure comes straight from the report.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInvestmentActivitiesCashFlow())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInvestmentActivitiesCashFlow())
                    && !"NaN".equals(xjllbInfo2.getInvestmentActivitiesCashFlow())) {
                investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getInvestmentActivitiesCashFlow(), xjllbInfo2.getInvestmentActivitiesCashFlow());
            } else {
                investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getInvestmentActivitiesCashFlow(), "--");
            }
        } else {
            investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 19. It is added to list1, not list2, so it is shown under the
        // investing header.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCashReceivedByInvestors())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCashReceivedByInvestors())
                    && !"NaN".equals(xjllbInfo2.getCashReceivedByInvestors())) {
                absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashReceivedByInvestors(), xjllbInfo2.getCashReceivedByInvestors());
            } else {
                absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashReceivedByInvestors(), "--");
            }
        } else {
            absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing group, row 0. The comparison column falls back to "--" on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getEcuritisedAssetsCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getEcuritisedAssetsCash())
                    && !"NaN".equals(xjllbInfo2.getEcuritisedAssetsCash())) {
                assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getEcuritisedAssetsCash(), xjllbInfo2.getEcuritisedAssetsCash());
            } else {
                assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getEcuritisedAssetsCash(), "--");
            }
        } else {
            assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 1. Both columns show "--" when the current value is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCashReceivedIssueBonds())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCashReceivedIssueBonds())
                    && !"NaN".equals(xjllbInfo2.getCashReceivedIssueBonds())) {
                bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashReceivedIssueBonds(), xjllbInfo2.getCashReceivedIssueBonds());
            } else {
                bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getCashReceivedIssueBonds(), "--");
            }
        } else {
            bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Financing group, row 2. The comparison column falls back to "--".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDebtReceivedCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDebtReceivedCash()) && !"NaN".equals(xjllbInfo2.getDebtReceivedCash())) {
                subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDebtReceivedCash(), xjllbInfo2.getDebtReceivedCash());
            } else {
                subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDebtReceivedCash(), "--");
            }
        } else {
            subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 3. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMoreEquityReceivedCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMoreEquityReceivedCash())
                    && !"NaN".equals(xjllbInfo2.getMoreEquityReceivedCash())) {
                capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getMoreEquityReceivedCash(), xjllbInfo2.getMoreEquityReceivedCash());
            } else {
                capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getMoreEquityReceivedCash(), "--");
            }
        } else {
            capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing group, row 4. This is the last row before the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getActivitiesCashReceived())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getActivitiesCashReceived())
                    && !"NaN".equals(xjllbInfo2.getActivitiesCashReceived())) {
                otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getActivitiesCashReceived(), xjllbInfo2.getActivitiesCashReceived());
            } else {
                otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getActivitiesCashReceived(), "--");
            }
        } else {
            otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 5. The subtotal is taken from the report as given, not summed from
        // rows 0 to 4.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInflowFinancingActivities())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInflowFinancingActivities())
                    && !"NaN".equals(xjllbInfo2.getInflowFinancingActivities())) {
                financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(),
                        xjllbInfo1.getInflowFinancingActivities(), xjllbInfo2.getInflowFinancingActivities());
            } else {
                financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(),
                        xjllbInfo1.getInflowFinancingActivities(), "--");
            }
        } else {
            financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(), "--", "--");
        }
        // Financing group, row 6. This is the first row after the inflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRepaymentDebtPayCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRepaymentDebtPayCash())
                    && !"NaN".equals(xjllbInfo2.getRepaymentDebtPayCash())) {
                debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getRepaymentDebtPayCash(), xjllbInfo2.getRepaymentDebtPayCash());
            } else {
                debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        xjllbInfo1.getRepaymentDebtPayCash(), "--");
            }
        } else {
            debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing group, row 7. The comparison column is "--" unless usable.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDividendProfitCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDividendProfitCash())
                    && !"NaN".equals(xjllbInfo2.getDividendProfitCash())) {
                dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDividendProfitCash(), xjllbInfo2.getDividendProfitCash());
            } else {
                dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getDividendProfitCash(), "--");
            }
        } else {
            dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 8. Both columns show "--" when xjllbInfo1 is empty.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayProfitCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayProfitCash()) && !"NaN".equals(xjllbInfo2.getPayProfitCash())) {
                interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayProfitCash(), xjllbInfo2.getPayProfitCash());
            } else {
                interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getPayProfitCash(), "--");
            }
        } else {
            interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 9. The comparison falls back on empty or "NaN".
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPayNewIssues())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPayNewIssues()) && !"NaN".equals(xjllbInfo2.getPayNewIssues())) {
                newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(),
                        xjllbInfo1.getPayNewIssues(), xjllbInfo2.getPayNewIssues());
            } else {
                newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(),
                        xjllbInfo1.getPayNewIssues(), "--");
            }
        } else {
            newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(), "--", "--");
        }
        // Financing group, row 10. This is the last row before the outflow subtotal.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getActivitiesCashPayment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getActivitiesCashPayment())
                    && !"NaN".equals(xjllbInfo2.getActivitiesCashPayment())) {
                otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getActivitiesCashPayment(), xjllbInfo2.getActivitiesCashPayment());
            } else {
                otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), xjllbInfo1.getActivitiesCashPayment(), "--");
            }
        } else {
            otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 11. The subtotal is read as given; rows 6 to 10 are not added up
        // here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOutflowFinancingActivities())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOutflowFinancingActivities())
                    && !"NaN".equals(xjllbInfo2.getOutflowFinancingActivities())) {
                financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getOutflowFinancingActivities(), xjllbInfo2.getOutflowFinancingActivities());
            } else {
                financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        xjllbInfo1.getOutflowFinancingActivities(), "--");
            }
        } else {
            financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Financing group, row 12. The net figure comes straight from the report.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNetCashFlow())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNetCashFlow()) && !"NaN".equals(xjllbInfo2.getNetCashFlow())) {
                financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getNetCashFlow(), xjllbInfo2.getNetCashFlow());
            } else {
                financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), xjllbInfo1.getNetCashFlow(), "--");
            }
        } else {
            financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 13. It follows the net row inside the same group.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getBeginEquivalent())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getBeginEquivalent()) && !"NaN".equals(xjllbInfo2.getBeginEquivalent())) {
                beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                        .trim(), xjllbInfo1.getBeginEquivalent(), xjllbInfo2.getBeginEquivalent());
            } else {
                beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                        .trim(), xjllbInfo1.getBeginEquivalent(), "--");
            }
        } else {
            beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 14, its last row. The same three-way rule applies here.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMinorityShareholders())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMinorityShareholders())
                    && !"NaN".equals(xjllbInfo2.getMinorityShareholders())) {
                minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(),
                        xjllbInfo1.getMinorityShareholders(), xjllbInfo2.getMinorityShareholders());
            } else {
                minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(),
                        xjllbInfo1.getMinorityShareholders(), "--");
            }
        } else {
            minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(), "--", "--");
        }
        // This is the only row of list3, so it alone is shown when that group is expanded.
        if (!Utilities.isEmptyAsString(xjllbInfo1.getProvisionProvision())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getProvisionProvision())
                    && !"NaN".equals(xjllbInfo2.getProvisionProvision())) {
                assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(),
                        xjllbInfo1.getProvisionProvision(), xjllbInfo2.getProvisionProvision());
            } else {
                assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(),
                        xjllbInfo1.getProvisionProvision(), "--");
            }
        } else {
            assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPlanBadDebt())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPlanBadDebt()) && !"NaN".equals(xjllbInfo2.getPlanBadDebt())) {
                badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(),
                        xjllbInfo1.getPlanBadDebt(), xjllbInfo2.getPlanBadDebt());
            } else {
                badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(),
                        xjllbInfo1.getPlanBadDebt(), "--");
            }
        } else {
            badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getProvisionForLoanLosses())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getProvisionForLoanLosses())
                    && !"NaN".equals(xjllbInfo2.getProvisionForLoanLosses())) {
                loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(),
                        xjllbInfo1.getProvisionForLoanLosses(), xjllbInfo2.getProvisionForLoanLosses());
            } else {
                loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(),
                        xjllbInfo1.getProvisionForLoanLosses(), "--");
            }
        } else {
            loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTradeToStore())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTradeToStore()) && !"NaN".equals(xjllbInfo2.getTradeToStore())) {
                interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(),
                        xjllbInfo1.getTradeToStore(), xjllbInfo2.getTradeToStore());
            } else {
                interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(),
                        xjllbInfo1.getTradeToStore(), "--");
            }
        } else {
            interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFixedOilProduct())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFixedOilProduct()) && !"NaN".equals(xjllbInfo2.getFixedOilProduct())) {
                fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                        .trim(), xjllbInfo1.getFixedOilProduct(), xjllbInfo2.getFixedOilProduct());
            } else {
                fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                        .trim(), xjllbInfo1.getFixedOilProduct(), "--");
            }
        } else {
            fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInvestmentDepreciation())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInvestmentDepreciation())
                    && !"NaN".equals(xjllbInfo2.getInvestmentDepreciation())) {
                investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(),
                        xjllbInfo1.getInvestmentDepreciation(), xjllbInfo2.getInvestmentDepreciation());
            } else {
                investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(),
                        xjllbInfo1.getInvestmentDepreciation(), "--");
            }
        } else {
            investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getIntangibleOtherAsset())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getIntangibleOtherAsset())
                    && !"NaN".equals(xjllbInfo2.getIntangibleOtherAsset())) {
                intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                        .trim(), xjllbInfo1.getIntangibleOtherAsset(), xjllbInfo2.getIntangibleOtherAsset());
            } else {
                intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                        .trim(), xjllbInfo1.getIntangibleOtherAsset(), "--");
            }
        } else {
            intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getAmortizationIntangibleAssets())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getAmortizationIntangibleAssets())
                    && !"NaN".equals(xjllbInfo2.getAmortizationIntangibleAssets())) {
                intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(),
                        xjllbInfo1.getAmortizationIntangibleAssets(), xjllbInfo2.getAmortizationIntangibleAssets());
            } else {
                intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(),
                        xjllbInfo1.getAmortizationIntangibleAssets(), "--");
            }
        } else {
            intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getLongtermPrepaidExpenses())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getLongtermPrepaidExpenses())
                    && !"NaN".equals(xjllbInfo2.getLongtermPrepaidExpenses())) {
                longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(),
                        xjllbInfo1.getLongtermPrepaidExpenses(), xjllbInfo2.getLongtermPrepaidExpenses());
            } else {
                longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(),
                        xjllbInfo1.getLongtermPrepaidExpenses(), "--");
            }
        } else {
            longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNtangibleOtherLong())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNtangibleOtherLong())
                    && !"NaN".equals(xjllbInfo2.getNtangibleOtherLong())) {
                longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                        .trim(), xjllbInfo1.getNtangibleOtherLong(), xjllbInfo2.getNtangibleOtherLong());
            } else {
                longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                        .trim(), xjllbInfo1.getNtangibleOtherLong(), "--");
            }
        } else {
            longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getLoseProfit())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getLoseProfit()) && !"NaN".equals(xjllbInfo2.getLoseProfit())) {
                investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                        .trim(), xjllbInfo1.getLoseProfit(), xjllbInfo2.getLoseProfit());
            } else {
                investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                        .trim(), xjllbInfo1.getLoseProfit(), "--");
            }
        } else {
            investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOfFixedAssets())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOfFixedAssets()) && !"NaN".equals(xjllbInfo2.getOfFixedAssets())) {
                fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(),
                        xjllbInfo1.getOfFixedAssets(), xjllbInfo2.getOfFixedAssets());
            } else {
                fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(),
                        xjllbInfo1.getOfFixedAssets(), "--");
            }
        } else {
            fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFinaCost())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFinaCost()) && !"NaN".equals(xjllbInfo2.getFinaCost())) {
                financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), xjllbInfo1.getFinaCost(),
                        xjllbInfo2.getFinaCost());
            } else {
                financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), xjllbInfo1.getFinaCost(), "--");
            }
        } else {
            financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInvestmentLoss())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInvestmentLoss()) && !"NaN".equals(xjllbInfo2.getInvestmentLoss())) {
                investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(),
                        xjllbInfo1.getInvestmentLoss(), xjllbInfo2.getInvestmentLoss());
            } else {
                investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(),
                        xjllbInfo1.getInvestmentLoss(), "--");
            }
        } else {
            investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFairValgain())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFairValgain()) && !"NaN".equals(xjllbInfo2.getFairValgain())) {
                fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                        xjllbInfo1.getFairValgain(), xjllbInfo2.getFairValgain());
            } else {
                fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                        xjllbInfo1.getFairValgain(), "--");
            }
        } else {
            fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getExchangeLosses())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getExchangeLosses()) && !"NaN".equals(xjllbInfo2.getExchangeLosses())) {
                exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), xjllbInfo1.getExchangeLosses(),
                        xjllbInfo2.getExchangeLosses());
            } else {
                exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), xjllbInfo1.getExchangeLosses(), "--");
            }
        } else {
            exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDerivativesTrading())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDerivativesTrading())
                    && !"NaN".equals(xjllbInfo2.getDerivativesTrading())) {
                derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t"
                        .trim(), xjllbInfo1.getDerivativesTrading(), xjllbInfo2.getDerivativesTrading());
            } else {
                derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t"
                        .trim(), xjllbInfo1.getDerivativesTrading(), "--");
            }
        } else {
            derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDiscountBack())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDiscountBack()) && !"NaN".equals(xjllbInfo2.getDiscountBack())) {
                discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                        .trim(), xjllbInfo1.getDiscountBack(), xjllbInfo2.getDiscountBack());
            } else {
                discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                        .trim(), xjllbInfo1.getDiscountBack(), "--");
            }
        } else {
            discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDecreaseInventory())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDecreaseInventory()) && !"NaN".equals(xjllbInfo2.getDecreaseInventory())) {
                inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), xjllbInfo1.getDecreaseInventory(),
                        xjllbInfo2.getDecreaseInventory());
            } else {
                inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), xjllbInfo1.getDecreaseInventory(),
                        "--");
            }
        } else {
            inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDecreaseLoan())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDecreaseLoan()) && !"NaN".equals(xjllbInfo2.getDecreaseLoan())) {
                loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), xjllbInfo1.getDecreaseLoan(),
                        xjllbInfo2.getDecreaseLoan());
            } else {
                loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), xjllbInfo1.getDecreaseLoan(), "--");
            }
        } else {
            loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInflowOfBankDeposit())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInflowOfBankDeposit())
                    && !"NaN".equals(xjllbInfo2.getInflowOfBankDeposit())) {
                depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), xjllbInfo1.getInflowOfBankDeposit(),
                        xjllbInfo2.getInflowOfBankDeposit());
            } else {
                depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), xjllbInfo1.getInflowOfBankDeposit(),
                        "--");
            }
        } else {
            depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getNetLendingMoney())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getNetLendingMoney()) && !"NaN".equals(xjllbInfo2.getNetLendingMoney())) {
                lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(),
                        xjllbInfo1.getNetLendingMoney(), xjllbInfo2.getNetLendingMoney());
            } else {
                lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(),
                        xjllbInfo1.getNetLendingMoney(), "--");
            }
        } else {
            lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTheEstimatedDebts())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTheEstimatedDebts()) && !"NaN".equals(xjllbInfo2.getTheEstimatedDebts())) {
                estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getTheEstimatedDebts(), xjllbInfo2.getTheEstimatedDebts());
            } else {
                estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getTheEstimatedDebts(), "--");
            }
        } else {
            estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCancelAfterVerification())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCancelAfterVerification())
                    && !"NaN".equals(xjllbInfo2.getCancelAfterVerification())) {
                chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(),
                        xjllbInfo1.getCancelAfterVerification(), xjllbInfo2.getCancelAfterVerification());
            } else {
                chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(),
                        xjllbInfo1.getCancelAfterVerification(), "--");
            }
        } else {
            chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getDeferredTaxAssets())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getDeferredTaxAssets()) && !"NaN".equals(xjllbInfo2.getDeferredTaxAssets())) {
                deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        xjllbInfo1.getDeferredTaxAssets(), xjllbInfo2.getDeferredTaxAssets());
            } else {
                deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        xjllbInfo1.getDeferredTaxAssets(), "--");
            }
        } else {
            deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getIncomeTaxLiabilities())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getIncomeTaxLiabilities())
                    && !"NaN".equals(xjllbInfo2.getIncomeTaxLiabilities())) {
                deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getIncomeTaxLiabilities(), xjllbInfo2.getIncomeTaxLiabilities());
            } else {
                deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getIncomeTaxLiabilities(), "--");
            }
        } else {
            deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOfOperatingReceivables())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOfOperatingReceivables())
                    && !"NaN".equals(xjllbInfo2.getOfOperatingReceivables())) {
                operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getOfOperatingReceivables(), xjllbInfo2.getOfOperatingReceivables());
            } else {
                operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getOfOperatingReceivables(), "--");
            }
        } else {
            operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getPopulationIncrease())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getPopulationIncrease())
                    && !"NaN".equals(xjllbInfo2.getPopulationIncrease())) {
                operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getPopulationIncrease(), xjllbInfo2.getPopulationIncrease());
            } else {
                operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getPopulationIncrease(), "--");
            }
        } else {
            operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherAssetsToReduce())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherAssetsToReduce())
                    && !"NaN".equals(xjllbInfo2.getOtherAssetsToReduce())) {
                otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        xjllbInfo1.getOtherAssetsToReduce(), xjllbInfo2.getOtherAssetsToReduce());
            } else {
                otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        xjllbInfo1.getOtherAssetsToReduce(), "--");
            }
        } else {
            otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTheOtherLiabilities())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTheOtherLiabilities())
                    && !"NaN".equals(xjllbInfo2.getTheOtherLiabilities())) {
                otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getTheOtherLiabilities(), xjllbInfo2.getTheOtherLiabilities());
            } else {
                otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        xjllbInfo1.getTheOtherLiabilities(), "--");
            }
        } else {
            otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOther())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOther()) && !"NaN".equals(xjllbInfo2.getOther())) {
                otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), xjllbInfo1.getOther(), xjllbInfo2.getOther());
            } else {
                otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), xjllbInfo1.getOther(), "--");
            }
        } else {
            otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getAtPaydownDebt())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getAtPaydownDebt()) && !"NaN".equals(xjllbInfo2.getAtPaydownDebt())) {
                fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(),
                        xjllbInfo1.getAtPaydownDebt(), xjllbInfo2.getAtPaydownDebt());
            } else {
                fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(),
                        xjllbInfo1.getAtPaydownDebt(), "--");
            }
        } else {
            fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getWithInvestmentRepayment())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getWithInvestmentRepayment())
                    && !"NaN".equals(xjllbInfo2.getWithInvestmentRepayment())) {
                investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(),
                        xjllbInfo1.getWithInvestmentRepayment(), xjllbInfo2.getWithInvestmentRepayment());
            } else {
                investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(),
                        xjllbInfo1.getWithInvestmentRepayment(), "--");
            }
        } else {
            investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getInFixedAssets())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getInFixedAssets()) && !"NaN".equals(xjllbInfo2.getInFixedAssets())) {
                fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(),
                        xjllbInfo1.getInFixedAssets(), xjllbInfo2.getInFixedAssets());
            } else {
                fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(),
                        xjllbInfo1.getInFixedAssets(), "--");
            }
        } else {
            fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getConversionOfDebt())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getConversionOfDebt()) && !"NaN".equals(xjllbInfo2.getConversionOfDebt())) {
                debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(),
                        xjllbInfo1.getConversionOfDebt(), xjllbInfo2.getConversionOfDebt());
            } else {
                debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(),
                        xjllbInfo1.getConversionOfDebt(), "--");
            }
        } else {
            debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getMaturedWithinAYear())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getMaturedWithinAYear())
                    && !"NaN".equals(xjllbInfo2.getMaturedWithinAYear())) {
                convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                        .trim(), xjllbInfo1.getMaturedWithinAYear(), xjllbInfo2.getMaturedWithinAYear());
            } else {
                convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                        .trim(), xjllbInfo1.getMaturedWithinAYear(), "--");
            }
        } else {
            convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getFixedAssetsUnder())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getFixedAssetsUnder()) && !"NaN".equals(xjllbInfo2.getFixedAssetsUnder())) {
                financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(),
                        xjllbInfo1.getFixedAssetsUnder(), xjllbInfo2.getFixedAssetsUnder());
            } else {
                financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(),
                        xjllbInfo1.getFixedAssetsUnder(), "--");
            }
        } else {
            financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOtherNotInvolveCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOtherNotInvolveCash())
                    && !"NaN".equals(xjllbInfo2.getOtherNotInvolveCash())) {
                otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                        .trim(), xjllbInfo1.getOtherNotInvolveCash(), xjllbInfo2.getOtherNotInvolveCash());
            } else {
                otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                        .trim(), xjllbInfo1.getOtherNotInvolveCash(), "--");
            }
        } else {
            otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getEndingBalance())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getEndingBalance()) && !"NaN".equals(xjllbInfo2.getEndingBalance())) {
                cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        xjllbInfo1.getEndingBalance(), xjllbInfo2.getEndingBalance());
            } else {
                cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        xjllbInfo1.getEndingBalance(), "--");
            }
        } else {
            cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getTheEndingBalanceOfCash())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getTheEndingBalanceOfCash())
                    && !"NaN".equals(xjllbInfo2.getTheEndingBalanceOfCash())) {
                cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        xjllbInfo1.getTheEndingBalanceOfCash(), xjllbInfo2.getTheEndingBalanceOfCash());
            } else {
                cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        xjllbInfo1.getTheEndingBalanceOfCash(), "--");
            }
        } else {
            cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getOfCashEquivalents())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getOfCashEquivalents()) && !"NaN".equals(xjllbInfo2.getOfCashEquivalents())) {
                cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(),
                        xjllbInfo1.getOfCashEquivalents(), xjllbInfo2.getOfCashEquivalents());
            } else {
                cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(),
                        xjllbInfo1.getOfCashEquivalents(), "--");
            }
        } else {
            cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getRefundOfTaxAndLevies())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getRefundOfTaxAndLevies())
                    && !"NaN".equals(xjllbInfo2.getRefundOfTaxAndLevies())) {
                cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t"
                        .trim(), xjllbInfo1.getRefundOfTaxAndLevies(), xjllbInfo2.getRefundOfTaxAndLevies());
            } else {
                cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t"
                        .trim(), xjllbInfo1.getRefundOfTaxAndLevies(), "--");
            }
        } else {
            cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(xjllbInfo1.getCashIncreased())) {
            if (!Utilities.isEmptyAsString(xjllbInfo2.getCashIncreased()) && !"NaN".equals(xjllbInfo2.getCashIncreased())) {
                cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getCashIncreased(), xjllbInfo2.getCashIncreased());
            } else {
                cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                        .trim(), xjllbInfo1.getCashIncreased(), "--");
            }
        } else {
            cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // 经营活动子项
        ArrayList list = new ArrayList<>();
        // Display order inside a group is the order of these add calls, not the order the rows
        // were built above. Each added row is assigned on all three branches earlier, so no null
        // is added from this bind.
        list.add(loanAdvanceNetDecrease);
        list.add(centralBankBorrowingNetIncrease);
        list.add(customerAndInterbankDepositNetIncrease);
        list.add(customerDeposit);
        list.add(tradeAndOtherFinancial);
        list.add(mechanismOfStoring);
        list.add(withdrawInstitutions);
        list.add(putdownInflows);
        list.add(buyBackResaleNet);
        list.add(tradingAssetDisposalNetIncrease);
        list.add(interestCommissionReceived);
        list.add(interestReceived);
        list.add(poundageReceived);
        list.add(financialIncomeReceived);
        list.add(intermediateBusinessCash);
        list.add(exchangeGainCash);
        list.add(otherOperatingIncomeCash);
        list.add(depositReceivedCash);
        list.add(trustFundsReceived);
        list.add(preciousMetalInflow);
        list.add(discountCashReceived);
        list.add(salesServicesCashReceived);
        // Rows 22 to 27 of the operating group were built after the first block of rows, yet they
        // sit between row 21 and the inflow subtotal. Moving these adds changes the on-screen
        // order.
        list.add(taxRefundReceived);
        list.add(otherLiabilityIncreaseCash);
        list.add(uncollectiblesRecovered);
        list.add(otherPayablesDecreaseCash);
        list.add(mortgageAssetDisposalCash);
        list.add(otherOperatingCashReceived);
        list.add(operatingCashInflowSubtotal);
        list.add(centralBankReserveDeposit);
        list.add(bankAndInterbankDepositNet);
        list.add(otherInstitutionDeposit);
        list.add(fundLendingOutflow);
        list.add(centralBankLoanRepayment);
        list.add(depositPaid);
        list.add(interbankDepositNetDecrease);
        list.add(interbankBorrowingRepayment);
        list.add(repurchaseRepayment);
        list.add(buyResaleNetPayment);
        list.add(tradingAssetDisposalOutflow);
        list.add(interestCommissionPaid);
        list.add(interestPaid);
        list.add(commissionPaid);
        list.add(payrollPaid);
        list.add(taxPaid);
        list.add(operatingExpensePaid);
        list.add(financialInstitutionNetPaid);
        list.add(discountCashPaid);
        list.add(chargedOffLoanRecovered);
        list.add(trustFundsDecreasePaid);
        list.add(preciousMetalOutflow);
        list.add(goodsServicesCashPaid);
        list.add(otherBorrowingNetDecrease);
        list.add(otherAssetDecreaseCash);
        list.add(otherReceivablesDecreaseCash);
        list.add(otherOperatingCashPaid);
        list.add(operatingCashOutflowSubtotal);
        list.add(operatingNetCashFlow);
        // The group header passes a title and three empty strings. Its rows come only from list,
        // so rows built above but not added here are not shown.
        operatingCashFlow = new CashFlowInfo("\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", list);
        // 投资活动子项
        ArrayList list1 = new ArrayList<>();
        // The investing group's row order is the order of these adds, indices 0 to 19.
        list1.add(investmentRecoveredCash);
        list1.add(investmentIncomeCash);
        list1.add(dividendProfitReceived);
        list1.add(bondInterestReceived);
        list1.add(fixedIntangibleDisposalCash);
        list1.add(equityInvestmentDisposalCash);
        list1.add(subsidiaryNetCashReceived);
        list1.add(otherInvestingCashReceived);
        list1.add(investingCashInflowSubtotal);
        list1.add(investmentPaid);
        list1.add(equityInvestmentPaid);
        list1.add(bondInvestmentPaid);
        list1.add(subsidiaryJointVentureInvestment);
        list1.add(constructionInProgressPaid);
        list1.add(longTermAssetPurchasePaid);
        list1.add(subsidiaryNetCashPaid);
        list1.add(otherInvestingCashPaid);
        list1.add(investingCashOutflowSubtotal);
        list1.add(investingNetCashFlow);
        list1.add(absorbInvestmentReceived);
        investingCashFlow = new CashFlowInfo("\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", list1);
        // 筹资活动子项
        ArrayList list2 = new ArrayList<>();
        // The financing group's row order is the order of these adds, indices 0 to 14.
        list2.add(assetSecuritizationCashReceived);
        list2.add(bondIssuanceCashReceived);
        list2.add(subordinatedBondCashReceived);
        list2.add(capitalIncreaseCashReceived);
        list2.add(otherFinancingCashReceived);
        list2.add(financingCashInflowSubtotal);
        list2.add(debtRepaymentPaid);
        list2.add(dividendInterestPaid);
        list2.add(interestRepaymentPaid);
        list2.add(newIssueExpensePaid);
        list2.add(otherFinancingCashPaid);
        list2.add(financingCashOutflowSubtotal);
        list2.add(financingNetCashFlow);
        list2.add(beginningCashBalance);
        list2.add(minorityShareholderIncome);
        financingCashFlow = new CashFlowInfo("\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", list2);
        // This group has a null child list, so expanding it shows no rows.
        exchangeRateEffect = new CashFlowInfo("\u6c47\u7387\u53d8\u52a8\u5bf9\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u5f71",
                "", "", "-16581.90\u767e\u4e07\u5143", null);
        // list3 holds a single row, so this group expands to exactly one child.
        ArrayList list3 = new ArrayList<>();
        list3.add(assetImpairmentProvision);
        netCashIncreaseGroup = new CashFlowInfo("\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d", "", "",
                "-16581.90\u767e\u4e07\u5143", list3);
        // This group has a null child list, so it appears as a single line with no rows under it.
        endingCashGroup = new CashFlowInfo("\u671f\u672b\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d", "", "",
                "-46.85\u767e\u4e07\u5143", null);
        // cachedList is rebuilt on every bind with seven entries in fixed order. The header comes
        // first, then the operating, investing and financing groups, then the three single groups.
        cachedList = new ArrayList<>();
        cachedList.add(cashFlowX);
        cachedList.add(operatingCashFlow);
        cachedList.add(investingCashFlow);
        cachedList.add(financingCashFlow);
        cachedList.add(exchangeRateEffect);
        cachedList.add(netCashIncreaseGroup);
        cachedList.add(endingCashGroup);
        // A new adapter is made on every bind, so a list bound on an earlier bind keeps the old
        // adapter until it is chosen again.
        adapter = new CashFlowAdapter(this);
        adapter.setCashFlowInfoList(cachedList);
        // 根据当前页选择要绑定的列表,并展开全部分组
        switch (tabIndex) {
            case 1:
                cashFlowList1.setAdapter(adapter);
                // Every group is expanded before the indicator and height calls, so the list is
                // fully open when setListViewHeight runs.
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList1.expandGroup(j);
                }
                // Passing null removes the platform's default expand/collapse arrow. The groups
                // are already open and are meant to stay that way.
                cashFlowList1.setGroupIndicator(null);
                // The scrollbar is switched off on the list itself, because its height is set by
                // the helper call that follows.
                cashFlowList1.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.setListViewHeight(cashFlowList1);
                break;
            // Tab 2 binds cashFlowList4 and tab 4 binds cashFlowList2, while tabs 1 and 3 use the
            // list with the matching number. The tab order in the layout has to stay in step with
            // this mapping.
            case 2:
                cashFlowList4.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList4.expandGroup(j);
                }
                cashFlowList4.setGroupIndicator(null);
                cashFlowList4.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.setListViewHeight(cashFlowList4);
                break;
            case 3:
                cashFlowList3.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList3.expandGroup(j);
                }
                cashFlowList3.setGroupIndicator(null);
                cashFlowList3.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.setListViewHeight(cashFlowList3);
                break;
            // This is the counterpart of case 2: tab 4 fills cashFlowList2.
            case 4:
                cashFlowList2.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList2.expandGroup(j);
                }
                cashFlowList2.setGroupIndicator(null);
                cashFlowList2.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.setListViewHeight(cashFlowList2);
                break;
            // Any other tabIndex, including 0, binds nothing, even though the rows, groups and
            // adapter were all built.
            default:
                break;
        }
    }
}
