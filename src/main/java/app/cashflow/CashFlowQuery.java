/*
 * Fetches cash-flow statement rows over HTTP and hands them to a MessageAction as a Bundle,
 * running as a scheduler callback. The constructor fixes the request parameters and a row count.
 * handler posts the parameters, decodes the reply with the configured charset and checks error_no.
 * It then walks the "data" array and the "compareDate" array in that order, building one XjllbInfo
 * per row through fillCashFlowInfo and fillCompareInfo. The fill methods take no row argument:
 * they read the shared fields currentItem and dataArray, which handler sets just before each call,
 * and they report a parse error through the rowFailed flag instead of throwing. On success the two
 * lists go out under transfer code 3; a null reply, a nonzero error_no, an exception or a failed
 * row each end in code 1 with an empty Bundle, and a successful reply with a count of zero or less
 * sends nothing.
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
import com.jalvirex.android.price.beans.XjllbInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.finance.callback.DefaultAction;

/**
 * 现金流量表查询操作
 */
public class CashFlowQuery implements CallBack.SchedulerCallBack {

	private MemberCache memberCache = DataCache.getInstance().getCache();

	// 参数
	private Parameter param;

	/**
	 * Built once in the constructor and reused by every handler call on this instance.
	 */
	private HttpRequest httpRequest;

	// 请求返回结果
	private byte[] responseBytes;

	/**
	 * The reply bytes decoded with the charset named by the "CHARSET" key of the "system" config
	 * section; an unknown charset name throws, and handler then answers with code 1.
	 */
	private String responseText;

	/**
	 * The whole reply parsed once; error_no, error_info, data and compareDate are all read from
	 * this one object.
	 */
	private JSONObject responseJson;

	/**
	 * Shared with the fill methods, which read only its length. It holds the "data" array while
	 * fillCashFlowInfo runs and is replaced by the "compareDate" array before fillCompareInfo
	 * runs, so the order of the two assignments in handler matters.
	 */
	private JSONArray dataArray;

	/**
	 * Built only on the success path, after every row of both arrays has parsed, and carries the
	 * two lists to the receiver of code 3.
	 */
	private Bundle resultBundle;

	/**
	 * The one row the fill methods read. handler sets it right before each fill call; the fill
	 * methods never index dataArray themselves, so a call made without setting this first would
	 * read a stale row.
	 */
	private JSONObject currentItem;

	// 应答错误编号
	private int errorNo;

	// 应答时的提示信息
	private String errorInfo;

	private int selectedIndex;

	// 行数据解析失败标志
	private boolean rowFailed;

	/**
	 * Parsed once from the "count" parameter and never changed. Only a positive value lets handler
	 * read the arrays; with 0 or less and error_no 0, handler returns without calling
	 * transferAction at all.
	 */
	private int count;
	
	/**
	 * Holds the row object most recently built from "data". handler assigns it and passes it in,
	 * and inside fillCashFlowInfo the parameter of the same name is the object that gets filled.
	 */
	private XjllbInfo xjllbInfo;
	
	private XjllbInfo detailInfo;
	
	/**
	 * Holds the row object most recently built from "compareDate", passed to fillCompareInfo in
	 * the same way.
	 */
	private XjllbInfo tongBiInfo;
	
	/**
	 * These lists are created anew for every successful reply with a positive count. An empty
	 * array gives an empty list in the bundle.
	 */
	private ArrayList xjllbInfoList;
	
	/**
	 * Rows from "compareDate" in reply order, sent under the key "tongBiList"; rows from "data" go
	 * to xjllbInfoList.
	 */
	private ArrayList tongBiList;

	/**
	 * Stores the request parameters and reads the row count right away, so a bad "count" fails
	 * construction rather than the later handler call.
	 */
	public CashFlowQuery(Parameter param) {

		this.param = param;
		// One HttpRequest per query object, reused for each handler call.
		this.httpRequest = new HttpRequest();
		this.selectedIndex = -1;
		// new Integer(String) parses a decimal string: "5" gives 5, "0" gives 0, "-1" gives -1. A
		// missing or non-numeric "count" throws NumberFormatException out of the constructor, so
		// no query object is created.
		this.count = new Integer(param.getString("count"))
				.intValue();
	}

	/**
	 * Runs one full query on this instance: post, decode, check error_no, parse both arrays, send
	 * the result. All of the work happens on the thread that calls this method, and every step
	 * writes into instance fields, so one instance handles one query at a time.
	 */
	@Override
	public void handler(final MessageAction messageAction) {
		// Any exception thrown in here, whether from the network call, charset decoding, JSON
		// parsing or a missing array key, lands in the catch at the end and becomes code 1.
		// Exceptions inside the fill methods are caught there and never reach this catch.
		try {
			// Posts the whole Parameter to the URL from ConfigStore.getInfoUrlT(). A null result
			// is treated as a failed connection and handled by the else branch further down.
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(),
					param);
			// Only a non-null reply is decoded; a null reply skips straight to the branch that
			// sends code 1.
			if (responseBytes != null) {
				// Decoding must use the charset from config; the same bytes read with another
				// charset could give garbled text or text that JSONObject cannot parse.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

				// Throws JSONException if the text is not a JSON object, which sends code 1
				// through the catch.
				responseJson = new JSONObject(responseText);
				// error_no is required: if it is absent, getInt throws and the reply counts as a
				// failure. Zero means success; any other value takes the else branch.
				errorNo = responseJson.getInt("error_no");
				// error_info is read with getString, so it must be present even on success; a
				// reply with error_no 0 but no error_info still ends in code 1.
				errorInfo = responseJson.getString("error_info");
				if (errorNo == 0) {
					// Example: count 3 with error_no 0 parses both arrays; count 0 with error_no 0
					// skips all parsing and, since this if has no else, no code is sent at all.
					if (count > 0) {
						// The "data" key must hold a JSON array; a missing key or another type
						// throws here and gives code 1 before any row is built.
						dataArray = responseJson.getJSONArray("data");
						// rowFailed is a field, so it still holds the last call's value. Resetting
						// it here matters: a true left over from an earlier failure would make
						// this call stop after its first row even when that row parsed.
						rowFailed = false;
						// A fresh list per call, so rows from an earlier call are never sent
						// again.
						xjllbInfoList = new ArrayList();
						// An empty "data" array skips this loop and leaves xjllbInfoList empty;
						// the compare array is still read and the reply can still go out as code
						// 3.
						if (dataArray.length() > 0) {
							// i runs from 0 to length minus 1, so the list keeps the reply's row
							// order: element 0 becomes list entry 0.
							for (int i = 0; i < dataArray.length(); i++) {
								// currentItem must be set before the fill call, because
								// fillCashFlowInfo reads this field and takes no row index.
								// getJSONObject throws if element i is not an object, which gives
								// code 1 through the outer catch.
								currentItem = dataArray
										.getJSONObject(i);
								// A new object per row, so each list entry is a distinct object;
								// reusing one object would fill the list with the same reference
								// many times.
								xjllbInfo = new XjllbInfo();
								// On a parse error fillCashFlowInfo has already logged and sent
								// code 1, and it returns normally, signalling the failure only
								// through rowFailed.
								fillCashFlowInfo(xjllbInfo,messageAction);
								// Checked right after each call, so no later row is parsed and
								// code 3 is never sent once code 1 has gone out. Rows added before
								// the failure stay in the list, but the list is not sent and the
								// next call replaces it.
								if (rowFailed) {
									return;
								}
								/**
								 * 添加数据
								 */
								xjllbInfoList.add(xjllbInfo);
							}
						}
						
						// dataArray is reused for the compare rows, and fillCompareInfo reads its
						// length, so this assignment has to come before that loop. A missing
						// "compareDate" key throws here, after all "data" rows parsed, and still
						// yields code 1.
						dataArray = responseJson.getJSONArray("compareDate");
						// A fresh list per call, like xjllbInfoList.
						tongBiList = new ArrayList();
						// An empty "compareDate" array leaves tongBiList empty, and the reply
						// still goes out as code 3 with that empty list.
						if(dataArray.length() > 0){
							// Same walk as the data loop, element 0 first, so tongBiList keeps
							// compareDate order.
							for (int i = 0; i < dataArray.length(); i++) {
								// Same order as the data loop: currentItem first, then the fill
								// call that reads it.
								currentItem = dataArray
										.getJSONObject(i);
								// A separate object per compare row, for the same reason as in the
								// data loop.
								tongBiInfo = new XjllbInfo();
								// fillCompareInfo sees dataArray as the "compareDate" array at
								// this point, because of the reassignment above.
								fillCompareInfo(tongBiInfo,messageAction);
								// rowFailed is still false entering this loop, since any earlier
								// true value already returned, so a true here can only come from
								// fillCompareInfo.
								if (rowFailed) {
									return;
								}
								// Added only after the row parsed without error.
								tongBiList.add(tongBiInfo);
							}
						}
						
						// Reached only when every row of both arrays parsed, so the Bundle never
						// carries a partly parsed list.
						resultBundle = new Bundle();
						// The keys "xjllbInfoList" and "tongBiList" are what the receiver of code
						// 3 reads. Either list is empty when its array was empty.
						resultBundle.putParcelableArrayList("xjllbInfoList", xjllbInfoList);
						resultBundle.putParcelableArrayList("tongBiList", tongBiList);
						// 调用Action将结果返回
						messageAction.transferAction(
								3, resultBundle,
								new DefaultAction());
					}

				} else {
					// Every nonzero error_no is forwarded as code 1; errorInfo is not passed on.
					messageAction.transferAction(1,
							new Bundle(), new DefaultAction());
				}
			} else { // 调用网络通道连接失败
				// A null reply from post sends code 1 with an empty Bundle, the same answer as a
				// nonzero error_no, so the code alone does not tell the receiver which of the two
				// happened.
				messageAction.transferAction(1,
						new Bundle(), new DefaultAction());
			}
		} catch (Exception e) {
			// Logs the exception with its stack trace before answering; getClass() reports the
			// runtime class of this object.
			Logger.info(getClass(), "获取现金流量表数据异常!", e);
			// Code 1 with an empty Bundle, the same answer as for a null reply or a nonzero
			// error_no.
			messageAction.transferAction(
					1, new Bundle(),
					new DefaultAction());
		}
	}

	/**
	 * 填充报表详细数据json 数据解析
	 */
	public void fillCashFlowInfo(XjllbInfo xjllbInfo,MessageAction messageAction) {
		// Copies the row the handler set in currentItem into the given XjllbInfo. The handler only
		// calls this when the field dataArray is non-empty.
		try {
			// At this point handler has set dataArray to the "data" array; its length only bounds
			// the loop count below.
			if (dataArray.length() > 0) {
				// The pass count follows the array length, but every pass reads currentItem, so
				// with a 3-row array each call reads and sets the same row three times and the
				// object ends with that row's values.
				for (int i = 0; i < dataArray.length(); i++) {
					// Each pass reads the row the handler set in currentItem, not row i.
					// Every key below is read with getString, which throws JSONException when the
					// key is absent. A row missing any one of these names fails the whole call
					// into the catch below.
					String loanAdvance = currentItem.getString("loan_advance");
					// All reads come before any setter, so on the first pass a missing key throws
					// before xjllbInfo is touched.
					String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
					// borrowing_cbank and borrowing_from_cbank are two separate keys; both must be
					// present in every row.
					String borrowingCbank = currentItem.getString("borrowing_cbank");
					String customerDeposit = currentItem.getString("customer_deposit");
					String tradeAndOtherFinancial = currentItem.getString("trade_and_other_financial");
					String mechanismOfStoring = currentItem.getString("mechanism_of_storing");
					String withdrawInstitutions = currentItem.getString("withdraw_institutions");
					String putdownInflows = currentItem.getString("putdown_inflows");
					String netBackItem = currentItem.getString("net_back_item");
					String theDisposalIncrease = currentItem.getString("the_disposal_increase");
					// comnission_interest here and commission_interest further down are two
					// distinct keys, each required and each stored by its own setter.
					String comnissionInterest = currentItem.getString("comnission_interest");
					String interestReceived = currentItem.getString("interest_received");
					String receivePoundage = currentItem.getString("receive_poundage");
					String financialIncomeReceived = currentItem.getString("financial_income_received");
					String ntermediateCash = currentItem.getString("ntermediate_cash");
					String exchangeGain = currentItem.getString("exchange_gain");
					String otherNono = currentItem.getString("other_nono");
					String theDepositReceived = currentItem.getString("the_deposit_received");
					String receiveTheTrustFunds = currentItem.getString("receive_the_trust_funds");
					String preciousMetal = currentItem.getString("precious_metal");
					String cashDiscountReceived = currentItem.getString("cash_discount_received");
					String crsgstoor = currentItem.getString("crsgstoor");
					String refundLevies = currentItem.getString("refund_levies");
					String otherLiab = currentItem.getString("other_liab");
					String uncollectibles = currentItem.getString("uncollectibles");
					String collections = currentItem.getString("collections");
					String mortgageAsset = currentItem.getString("mortgage_asset");
					String ncfotocl = currentItem.getString("ncfotocl");
					String cashInflows = currentItem.getString("cash_inflows");
					// Keys are matched case-sensitively, so the reply must spell "depsito_Legal"
					// with this capital L; a lower-case spelling counts as absent and throws.
					String depsitoLegal = currentItem.getString("depsito_Legal");
					String depositCash = currentItem.getString("deposit_cash");
					String otherDepositCash = currentItem.getString("other_deposit_cash");
					String fundLending = currentItem.getString("fund_lending");
					String repayBankLoan = currentItem.getString("repay_bank_loan");
					String payDeposit = currentItem.getString("pay_deposit");
					String reduceAmount = currentItem.getString("reduce_amount");
					// repay_net_amount_c and repay_net_amount_g are separate keys read into
					// separate setters; both are required.
					String repayNetAmountC = currentItem.getString("repay_net_amount_c");
					String repayNetAmountG = currentItem.getString("repay_net_amount_g");
					String payNetAmount = currentItem.getString("pay_net_amount");
					String handleTradeCash = currentItem.getString("handle_trade_cash");
					String commissionInterest = currentItem.getString("commission_interest");
					String interestPayment = currentItem.getString("interest_payment");
					String commission = currentItem.getString("commission");
					String payrollPay = currentItem.getString("payroll_pay");
					String taxPay = currentItem.getString("tax_pay");
					String operExpense = currentItem.getString("oper_expense");
					String financingNetAmount = currentItem.getString("financing_net_amount");
					String discountCash = currentItem.getString("discount_cash");
					String chargeOinterestBack = currentItem.getString("charge_ointerest_back");
					String authorizeReduceCash = currentItem.getString("authorize_reduce_cash");
					String metalCash = currentItem.getString("metal_cash");
					String crsgsOper = currentItem.getString("crsgs_oper");
					String borrowOtherAccount = currentItem.getString("borrow_other_account");
					String otherReduceCash = currentItem.getString("other_reduce_cash");
					String otherReceivableCash = currentItem.getString("other_receivable_cash");
					String payActivitiesCash = currentItem.getString("pay_activities_cash");
					String businessActivitiesCash = currentItem.getString("business_activities_cash");
					String businessProduceCash = currentItem.getString("business_produce_cash");
					String investing = currentItem.getString("investing");
					String recoupingCapitalOutlay = currentItem.getString("recouping_capital_outlay");
					String invIncome = currentItem.getString("inv_income");
					String profitCash = currentItem.getString("profit_cash");
					String debentureInterestIncome = currentItem.getString("debenture_interest_income");
					String intangibleOtherFixed = currentItem.getString("intangible_other_fixed");
					String lteQuityInv = currentItem.getString("lte_quity_inv");
					String subcompanyNetCash = currentItem.getString("subcompany_net_cash");
					String investmentActivityCash = currentItem.getString("investment_activity_cash");
					// total_cash_inflows is a different key from cash_inflows read above; a row
					// needs both.
					String totalCashInflows = currentItem.getString("total_cash_inflows");
					String paymentInvestment = currentItem.getString("payment_investment");
					String rightInvestmentCash = currentItem.getString("right_investment_cash");
					String bondInvestmenCash = currentItem.getString("bond_investmen_cash");
					String subcompanyJointInvestment = currentItem.getString("subcompany_joint_investment");
					String constructionProgress = currentItem.getString("construction_progress");
					String fixedIntangibleOtherLongterm = currentItem.getString("fixed_intangible_other_longterm");
					String subsidiaryNetCash = currentItem.getString("subsidiary_net_cash");
					String payActivitiesPayment = currentItem.getString("pay_activities_payment");
					String outflowInvestmentActivities = currentItem.getString("outflow_investment_activities");
					String investmentActivitiesCashFlow = currentItem.getString("investment_activities_cash_flow");
					String cashFlows = currentItem.getString("cash_flows");
					String cashReceivedByInvestors = currentItem.getString("cash_received_by_investors");
					String ecuritisedAssetsCash = currentItem.getString("ecuritised_assets_cash");
					String cashReceivedIssueBonds = currentItem.getString("cash_received_issue_bonds");
					String debtReceivedCash = currentItem.getString("debt_received_cash");
					String moreEquityReceivedCash = currentItem.getString("more_equity_received_cash");
					String activitiesCashReceived = currentItem.getString("activities_cash_received");
					String inflowFinancingActivities = currentItem.getString("inflow_financing_activities");
					String repaymentDebtPayCash = currentItem.getString("repayment_debt_pay_cash");
					String dividendProfitCash = currentItem.getString("dividend_profit_cash");
					String payProfitCash = currentItem.getString("pay_profit_cash");
					String payNewIssues = currentItem.getString("pay_new_issues");
					String activitiesCashPayment = currentItem.getString("activities_cash_payment");
					String outflowFinancingActivities = currentItem.getString("outflow_financing_activities");
					String netCashFlow = currentItem.getString("net_cash_flow");
					String andCashEquivalent = currentItem.getString("and_cash_equivalent");
					String cashEquivalents = currentItem.getString("cash_equivalents");
					String beginEquivalent = currentItem.getString("begin_equivalent");
					String finalBalanceEquivalent = currentItem.getString("final_balance_equivalent");
					// getString turns a JSON number into its string form, so numeric amounts
					// arrive here as text; no value is parsed as a number anywhere in this class.
					String supplement = currentItem.getString("supplement");
					String profitReconciliation = currentItem.getString("profit_reconciliation");
					String minorityShareholders = currentItem.getString("minority_shareholders");
					String provisionProvision = currentItem.getString("provision_provision");
					String planBadDebt = currentItem.getString("plan_bad_debt");
					String provisionForLoanLosses = currentItem.getString("provision_for_loan_losses");
					String tradeToStore = currentItem.getString("trade_to_store");
					String fixedOilProduct = currentItem.getString("fixed_oil_product");
					String investmentDepreciation = currentItem.getString("investment_depreciation");
					String intangibleOtherAsset = currentItem.getString("intangible_other_asset");
					String amortizationIntangibleAssets = currentItem.getString("amortization_intangible_assets");
					String longtermPrepaidExpenses = currentItem.getString("longterm_prepaid_expenses");
					String ntangibleOtherLong = currentItem.getString("ntangible_other_long");
					String loseProfit = currentItem.getString("lose_profit");
					String ofFixedAssets = currentItem.getString("of_fixed_assets");
					String finaCost = currentItem.getString("fina_cost");
					String investmentLoss = currentItem.getString("investment_loss");
					String fairValgain= currentItem.getString("fair_valgain");
					String exchangeLosses= currentItem.getString("exchange_losses");
					// Capital D in "Derivatives_trading"; the key must match exactly, letter case
					// included.
					String derivativesTrading= currentItem.getString("Derivatives_trading");
					String discountBack= currentItem.getString("discount_back");
					String decreaseInventory= currentItem.getString("decrease_inventory");
					String decreaseLoan= currentItem.getString("decrease_loan");
					String inflowOfBankDeposit= currentItem.getString("inflow_of_bank_deposit");
					String netLendingMoney= currentItem.getString("net_lending_money");
					String theEstimatedDebts= currentItem.getString("the_estimated_debts");
					String cancelAfterVerification= currentItem.getString("cancel_after_verification");
					String deferredTaxAssets= currentItem.getString("deferred_tax_assets");
					String incomeTaxLiabilities= currentItem.getString("income_tax_liabilities");
					String ofOperatingReceivables= currentItem.getString("of_operating_receivables");
					String populationIncrease= currentItem.getString("population_increase");
					String otherAssetsToReduce= currentItem.getString("other_assets_to_reduce");
					String theOtherLiabilities= currentItem.getString("the_other_liabilities");
					String other= currentItem.getString("other");
					String cashInvestment= currentItem.getString("cash_investment");
					String atPaydownDebt= currentItem.getString("at_paydown_debt");
					String withInvestmentRepayment= currentItem.getString("with_investment_repayment");
					String inFixedAssets= currentItem.getString("in_fixed_assets");
					String conversionOfDebt= currentItem.getString("conversion_of_debt");
					String maturedWithinAYear= currentItem.getString("matured_within_a_year");
					String fixedAssetsUnder= currentItem.getString("fixed_assets_under");
					// Capital O in "Other_not_involve_cash"; the lower-case "other" key read above
					// is a different key.
					String otherNotInvolveCash= currentItem.getString("Other_not_involve_cash");
					String moneyEquivalent= currentItem.getString("money_equivalent");
					// ending_balance, the_ending_balance_of_cash and of_cash_equivalents are three
					// separate keys, each read and stored on its own.
					String endingBalance= currentItem.getString("ending_balance");
					String theEndingBalanceOfCash= currentItem.getString("the_ending_balance_of_cash");
					String ofCashEquivalents= currentItem.getString("of_cash_equivalents");
					String refundOfTaxAndLevies= currentItem.getString("refund_of_tax_and_levies");
					String cashIncreased= currentItem.getString("cash_increased");
					// year is read last and, like the amounts, kept as a string.
					String year= currentItem.getString("year");//年份

					// Each setter receives the local read under the matching key above; the read
					// block and the set block have to stay in step when a key is added or removed.
					xjllbInfo.setLoanAdvance(loanAdvance);
					xjllbInfo.setBorrowingFromCbank(borrowingFromCbank);
					xjllbInfo.setBorrowingCbank(borrowingCbank);
					xjllbInfo.setCustomerDeposit(customerDeposit);
					xjllbInfo.setTradeAndOtherFinancial(tradeAndOtherFinancial);
					xjllbInfo.setMechanismOfStoring(mechanismOfStoring);
					xjllbInfo.setWithdrawInstitutions(withdrawInstitutions);
					xjllbInfo.setPutdownInflows(putdownInflows);
					xjllbInfo.setNetBackItem(netBackItem);
					xjllbInfo.setTheDisposalIncrease(theDisposalIncrease);
					xjllbInfo.setComnissionInterest(comnissionInterest);
					xjllbInfo.setInterestReceived(interestReceived);
					xjllbInfo.setReceivePoundage(receivePoundage);
					xjllbInfo.setFinancialIncomeReceived(financialIncomeReceived);
					xjllbInfo.setNtermediateCash(ntermediateCash);
					xjllbInfo.setExchangeGain(exchangeGain);
					xjllbInfo.setOtherNono(otherNono);
					xjllbInfo.setTheDepositReceived(theDepositReceived);
					xjllbInfo.setReceiveTheTrustFunds(receiveTheTrustFunds);
					xjllbInfo.setPreciousMetal(preciousMetal);
					xjllbInfo.setCashDiscountReceived(cashDiscountReceived);
					xjllbInfo.setCrsgstoor(crsgstoor);
					xjllbInfo.setRefundLevies(refundLevies);
					xjllbInfo.setOtherLiab(otherLiab);
					xjllbInfo.setUncollectibles(uncollectibles);
					xjllbInfo.setCollections(collections);
					xjllbInfo.setMortgageAsset(mortgageAsset);
					xjllbInfo.setNcfotocl(ncfotocl);
					xjllbInfo.setCashInflows(cashInflows);
					xjllbInfo.setDepsitoLegal(depsitoLegal);
					xjllbInfo.setDepositCash(depositCash);
					xjllbInfo.setOtherDepositCash(otherDepositCash);
					xjllbInfo.setFundLending(fundLending);
					xjllbInfo.setRepayBankLoan(repayBankLoan);
					xjllbInfo.setPayDeposit(payDeposit);
					xjllbInfo.setReduceAmount(reduceAmount);
					xjllbInfo.setRepayNetAmountC(repayNetAmountC);
					xjllbInfo.setRepayNetAmountG(repayNetAmountG);
					xjllbInfo.setPayNetAmount(payNetAmount);
					xjllbInfo.setHandleTradeCash(handleTradeCash);
					// The commission_interest value goes to setCommissionInterest, while the
					// comnission_interest value went to setComnissionInterest earlier; the two
					// setters are distinct.
					xjllbInfo.setCommissionInterest(commissionInterest);
					xjllbInfo.setInterestPayment(interestPayment);
					xjllbInfo.setCommission(commission);
					xjllbInfo.setPayrollPay(payrollPay);
					xjllbInfo.setTaxPay(taxPay);
					xjllbInfo.setOperExpense(operExpense);
					xjllbInfo.setFinancingNetAmount(financingNetAmount);
					xjllbInfo.setDiscountCash(discountCash);
					xjllbInfo.setChargeOinterestBack(chargeOinterestBack);
					xjllbInfo.setAuthorizeReduceCash(authorizeReduceCash);
					xjllbInfo.setMetalCash(metalCash);
					xjllbInfo.setCrsgsOper(crsgsOper);
					xjllbInfo.setBorrowOtherAccount(borrowOtherAccount);
					xjllbInfo.setOtherReduceCash(otherReduceCash);
					xjllbInfo.setOtherReceivableCash(otherReceivableCash);
					xjllbInfo.setPayActivitiesCash(payActivitiesCash);
					xjllbInfo.setBusinessActivitiesCash(businessActivitiesCash);
					xjllbInfo.setBusinessProduceCash(businessProduceCash);
					xjllbInfo.setInvesting(investing);
					xjllbInfo.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
					xjllbInfo.setInvIncome(invIncome);
					xjllbInfo.setProfitCash(profitCash);
					xjllbInfo.setDebentureInterestIncome(debentureInterestIncome);
					xjllbInfo.setIntangibleOtherFixed(intangibleOtherFixed);
					xjllbInfo.setLteQuityInv(lteQuityInv);
					xjllbInfo.setSubcompanyNetCash(subcompanyNetCash);
					xjllbInfo.setInvestmentActivityCash(investmentActivityCash);
					xjllbInfo.setTotalCashInflows(totalCashInflows);
					xjllbInfo.setPaymentInvestment(paymentInvestment);
					xjllbInfo.setRightInvestmentCash(rightInvestmentCash);
					xjllbInfo.setBondInvestmenCash(bondInvestmenCash);
					xjllbInfo.setSubcompanyJointInvestment(subcompanyJointInvestment);
					xjllbInfo.setConstructionProgress(constructionProgress);
					xjllbInfo.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
					xjllbInfo.setSubsidiaryNetCash(subsidiaryNetCash);
					xjllbInfo.setPayActivitiesPayment(payActivitiesPayment);
					xjllbInfo.setOutflowInvestmentActivities(outflowInvestmentActivities);
					xjllbInfo.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
					xjllbInfo.setCashFlows(cashFlows);
					xjllbInfo.setCashReceivedByInvestors(cashReceivedByInvestors);
					xjllbInfo.setEcuritisedAssetsCash(ecuritisedAssetsCash);
					xjllbInfo.setCashReceivedIssueBonds(cashReceivedIssueBonds);
					xjllbInfo.setDebtReceivedCash(debtReceivedCash);
					xjllbInfo.setMoreEquityReceivedCash(moreEquityReceivedCash);
					xjllbInfo.setActivitiesCashReceived(activitiesCashReceived);
					xjllbInfo.setInflowFinancingActivities(inflowFinancingActivities);
					xjllbInfo.setRepaymentDebtPayCash(repaymentDebtPayCash);
					xjllbInfo.setDividendProfitCash(dividendProfitCash);
					xjllbInfo.setPayProfitCash(payProfitCash);
					xjllbInfo.setPayNewIssues(payNewIssues);
					xjllbInfo.setActivitiesCashPayment(activitiesCashPayment);
					xjllbInfo.setOutflowFinancingActivities(outflowFinancingActivities);
					xjllbInfo.setNetCashFlow(netCashFlow);
					xjllbInfo.setAndCashEquivalent(andCashEquivalent);
					xjllbInfo.setCashEquivalents(cashEquivalents);
					xjllbInfo.setBeginEquivalent(beginEquivalent);
					xjllbInfo.setFinalBalanceEquivalent(finalBalanceEquivalent);
					xjllbInfo.setSupplement(supplement);
					xjllbInfo.setProfitReconciliation(profitReconciliation);
					xjllbInfo.setMinorityShareholders(minorityShareholders);
					xjllbInfo.setProvisionProvision(provisionProvision);
					xjllbInfo.setPlanBadDebt(planBadDebt);
					xjllbInfo.setProvisionForLoanLosses(provisionForLoanLosses);
					xjllbInfo.setTradeToStore(tradeToStore);
					xjllbInfo.setFixedOilProduct(fixedOilProduct);
					xjllbInfo.setInvestmentDepreciation(investmentDepreciation);
					xjllbInfo.setIntangibleOtherAsset(intangibleOtherAsset);
					xjllbInfo.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
					xjllbInfo.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
					xjllbInfo.setNtangibleOtherLong(ntangibleOtherLong);
					xjllbInfo.setLoseProfit(loseProfit);
					xjllbInfo.setOfFixedAssets(ofFixedAssets);
					xjllbInfo.setFinaCost(finaCost);
					xjllbInfo.setInvestmentLoss(investmentLoss);
					xjllbInfo.setFairValgain(fairValgain);
					xjllbInfo.setExchangeLosses(exchangeLosses);
					xjllbInfo.setDerivativesTrading(derivativesTrading);
					xjllbInfo.setDiscountBack(discountBack);
					xjllbInfo.setDecreaseInventory(decreaseInventory);
					xjllbInfo.setDecreaseLoan(decreaseLoan);
					xjllbInfo.setInflowOfBankDeposit(inflowOfBankDeposit);
					xjllbInfo.setNetLendingMoney(netLendingMoney);
					xjllbInfo.setTheEstimatedDebts(theEstimatedDebts);
					xjllbInfo.setCancelAfterVerification(cancelAfterVerification);
					xjllbInfo.setDeferredTaxAssets(deferredTaxAssets);
					xjllbInfo.setIncomeTaxLiabilities(incomeTaxLiabilities);
					xjllbInfo.setOfOperatingReceivables(ofOperatingReceivables);
					xjllbInfo.setPopulationIncrease(populationIncrease);
					xjllbInfo.setOtherAssetsToReduce(otherAssetsToReduce);
					xjllbInfo.setTheOtherLiabilities(theOtherLiabilities);
					xjllbInfo.setOther(other);
					xjllbInfo.setCashInvestment(cashInvestment);
					xjllbInfo.setAtPaydownDebt(atPaydownDebt);
					xjllbInfo.setWithInvestmentRepayment(withInvestmentRepayment);
					xjllbInfo.setInFixedAssets(inFixedAssets);
					xjllbInfo.setConversionOfDebt(conversionOfDebt);
					xjllbInfo.setMaturedWithinAYear(maturedWithinAYear);
					xjllbInfo.setFixedAssetsUnder(fixedAssetsUnder);
					xjllbInfo.setOtherNotInvolveCash(otherNotInvolveCash);
					xjllbInfo.setMoneyEquivalent(moneyEquivalent);
					xjllbInfo.setEndingBalance(endingBalance);
					xjllbInfo.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
					xjllbInfo.setOfCashEquivalents(ofCashEquivalents);
					xjllbInfo.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
					xjllbInfo.setCashIncreased(cashIncreased);
					// Last setter of the pass; after the final pass the object is complete, and
					// handler adds it to xjllbInfoList once this method returns with rowFailed
					// still false.
					xjllbInfo.setYear(year);//年份
				}

			} else {
				// For an empty dataArray this sends code 1 and leaves rowFailed unchanged.
				messageAction.transferAction(1,
						new Bundle(), new DefaultAction());
			}
		} catch (Exception e) {
			// On a parse error this logs and sends code 1 but returns normally. It also sets
			// rowFailed, so the handler stops without sending code 3.
			rowFailed = true;
			// Logs with this class and the same message text that fillCompareInfo uses, so the
			// message alone does not say which array failed; the stack trace shows the method.
			Logger
					.info(CashFlowQuery.class,
							"现金流量表json 数据解析异常！",
							e);
			// Code 1 with an empty Bundle, the same answer handler gives for its own failures.
			messageAction.transferAction(1,
					new Bundle(), new DefaultAction());
		}
	}
	
	/**
	 * 填充同比报表数据json 数据解析
	 */
	public void fillCompareInfo(XjllbInfo xjllbInfo,MessageAction messageAction) {
		// Same parse as fillCashFlowInfo, but called from the compare loop, when dataArray already
		// holds the "compareDate" array.
		try {
			// This length is that of "compareDate", not "data", because handler reassigned
			// dataArray before the compare loop.
			if (dataArray.length() > 0) {
				// As in fillCashFlowInfo, a 3-row compare array gives three passes over the same
				// row per call.
				for (int i = 0; i < dataArray.length(); i++) {
					// As in fillCashFlowInfo, each pass reads the row the handler set.
					// As above, each getString throws JSONException on an absent key, and a single
					// missing name sends this call into the catch.
					String loanAdvance = currentItem.getString("loan_advance");
					// Every key a "data" row needs, a "compareDate" row needs too; a compare row
					// lacking any one of them fails the whole query even though all "data" rows
					// parsed.
					String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
					String borrowingCbank = currentItem.getString("borrowing_cbank");
					String customerDeposit = currentItem.getString("customer_deposit");
					String tradeAndOtherFinancial = currentItem.getString("trade_and_other_financial");
					String mechanismOfStoring = currentItem.getString("mechanism_of_storing");
					String withdrawInstitutions = currentItem.getString("withdraw_institutions");
					String putdownInflows = currentItem.getString("putdown_inflows");
					String netBackItem = currentItem.getString("net_back_item");
					String theDisposalIncrease = currentItem.getString("the_disposal_increase");
					String comnissionInterest = currentItem.getString("comnission_interest");
					String interestReceived = currentItem.getString("interest_received");
					String receivePoundage = currentItem.getString("receive_poundage");
					String financialIncomeReceived = currentItem.getString("financial_income_received");
					String ntermediateCash = currentItem.getString("ntermediate_cash");
					String exchangeGain = currentItem.getString("exchange_gain");
					String otherNono = currentItem.getString("other_nono");
					String theDepositReceived = currentItem.getString("the_deposit_received");
					String receiveTheTrustFunds = currentItem.getString("receive_the_trust_funds");
					String preciousMetal = currentItem.getString("precious_metal");
					String cashDiscountReceived = currentItem.getString("cash_discount_received");
					String crsgstoor = currentItem.getString("crsgstoor");
					String refundLevies = currentItem.getString("refund_levies");
					String otherLiab = currentItem.getString("other_liab");
					String uncollectibles = currentItem.getString("uncollectibles");
					String collections = currentItem.getString("collections");
					String mortgageAsset = currentItem.getString("mortgage_asset");
					String ncfotocl = currentItem.getString("ncfotocl");
					String cashInflows = currentItem.getString("cash_inflows");
					// Same capital L as in fillCashFlowInfo; the two key lists must match exactly,
					// letter case included, for the compare rows to parse.
					String depsitoLegal = currentItem.getString("depsito_Legal");
					String depositCash = currentItem.getString("deposit_cash");
					String otherDepositCash = currentItem.getString("other_deposit_cash");
					String fundLending = currentItem.getString("fund_lending");
					String repayBankLoan = currentItem.getString("repay_bank_loan");
					String payDeposit = currentItem.getString("pay_deposit");
					String reduceAmount = currentItem.getString("reduce_amount");
					String repayNetAmountC = currentItem.getString("repay_net_amount_c");
					String repayNetAmountG = currentItem.getString("repay_net_amount_g");
					String payNetAmount = currentItem.getString("pay_net_amount");
					String handleTradeCash = currentItem.getString("handle_trade_cash");
					String commissionInterest = currentItem.getString("commission_interest");
					String interestPayment = currentItem.getString("interest_payment");
					String commission = currentItem.getString("commission");
					String payrollPay = currentItem.getString("payroll_pay");
					String taxPay = currentItem.getString("tax_pay");
					String operExpense = currentItem.getString("oper_expense");
					String financingNetAmount = currentItem.getString("financing_net_amount");
					String discountCash = currentItem.getString("discount_cash");
					String chargeOinterestBack = currentItem.getString("charge_ointerest_back");
					String authorizeReduceCash = currentItem.getString("authorize_reduce_cash");
					String metalCash = currentItem.getString("metal_cash");
					String crsgsOper = currentItem.getString("crsgs_oper");
					String borrowOtherAccount = currentItem.getString("borrow_other_account");
					String otherReduceCash = currentItem.getString("other_reduce_cash");
					String otherReceivableCash = currentItem.getString("other_receivable_cash");
					String payActivitiesCash = currentItem.getString("pay_activities_cash");
					String businessActivitiesCash = currentItem.getString("business_activities_cash");
					String businessProduceCash = currentItem.getString("business_produce_cash");
					String investing = currentItem.getString("investing");
					String recoupingCapitalOutlay = currentItem.getString("recouping_capital_outlay");
					String invIncome = currentItem.getString("inv_income");
					String profitCash = currentItem.getString("profit_cash");
					String debentureInterestIncome = currentItem.getString("debenture_interest_income");
					String intangibleOtherFixed = currentItem.getString("intangible_other_fixed");
					String lteQuityInv = currentItem.getString("lte_quity_inv");
					String subcompanyNetCash = currentItem.getString("subcompany_net_cash");
					String investmentActivityCash = currentItem.getString("investment_activity_cash");
					String totalCashInflows = currentItem.getString("total_cash_inflows");
					String paymentInvestment = currentItem.getString("payment_investment");
					String rightInvestmentCash = currentItem.getString("right_investment_cash");
					String bondInvestmenCash = currentItem.getString("bond_investmen_cash");
					String subcompanyJointInvestment = currentItem.getString("subcompany_joint_investment");
					String constructionProgress = currentItem.getString("construction_progress");
					String fixedIntangibleOtherLongterm = currentItem.getString("fixed_intangible_other_longterm");
					String subsidiaryNetCash = currentItem.getString("subsidiary_net_cash");
					String payActivitiesPayment = currentItem.getString("pay_activities_payment");
					String outflowInvestmentActivities = currentItem.getString("outflow_investment_activities");
					String investmentActivitiesCashFlow = currentItem.getString("investment_activities_cash_flow");
					String cashFlows = currentItem.getString("cash_flows");
					String cashReceivedByInvestors = currentItem.getString("cash_received_by_investors");
					String ecuritisedAssetsCash = currentItem.getString("ecuritised_assets_cash");
					String cashReceivedIssueBonds = currentItem.getString("cash_received_issue_bonds");
					String debtReceivedCash = currentItem.getString("debt_received_cash");
					String moreEquityReceivedCash = currentItem.getString("more_equity_received_cash");
					String activitiesCashReceived = currentItem.getString("activities_cash_received");
					String inflowFinancingActivities = currentItem.getString("inflow_financing_activities");
					String repaymentDebtPayCash = currentItem.getString("repayment_debt_pay_cash");
					String dividendProfitCash = currentItem.getString("dividend_profit_cash");
					String payProfitCash = currentItem.getString("pay_profit_cash");
					String payNewIssues = currentItem.getString("pay_new_issues");
					String activitiesCashPayment = currentItem.getString("activities_cash_payment");
					String outflowFinancingActivities = currentItem.getString("outflow_financing_activities");
					String netCashFlow = currentItem.getString("net_cash_flow");
					String andCashEquivalent = currentItem.getString("and_cash_equivalent");
					String cashEquivalents = currentItem.getString("cash_equivalents");
					String beginEquivalent = currentItem.getString("begin_equivalent");
					String finalBalanceEquivalent = currentItem.getString("final_balance_equivalent");
					String supplement = currentItem.getString("supplement");
					String profitReconciliation = currentItem.getString("profit_reconciliation");
					String minorityShareholders = currentItem.getString("minority_shareholders");
					String provisionProvision = currentItem.getString("provision_provision");
					String planBadDebt = currentItem.getString("plan_bad_debt");
					String provisionForLoanLosses = currentItem.getString("provision_for_loan_losses");
					String tradeToStore = currentItem.getString("trade_to_store");
					String fixedOilProduct = currentItem.getString("fixed_oil_product");
					String investmentDepreciation = currentItem.getString("investment_depreciation");
					String intangibleOtherAsset = currentItem.getString("intangible_other_asset");
					String amortizationIntangibleAssets = currentItem.getString("amortization_intangible_assets");
					String longtermPrepaidExpenses = currentItem.getString("longterm_prepaid_expenses");
					String ntangibleOtherLong = currentItem.getString("ntangible_other_long");
					String loseProfit = currentItem.getString("lose_profit");
					String ofFixedAssets = currentItem.getString("of_fixed_assets");
					String finaCost = currentItem.getString("fina_cost");
					String investmentLoss = currentItem.getString("investment_loss");
					String fairValgain= currentItem.getString("fair_valgain");
					String exchangeLosses= currentItem.getString("exchange_losses");
					// Capital D here too, matching the data-row key.
					String derivativesTrading= currentItem.getString("Derivatives_trading");
					String discountBack= currentItem.getString("discount_back");
					String decreaseInventory= currentItem.getString("decrease_inventory");
					String decreaseLoan= currentItem.getString("decrease_loan");
					String inflowOfBankDeposit= currentItem.getString("inflow_of_bank_deposit");
					String netLendingMoney= currentItem.getString("net_lending_money");
					String theEstimatedDebts= currentItem.getString("the_estimated_debts");
					String cancelAfterVerification= currentItem.getString("cancel_after_verification");
					String deferredTaxAssets= currentItem.getString("deferred_tax_assets");
					String incomeTaxLiabilities= currentItem.getString("income_tax_liabilities");
					String ofOperatingReceivables= currentItem.getString("of_operating_receivables");
					String populationIncrease= currentItem.getString("population_increase");
					String otherAssetsToReduce= currentItem.getString("other_assets_to_reduce");
					String theOtherLiabilities= currentItem.getString("the_other_liabilities");
					String other= currentItem.getString("other");
					String cashInvestment= currentItem.getString("cash_investment");
					String atPaydownDebt= currentItem.getString("at_paydown_debt");
					String withInvestmentRepayment= currentItem.getString("with_investment_repayment");
					String inFixedAssets= currentItem.getString("in_fixed_assets");
					String conversionOfDebt= currentItem.getString("conversion_of_debt");
					String maturedWithinAYear= currentItem.getString("matured_within_a_year");
					String fixedAssetsUnder= currentItem.getString("fixed_assets_under");
					// Capital O here too, distinct from the lower-case "other" key.
					String otherNotInvolveCash= currentItem.getString("Other_not_involve_cash");
					String moneyEquivalent= currentItem.getString("money_equivalent");
					String endingBalance= currentItem.getString("ending_balance");
					String theEndingBalanceOfCash= currentItem.getString("the_ending_balance_of_cash");
					String ofCashEquivalents= currentItem.getString("of_cash_equivalents");
					String refundOfTaxAndLevies= currentItem.getString("refund_of_tax_and_levies");
					String cashIncreased= currentItem.getString("cash_increased");
					// year is required in compare rows as well; a compare row without it fails the
					// query.
					String year= currentItem.getString("year");//年份

					// Same setters in the same order as fillCashFlowInfo, writing into the
					// tongBiInfo object handler passed in.
					xjllbInfo.setLoanAdvance(loanAdvance);
					xjllbInfo.setBorrowingFromCbank(borrowingFromCbank);
					xjllbInfo.setBorrowingCbank(borrowingCbank);
					xjllbInfo.setCustomerDeposit(customerDeposit);
					xjllbInfo.setTradeAndOtherFinancial(tradeAndOtherFinancial);
					xjllbInfo.setMechanismOfStoring(mechanismOfStoring);
					xjllbInfo.setWithdrawInstitutions(withdrawInstitutions);
					xjllbInfo.setPutdownInflows(putdownInflows);
					xjllbInfo.setNetBackItem(netBackItem);
					xjllbInfo.setTheDisposalIncrease(theDisposalIncrease);
					xjllbInfo.setComnissionInterest(comnissionInterest);
					xjllbInfo.setInterestReceived(interestReceived);
					xjllbInfo.setReceivePoundage(receivePoundage);
					xjllbInfo.setFinancialIncomeReceived(financialIncomeReceived);
					xjllbInfo.setNtermediateCash(ntermediateCash);
					xjllbInfo.setExchangeGain(exchangeGain);
					xjllbInfo.setOtherNono(otherNono);
					xjllbInfo.setTheDepositReceived(theDepositReceived);
					xjllbInfo.setReceiveTheTrustFunds(receiveTheTrustFunds);
					xjllbInfo.setPreciousMetal(preciousMetal);
					xjllbInfo.setCashDiscountReceived(cashDiscountReceived);
					xjllbInfo.setCrsgstoor(crsgstoor);
					xjllbInfo.setRefundLevies(refundLevies);
					xjllbInfo.setOtherLiab(otherLiab);
					xjllbInfo.setUncollectibles(uncollectibles);
					xjllbInfo.setCollections(collections);
					xjllbInfo.setMortgageAsset(mortgageAsset);
					xjllbInfo.setNcfotocl(ncfotocl);
					xjllbInfo.setCashInflows(cashInflows);
					xjllbInfo.setDepsitoLegal(depsitoLegal);
					xjllbInfo.setDepositCash(depositCash);
					xjllbInfo.setOtherDepositCash(otherDepositCash);
					xjllbInfo.setFundLending(fundLending);
					xjllbInfo.setRepayBankLoan(repayBankLoan);
					xjllbInfo.setPayDeposit(payDeposit);
					xjllbInfo.setReduceAmount(reduceAmount);
					xjllbInfo.setRepayNetAmountC(repayNetAmountC);
					xjllbInfo.setRepayNetAmountG(repayNetAmountG);
					xjllbInfo.setPayNetAmount(payNetAmount);
					xjllbInfo.setHandleTradeCash(handleTradeCash);
					xjllbInfo.setCommissionInterest(commissionInterest);
					xjllbInfo.setInterestPayment(interestPayment);
					xjllbInfo.setCommission(commission);
					xjllbInfo.setPayrollPay(payrollPay);
					xjllbInfo.setTaxPay(taxPay);
					xjllbInfo.setOperExpense(operExpense);
					xjllbInfo.setFinancingNetAmount(financingNetAmount);
					xjllbInfo.setDiscountCash(discountCash);
					xjllbInfo.setChargeOinterestBack(chargeOinterestBack);
					xjllbInfo.setAuthorizeReduceCash(authorizeReduceCash);
					xjllbInfo.setMetalCash(metalCash);
					xjllbInfo.setCrsgsOper(crsgsOper);
					xjllbInfo.setBorrowOtherAccount(borrowOtherAccount);
					xjllbInfo.setOtherReduceCash(otherReduceCash);
					xjllbInfo.setOtherReceivableCash(otherReceivableCash);
					xjllbInfo.setPayActivitiesCash(payActivitiesCash);
					xjllbInfo.setBusinessActivitiesCash(businessActivitiesCash);
					xjllbInfo.setBusinessProduceCash(businessProduceCash);
					xjllbInfo.setInvesting(investing);
					xjllbInfo.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
					xjllbInfo.setInvIncome(invIncome);
					xjllbInfo.setProfitCash(profitCash);
					xjllbInfo.setDebentureInterestIncome(debentureInterestIncome);
					xjllbInfo.setIntangibleOtherFixed(intangibleOtherFixed);
					xjllbInfo.setLteQuityInv(lteQuityInv);
					xjllbInfo.setSubcompanyNetCash(subcompanyNetCash);
					xjllbInfo.setInvestmentActivityCash(investmentActivityCash);
					xjllbInfo.setTotalCashInflows(totalCashInflows);
					xjllbInfo.setPaymentInvestment(paymentInvestment);
					xjllbInfo.setRightInvestmentCash(rightInvestmentCash);
					xjllbInfo.setBondInvestmenCash(bondInvestmenCash);
					xjllbInfo.setSubcompanyJointInvestment(subcompanyJointInvestment);
					xjllbInfo.setConstructionProgress(constructionProgress);
					xjllbInfo.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
					xjllbInfo.setSubsidiaryNetCash(subsidiaryNetCash);
					xjllbInfo.setPayActivitiesPayment(payActivitiesPayment);
					xjllbInfo.setOutflowInvestmentActivities(outflowInvestmentActivities);
					xjllbInfo.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
					xjllbInfo.setCashFlows(cashFlows);
					xjllbInfo.setCashReceivedByInvestors(cashReceivedByInvestors);
					xjllbInfo.setEcuritisedAssetsCash(ecuritisedAssetsCash);
					xjllbInfo.setCashReceivedIssueBonds(cashReceivedIssueBonds);
					xjllbInfo.setDebtReceivedCash(debtReceivedCash);
					xjllbInfo.setMoreEquityReceivedCash(moreEquityReceivedCash);
					xjllbInfo.setActivitiesCashReceived(activitiesCashReceived);
					xjllbInfo.setInflowFinancingActivities(inflowFinancingActivities);
					xjllbInfo.setRepaymentDebtPayCash(repaymentDebtPayCash);
					xjllbInfo.setDividendProfitCash(dividendProfitCash);
					xjllbInfo.setPayProfitCash(payProfitCash);
					xjllbInfo.setPayNewIssues(payNewIssues);
					xjllbInfo.setActivitiesCashPayment(activitiesCashPayment);
					xjllbInfo.setOutflowFinancingActivities(outflowFinancingActivities);
					xjllbInfo.setNetCashFlow(netCashFlow);
					xjllbInfo.setAndCashEquivalent(andCashEquivalent);
					xjllbInfo.setCashEquivalents(cashEquivalents);
					xjllbInfo.setBeginEquivalent(beginEquivalent);
					xjllbInfo.setFinalBalanceEquivalent(finalBalanceEquivalent);
					xjllbInfo.setSupplement(supplement);
					xjllbInfo.setProfitReconciliation(profitReconciliation);
					xjllbInfo.setMinorityShareholders(minorityShareholders);
					xjllbInfo.setProvisionProvision(provisionProvision);
					xjllbInfo.setPlanBadDebt(planBadDebt);
					xjllbInfo.setProvisionForLoanLosses(provisionForLoanLosses);
					xjllbInfo.setTradeToStore(tradeToStore);
					xjllbInfo.setFixedOilProduct(fixedOilProduct);
					xjllbInfo.setInvestmentDepreciation(investmentDepreciation);
					xjllbInfo.setIntangibleOtherAsset(intangibleOtherAsset);
					xjllbInfo.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
					xjllbInfo.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
					xjllbInfo.setNtangibleOtherLong(ntangibleOtherLong);
					xjllbInfo.setLoseProfit(loseProfit);
					xjllbInfo.setOfFixedAssets(ofFixedAssets);
					xjllbInfo.setFinaCost(finaCost);
					xjllbInfo.setInvestmentLoss(investmentLoss);
					xjllbInfo.setFairValgain(fairValgain);
					xjllbInfo.setExchangeLosses(exchangeLosses);
					xjllbInfo.setDerivativesTrading(derivativesTrading);
					xjllbInfo.setDiscountBack(discountBack);
					xjllbInfo.setDecreaseInventory(decreaseInventory);
					xjllbInfo.setDecreaseLoan(decreaseLoan);
					xjllbInfo.setInflowOfBankDeposit(inflowOfBankDeposit);
					xjllbInfo.setNetLendingMoney(netLendingMoney);
					xjllbInfo.setTheEstimatedDebts(theEstimatedDebts);
					xjllbInfo.setCancelAfterVerification(cancelAfterVerification);
					xjllbInfo.setDeferredTaxAssets(deferredTaxAssets);
					xjllbInfo.setIncomeTaxLiabilities(incomeTaxLiabilities);
					xjllbInfo.setOfOperatingReceivables(ofOperatingReceivables);
					xjllbInfo.setPopulationIncrease(populationIncrease);
					xjllbInfo.setOtherAssetsToReduce(otherAssetsToReduce);
					xjllbInfo.setTheOtherLiabilities(theOtherLiabilities);
					xjllbInfo.setOther(other);
					xjllbInfo.setCashInvestment(cashInvestment);
					xjllbInfo.setAtPaydownDebt(atPaydownDebt);
					xjllbInfo.setWithInvestmentRepayment(withInvestmentRepayment);
					xjllbInfo.setInFixedAssets(inFixedAssets);
					xjllbInfo.setConversionOfDebt(conversionOfDebt);
					xjllbInfo.setMaturedWithinAYear(maturedWithinAYear);
					xjllbInfo.setFixedAssetsUnder(fixedAssetsUnder);
					xjllbInfo.setOtherNotInvolveCash(otherNotInvolveCash);
					xjllbInfo.setMoneyEquivalent(moneyEquivalent);
					xjllbInfo.setEndingBalance(endingBalance);
					xjllbInfo.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
					xjllbInfo.setOfCashEquivalents(ofCashEquivalents);
					xjllbInfo.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
					xjllbInfo.setCashIncreased(cashIncreased);
					// After the last pass the object is complete, and handler then adds it to
					// tongBiList.
					xjllbInfo.setYear(year);//年份
				}

			} else {
				// Empty-array branch, as in fillCashFlowInfo: code 1 with rowFailed left as it is.
				messageAction.transferAction(1,
						new Bundle(), new DefaultAction());
			}
		} catch (Exception e) {
			// As in fillCashFlowInfo, the error is logged and code 1 is sent without rethrowing.
			// The handler then stops without adding this object or sending code 3.
			rowFailed = true;
			// Same log text as fillCashFlowInfo; only the stack trace tells the two methods apart.
			Logger
					.info(CashFlowQuery.class,
							"现金流量表json 数据解析异常！",
							e);
			// Code 1 with an empty Bundle; handler then returns at its rowFailed check without
			// building the result Bundle.
			messageAction.transferAction(1,
					new Bundle(), new DefaultAction());
		}
	}
}
