package com.jalvirex.android.price.activities;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.android.price.beans.XjllbInfo;
import com.jalvirex.android.price.utils.ExpandableListHeightHelper;

import java.util.ArrayList;

/**
 * Screen that lays out a cash flow table as expandable groups. Each child row pairs a
 * current-period value from currentInfo with the matching value from previousInfo.
 * populateCashFlow builds the whole table in one pass and shows it in one of four lists.
 */
public class CashFlowActivity extends BasicActivity {

	/**
	 * Receives the adapter when populateCashFlow gets index 1.
	 */
	private ExpandableListView cashFlowList1;

	/**
	 * Receives the adapter when populateCashFlow gets index 4.
	 */
	private ExpandableListView cashFlowList2;

	/**
	 * Receives the adapter when populateCashFlow gets index 3.
	 */
	private ExpandableListView cashFlowList3;

	/**
	 * Receives the adapter when populateCashFlow gets index 2.
	 */
	private ExpandableListView cashFlowList4;

	/**
	 * The seven top-level groups in display order. It is replaced, not appended to, on each
	 * populateCashFlow call.
	 */
	private ArrayList cachedList;

	/**
	 * Replaced on each populateCashFlow call. A list set by an earlier call keeps its own older
	 * adapter.
	 */
	private CashFlowAdapter adapter;

	private String reportDate;

	/**
	 * Source of the first value column. It must be non-null before populateCashFlow.
	 */
	private XjllbInfo currentInfo;

	/**
	 * Source of the second value column. It must be non-null before populateCashFlow, even when
	 * every previous value would end up as "--".
	 */
	private XjllbInfo previousInfo;

	private String reportTitle;

	private CashFlowInfo headerCashFlow;

	/**
	 * Holds 58 child rows, whose order is set by the add calls near the end of populateCashFlow.
	 */
	private CashFlowInfo operatingCashFlow;

	/**
	 * Holds 20 child rows, with absorbInvestmentReceived last.
	 */
	private CashFlowInfo investingCashFlow;

	/**
	 * Field declaration order does not follow display order. Only the add calls in
	 * populateCashFlow decide where a row appears.
	 */
	private ChildCashFlowInfo taxRefundReceived;

	private ChildCashFlowInfo otherLiabilityInflow;

	private ChildCashFlowInfo uncollectiblesRecovered;

	private ChildCashFlowInfo collectionsOutflow;

	private ChildCashFlowInfo mortgageAssetCash;

	private ChildCashFlowInfo otherOperatingCashInflow;

	private ChildCashFlowInfo operatingInflowSubtotal;

	private ChildCashFlowInfo depositReserve;

	private ChildCashFlowInfo bankAndInterbankDepositNet;

	private ChildCashFlowInfo otherDepositCash;

	private ChildCashFlowInfo fundLendingOutflow;

	private ChildCashFlowInfo centralBankLoanRepayment;

	private ChildCashFlowInfo depositPaid;

	private ChildCashFlowInfo interbankDepositReduction;

	private ChildCashFlowInfo interbankBorrowingRepayment;

	private ChildCashFlowInfo repurchaseRepayment;

	private ChildCashFlowInfo buyResaleNetPayment;

	private ChildCashFlowInfo tradingAssetsDisposalOutflow;

	private ChildCashFlowInfo interestCommissionPaid;

	private ChildCashFlowInfo interestPaid;

	private ChildCashFlowInfo commissionPaid;

	private ChildCashFlowInfo payrollPaid;

	private ChildCashFlowInfo taxesPaid;

	private ChildCashFlowInfo operatingExpensePaid;

	private ChildCashFlowInfo financialInstitutionNetPayment;

	private ChildCashFlowInfo discountCashPaid;

	/**
	 * Holds 15 child rows, ending with beginningCashBalance and minorityInterest.
	 */
	private CashFlowInfo financingCashFlow;

	/**
	 * Built from a fixed literal and not from either info object.
	 */
	private CashFlowInfo exchangeRateEffect;

	/**
	 * Holds one child row, assetImpairmentProvision.
	 */
	private CashFlowInfo netIncreaseCashFlow;

	/**
	 * Built from a fixed literal with no children.
	 */
	private CashFlowInfo endingBalanceCashFlow;

	private ChildCashFlowInfo loanAdvanceNetDecrease;

	private ChildCashFlowInfo centralBankBorrowingNetIncrease;

	private ChildCashFlowInfo customerAndInterbankDepositNet;

	private ChildCashFlowInfo customerDeposit;

	private ChildCashFlowInfo tradeAndOtherFinancial;

	private ChildCashFlowInfo institutionDeposit;

	private ChildCashFlowInfo withdrawInstitutions;

	private ChildCashFlowInfo lendingFundsInflow;

	private ChildCashFlowInfo buyBackResaleNet;

	private ChildCashFlowInfo disposalTradingAssetsNet;

	private ChildCashFlowInfo feeCommissionReceived;

	private ChildCashFlowInfo interestReceived;

	private ChildCashFlowInfo poundageReceived;

	private ChildCashFlowInfo financialIncomeReceived;

	private ChildCashFlowInfo intermediateBusinessCash;

	private ChildCashFlowInfo exchangeGainCash;

	private ChildCashFlowInfo otherOperatingCashReceived;

	private ChildCashFlowInfo depositReceived;

	private ChildCashFlowInfo entrustedFundsReceived;

	private ChildCashFlowInfo preciousMetalInflow;

	private ChildCashFlowInfo discountCashReceived;

	private ChildCashFlowInfo salesServicesCashReceived;

	private ChildCashFlowInfo otherInvestingCashPaid;

	private ChildCashFlowInfo investingOutflowSubtotal;

	private ChildCashFlowInfo investingNetCashFlow;

	private ChildCashFlowInfo absorbInvestmentReceived;

	private ChildCashFlowInfo assetSecuritizationCashReceived;

	private ChildCashFlowInfo bondIssuanceCashReceived;

	private ChildCashFlowInfo subordinatedBondCashReceived;

	private ChildCashFlowInfo equityIncreaseCashReceived;

	private ChildCashFlowInfo otherFinancingCashReceived;

	private ChildCashFlowInfo financingInflowSubtotal;

	private ChildCashFlowInfo debtRepaymentPaid;

	private ChildCashFlowInfo dividendInterestPaid;

	private ChildCashFlowInfo interestRepaymentPaid;

	private ChildCashFlowInfo newIssueExpensePaid;

	private ChildCashFlowInfo otherFinancingCashPaid;

	private ChildCashFlowInfo financingOutflowSubtotal;

	private ChildCashFlowInfo financingNetCashFlow;

	private ChildCashFlowInfo beginningCashBalance;

	private ChildCashFlowInfo minorityInterest;

	private ChildCashFlowInfo assetImpairmentProvision;

	private ChildCashFlowInfo badDebtProvision;

	private ChildCashFlowInfo loanLossProvision;

	private ChildCashFlowInfo interbankImpairmentReversal;

	private ChildCashFlowInfo fixedAssetDepreciation;

	private ChildCashFlowInfo investmentPropertyDepreciation;

	private ChildCashFlowInfo intangibleAmortization;

	private ChildCashFlowInfo chargedOffLoanRecovery;

	private ChildCashFlowInfo entrustedFundsReduction;

	private ChildCashFlowInfo preciousMetalOutflow;

	private ChildCashFlowInfo goodsServicesCashPaid;

	private ChildCashFlowInfo otherBorrowingNetDecrease;

	private ChildCashFlowInfo otherAssetsReductionCash;

	private ChildCashFlowInfo otherReceivableCash;

	private ChildCashFlowInfo otherOperatingCashPaid;

	private ChildCashFlowInfo operatingOutflowSubtotal;

	private ChildCashFlowInfo operatingNetCashFlow;

	private ChildCashFlowInfo investmentRecovered;

	private ChildCashFlowInfo investmentIncomeReceived;

	private ChildCashFlowInfo dividendProfitReceived;

	private ChildCashFlowInfo bondInterestReceived;

	private ChildCashFlowInfo fixedAssetDisposalReceived;

	private ChildCashFlowInfo equityDisposalReceived;

	private ChildCashFlowInfo subsidiaryNetCashReceived;

	private ChildCashFlowInfo otherInvestingCashReceived;

	private ChildCashFlowInfo investingInflowSubtotal;

	private ChildCashFlowInfo investmentPaid;

	private ChildCashFlowInfo equityInvestmentPaid;

	private ChildCashFlowInfo bondInvestmentPaid;

	private ChildCashFlowInfo subsidiaryJointVentureInvestment;

	private ChildCashFlowInfo constructionInProgressPaid;

	private ChildCashFlowInfo longTermAssetsPaid;

	private ChildCashFlowInfo subsidiaryNetCashPaid;

	private ChildCashFlowInfo fixedAssetInvestment;

	private ChildCashFlowInfo debtToCapital;

	private ChildCashFlowInfo convertibleBondDueWithinYear;

	private ChildCashFlowInfo financeLeaseFixedAssets;

	private LinearLayout containerLayout;

	/**
	 * Rebuilds every row and group from currentInfo and previousInfo, then attaches a new adapter
	 * to the one list picked by index. Both info objects must be non-null before the call, because
	 * the first getter call on a null reference throws NullPointerException before any row exists.
	 * The list field matching index must also be assigned already. Each call replaces the row
	 * fields, cachedList and adapter, so nothing from an earlier call survives. An index outside 1
	 * to 4 still builds all rows and the adapter but attaches them to no list.
	 */
	public void populateCashFlow(int index) {
		// reportDate and reportTitle are read at this moment, so they must be set before the call.
		// A later change does not reach the header until populateCashFlow runs again. The null
		// child list gives the header no child rows.
		headerCashFlow = new CashFlowInfo("", reportDate, reportTitle, "", null);
		// Every row below uses the same three-way rule. Worked example: current "12.5" with
		// previous "10.0" gives ("label", "12.5", "10.0"). Current "12.5" with previous "NaN" or
		// empty gives ("label", "12.5", "--"). An empty current gives ("label", "--", "--") even
		// when the previous report has a value, so a row never shows a previous figure without a
		// current one. This row is the 1st child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getLoanAdvance())) {
			// Only the previous value is compared with "NaN", so a current value of "NaN" reaches
			// the row as it is. The match uses equals, so it is exact and case-sensitive: "nan" or
			// " NaN" is not treated as missing.
			if (!Utilities.isEmptyAsString(previousInfo.getLoanAdvance())
					&& !"NaN".equals(previousInfo.getLoanAdvance())) {
				// The label is built as tab + text + tab and then trimmed. trim drops the tabs, so
				// the stored label is exactly the text between them. Any change to the wrapping
				// only affects output if the tabs survive.
				loanAdvanceNetDecrease = new ChildCashFlowInfo(new StringBuilder()
						.append("\t").append("客户贷款及垫款净减少额").append("\t")
						.toString().trim(), currentInfo.getLoanAdvance(),
						previousInfo.getLoanAdvance());
			} else {
				// A previous value that is missing or "NaN" becomes "--", while the current value
				// is kept.
				loanAdvanceNetDecrease = new ChildCashFlowInfo(new StringBuilder()
						.append("\t").append("客户贷款及垫款净减少额").append("\t")
						.toString().trim(), currentInfo.getLoanAdvance(), "--");
			}
		} else {
			// With no current value both columns become "--", so the row stays in the table with
			// the same label instead of being left out.
			loanAdvanceNetDecrease = new ChildCashFlowInfo(new StringBuilder()
					.append("\t").append("客户贷款及垫款净减少额").append("\t")
					.toString().trim(), "--", "--");
		}
		// Reads getBorrowingFromCbank. The next block reads getBorrowingCbank, a different getter
		// for a different row, so the two must not be swapped. This row is the 2nd child of
		// operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowingFromCbank())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowingFromCbank())
					&& !"NaN".equals(previousInfo
							.getBorrowingFromCbank())) {
				centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("中央行借款净增加额")
								.append("\t").toString().trim(),
						currentInfo.getBorrowingFromCbank(),
						previousInfo.getBorrowingFromCbank());
			} else {
				centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("中央行借款净增加额")
								.append("\t").toString().trim(),
						currentInfo.getBorrowingFromCbank(), "--");
			}
		} else {
			centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("中央行借款净增加额")
							.append("\t").toString().trim(), "--",
					"--");

		}
		// Reads getBorrowingCbank, not getBorrowingFromCbank, although its label is about
		// deposits. This row is the 3rd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowingCbank())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowingCbank())
					&& !"NaN".equals(previousInfo
							.getBorrowingCbank())) {
				customerAndInterbankDepositNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("客户存款和同业存放款项净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBorrowingCbank(),
						previousInfo.getBorrowingCbank());
			} else {
				customerAndInterbankDepositNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("客户存款和同业存放款项净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBorrowingCbank(), "--");
			}
		} else {
			customerAndInterbankDepositNet = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("客户存款和同业存放款项净增加额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// 4th child of operatingCashFlow. An empty current value blanks both columns regardless of
		// previousInfo.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCustomerDeposit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCustomerDeposit())
					&& !"NaN".equals(previousInfo
							.getCustomerDeposit())) {
				customerDeposit = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:客户存款")
								.append("\t").toString().trim(),
						currentInfo.getCustomerDeposit(),
						previousInfo.getCustomerDeposit());
			} else {
				customerDeposit = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:客户存款")
								.append("\t").toString().trim(),
						currentInfo.getCustomerDeposit(), "--");
			}
		} else {
			customerDeposit = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("其中:客户存款")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// 5th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTradeAndOtherFinancial())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTradeAndOtherFinancial())
					&& !"NaN".equals(previousInfo
							.getTradeAndOtherFinancial())) {
				tradeAndOtherFinancial = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:同业及其他金融")
								.append("\t").toString().trim(),
						currentInfo.getTradeAndOtherFinancial(),
						previousInfo.getTradeAndOtherFinancial());
			} else {
				tradeAndOtherFinancial = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:同业及其他金融")
								.append("\t").toString().trim(),
						currentInfo.getTradeAndOtherFinancial(),
						"--");

			}
		} else {
			tradeAndOtherFinancial = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:同业及其他金融")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getMechanismOfStoring. This row is the 6th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getMechanismOfStoring())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMechanismOfStoring())
					&& !"NaN".equals(previousInfo
							.getMechanismOfStoring())) {
				institutionDeposit = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("机构存放款")
								.append("\t").toString().trim(),
						currentInfo.getMechanismOfStoring(),
						previousInfo.getMechanismOfStoring());
			} else {
				institutionDeposit = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("机构存放款")
								.append("\t").toString().trim(),
						currentInfo.getMechanismOfStoring(),
						"--");
			}
		} else {
			institutionDeposit = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("机构存放款")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// 7th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getWithdrawInstitutions())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getWithdrawInstitutions())
					&& !"NaN".equals(previousInfo
							.getWithdrawInstitutions())) {
				withdrawInstitutions = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回存放同业及其他金融机构净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getWithdrawInstitutions(),
						previousInfo.getWithdrawInstitutions());
			} else {
				withdrawInstitutions = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回存放同业及其他金融机构净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getWithdrawInstitutions(),
						"--");
			}
		} else {
			withdrawInstitutions = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收回存放同业及其他金融机构净额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getPutdownInflows. This row is the 8th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPutdownInflows())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPutdownInflows())
					&& !"NaN".equals(previousInfo
							.getPutdownInflows())) {
				lendingFundsInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆放资金现金流入").append("\t")
								.toString().trim(),
						currentInfo.getPutdownInflows(),
						previousInfo.getPutdownInflows());
			} else {
				lendingFundsInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆放资金现金流入").append("\t")
								.toString().trim(),
						currentInfo.getPutdownInflows(),
						"--");
			}
		} else {
			lendingFundsInflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("拆放资金现金流入").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getNetBackItem. The paid-out counterpart later reads getPayNetAmount and is the
		// 39th row. This row is the 9th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getNetBackItem())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNetBackItem())
					&& !"NaN".equals(previousInfo
							.getNetBackItem())) {
				buyBackResaleNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回的买入反售项净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getNetBackItem(),
						previousInfo.getNetBackItem());
			} else {
				buyBackResaleNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回的买入反售项净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getNetBackItem(),
						"--");
			}
		} else {
			buyBackResaleNet = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收回的买入反售项净额").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getTheDisposalIncrease. The outflow row later reads getHandleTradeCash and is the
		// 40th row. This row is the 10th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheDisposalIncrease())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheDisposalIncrease())
					&& !"NaN".equals(previousInfo
							.getTheDisposalIncrease())) {
				disposalTradingAssetsNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置交易性金融资产净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getTheDisposalIncrease(),
						previousInfo.getTheDisposalIncrease());
			} else {
				disposalTradingAssetsNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置交易性金融资产净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getTheDisposalIncrease(),
						"--");
			}
		} else {
			disposalTradingAssetsNet = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置交易性金融资产净增加额").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getComnissionInterest. The paid row later reads getCommissionInterest, which
		// differs by one letter. Both getters are used, each for its own row. This row is the 11th
		// child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getComnissionInterest())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getComnissionInterest())
					&& !"NaN".equals(previousInfo
							.getComnissionInterest())) {
				feeCommissionReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收取利息,手续费及佣金的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getComnissionInterest(),
						previousInfo.getComnissionInterest());
			} else {
				feeCommissionReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收取利息,手续费及佣金的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getComnissionInterest(),
						"--");
			}
		} else {
			feeCommissionReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收取利息,手续费及佣金的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// 12th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInterestReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInterestReceived())
					&& !"NaN".equals(previousInfo
							.getInterestReceived())) {
				interestReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:收到利息")
								.append("\t").toString().trim(),
						currentInfo.getInterestReceived(),
						previousInfo.getInterestReceived());
			} else {
				interestReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:收到利息")
								.append("\t").toString().trim(),
						currentInfo.getInterestReceived(),
						"--");
			}
		} else {
			interestReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("其中:收到利息")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getReceivePoundage. This row is the 13th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReceivePoundage())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReceivePoundage())
					&& !"NaN".equals(previousInfo
							.getReceivePoundage())) {
				poundageReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:收到的手续费").append("\t")
								.toString().trim(),
						currentInfo.getReceivePoundage(),
						previousInfo.getReceivePoundage());
			} else {
				poundageReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:收到的手续费").append("\t")
								.toString().trim(),
						currentInfo.getReceivePoundage(),
						"--");
			}
		} else {
			poundageReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:收到的手续费").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// 14th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getFinancialIncomeReceived())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFinancialIncomeReceived())
					&& !"NaN".equals(previousInfo
							.getFinancialIncomeReceived())) {
				financialIncomeReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("金融企业往来收入收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getFinancialIncomeReceived(),
						previousInfo.getFinancialIncomeReceived());
			} else {
				financialIncomeReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("金融企业往来收入收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getFinancialIncomeReceived(),
						"--");
			}
		} else {
			financialIncomeReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("金融企业往来收入收到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getNtermediateCash. The label text ends in a space, and trim removes it together
		// with the tabs, so the stored label has no trailing space. This row is the 15th child of
		// operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getNtermediateCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNtermediateCash())
					&& !"NaN".equals(previousInfo
							.getNtermediateCash())) {
				intermediateBusinessCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("中间业务收入收到的现金 ")
								.append("\t")
								.toString().trim(),
						currentInfo.getNtermediateCash(),
						previousInfo.getNtermediateCash());
			} else {
				intermediateBusinessCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("中间业务收入收到的现金 ")
								.append("\t")
								.toString().trim(),
						currentInfo.getNtermediateCash(), "--");
			}
		} else {
			intermediateBusinessCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("中间业务收入收到的现金 ").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getExchangeGain. This row is the 16th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getExchangeGain())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getExchangeGain())
					&& !"NaN".equals(previousInfo
							.getExchangeGain())) {
				exchangeGainCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("汇兑净收益收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getExchangeGain(),
						previousInfo.getExchangeGain());
			} else {
				exchangeGainCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("汇兑净收益收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getExchangeGain(), "--");
			}
		} else {
			exchangeGainCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("汇兑净收益收到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getOtherNono. This row is the 17th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getOtherNono())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherNono())
					&& !"NaN".equals(previousInfo
							.getOtherNono())) {
				otherOperatingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他营业及营业外净收入收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherNono(),
						previousInfo.getOtherNono());
			} else {
				otherOperatingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他营业及营业外净收入收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherNono(), "--");
			}
		} else {
			otherOperatingCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其他营业及营业外净收入收到的现金")
							.append("\t").toString().trim(),
					"--", "--");
		}

		// Reads getTheDepositReceived. The paid row later reads getPayDeposit and is the 35th row.
		// This row is the 18th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheDepositReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTheDepositReceived())
					&& !"NaN".equals(previousInfo
							.getTheDepositReceived())) {
				depositReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("存入保证金收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getTheDepositReceived(),
						previousInfo.getTheDepositReceived());
			} else {
				depositReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("存入保证金收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getTheDepositReceived(),
						"--");
			}
		} else {
			depositReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("存入保证金收到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getReceiveTheTrustFunds. The reduction row later reads getAuthorizeReduceCash and
		// is the 50th row. This row is the 19th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReceiveTheTrustFunds())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReceiveTheTrustFunds())
					&& !"NaN".equals(previousInfo
							.getReceiveTheTrustFunds())) {
				entrustedFundsReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收到的委托资金").append("\t")
								.toString().trim(),
						currentInfo.getReceiveTheTrustFunds(),
						previousInfo.getReceiveTheTrustFunds());
			} else {
				entrustedFundsReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收到的委托资金").append("\t")
								.toString().trim(),
						currentInfo.getReceiveTheTrustFunds(),
						"--");
			}
		} else {
			entrustedFundsReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收到的委托资金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getPreciousMetal. The outflow row later reads getMetalCash and is the 51st row.
		// This row is the 20th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPreciousMetal())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPreciousMetal())
					&& !"NaN".equals(previousInfo
							.getPreciousMetal())) {
				preciousMetalInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贵金属现金流入").append("\t")
								.toString().trim(),
						currentInfo.getPreciousMetal(),
						previousInfo.getPreciousMetal());
			} else {
				preciousMetalInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贵金属现金流入").append("\t")
								.toString().trim(),
						currentInfo.getPreciousMetal(), "--");
			}
		} else {
			preciousMetalInflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("贵金属现金流入").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getCashDiscountReceived. The paid row later reads getDiscountCash and is the 48th
		// row. This row is the 21st child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCashDiscountReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCashDiscountReceived())
					&& !"NaN".equals(previousInfo
							.getCashDiscountReceived())) {
				discountCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贴现收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getCashDiscountReceived(),
						previousInfo.getCashDiscountReceived());

			} else {
				discountCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贴现收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getCashDiscountReceived(),
						"--");
			}
		} else {
			discountCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("贴现收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getCrsgstoor. The paid row later reads getCrsgsOper, whose name is close but is a
		// different getter. This row is the 22nd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getCrsgstoor())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getCrsgstoor())
					&& !"NaN".equals(previousInfo.getCrsgstoor())) {
				salesServicesCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("销售商品,提供劳务收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCrsgstoor(),
						previousInfo.getCrsgstoor());
			} else {
				salesServicesCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("销售商品,提供劳务收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCrsgstoor(), "--");
			}
		} else {
			salesServicesCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("销售商品,提供劳务收到的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}

		// Reads getRefundLevies. This row is the 23rd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getRefundLevies())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRefundLevies())
					&& !"NaN".equals(previousInfo.getRefundLevies())) {
				taxRefundReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收到的税费返还").append("\t")
								.toString().trim(),
						currentInfo.getRefundLevies(),
						previousInfo.getRefundLevies());
			} else {
				taxRefundReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("收到的税费返还")
								.append("\t").toString().trim(),
						currentInfo.getRefundLevies(), "--");
			}
		} else {
			taxRefundReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("收到的税费返还")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getOtherLiab. This row is the 24th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getOtherLiab())) {
			if (!Utilities.isEmptyAsString(previousInfo.getOtherLiab())
					&& !"NaN".equals(previousInfo.getOtherLiab())) {
				otherLiabilityInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其他负债增加流入的现金").append("\t")
								.toString().trim(),
						currentInfo.getOtherLiab(),
						previousInfo.getOtherLiab());
			} else {
				otherLiabilityInflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其他负债增加流入的现金").append("\t")
								.toString().trim(),
						currentInfo.getOtherLiab(), "--");
			}
		} else {
			otherLiabilityInflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其他负债增加流入的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getUncollectibles. The row built from getChargeOinterestBack is separate and is
		// the 49th row. This row is the 25th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getUncollectibles())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getUncollectibles())
					&& !"NaN".equals(previousInfo
							.getUncollectibles())) {
				uncollectiblesRecovered = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回的已于以前年度核销的贷款及应收款项")
								.append("\t")
								.toString().trim(),
						currentInfo.getUncollectibles(),
						previousInfo.getUncollectibles());
			} else {
				uncollectiblesRecovered = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收回的已于以前年度核销的贷款及应收款项")
								.append("\t")
								.toString().trim(),
						currentInfo.getUncollectibles(), "--");
			}
		} else {
			uncollectiblesRecovered = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("收回的已于以前年度核销的贷款及应收款项")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getCollections. This row is the 26th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getCollections())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCollections())
					&& !"NaN".equals(previousInfo
							.getCollections())) {
				collectionsOutflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他应付暂收款减少流出的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCollections(),
						previousInfo.getCollections());
			} else {
				collectionsOutflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他应付暂收款减少流出的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCollections(), "--");
			}
		} else {
			collectionsOutflow = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("其他应付暂收款减少流出的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getMortgageAsset. This row is the 27th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getMortgageAsset())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMortgageAsset())
					&& !"NaN".equals(previousInfo
							.getMortgageAsset())) {
				mortgageAssetCash = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置抵债资产收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getMortgageAsset(),
						previousInfo.getMortgageAsset());
			} else {
				mortgageAssetCash = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置抵债资产收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getMortgageAsset(), "--");
			}
		} else {
			mortgageAssetCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置抵债资产收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getNcfotocl. The paid counterpart reads getPayActivitiesCash and is the 56th row.
		// This row is the 28th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getNcfotocl())) {
			if (!Utilities.isEmptyAsString(previousInfo.getNcfotocl())
					&& !"NaN".equals(previousInfo.getNcfotocl())) {
				otherOperatingCashInflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与经营活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getNcfotocl(),
						previousInfo.getNcfotocl());
			} else {
				otherOperatingCashInflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与经营活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getNcfotocl(), "--");
			}
		} else {
			otherOperatingCashInflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收到其他与经营活动有关的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getCashInflows. The subtotal is taken as supplied and is never summed from the
		// rows above, so it can differ from their total. For example, rows of "1" and "2" may sit
		// above a subtotal of "4". This row is the 29th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCashInflows())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCashInflows())
					&& !"NaN".equals(previousInfo
							.getCashInflows())) {
				operatingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营活动现金流入小计").append("\t")
								.toString().trim(),
						currentInfo.getCashInflows(),
						previousInfo.getCashInflows());
			} else {
				operatingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营活动现金流入小计").append("\t")
								.toString().trim(),
						currentInfo.getCashInflows(), "--");
			}
		} else {
			operatingInflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营活动现金流入小计").append("\t")
							.toString().trim(), "--", "--");
		}

		// Reads getDepsitoLegal. This row is the 30th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getDepsitoLegal())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDepsitoLegal())
					&& !"NaN".equals(previousInfo
							.getDepsitoLegal())) {
				depositReserve = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("缴存中央银行存款准备金")
								.append("\t").toString().trim(),
						currentInfo.getDepsitoLegal(),
						previousInfo.getDepsitoLegal());
			} else {
				depositReserve = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("缴存中央银行存款准备金")
								.append("\t").toString().trim(),
						currentInfo.getDepsitoLegal(), "--");
			}
		} else {
			depositReserve = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("缴存中央银行存款准备金")
							.append("\t").toString().trim(), "--",
					"--");

		}
		// Reads getDepositCash. The next block reads getOtherDepositCash for its own row. This row
		// is the 31st child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDepositCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDepositCash())
					&& !"NaN".equals(previousInfo
							.getDepositCash())) {
				bankAndInterbankDepositNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("存放中央银行和同业款项净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getDepositCash(),
						previousInfo.getDepositCash());
			} else {
				bankAndInterbankDepositNet = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("存放中央银行和同业款项净增加额")
								.append("\t")
								.toString().trim(),
						currentInfo.getDepositCash(), "--");
			}
		} else {
			bankAndInterbankDepositNet = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("存放中央银行和同业款项净增加额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// 32nd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherDepositCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherDepositCash())
					&& !"NaN".equals(previousInfo
							.getOtherDepositCash())) {
				otherDepositCash = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存放同业及其他机构存款")
								.append("\t").toString().trim(),
						currentInfo.getOtherDepositCash(),
						previousInfo.getOtherDepositCash());
			} else {
				otherDepositCash = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存放同业及其他机构存款")
								.append("\t").toString().trim(),
						currentInfo.getOtherDepositCash(), "--");
			}
		} else {
			otherDepositCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("存放同业及其他机构存款")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getFundLending. This row is the 33rd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getFundLending())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFundLending())
					&& !"NaN".equals(previousInfo
							.getFundLending())) {
				fundLendingOutflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆出资金净现金流出")
								.append("\t").toString().trim(),
						currentInfo.getFundLending(),
						previousInfo.getFundLending());
			} else {
				fundLendingOutflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆出资金净现金流出")
								.append("\t").toString().trim(),
						currentInfo.getFundLending(), "--");

			}
		} else {
			fundLendingOutflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("拆出资金净现金流出")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getRepayBankLoan. This row is the 34th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayBankLoan())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayBankLoan())
					&& !"NaN".equals(previousInfo
							.getRepayBankLoan())) {
				centralBankLoanRepayment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("偿还中央银行借款(向中央银行借款净减少)")
								.append("\t")
								.toString().trim(),
						currentInfo.getRepayBankLoan(),
						previousInfo.getRepayBankLoan());
			} else {
				centralBankLoanRepayment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("偿还中央银行借款(向中央银行借款净减少)")
								.append("\t")
								.toString().trim(),
						currentInfo.getRepayBankLoan(), "--");
			}
		} else {
			centralBankLoanRepayment = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("偿还中央银行借款(向中央银行借款净减少)")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getPayDeposit. This row is the 35th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayDeposit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayDeposit())
					&& !"NaN".equals(previousInfo
							.getPayDeposit())) {
				depositPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付的存款").append("\t")
								.toString().trim(),
						currentInfo.getPayDeposit(),
						previousInfo.getPayDeposit());
			} else {
				depositPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付的存款").append("\t")
								.toString().trim(),
						currentInfo.getPayDeposit(), "--");
			}
		} else {
			depositPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付的存款").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getReduceAmount. This row is the 36th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReduceAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReduceAmount())
					&& !"NaN".equals(previousInfo
							.getReduceAmount())) {
				interbankDepositReduction = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("减少同业及其他金融机构存放净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getReduceAmount(),
						previousInfo.getReduceAmount());
			} else {
				interbankDepositReduction = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("减少同业及其他金融机构存放净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getReduceAmount(), "--");
			}
		} else {
			interbankDepositReduction = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("减少同业及其他金融机构存放净额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getRepayNetAmountC. The next block reads getRepayNetAmountG, and only the last
		// letter tells them apart. This row is the 37th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayNetAmountC())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayNetAmountC())
					&& !"NaN".equals(previousInfo
							.getRepayNetAmountC())) {
				interbankBorrowingRepayment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("偿还同业及其他金融机构拆入净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getRepayNetAmountC(),
						previousInfo.getRepayNetAmountC());
			} else {
				interbankBorrowingRepayment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("偿还同业及其他金融机构拆入净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getRepayNetAmountC(), "--");
			}
		} else {
			interbankBorrowingRepayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("偿还同业及其他金融机构拆入净额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getRepayNetAmountG. This row is the 38th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayNetAmountG())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayNetAmountG())
					&& !"NaN".equals(previousInfo
							.getRepayNetAmountG())) {
				repurchaseRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("偿还卖出回购款项净额").append("\t")
								.toString().trim(),
						currentInfo.getRepayNetAmountG(),
						previousInfo.getRepayNetAmountG());
			} else {
				repurchaseRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("偿还卖出回购款项净额").append("\t")
								.toString().trim(),
						currentInfo.getRepayNetAmountG(), "--");
			}
		} else {
			repurchaseRepayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("偿还卖出回购款项净额").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getPayNetAmount. This row is the 39th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayNetAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayNetAmount())
					&& !"NaN".equals(previousInfo
							.getPayNetAmount())) {
				buyResaleNetPayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付买入反售款项净额").append("\t")
								.toString().trim(),
						currentInfo.getPayNetAmount(),
						previousInfo.getPayNetAmount());
			} else {
				buyResaleNetPayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付买入反售款项净额").append("\t")
								.toString().trim(),
						currentInfo.getPayNetAmount(), "--");
			}
		} else {
			buyResaleNetPayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付买入反售款项净额").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getHandleTradeCash. This row is the 40th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getHandleTradeCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getHandleTradeCash())
					&& !"NaN".equals(previousInfo
							.getHandleTradeCash())) {
				tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置交易性金融资产的现金流出")
								.append("\t")
								.toString().trim(),
						currentInfo.getHandleTradeCash(),
						previousInfo.getHandleTradeCash());
			} else {
				tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置交易性金融资产的现金流出")
								.append("\t")
								.toString().trim(),
						currentInfo.getHandleTradeCash(), "--");
			}
		} else {
			tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置交易性金融资产的现金流出")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getCommissionInterest, not the received-side getComnissionInterest. This row is
		// the 41st child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCommissionInterest())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCommissionInterest())
					&& !"NaN".equals(previousInfo
							.getCommissionInterest())) {
				interestCommissionPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付利息,手续费及佣金的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCommissionInterest(),
						previousInfo.getCommissionInterest());
			} else {
				interestCommissionPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付利息,手续费及佣金的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCommissionInterest(), "--");
			}
		} else {
			interestCommissionPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付利息,手续费及佣金的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getInterestPayment. This row is the 42nd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInterestPayment())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInterestPayment())
					&& !"NaN".equals(previousInfo
							.getInterestPayment())) {
				interestPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:支付的利息")
								.append("\t").toString().trim(),
						currentInfo.getInterestPayment(),
						previousInfo.getInterestPayment());
			} else {
				interestPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其中:支付的利息")
								.append("\t").toString().trim(),
						currentInfo.getInterestPayment(), "--");
			}
		} else {
			interestPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("其中:支付的利息")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getCommission. This row is the 43rd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getCommission())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCommission())
					&& !"NaN".equals(previousInfo.getCommission())) {
				commissionPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:手续费支出支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCommission(),
						previousInfo.getCommission());
			} else {
				commissionPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:手续费支出支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCommission(), "--");
			}
		} else {
			commissionPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:手续费支出支付的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}

		// Reads getPayrollPay. This row is the 44th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getPayrollPay())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayrollPay())
					&& !"NaN".equals(previousInfo.getPayrollPay())) {
				payrollPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付给职工以及为职工支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayrollPay(),
						previousInfo.getPayrollPay());
			} else {
				payrollPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付给职工以及为职工支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayrollPay(), "--");
			}
		} else {
			payrollPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付给职工以及为职工支付的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}

		// Reads getTaxPay. This row is the 45th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getTaxPay())) {
			if (!Utilities.isEmptyAsString(previousInfo.getTaxPay())
					&& !"NaN".equals(previousInfo.getTaxPay())) {
				taxesPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("支付的各项税费")
								.append("\t").toString().trim(),
						currentInfo.getTaxPay(), previousInfo
								.getTaxPay());
			} else {
				taxesPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("支付的各项税费")
								.append("\t").toString().trim(),
						currentInfo.getTaxPay(), "--");
			}
		} else {
			taxesPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("支付的各项税费")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getOperExpense. This row is the 46th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getOperExpense())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOperExpense())
					&& !"NaN".equals(previousInfo.getOperExpense())) {
				operatingExpensePaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以现金支付的营业费用").append("\t")
								.toString().trim(),
						currentInfo.getOperExpense(),
						previousInfo.getOperExpense());
			} else {
				operatingExpensePaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以现金支付的营业费用").append("\t")
								.toString().trim(),
						currentInfo.getOperExpense(), "--");
			}
		} else {
			operatingExpensePaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("以现金支付的营业费用").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getFinancingNetAmount. Despite the getter name, the row is added to
		// operatingCashFlow as its 47th child, not to financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getFinancingNetAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFinancingNetAmount())
					&& !"NaN".equals(previousInfo
							.getFinancingNetAmount())) {
				financialInstitutionNetPayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("与金融机构往来支出的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getFinancingNetAmount(),
						previousInfo.getFinancingNetAmount());
			} else {
				financialInstitutionNetPayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("与金融机构往来支出的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getFinancingNetAmount(), "--");
			}
		} else {
			financialInstitutionNetPayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("与金融机构往来支出的现金净额").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getDiscountCash. This row is the 48th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getDiscountCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDiscountCash())
					&& !"NaN".equals(previousInfo
							.getDiscountCash())) {
				discountCashPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贴现支付的现金").append("\t")
								.toString().trim(),
						currentInfo.getDiscountCash(),
						previousInfo.getDiscountCash());
			} else {
				discountCashPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贴现支付的现金").append("\t")
								.toString().trim(),
						currentInfo.getDiscountCash(), "--");
			}
		} else {
			discountCashPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("贴现支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}

		// Reads getChargeOinterestBack. This row is the 49th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getChargeOinterestBack())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getChargeOinterestBack())
					&& !"NaN".equals(previousInfo
							.getChargeOinterestBack())) {
				chargedOffLoanRecovery = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("已核销呆账贷款及利息收回")
								.append("\t")
								.toString().trim(),
						currentInfo.getChargeOinterestBack(),
						previousInfo.getChargeOinterestBack());
			} else {
				chargedOffLoanRecovery = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("已核销呆账贷款及利息收回")
								.append("\t")
								.toString().trim(),
						currentInfo.getChargeOinterestBack(), "--");
			}
		} else {
			chargedOffLoanRecovery = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("已核销呆账贷款及利息收回").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getAuthorizeReduceCash. This row is the 50th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getAuthorizeReduceCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getAuthorizeReduceCash())
					&& !"NaN".equals(previousInfo
							.getAuthorizeReduceCash())) {
				entrustedFundsReduction = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("委托资金减少支付的现金")
								.append("\t").toString().trim(),
						currentInfo.getAuthorizeReduceCash(),
						previousInfo.getAuthorizeReduceCash());
			} else {
				entrustedFundsReduction = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("委托资金减少支付的现金")
								.append("\t").toString().trim(),
						currentInfo.getAuthorizeReduceCash(),
						"--");
			}
		} else {
			entrustedFundsReduction = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("委托资金减少支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getMetalCash. This row is the 51st child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getMetalCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMetalCash())
					&& !"NaN".equals(previousInfo.getMetalCash())) {
				preciousMetalOutflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贵金属现金流出").append("\t")
								.toString().trim(),
						currentInfo.getMetalCash(),
						previousInfo.getMetalCash());
			} else {
				preciousMetalOutflow = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贵金属现金流出").append("\t")
								.toString().trim(),
						currentInfo.getMetalCash(), "--");
			}
		} else {
			preciousMetalOutflow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("贵金属现金流出").append("\t")
							.toString().trim(), "--", "--");
		}

		// Reads getCrsgsOper. This row is the 52nd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getCrsgsOper())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCrsgsOper())
					&& !"NaN".equals(previousInfo.getCrsgsOper())) {
				goodsServicesCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("购买商品,接受劳务支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCrsgsOper(),
						previousInfo.getCrsgsOper());
			} else {
				goodsServicesCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("购买商品,接受劳务支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getCrsgsOper(), "--");
			}
		} else {
			goodsServicesCashPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("购买商品,接受劳务支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}

		// Reads getBorrowOtherAccount. This row is the 53rd child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowOtherAccount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowOtherAccount())
					&& !"NaN".equals(previousInfo
							.getBorrowOtherAccount())) {
				otherBorrowingNetDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("借入其他资金净减少额")
								.append("\t").toString().trim(),
						currentInfo.getBorrowOtherAccount(),
						previousInfo.getBorrowOtherAccount());
			} else {
				otherBorrowingNetDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("借入其他资金净减少额")
								.append("\t").toString().trim(),
						currentInfo.getBorrowOtherAccount(),
						"--");
			}
		} else {
			otherBorrowingNetDecrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("借入其他资金净减少额").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getOtherReduceCash. This row is the 54th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherReduceCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherReduceCash())
					&& !"NaN".equals(previousInfo
							.getOtherReduceCash())) {
				otherAssetsReductionCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他资产减少支出的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherReduceCash(),
						previousInfo.getOtherReduceCash());
			} else {
				otherAssetsReductionCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他资产减少支出的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherReduceCash(), "--");
			}
		} else {
			otherAssetsReductionCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其他资产减少支出的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// 55th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherReceivableCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherReceivableCash())
					&& !"NaN".equals(previousInfo
							.getOtherReceivableCash())) {
				otherReceivableCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他应收暂付款减少收回的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherReceivableCash(),
						previousInfo.getOtherReceivableCash());
			} else {
				otherReceivableCash = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他应收暂付款减少收回的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherReceivableCash(), "--");
			}
		} else {
			otherReceivableCash = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其他应收暂付款减少收回的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getPayActivitiesCash. The investing counterpart reads getPayActivitiesPayment.
		// This row is the 56th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayActivitiesCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayActivitiesCash())
					&& !"NaN".equals(previousInfo
							.getPayActivitiesCash())) {
				otherOperatingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付其他与经营活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayActivitiesCash(),
						previousInfo.getPayActivitiesCash());
			} else {
				otherOperatingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付其他与经营活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayActivitiesCash(), "--");
			}
		} else {
			otherOperatingCashPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付其他与经营活动有关的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getBusinessActivitiesCash. The subtotal is taken as supplied and is not summed
		// from the rows above. This row is the 57th child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBusinessActivitiesCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBusinessActivitiesCash())
					&& !"NaN".equals(previousInfo
							.getBusinessActivitiesCash())) {
				operatingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo.getBusinessActivitiesCash(),
						previousInfo.getBusinessActivitiesCash());
			} else {
				operatingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo.getBusinessActivitiesCash(), "--");
			}
		} else {
			operatingOutflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营活动现金流出小计").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getBusinessProduceCash. This row is the 58th and last child of operatingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBusinessProduceCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBusinessProduceCash())
					&& !"NaN".equals(previousInfo
							.getBusinessProduceCash())) {
				operatingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("经营活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBusinessProduceCash(),
						previousInfo.getBusinessProduceCash());
			} else {
				operatingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("经营活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBusinessProduceCash(),
						"--");
			}
		} else {
			operatingNetCashFlow = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营活动产生的现金流量净额")
							.append("\t").toString().trim(), "--",
					"--");
		}

		// Reads getRecoupingCapitalOutlay. This row is the 1st child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRecoupingCapitalOutlay())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRecoupingCapitalOutlay())
					&& !"NaN".equals(previousInfo
							.getRecoupingCapitalOutlay())) {
				investmentRecovered = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收回投资收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getRecoupingCapitalOutlay(),
						previousInfo
								.getRecoupingCapitalOutlay());
			} else {
				investmentRecovered = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收回投资收到的现金").append("\t")
								.toString().trim(),
						currentInfo.getRecoupingCapitalOutlay(),
						"--");
			}
		} else {
			investmentRecovered = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收回投资收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getInvIncome. This row is the 2nd child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getInvIncome())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInvIncome())
					&& !"NaN".equals(previousInfo.getInvIncome())) {
				investmentIncomeReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("取得投资收益收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getInvIncome(),
						previousInfo.getInvIncome());
			} else {
				investmentIncomeReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("取得投资收益收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getInvIncome(), "--");
			}
		} else {
			investmentIncomeReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("取得投资收益收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}

		// Reads getProfitCash. The financing rows read getDividendProfitCash and getPayProfitCash,
		// which are separate getters. This row is the 3rd child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getProfitCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getProfitCash())
					&& !"NaN".equals(previousInfo.getProfitCash())) {
				dividendProfitReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:分得股利或利润所收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getProfitCash(),
						previousInfo.getProfitCash());
			} else {
				dividendProfitReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:分得股利或利润所收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getProfitCash(), "--");
			}
		} else {
			dividendProfitReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:分得股利或利润所收到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getDebentureInterestIncome. This row is the 4th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDebentureInterestIncome())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDebentureInterestIncome())
					&& !"NaN".equals(previousInfo
							.getDebentureInterestIncome())) {
				bondInterestReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:取得债券利息收入到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDebentureInterestIncome(),
						previousInfo
								.getDebentureInterestIncome());
			} else {
				bondInterestReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:取得债券利息收入到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDebentureInterestIncome(),
						"--");
			}
		} else {
			bondInterestReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:取得债券利息收入到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getIntangibleOtherFixed. This row is the 5th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getIntangibleOtherFixed())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getIntangibleOtherFixed())
					&& !"NaN".equals(previousInfo
							.getIntangibleOtherFixed())) {
				fixedAssetDisposalReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置固定资产,无形资产及其他资产而收到的")
								.append("\t")
								.toString().trim(),
						currentInfo.getIntangibleOtherFixed(),
						previousInfo.getIntangibleOtherFixed());
			} else {
				fixedAssetDisposalReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置固定资产,无形资产及其他资产而收到的")
								.append("\t")
								.toString().trim(),
						currentInfo.getIntangibleOtherFixed(),
						"--");
			}
		} else {
			fixedAssetDisposalReceived = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("处置固定资产,无形资产及其他资产而收到的")
							.append("\t").toString().trim(), "--",
					"--");
		}

		// Reads getLteQuityInv. This row is the 6th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getLteQuityInv())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getLteQuityInv())
					&& !"NaN".equals(previousInfo.getLteQuityInv())) {
				equityDisposalReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置股权投资所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getLteQuityInv(),
						previousInfo.getLteQuityInv());
			} else {
				equityDisposalReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置股权投资所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getLteQuityInv(), "--");
			}
		} else {
			equityDisposalReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置股权投资所收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getSubcompanyNetCash. The paid row reads getSubsidiaryNetCash and is the 16th row.
		// This row is the 7th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getSubcompanyNetCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubcompanyNetCash())
					&& !"NaN".equals(previousInfo
							.getSubcompanyNetCash())) {
				subsidiaryNetCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("取得子公司及其他营业单位所收到的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubcompanyNetCash(),
						previousInfo
								.getSubcompanyNetCash());
			} else {
				subsidiaryNetCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("取得子公司及其他营业单位所收到的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubcompanyNetCash(),
						"--");
			}
		} else {
			subsidiaryNetCashReceived = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("取得子公司及其他营业单位所收到的现金净额")
							.append("\t").toString().trim(),
					"--", "--");
		}
		// Reads getInvestmentActivityCash. The net row reads getInvestmentActivitiesCashFlow. This
		// row is the 8th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInvestmentActivityCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentActivityCash())
					&& !"NaN".equals(previousInfo
							.getInvestmentActivityCash())) {
				otherInvestingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与投资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getInvestmentActivityCash(),
						previousInfo
								.getInvestmentActivityCash());
			} else {
				otherInvestingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与投资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getInvestmentActivityCash(),
						"--");
			}
		} else {
			otherInvestingCashReceived = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("收到其他与投资活动有关的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getTotalCashInflows, not the operating getCashInflows. It is taken as supplied,
		// not summed. This row is the 9th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTotalCashInflows())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTotalCashInflows())
					&& !"NaN".equals(previousInfo
							.getTotalCashInflows())) {
				investingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资活动现金流入小计")
								.append("\t").toString().trim(),
						currentInfo.getTotalCashInflows(),
						previousInfo.getTotalCashInflows());
			} else {
				investingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资活动现金流入小计")
								.append("\t").toString().trim(),
						currentInfo.getTotalCashInflows(),
						"--");
			}
		} else {
			investingInflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("投资活动现金流入小计").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getPaymentInvestment. This row is the 10th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPaymentInvestment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPaymentInvestment())
					&& !"NaN".equals(previousInfo
							.getPaymentInvestment())) {
				investmentPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资支付的现金").append("\t")
								.toString().trim(),
						currentInfo.getPaymentInvestment(),
						previousInfo
								.getPaymentInvestment());
			} else {
				investmentPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资支付的现金").append("\t")
								.toString().trim(),
						currentInfo.getPaymentInvestment(),
						"--");

			}
		} else {
			investmentPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("投资支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getRightInvestmentCash. This row is the 11th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRightInvestmentCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRightInvestmentCash())
					&& !"NaN".equals(previousInfo
							.getRightInvestmentCash())) {
				equityInvestmentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:权益性投资增加支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getRightInvestmentCash(),
						previousInfo
								.getRightInvestmentCash());
			} else {
				equityInvestmentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:权益性投资增加支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getRightInvestmentCash(),
						"--");
			}
		} else {
			equityInvestmentPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:权益性投资增加支付的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getBondInvestmenCash. This row is the 12th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getBondInvestmenCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getBondInvestmenCash())
					&& !"NaN".equals(previousInfo
							.getBondInvestmenCash())) {
				bondInvestmentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:债券投资所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getBondInvestmenCash(),
						previousInfo.getBondInvestmenCash());
			} else {
				bondInvestmentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:债券投资所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getBondInvestmenCash(),
						"--");
			}
		} else {
			bondInvestmentPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:债券投资所支付的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getSubcompanyJointInvestment. This row is the 13th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getSubcompanyJointInvestment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubcompanyJointInvestment())
					&& !"NaN".equals(previousInfo
							.getSubcompanyJointInvestment())) {
				subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:购买子公司,联营企业及合营企业投资")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubcompanyJointInvestment(),
						previousInfo
								.getSubcompanyJointInvestment());
			} else {
				subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:购买子公司,联营企业及合营企业投资")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubcompanyJointInvestment(),
						"--");
			}
		} else {
			subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("其中:购买子公司,联营企业及合营企业投资")
							.append("\t").toString().trim(),
					"--", "--");
		}

		// Reads getConstructionProgress. This row is the 14th child of investingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getConstructionProgress())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getConstructionProgress())
					&& !"NaN".equals(previousInfo
							.getConstructionProgress())) {
				constructionInProgressPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("增加在建工程所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getConstructionProgress(),
						previousInfo
								.getConstructionProgress());
			} else {
				constructionInProgressPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("增加在建工程所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getConstructionProgress(),
						"--");
			}
		} else {
			constructionInProgressPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("增加在建工程所支付的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getFixedIntangibleOtherLongterm. This row is the 15th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getFixedIntangibleOtherLongterm())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedIntangibleOtherLongterm())
					&& !"NaN".equals(previousInfo
							.getFixedIntangibleOtherLongterm())) {
				longTermAssetsPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("购建固定资产,无形资产和其他长期资产支付")
								.append("\t")
								.toString().trim(),
						currentInfo
								.getFixedIntangibleOtherLongterm(),
						previousInfo
								.getFixedIntangibleOtherLongterm());
			} else {
				longTermAssetsPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("购建固定资产,无形资产和其他长期资产支付")
								.append("\t")
								.toString().trim(),
						currentInfo
								.getFixedIntangibleOtherLongterm(),
						"--");
			}
		} else {
			longTermAssetsPaid = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("购建固定资产,无形资产和其他长期资产支付")
							.append("\t").toString().trim(),
					"--", "--");
		}
		// Reads getSubsidiaryNetCash. This row is the 16th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getSubsidiaryNetCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubsidiaryNetCash())
					&& !"NaN".equals(previousInfo
							.getSubsidiaryNetCash())) {
				subsidiaryNetCashPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("取得子公司及其他营业单位支付的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubsidiaryNetCash(),
						previousInfo
								.getSubsidiaryNetCash());
			} else {
				subsidiaryNetCashPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("取得子公司及其他营业单位支付的现金净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getSubsidiaryNetCash(),
						"--");
			}
		} else {
			subsidiaryNetCashPaid = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("取得子公司及其他营业单位支付的现金净额")
							.append("\t").toString().trim(),
					"--", "--");
		}
		// Reads getPayActivitiesPayment. This row is the 17th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getPayActivitiesPayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPayActivitiesPayment())
					&& !"NaN".equals(previousInfo
							.getPayActivitiesPayment())) {
				otherInvestingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付的其他与投资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayActivitiesPayment(),
						previousInfo
								.getPayActivitiesPayment());
			} else {
				otherInvestingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付的其他与投资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayActivitiesPayment(),
						"--");
			}
		} else {
			otherInvestingCashPaid = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("支付的其他与投资活动有关的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getOutflowInvestmentActivities. The financing subtotal reads
		// getOutflowFinancingActivities. This row is the 18th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getOutflowInvestmentActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOutflowInvestmentActivities())
					&& !"NaN".equals(previousInfo
							.getOutflowInvestmentActivities())) {
				investingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo
								.getOutflowInvestmentActivities(),
						previousInfo
								.getOutflowInvestmentActivities());
			} else {
				investingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo
								.getOutflowInvestmentActivities(),
						"--");
			}
		} else {
			investingOutflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("投资活动现金流出小计").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getInvestmentActivitiesCashFlow. This row is the 19th child of investingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getInvestmentActivitiesCashFlow())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentActivitiesCashFlow())
					&& !"NaN".equals(previousInfo
							.getInvestmentActivitiesCashFlow())) {
				investingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("投资活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo
								.getInvestmentActivitiesCashFlow(),
						previousInfo
								.getInvestmentActivitiesCashFlow());
			} else {
				investingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("投资活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo
								.getInvestmentActivitiesCashFlow(),
						"--");
			}
		} else {
			investingNetCashFlow = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("投资活动产生的现金流量净额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getCashReceivedByInvestors. The add calls place this row in investingCashFlow as
		// its 20th child, after the investing net row.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getCashReceivedByInvestors())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashReceivedByInvestors())
					&& !"NaN".equals(previousInfo
							.getCashReceivedByInvestors())) {
				absorbInvestmentReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("吸收投资所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getCashReceivedByInvestors(),
						previousInfo
								.getCashReceivedByInvestors());
			} else {
				absorbInvestmentReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("吸收投资所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getCashReceivedByInvestors(),
						"--");
			}
		} else {
			absorbInvestmentReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("吸收投资所收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getEcuritisedAssetsCash. This row is the 1st child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getEcuritisedAssetsCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getEcuritisedAssetsCash())
					&& !"NaN".equals(previousInfo
							.getEcuritisedAssetsCash())) {
				assetSecuritizationCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("发行证券化资产所吸收的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getEcuritisedAssetsCash(),
						previousInfo.getEcuritisedAssetsCash());

			} else {
				assetSecuritizationCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("发行证券化资产所吸收的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getEcuritisedAssetsCash(),
						"--");
			}
		} else {
			assetSecuritizationCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("发行证券化资产所吸收的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getCashReceivedIssueBonds. This row is the 2nd child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getCashReceivedIssueBonds())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashReceivedIssueBonds())
					&& !"NaN".equals(previousInfo
							.getCashReceivedIssueBonds())) {
				bondIssuanceCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("发行债券收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getCashReceivedIssueBonds(),
						previousInfo
								.getCashReceivedIssueBonds());
			} else {
				bondIssuanceCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("发行债券收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getCashReceivedIssueBonds(),
						"--");
			}
		} else {
			bondIssuanceCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("发行债券收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getDebtReceivedCash. This row is the 3rd child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getDebtReceivedCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDebtReceivedCash())
					&& !"NaN".equals(previousInfo
							.getDebtReceivedCash())) {
				subordinatedBondCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:发行次级债券收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDebtReceivedCash(),
						previousInfo.getDebtReceivedCash());
			} else {
				subordinatedBondCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:发行次级债券收到的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDebtReceivedCash(),
						"--");
			}
		} else {
			subordinatedBondCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:发行次级债券收到的现金").append("\t")
							.toString().trim(), "--",
					"--");
		}
		// Reads getMoreEquityReceivedCash. This row is the 4th child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getMoreEquityReceivedCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMoreEquityReceivedCash())
					&& !"NaN".equals(previousInfo
							.getMoreEquityReceivedCash())) {
				equityIncreaseCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("增加股本所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getMoreEquityReceivedCash(),
						previousInfo
								.getMoreEquityReceivedCash());
			} else {
				equityIncreaseCashReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("增加股本所收到的现金")
								.append("\t").toString().trim(),
						currentInfo.getMoreEquityReceivedCash(),
						"--");
			}
		} else {
			equityIncreaseCashReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("增加股本所收到的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getActivitiesCashReceived. The paid row reads getActivitiesCashPayment. This row
		// is the 5th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getActivitiesCashReceived())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getActivitiesCashReceived())
					&& !"NaN".equals(previousInfo
							.getActivitiesCashReceived())) {
				otherFinancingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与筹资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getActivitiesCashReceived(),
						previousInfo
								.getActivitiesCashReceived());
			} else {
				otherFinancingCashReceived = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("收到其他与筹资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getActivitiesCashReceived(),
						"--");
			}
		} else {
			otherFinancingCashReceived = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("收到其他与筹资活动有关的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getInflowFinancingActivities. It is taken as supplied, not summed. This row is the
		// 6th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInflowFinancingActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInflowFinancingActivities())
					&& !"NaN".equals(previousInfo
							.getInflowFinancingActivities())) {
				financingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("筹资活动现金流入计")
								.append("\t").toString().trim(),
						currentInfo
								.getInflowFinancingActivities(),
						previousInfo
								.getInflowFinancingActivities());
			} else {
				financingInflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("筹资活动现金流入计")
								.append("\t").toString().trim(),
						currentInfo
								.getInflowFinancingActivities(),
						"--");
			}
		} else {
			financingInflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("筹资活动现金流入计").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getRepaymentDebtPayCash. This row is the 7th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepaymentDebtPayCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRepaymentDebtPayCash())
					&& !"NaN".equals(previousInfo
							.getRepaymentDebtPayCash())) {
				debtRepaymentPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("偿还债务所支付的现金")
								.append("\t").toString().trim(),
						currentInfo.getRepaymentDebtPayCash(),
						previousInfo
								.getRepaymentDebtPayCash());
			} else {
				debtRepaymentPaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("偿还债务所支付的现金")
								.append("\t").toString().trim(),
						currentInfo.getRepaymentDebtPayCash(),
						"--");
			}
		} else {
			debtRepaymentPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("偿还债务所支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getDividendProfitCash. This row is the 8th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDividendProfitCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDividendProfitCash())
					&& !"NaN".equals(previousInfo
							.getDividendProfitCash())) {
				dividendInterestPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("分配股利,利润或偿付利息支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDividendProfitCash(),
						previousInfo
								.getDividendProfitCash());
			} else {
				dividendInterestPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("分配股利,利润或偿付利息支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getDividendProfitCash(),
						"--");
			}
		} else {
			dividendInterestPaid = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("分配股利,利润或偿付利息支付的现金")
							.append("\t").toString().trim(),
					"--", "--");
		}

		// Reads getPayProfitCash. This row is the 9th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo.getPayProfitCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPayProfitCash())
					&& !"NaN".equals(previousInfo.getPayProfitCash())) {
				interestRepaymentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:偿付利息所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayProfitCash(),
						previousInfo.getPayProfitCash());
			} else {
				interestRepaymentPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其中:偿付利息所支付的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getPayProfitCash(), "--");
			}
		} else {
			interestRepaymentPaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:偿付利息所支付的现金").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getPayNewIssues. This row is the 10th child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getPayNewIssues())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayNewIssues())
					&& !"NaN".equals(previousInfo.getPayNewIssues())) {
				newIssueExpensePaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付新股发行费用")
								.append("\t").toString().trim(),
						currentInfo.getPayNewIssues(),
						previousInfo.getPayNewIssues());
			} else {
				newIssueExpensePaid = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("支付新股发行费用")
								.append("\t").toString().trim(),
						currentInfo.getPayNewIssues(), "--");
			}
		} else {
			newIssueExpensePaid = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("支付新股发行费用").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getActivitiesCashPayment. This row is the 11th child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getActivitiesCashPayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getActivitiesCashPayment())
					&& !"NaN".equals(previousInfo
							.getActivitiesCashPayment())) {
				otherFinancingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付其他与筹资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getActivitiesCashPayment(),
						previousInfo
								.getActivitiesCashPayment());
			} else {
				otherFinancingCashPaid = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("支付其他与筹资活动有关的现金")
								.append("\t")
								.toString().trim(),
						currentInfo.getActivitiesCashPayment(),
						"--");
			}
		} else {
			otherFinancingCashPaid = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("支付其他与筹资活动有关的现金")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getOutflowFinancingActivities. This row is the 12th child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getOutflowFinancingActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOutflowFinancingActivities())
					&& !"NaN".equals(previousInfo
							.getOutflowFinancingActivities())) {
				financingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("筹资活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo
								.getOutflowFinancingActivities(),
						previousInfo
								.getOutflowFinancingActivities());
			} else {
				financingOutflowSubtotal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("筹资活动现金流出小计")
								.append("\t").toString().trim(),
						currentInfo
								.getOutflowFinancingActivities(),
						"--");
			}
		} else {
			financingOutflowSubtotal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("筹资活动现金流出小计").append("\t")
							.toString().trim(), "--", "--");
		}
		// Reads getNetCashFlow. This row is the 13th child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getNetCashFlow())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNetCashFlow())
					&& !"NaN".equals(previousInfo.getNetCashFlow())) {
				financingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("筹资活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getNetCashFlow(),
						previousInfo.getNetCashFlow());
			} else {
				financingNetCashFlow = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("筹资活动产生的现金流量净额")
								.append("\t")
								.toString().trim(),
						currentInfo.getNetCashFlow(), "--");
			}
		} else {
			// "\t".trim() is the empty string, so this label equals the one built with
			// StringBuilder in the other two branches.
			financingNetCashFlow = new ChildCashFlowInfo("\t".trim()
					+ "筹资活动产生的现金流量净额" + "\t".trim(), "--", "--");
		}
		// Reads getBeginEquivalent. This row is the 14th child of financingCashFlow.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBeginEquivalent())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBeginEquivalent())
					&& !"NaN".equals(previousInfo
							.getBeginEquivalent())) {
				beginningCashBalance = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("加:期初现金及现金等价物余额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBeginEquivalent(),
						previousInfo.getBeginEquivalent());
			} else {
				beginningCashBalance = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("加:期初现金及现金等价物余额")
								.append("\t")
								.toString().trim(),
						currentInfo.getBeginEquivalent(), "--");
			}
		} else {
			beginningCashBalance = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("加:期初现金及现金等价物余额")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getMinorityShareholders. This row is the 15th and last child of financingCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getMinorityShareholders())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMinorityShareholders())
					&& !"NaN".equals(previousInfo
							.getMinorityShareholders())) {
				minorityInterest = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("加:少数股东收益")
								.append("\t").toString().trim(),
						currentInfo.getMinorityShareholders(),
						previousInfo.getMinorityShareholders());
			} else {
				minorityInterest = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("加:少数股东收益")
								.append("\t").toString().trim(),
						currentInfo.getMinorityShareholders(),
						"--");
			}
		} else {
			minorityInterest = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("加:少数股东收益")
							.append("\t").toString().trim(), "--",
					"--");
		}
		// Reads getProvisionProvision. This row is the single child of netIncreaseCashFlow.
		if (!Utilities
				.isEmptyAsString(currentInfo.getProvisionProvision())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getProvisionProvision())
					&& !"NaN".equals(previousInfo
							.getProvisionProvision())) {
				assetImpairmentProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("计提的资产减值准备")
								.append("\t").toString().trim(),
						currentInfo.getProvisionProvision(),
						previousInfo.getProvisionProvision());
			} else {
				assetImpairmentProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("计提的资产减值准备")
								.append("\t").toString().trim(),
						currentInfo.getProvisionProvision(),
						"--");
			}
		} else {
			assetImpairmentProvision = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("计提的资产减值准备").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getPlanBadDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPlanBadDebt())
					&& !"NaN".equals(previousInfo
							.getPlanBadDebt())) {
				badDebtProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:计提的坏账准备")
								.append("\t").toString().trim(),
						currentInfo.getPlanBadDebt(),
						previousInfo.getPlanBadDebt());
			} else {
				badDebtProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("其中:计提的坏账准备")
								.append("\t").toString().trim(),
						currentInfo.getPlanBadDebt(), "--");

			}
		} else {
			badDebtProvision = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("其中:计提的坏账准备").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getProvisionForLoanLosses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getProvisionForLoanLosses())
					&& !"NaN".equals(previousInfo
							.getProvisionForLoanLosses())) {
				loanLossProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("计提的贷款损失准备")
								.append("\t").toString().trim(),
						currentInfo.getProvisionForLoanLosses(),
						previousInfo.getProvisionForLoanLosses());
			} else {
				loanLossProvision = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("计提的贷款损失准备")
								.append("\t").toString().trim(),
						currentInfo.getProvisionForLoanLosses(),
						"--");
			}
		} else {
			loanLossProvision = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("计提的贷款损失准备").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getTradeToStore())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTradeToStore())
					&& !"NaN".equals(previousInfo.getTradeToStore())) {
				interbankImpairmentReversal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("冲回存放同业减值准备")
								.append("\t").toString().trim(),
						currentInfo.getTradeToStore(),
						previousInfo.getTradeToStore());
			} else {
				interbankImpairmentReversal = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("冲回存放同业减值准备")
								.append("\t").toString().trim(),
						currentInfo.getTradeToStore(), "--");

			}
		} else {
			interbankImpairmentReversal = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("冲回存放同业减值准备").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getFixedOilProduct())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedOilProduct())
					&& !"NaN".equals(previousInfo
							.getFixedOilProduct())) {
				fixedAssetDepreciation = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("固定资产折旧,油气资产折耗,生产性生")
								.append("\t")
								.toString().trim(),
						currentInfo.getFixedOilProduct(),
						previousInfo.getFixedOilProduct());
			} else {
				fixedAssetDepreciation = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("固定资产折旧,油气资产折耗,生产性生")
								.append("\t")
								.toString().trim(),
						currentInfo.getFixedOilProduct(), "--");
			}
		} else {
			fixedAssetDepreciation = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("固定资产折旧,油气资产折耗,生产性生")
							.append("\t").toString().trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getInvestmentDepreciation())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentDepreciation())
					&& !"NaN".equals(previousInfo
							.getInvestmentDepreciation())) {
				investmentPropertyDepreciation = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资性房地产折旧")
								.append("\t").toString().trim(),
						currentInfo.getInvestmentDepreciation(),
						previousInfo.getInvestmentDepreciation());
			} else {
				investmentPropertyDepreciation = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("投资性房地产折旧")
								.append("\t").toString().trim(),
						currentInfo.getInvestmentDepreciation(),
						"--");
			}
		} else {
			investmentPropertyDepreciation = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("投资性房地产折旧").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getIntangibleOtherAsset())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getIntangibleOtherAsset())
					&& !"NaN".equals(previousInfo
							.getIntangibleOtherAsset())) {
				intangibleAmortization = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("无形资产,递延资产及其他资产的摊销")
								.append("\t")
								.toString().trim(),
						currentInfo.getIntangibleOtherAsset(),
						previousInfo.getIntangibleOtherAsset());
			} else {
				intangibleAmortization = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("无形资产,递延资产及其他资产的摊销")
								.append("\t")
								.toString().trim(),
						currentInfo.getIntangibleOtherAsset(),
						"--");
			}
		} else {
			intangibleAmortization = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("无形资产,递延资产及其他资产的摊销")
							.append("\t").toString().trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getAmortizationIntangibleAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getAmortizationIntangibleAssets())
					&& !"NaN".equals(previousInfo
							.getAmortizationIntangibleAssets())) {
				intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
						+ "其中:无形资产摊销" + "\t".trim(),
						currentInfo
								.getAmortizationIntangibleAssets(),
						previousInfo
								.getAmortizationIntangibleAssets());
			} else {
				intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
						+ "其中:无形资产摊销" + "\t".trim(),
						currentInfo
								.getAmortizationIntangibleAssets(),
						"--");
			}
		} else {
			intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
					+ "其中:无形资产摊销" + "\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getLongtermPrepaidExpenses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getLongtermPrepaidExpenses())
					&& !"NaN".equals(previousInfo
							.getLongtermPrepaidExpenses())) {
				longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
						+ "长期待摊费用摊销" + "\t".trim(),
						currentInfo.getLongtermPrepaidExpenses(),
						previousInfo
								.getLongtermPrepaidExpenses());
			} else {
				longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
						+ "长期待摊费用摊销" + "\t".trim(),
						currentInfo.getLongtermPrepaidExpenses(),
						"--");
			}
		} else {
			longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
					+ "长期待摊费用摊销" + "\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getNtangibleOtherLong())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getNtangibleOtherLong())
					&& !"NaN".equals(previousInfo
							.getNtangibleOtherLong())) {
				longTermAssetDisposalLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置固定资产,无形资产和其他长期产的")
								.append("\t")
								.toString().trim(),
						currentInfo.getNtangibleOtherLong(),
						previousInfo.getNtangibleOtherLong());
			} else {
				longTermAssetDisposalLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("处置固定资产,无形资产和其他长期产的")
								.append("\t")
								.toString().trim(),
						currentInfo.getNtangibleOtherLong(),
						"--");
			}
		} else {
			longTermAssetDisposalLoss = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置固定资产,无形资产和其他长期产的").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getLoseProfit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getLoseProfit())
					&& !"NaN".equals(previousInfo.getLoseProfit())) {
				investmentPropertyDisposalLoss = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置投资性房地产的损失/(收益)")
								.append("\t")
								.toString().trim(),
						currentInfo.getLoseProfit(),
						previousInfo.getLoseProfit());
			} else {
				investmentPropertyDisposalLoss = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("处置投资性房地产的损失/(收益)")
								.append("\t")
								.toString().trim(),
						currentInfo.getLoseProfit(), "--");
			}
		} else {
			investmentPropertyDisposalLoss = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("处置投资性房地产的损失/(收益)").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getOfFixedAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfFixedAssets())
					&& !"NaN".equals(previousInfo
							.getOfFixedAssets())) {
				fixedAssetScrapLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("固定资产报废损失")
								.append("\t").toString().trim(),
						currentInfo.getOfFixedAssets(),
						previousInfo.getOfFixedAssets());
			} else {
				fixedAssetScrapLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("固定资产报废损失")
								.append("\t").toString().trim(),
						currentInfo.getOfFixedAssets(), "--");
			}
		} else {
			fixedAssetScrapLoss = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("固定资产报废损失").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo.getFinaCost())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFinaCost())
					&& !"NaN".equals(previousInfo.getFinaCost())) {
				financialExpense = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("财务费用")
								.append("\t").toString().trim(),
						currentInfo.getFinaCost(),
						previousInfo.getFinaCost());
			} else {
				financialExpense = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("财务费用")
								.append("\t").toString().trim(),
						currentInfo.getFinaCost(), "--");
			}
		} else {
			financialExpense = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("财务费用")
							.append("\t").toString().trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getInvestmentLoss())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentLoss())
					&& !"NaN".equals(previousInfo
							.getInvestmentLoss())) {
				investmentLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("投资损失(减:收益)")
								.append("\t").toString().trim(),
						currentInfo.getInvestmentLoss(),
						previousInfo.getInvestmentLoss());
			} else {
				investmentLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("投资损失(减:收益)")
								.append("\t").toString().trim(),
						currentInfo.getInvestmentLoss(),
						"--");
			}
		} else {
			investmentLoss = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("投资损失(减:收益)")
							.append("\t").toString().trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getFairValgain())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFairValgain())
					&& !"NaN".equals(previousInfo
							.getFairValgain())) {
				fairValueChange = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("公允价值变动(收益)/损失")
								.append("\t").toString().trim(),
						currentInfo.getFairValgain(),
						previousInfo.getFairValgain());
			} else {
				fairValueChange = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("公允价值变动(收益)/损失")
								.append("\t").toString().trim(),
						currentInfo.getFairValgain(), "--");
			}
		} else {
			fairValueChange = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("公允价值变动(收益)/损失").append("\t")
							.toString().trim(), "--", "--");

		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getExchangeLosses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getExchangeLosses())
					&& !"NaN".equals(previousInfo
							.getExchangeLosses())) {
				exchangeLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("汇兑损益").append("\t")
								.toString().trim(),
						currentInfo.getExchangeLosses(),
						previousInfo.getExchangeLosses());
			} else {
				exchangeLoss = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("汇兑损益").append("\t")
								.toString().trim(),
						currentInfo.getExchangeLosses(),
						"--");
			}
		} else {
			exchangeLoss = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("汇兑损益").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getDerivativesTrading())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDerivativesTrading())
					&& !"NaN".equals(previousInfo
							.getDerivativesTrading())) {
				derivativesTradingGain = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("衍生金融工具交易净损益")
								.append("\t")
								.toString().trim(),
						currentInfo.getDerivativesTrading(),
						previousInfo.getDerivativesTrading());
			} else {
				derivativesTradingGain = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("衍生金融工具交易净损益")
								.append("\t")
								.toString().trim(),
						currentInfo.getDerivativesTrading(),
						"--");
			}
		} else {
			derivativesTradingGain = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("衍生金融工具交易净损益").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getDiscountBack())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getDiscountBack())
					&& !"NaN".equals(previousInfo.getDiscountBack())) {
				discountWriteBack = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("折现回拨(减值资产利息冲转)")
								.append("\t")
								.toString().trim(),
						currentInfo.getDiscountBack(),
						previousInfo.getDiscountBack());
			} else {
				discountWriteBack = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("折现回拨(减值资产利息冲转)")
								.append("\t")
								.toString().trim(),
						currentInfo.getDiscountBack(), "--");
			}
		} else {
			discountWriteBack = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("折现回拨(减值资产利息冲转)")
							.append("\t").toString().trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getDecreaseInventory())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDecreaseInventory())
					&& !"NaN".equals(previousInfo
							.getDecreaseInventory())) {
				inventoryDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存货的减少")
								.append("\t").toString().trim(),
						currentInfo.getDecreaseInventory(),
						previousInfo.getDecreaseInventory());
			} else {
				inventoryDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存货的减少")
								.append("\t").toString().trim(),
						currentInfo.getDecreaseInventory(),
						"--");
			}
		} else {
			inventoryDecrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("存货的减少").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getDecreaseLoan())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getDecreaseLoan())
					&& !"NaN".equals(previousInfo.getDecreaseLoan())) {
				loanDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贷款的减少")
								.append("\t").toString().trim(),
						currentInfo.getDecreaseLoan(),
						previousInfo.getDecreaseLoan());
			} else {
				loanDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("贷款的减少").append("\t")
								.toString().trim(),
						currentInfo.getDecreaseLoan(), "--");
			}
		} else {
			loanDecrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("贷款的减少").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getInflowOfBankDeposit())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInflowOfBankDeposit())
					&& !"NaN".equals(previousInfo
							.getInflowOfBankDeposit())) {
				depositIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存款的增加 ")
								.append("\t").toString().trim(),
						currentInfo.getInflowOfBankDeposit(),
						previousInfo.getInflowOfBankDeposit());
			} else {
				depositIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("存款的增加 ")
								.append("\t").toString().trim(),
						currentInfo.getInflowOfBankDeposit(),
						"--");
			}
		} else {
			depositIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("存款的增加 ").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getNetLendingMoney())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getNetLendingMoney())
					&& !"NaN".equals(previousInfo
							.getNetLendingMoney())) {
				netLendingIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆借款项的净增")
								.append("\t").toString().trim(),
						currentInfo.getNetLendingMoney(),
						previousInfo.getNetLendingMoney());
			} else {
				netLendingIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("拆借款项的净增")
								.append("\t").toString().trim(),
						currentInfo.getNetLendingMoney(),
						"--");
			}
		} else {
			netLendingIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("拆借款项的净增").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheEstimatedDebts())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheEstimatedDebts())
					&& !"NaN".equals(previousInfo
							.getTheEstimatedDebts())) {
				estimatedDebtIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("预计负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getTheEstimatedDebts(),
						previousInfo.getTheEstimatedDebts());
			} else {
				estimatedDebtIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("预计负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getTheEstimatedDebts(),
						"--");

			}
		} else {
			estimatedDebtIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("预计负债的增加").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getCancelAfterVerification())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCancelAfterVerification())
					&& !"NaN".equals(previousInfo
							.getCancelAfterVerification())) {
				writtenOffReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收到已核销款项")
								.append("\t").toString().trim(),
						currentInfo.getCancelAfterVerification(),
						previousInfo.getCancelAfterVerification());
			} else {
				writtenOffReceived = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("收到已核销款项")
								.append("\t").toString().trim(),
						currentInfo.getCancelAfterVerification(),
						"--");
			}
		} else {
			writtenOffReceived = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("收到已核销款项").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getDeferredTaxAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDeferredTaxAssets())
					&& !"NaN".equals(previousInfo
							.getDeferredTaxAssets())) {
				deferredTaxAssetDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("递延所得税资产的减少")
								.append("\t").toString().trim(),
						currentInfo.getDeferredTaxAssets(),
						previousInfo.getDeferredTaxAssets());
			} else {
				deferredTaxAssetDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("递延所得税资产的减少")
								.append("\t").toString().trim(),
						currentInfo.getDeferredTaxAssets(),
						"--");
			}
		} else {
			deferredTaxAssetDecrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("递延所得税资产的减少").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getIncomeTaxLiabilities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getIncomeTaxLiabilities())
					&& !"NaN".equals(previousInfo
							.getIncomeTaxLiabilities())) {
				deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("递延所得税负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getIncomeTaxLiabilities(),
						previousInfo.getIncomeTaxLiabilities());
			} else {
				deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("递延所得税负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getIncomeTaxLiabilities(),
						"--");
			}
		} else {
			deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("递延所得税负债的增加").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getOfOperatingReceivables())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfOperatingReceivables())
					&& !"NaN".equals(previousInfo
							.getOfOperatingReceivables())) {
				operatingReceivablesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性应收项目的增加")
								.append("\t").toString().trim(),
						currentInfo.getOfOperatingReceivables(),
						previousInfo
								.getOfOperatingReceivables());
			} else {
				operatingReceivablesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性应收项目的增加")
								.append("\t").toString().trim(),
						currentInfo.getOfOperatingReceivables(),
						"--");
			}
		} else {
			operatingReceivablesIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营性应收项目的增加").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getPopulationIncrease())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPopulationIncrease())
					&& !"NaN".equals(previousInfo
							.getPopulationIncrease())) {
				operatingPayablesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性应付项目的增加")
								.append("\t").toString().trim(),
						currentInfo.getPopulationIncrease(),
						previousInfo.getPopulationIncrease());
			} else {
				operatingPayablesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性应付项目的增加")
								.append("\t").toString().trim(),
						currentInfo.getPopulationIncrease(),
						"--");
			}
		} else {
			operatingPayablesIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营性应付项目的增加").append("\t")
							.toString().trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherAssetsToReduce())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOtherAssetsToReduce())
					&& !"NaN".equals(previousInfo
							.getOtherAssetsToReduce())) {
				otherOperatingAssetsDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性其他资产的减少")
								.append("\t").toString().trim(),
						currentInfo.getOtherAssetsToReduce(),
						previousInfo
								.getOtherAssetsToReduce());
			} else {
				otherOperatingAssetsDecrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性其他资产的减少")
								.append("\t").toString().trim(),
						currentInfo.getOtherAssetsToReduce(),
						"--");
			}
		} else {
			otherOperatingAssetsDecrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营性其他资产的减少").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getTheOtherLiabilities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheOtherLiabilities())
					&& !"NaN".equals(previousInfo
							.getTheOtherLiabilities())) {
				otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性其他负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getTheOtherLiabilities(),
						previousInfo
								.getTheOtherLiabilities());
			} else {
				otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("经营性其他负债的增加")
								.append("\t").toString().trim(),
						currentInfo.getTheOtherLiabilities(),
						"--");
			}
		} else {
			otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("经营性其他负债的增加").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getOther())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOther())
					&& !"NaN".equals(previousInfo.getOther())) {
				otherItem = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其他 ")
								.append("\t").toString().trim(),
						currentInfo.getOther(),
						previousInfo.getOther());
			} else {
				otherItem = new ChildCashFlowInfo(
						new StringBuilder().append("\t").append("其他 ")
								.append("\t").toString().trim(),
						currentInfo.getOther(), "--");
			}
		} else {
			otherItem = new ChildCashFlowInfo(
					new StringBuilder().append("\t").append("其他 ")
							.append("\t").toString().trim(), "--",
					"--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getAtPaydownDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getAtPaydownDebt())
					&& !"NaN".equals(previousInfo
							.getAtPaydownDebt())) {
				fixedAssetDebtRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以固定的资产偿还债务")
								.append("\t").toString().trim(),
						currentInfo.getAtPaydownDebt(),
						previousInfo
								.getAtPaydownDebt());
			} else {
				fixedAssetDebtRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以固定的资产偿还债务")
								.append("\t").toString().trim(),
						currentInfo.getAtPaydownDebt(),
						"--");
			}
		} else {
			fixedAssetDebtRepayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("以固定的资产偿还债务").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo
						.getWithInvestmentRepayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getWithInvestmentRepayment())
					&& !"NaN".equals(previousInfo
							.getWithInvestmentRepayment())) {
				investmentDebtRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以投资偿还债务")
								.append("\t").toString().trim(),
						currentInfo.getWithInvestmentRepayment(),
						previousInfo
								.getWithInvestmentRepayment());
			} else {
				investmentDebtRepayment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以投资偿还债务")
								.append("\t").toString().trim(),
						currentInfo.getWithInvestmentRepayment(),
						"--");
			}
		} else {
			investmentDebtRepayment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("以投资偿还债务").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getInFixedAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInFixedAssets())
					&& !"NaN".equals(previousInfo
							.getInFixedAssets())) {
				fixedAssetInvestment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以固定资产进行投资")
								.append("\t").toString().trim(),
						currentInfo.getInFixedAssets(),
						previousInfo
								.getInFixedAssets());
			} else {
				fixedAssetInvestment = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("以固定资产进行投资")
								.append("\t").toString().trim(),
						currentInfo.getInFixedAssets(),
						"--");
			}
		} else {
			fixedAssetInvestment = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("以固定资产进行投资").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getConversionOfDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getConversionOfDebt())
					&& !"NaN".equals(previousInfo
							.getConversionOfDebt())) {
				debtToCapital = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("债务转为资本")
								.append("\t").toString().trim(),
						currentInfo.getConversionOfDebt(),
						previousInfo
								.getConversionOfDebt());
			} else {
				debtToCapital = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("债务转为资本")
								.append("\t").toString().trim(),
						currentInfo.getConversionOfDebt(),
						"--");
			}
		} else {
			debtToCapital = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("债务转为资本").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getMaturedWithinAYear())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMaturedWithinAYear())
					&& !"NaN".equals(previousInfo
							.getMaturedWithinAYear())) {
				convertibleBondDueWithinYear = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("一年内到期的可转公司债券")
								.append("\t")
								.toString().trim(),
						currentInfo.getMaturedWithinAYear(),
						previousInfo.getMaturedWithinAYear());
			} else {
				convertibleBondDueWithinYear = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("一年内到期的可转公司债券")
								.append("\t")
								.toString().trim(),
						currentInfo.getMaturedWithinAYear(),
						"--");
			}
		} else {
			convertibleBondDueWithinYear = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("一年内到期的可转公司债券").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getFixedAssetsUnder())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedAssetsUnder())
					&& !"NaN".equals(previousInfo
							.getFixedAssetsUnder())) {
				financeLeaseFixedAssets = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("融资租入固定资产")
								.append("\t").toString().trim(),
						currentInfo.getFixedAssetsUnder(),
						previousInfo
								.getFixedAssetsUnder());
			} else {
				financeLeaseFixedAssets = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("融资租入固定资产")
								.append("\t").toString().trim(),
						currentInfo.getFixedAssetsUnder(),
						"--");
			}
		} else {
			financeLeaseFixedAssets = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("融资租入固定资产").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getOtherNotInvolveCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOtherNotInvolveCash())
					&& !"NaN".equals(previousInfo
							.getOtherNotInvolveCash())) {
				otherNonCashActivities = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他不涉及现金收支的投资和筹资活动金额")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherNotInvolveCash(),
						previousInfo
								.getOtherNotInvolveCash());
			} else {
				otherNonCashActivities = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("其他不涉及现金收支的投资和筹资活动金额")
								.append("\t")
								.toString().trim(),
						currentInfo.getOtherNotInvolveCash(), "--");
			}
		} else {
			otherNonCashActivities = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("其他不涉及现金收支的投资和筹资活动金额")
							.append("\t").toString().trim(), "--",
					"--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getEndingBalance())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getEndingBalance())
					&& !"NaN".equals(previousInfo.getEndingBalance())) {
				cashEndingBalance = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金的期末余额")
								.append("\t").toString().trim(),
						currentInfo.getEndingBalance(),
						previousInfo.getEndingBalance());
			} else {
				cashEndingBalance = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金的期末余额")
								.append("\t").toString().trim(),
						currentInfo.getEndingBalance(), "--");
			}
		} else {
			cashEndingBalance = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("现金的期末余额").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getTheEndingBalanceOfCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheEndingBalanceOfCash())
					&& !"NaN".equals(previousInfo
							.getTheEndingBalanceOfCash())) {
				cashEndingBalanceDeduct = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("减:现金的期末余额")
								.append("\t").toString().trim(),
						currentInfo.getTheEndingBalanceOfCash(),
						previousInfo
								.getTheEndingBalanceOfCash());
			} else {
				cashEndingBalanceDeduct = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("减:现金的期末余额")
								.append("\t").toString().trim(),
						currentInfo.getTheEndingBalanceOfCash(),
						"--");
			}
		} else {
			cashEndingBalanceDeduct = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("减:现金的期末余额").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getOfCashEquivalents())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfCashEquivalents())
					&& !"NaN".equals(previousInfo
							.getOfCashEquivalents())) {
				cashEquivalentsEndingBalance = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金等价物的期末金额")
								.append("\t").toString().trim(),
						currentInfo.getOfCashEquivalents(),
						previousInfo
								.getOfCashEquivalents());
			} else {
				cashEquivalentsEndingBalance = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金等价物的期末金额")
								.append("\t").toString().trim(),
						currentInfo.getOfCashEquivalents(), "--");
			}
		} else {
			cashEquivalentsEndingBalance = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("现金等价物的期末金额")
							.append("\t").toString().trim(),
					"--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getRefundOfTaxAndLevies())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRefundOfTaxAndLevies())
					&& !"NaN".equals(previousInfo.getRefundOfTaxAndLevies())) {
				cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("减:现金等价物的期初余额")
								.append("\t")
								.toString().trim(),
						currentInfo.getRefundOfTaxAndLevies(),
						previousInfo.getRefundOfTaxAndLevies());
			} else {
				cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
						new StringBuilder()
								.append("\t")
								.append("减:现金等价物的期初余额")
								.append("\t")
								.toString().trim(),
						currentInfo.getRefundOfTaxAndLevies(), "--");
			}
		} else {
			cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
					new StringBuilder()
							.append("\t")
							.append("减:现金等价物的期初余额").append("\t")
							.toString().trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getCashIncreased())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashIncreased())
					&& !"NaN".equals(previousInfo
							.getCashIncreased())) {
				cashEquivalentsNetIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金及现金等价物净增加额")
								.append("\t").toString().trim(),
						currentInfo.getCashIncreased(),
						previousInfo.getCashIncreased());
			} else {
				cashEquivalentsNetIncrease = new ChildCashFlowInfo(
						new StringBuilder().append("\t")
								.append("现金及现金等价物净增加额")
								.append("\t").toString().trim(),
						currentInfo.getCashIncreased(), "--");
			}
		} else {
			cashEquivalentsNetIncrease = new ChildCashFlowInfo(
					new StringBuilder().append("\t")
							.append("现金及现金等价物净增加额").append("\t")
							.toString().trim(), "--", "--");
		}

		// The add order here is the display order of operatingCashFlow's children, 58 rows from
		// loanAdvanceNetDecrease to operatingNetCashFlow. A row built above but not added here
		// never appears. Adding the same field twice would show it twice, because ArrayList keeps
		// duplicates.
		ArrayList childList = new ArrayList();
		childList.add(loanAdvanceNetDecrease);
		childList.add(centralBankBorrowingNetIncrease);
		childList.add(customerAndInterbankDepositNet);
		childList.add(customerDeposit);
		childList.add(tradeAndOtherFinancial);
		childList.add(institutionDeposit);
		childList.add(withdrawInstitutions);
		childList.add(lendingFundsInflow);
		childList.add(buyBackResaleNet);
		childList.add(disposalTradingAssetsNet);
		childList.add(feeCommissionReceived);
		childList.add(interestReceived);
		childList.add(poundageReceived);
		childList.add(financialIncomeReceived);
		childList.add(intermediateBusinessCash);
		childList.add(exchangeGainCash);
		childList.add(otherOperatingCashReceived);
		childList.add(depositReceived);
		childList.add(entrustedFundsReceived);
		childList.add(preciousMetalInflow);
		childList.add(discountCashReceived);
		childList.add(salesServicesCashReceived);
		childList.add(taxRefundReceived);

		childList.add(otherLiabilityInflow);
		childList.add(uncollectiblesRecovered);
		childList.add(collectionsOutflow);
		childList.add(mortgageAssetCash);
		childList.add(otherOperatingCashInflow);
		childList.add(operatingInflowSubtotal);
		childList.add(depositReserve);
		childList.add(bankAndInterbankDepositNet);
		childList.add(otherDepositCash);
		childList.add(fundLendingOutflow);
		childList.add(centralBankLoanRepayment);
		childList.add(depositPaid);
		childList.add(interbankDepositReduction);
		childList.add(interbankBorrowingRepayment);
		childList.add(repurchaseRepayment);
		childList.add(buyResaleNetPayment);
		childList.add(tradingAssetsDisposalOutflow);
		childList.add(interestCommissionPaid);
		childList.add(interestPaid);
		childList.add(commissionPaid);
		childList.add(payrollPaid);
		childList.add(taxesPaid);
		childList.add(operatingExpensePaid);
		childList.add(financialInstitutionNetPayment);
		childList.add(discountCashPaid);

		childList.add(chargedOffLoanRecovery);
		childList.add(entrustedFundsReduction);
		childList.add(preciousMetalOutflow);
		childList.add(goodsServicesCashPaid);
		childList.add(otherBorrowingNetDecrease);
		childList.add(otherAssetsReductionCash);
		childList.add(otherReceivableCash);
		childList.add(otherOperatingCashPaid);
		childList.add(operatingOutflowSubtotal);
		childList.add(operatingNetCashFlow);
		// The three empty strings leave this group with only a title and its 58 children.
		operatingCashFlow = new CashFlowInfo(
				"经营活动产生的现金流量", "", "", "", childList);

		// Display order of investingCashFlow's children, 20 rows. absorbInvestmentReceived is
		// added after investingNetCashFlow, so it shows as the last row of this group.
		ArrayList<ChildCashFlowInfo> childList1 = new ArrayList<ChildCashFlowInfo>();
		childList1.add(investmentRecovered);
		childList1.add(investmentIncomeReceived);
		childList1.add(dividendProfitReceived);
		childList1.add(bondInterestReceived);
		childList1.add(fixedAssetDisposalReceived);
		childList1.add(equityDisposalReceived);
		childList1.add(subsidiaryNetCashReceived);
		childList1.add(otherInvestingCashReceived);
		childList1.add(investingInflowSubtotal);
		childList1.add(investmentPaid);
		childList1.add(equityInvestmentPaid);
		childList1.add(bondInvestmentPaid);
		childList1.add(subsidiaryJointVentureInvestment);
		childList1.add(constructionInProgressPaid);
		childList1.add(longTermAssetsPaid);
		childList1.add(subsidiaryNetCashPaid);

		childList1.add(otherInvestingCashPaid);
		childList1.add(investingOutflowSubtotal);
		childList1.add(investingNetCashFlow);

		childList1.add(absorbInvestmentReceived);
		investingCashFlow = new CashFlowInfo(
				"投资活动产生的现金流量", "", "", "", childList1);

		// Display order of financingCashFlow's children, 15 rows. beginningCashBalance and
		// minorityInterest follow financingNetCashFlow, so they show as the last two rows of this
		// group.
		ArrayList<ChildCashFlowInfo> childList2 = new ArrayList<ChildCashFlowInfo>();
		childList2.add(assetSecuritizationCashReceived);
		childList2.add(bondIssuanceCashReceived);
		childList2.add(subordinatedBondCashReceived);
		childList2.add(equityIncreaseCashReceived);
		childList2.add(otherFinancingCashReceived);
		childList2.add(financingInflowSubtotal);
		childList2.add(debtRepaymentPaid);
		childList2.add(dividendInterestPaid);
		childList2.add(interestRepaymentPaid);
		childList2.add(newIssueExpensePaid);
		childList2.add(otherFinancingCashPaid);
		childList2.add(financingOutflowSubtotal);
		childList2.add(financingNetCashFlow);
		childList2.add(beginningCashBalance);
		childList2.add(minorityInterest);
		financingCashFlow = new CashFlowInfo(
				"筹资活动产生的现金流量", "", "", "", childList2);

		// The value here is a fixed string literal and is not read from currentInfo or
		// previousInfo, so it is the same for every report and on every call. The null child list
		// means this group has no child rows.
		exchangeRateEffect = new CashFlowInfo(
				"汇率变动对现金及现金等价物的影",
				"", "", "-16581.90\u767e\u4e07\u5143", null);

		// This group's only child is assetImpairmentProvision, so it expands to a single row.
		ArrayList<ChildCashFlowInfo> childList3 = new ArrayList<ChildCashFlowInfo>();
		childList3.add(assetImpairmentProvision);
		// Uses the same literal text as exchangeRateEffect, not a value computed from the rows
		// above.
		netIncreaseCashFlow = new CashFlowInfo(
				"现金及现金等价物净增加额", "", "",
				"-16581.90\u767e\u4e07\u5143", childList3);
		// A fixed literal with null children. Unlike the groups above, it does not come from any
		// getter.
		endingBalanceCashFlow = new CashFlowInfo(
				"期末现金及现金等价物余额", "", "",
				"-46.85\u767e\u4e07\u5143", null);

		// The seven groups in display order are header, operating, investing, financing,
		// exchange-rate effect, net increase and ending balance. These are group positions 0 to 6
		// for the expand loops below. Reordering these adds reorders the whole table.
		cachedList = new ArrayList();
		cachedList.add(headerCashFlow);
		cachedList.add(operatingCashFlow);
		cachedList.add(investingCashFlow);
		cachedList.add(financingCashFlow);
		cachedList.add(exchangeRateEffect);
		cachedList.add(netIncreaseCashFlow);
		cachedList.add(endingBalanceCashFlow);
		// A new adapter is made on every call, and only the list picked below receives it. A list
		// filled by an earlier call keeps that earlier adapter and its data. For example, calling
		// with 1 and then with 3 leaves cashFlowList1 showing the first call's rows.
		adapter = new CashFlowAdapter(this);
		adapter.setCashFlowInfoList(cachedList);
		// The index does not map to the list with the same number. 1 fills cashFlowList1, 2 fills
		// cashFlowList4, 3 fills cashFlowList3, and 4 fills cashFlowList2. A caller passing a list
		// number as index will fill the wrong list for 2 and 4.
		switch (index) {
		case 1:
			// The adapter must be set before expandGroup, because expanding works on the groups
			// that adapter reports. The loop is bounded by the adapter's own group count and not
			// by cachedList, so both must stay in step.
			cashFlowList1.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList1.expandGroup(i);
			}
			// All groups are expanded already, so the expand/collapse arrow is removed instead of
			// offering a toggle.
			cashFlowList1.setGroupIndicator(null);
			cashFlowList1
					.setVerticalScrollBarEnabled(false);
			// Runs after every group is expanded, so the expanded child rows are part of the
			// content it fits the list to. Moving this before the loop would fit the list to
			// collapsed groups.
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList1);
			break;
		case 2:
			// Index 2 goes to cashFlowList4, not cashFlowList2.
			cashFlowList4.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList4.expandGroup(i);
			}
			cashFlowList4.setGroupIndicator(null);
			cashFlowList4
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList4);
			break;
		case 3:
			// Index 3 goes to cashFlowList3, the only index besides 1 whose number matches its
			// list.
			cashFlowList3.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList3.expandGroup(i);
			}
			cashFlowList3.setGroupIndicator(null);
			cashFlowList3
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList3);
			break;
		case 4:
			// Index 4 goes to cashFlowList2, not cashFlowList4.
			cashFlowList2.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList2.expandGroup(i);
			}
			cashFlowList2.setGroupIndicator(null);
			cashFlowList2
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList2);
			break;
		}
	}
}
