/*
 * Fetches a cash flow statement and its year-on-year comparison rows over HTTP, then passes them
 * on through a MessageAction inside a Bundle. The constructor reads count from the Parameter.
 * handler posts the same Parameter, decodes the reply, and checks error_no. It then walks the
 * "data" array and the "compareDate" array, calling parseFlowInfo or parseCompareInfo for each
 * row. The parse methods take no row argument: they read the jsonObject and array fields, so
 * handler must set both first, and they report failure back through parseFailed. A full load sends
 * state 2; the failure paths send state 1 with an empty Bundle.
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

import app.finance.callback.DefaultAction;

import org.json.JSONArray;
import org.json.JSONObject;

/***********************************************************************************
 * 现金流量表数据加载（含同比数据）
 */
public class CashFlowLoader2 implements CallBack.SchedulerCallBack {
	/**
	 * Parsed once in the constructor from the "count" parameter. handler builds and sends the
	 * lists only when it is above zero. With a count of 0 or below and error_no 0, handler sends
	 * no state at all, neither 1 nor 2.
	 */
	private int count;
	/**
	 * The whole decoded response. It is kept as a field so that "compareDate" can still be read
	 * after the data loop has finished with the array field.
	 */
	private JSONObject dataJSON;
	/**
	 * Holds the "data" array first and is then overwritten with the "compareDate" array. Both
	 * parse methods test its length, so at each parse call it must be the array that the current
	 * row came from.
	 */
	private JSONArray array;
	private Bundle bundle;
	/**
	 * Gets a fresh XjllbInfo for every data row. handler passes it to parseFlowInfo as an
	 * argument, and the parse method fills it in place.
	 */
	private XjllbInfo item;
	/**
	 * The data rows in response order, sent under the key "xjllbInfoList". A new list is built on
	 * each handler call, so nothing carries over from an earlier load.
	 */
	private ArrayList<XjllbInfo> dataList;
	/**
	 * The comparison rows in response order, sent under the key "tongBiList" next to dataList in
	 * the same Bundle.
	 */
	private ArrayList<XjllbInfo> tongbiDataList;
	/**
	 * The row currently being parsed. handler assigns it just before each parse call, and both
	 * parse methods read every value from this field rather than from a parameter.
	 */
	private JSONObject jsonObject;
	/**
	 * Read on every response even though it is never passed on. Because getString throws for a
	 * missing key, a reply without "error_info" goes to the catch and sends state 1, even when
	 * error_no is 0.
	 */
	private String errorInfo;
	private byte[] responseBytes;
	/**
	 * Created once per loader and reused by every handler call. Each call posts to the URL
	 * returned by ConfigStore.getInfoUrlT().
	 */
	private HttpRequest httpRequest;
	private String responseText;
	private int errorNo;
	/**
	 * Sent as the POST payload on every call, and also the source of count. Both uses read the
	 * same object that the constructor stored.
	 */
	private Parameter parameter;
	private XjllbInfo compareItem;
	private MemberCache cache = DataCache.getInstance().getCache();
	private int lastState;
	/**
	 * Links the parse methods to handler. A parse method sets it in its catch, and handler checks
	 * it after each row and returns at once. handler clears it first so that a failure in one call
	 * does not stop the next call.
	 */
	private boolean parseFailed;

	/**
	 * new Integer(String) parses the text as a decimal int. For example, "5" gives 5, while "abc"
	 * or a null value throws NumberFormatException. The constructor has no catch, so that
	 * exception reaches whoever builds the loader and no loader is created.
	 */
	public CashFlowLoader2(Parameter parameter){
		this.parameter = parameter;
		httpRequest = new HttpRequest();
		lastState = -1;
		this. count = new Integer(parameter.getString("count"));
	}

	/**
	 * Runs one complete load and ends in a single transferAction call, or in none when count is
	 * not positive. Network, charset and JSON errors thrown directly in this method all go to the
	 * catch, which sends state 1. Errors inside a row are caught by the parse methods themselves
	 * and come back only through parseFailed.
	 */
	@Override
	public void handler(MessageAction action) {
		try {
			// Cleared first because the flag is a field. A true value left over from an earlier
			// failed call would otherwise make this call return after its first row.
			parseFailed = false;
			// A null result skips all parsing and leads to the state 1 sent in the outer else
			// branch.
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(), parameter);
			if(responseBytes != null){
				// The charset name comes from the configuration. If the name is not a known
				// charset, the String constructor throws, and the catch sends state 1.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system","CHARSET"));
				// Text that is not a JSON object makes this constructor throw JSONException, and
				// the catch sends state 1.
				dataJSON = new JSONObject(responseText);
				// Under Android's org.json, getInt throws when "error_no" is missing or not
				// numeric; both go to the catch. A numeric string such as "0" is coerced to its
				// int.
				errorNo = dataJSON.getInt("error_no");
				errorInfo = dataJSON.getString("error_info");
				// Only an error_no of exactly 0 counts as success. Any other value sends state 1
				// with an empty Bundle, and errorInfo is not passed on.
				if (errorNo == 0) {
					if (count > 0) {
						// getJSONArray throws if "data" is missing or is not an array. The catch
						// then sends state 1 before any row is parsed.
						array = dataJSON.getJSONArray("data");
						// The list is created on every call, so an empty data array gives an
						// empty list in the bundle.
						dataList = new ArrayList<XjllbInfo>();
						// With an empty array the loop is skipped, so parseFlowInfo is only ever
						// called while array.length() is above zero.
						if(array.length() > 0){


							// Rows are appended in index order, so position i in dataList matches
							// element i of "data".
							for (int i = 0; i < array.length(); i++) {
								// getJSONObject throws if element i is not an object. This happens
								// outside the parse method, so the outer catch handles it and
								// sends state 1.
								jsonObject = array.getJSONObject(i);
								// A new object for each row keeps every list entry separate.
								// Reusing a single XjllbInfo would leave the list full of
								// references to the last row.
								item = new XjllbInfo();
								// parseFlowInfo reads its row from the jsonObject field, not from
								// an argument, so jsonObject must hold row i before this call. If
								// the row fails to parse, the method sends state 1 and sets
								// parseFailed, and handler then stops without sending state 2.
								parseFlowInfo( item, action);
								if (parseFailed) {
									// Returning here stops the load. The parse method has already
									// sent state 1, so handler must not go on and send state 2.
									return;
								}
								// A row is added only after it parsed without error, so a failed
								// row never reaches the list.
								dataList.add(item);
							}
						}

						// Read only after every data row has parsed. If "compareDate" is missing,
						// the catch sends state 1 and the already parsed data rows are dropped.
						// From here on, the array field holds the comparison rows that
						// parseCompareInfo tests.
						array = dataJSON.getJSONArray("compareDate");
						// Same rule as dataList: with an empty compareDate array,
						// tongbiDataList is an empty list.
						tongbiDataList = new ArrayList<XjllbInfo>();
						// The same guard as the data loop: parseCompareInfo is only called while
						// the comparison array is non-empty.
						if(array.length() > 0){


							for (int i = 0; i < array.length(); i++) {
								// jsonObject now holds comparison row i, the row that
								// parseCompareInfo will read.
								jsonObject = array.getJSONObject(i);
								// A separate field from item, filled with a fresh object for every
								// comparison row for the same reason as the data rows.
								compareItem = new XjllbInfo();
								// Like parseFlowInfo, a failing comparison row sends state 1 and
								// sets parseFailed, and handler then stops without sending state 2.
								parseCompareInfo( compareItem, action);
								if (parseFailed) {
									return;
								}
								// Added only after a clean parse, so tongbiDataList keeps the
								// order of "compareDate".
								tongbiDataList.add(compareItem);
							}
						}

						// A new Bundle per load. Both lists go in as parcelable lists under fixed
						// keys that the receiving side has to use to read them back.
						bundle = new Bundle();
						bundle.putParcelableArrayList("xjllbInfoList", dataList);
						bundle.putParcelableArrayList("tongBiList", tongbiDataList);
						// The only place that sends state 2, and it is reached only when every row
						// in both arrays parsed. For example, 3 data rows and 2 comparison rows
						// give lists of sizes 3 and 2; two empty arrays give two empty lists.
						action.transferAction(2, bundle, new DefaultAction());
					}
				}else{
					// A non-zero error_no from the server ends up here, with an empty Bundle and
					// no error text.
					action.transferAction(1, new Bundle(), new DefaultAction());
				}
			}else{
				// A null response body from httpRequest.post ends up here.
				action.transferAction(1, new Bundle(), new DefaultAction());
			}
		}catch (Exception e) {
			// Catches every exception thrown directly in handler, including JSON, charset and
			// network errors, logs it, and sends state 1. Exceptions inside a parse method never
			// arrive here because that method catches them itself.
			Logger.info(this.getClass(), "获取现金流量表数据异常!", e);
			action.transferAction(1, new Bundle(), new DefaultAction());
		}
	}

	/**
	 * Fills item from the current row held in jsonObject.
	 */
	public void parseFlowInfo(XjllbInfo item ,MessageAction action) {
		// All values are read into locals first and only then copied into item. A missing key
		// therefore throws before any setter runs, and item stays untouched, although handler
		// drops it in that case anyway.
		try {
			// When called from handler, array is the "data" array and is never empty here. The
			// else branch sends state 1 but leaves parseFailed false, so a caller that gets there
			// sees no failure flag.
			if(array.length() >0){
				// Android's org.json getString throws JSONException when a key is absent and
				// returns a number as its text, for example 12.5 becomes "12.5". Every row must
				// therefore carry every key read below, or the whole row fails.
				String loanAdvance = jsonObject.getString("loan_advance");
				String borrowingFromCbank = jsonObject.getString("borrowing_from_cbank");
				String borrowingCbank = jsonObject.getString("borrowing_cbank");
				String customerDeposit = jsonObject.getString("customer_deposit");
				String tradeAndOtherFinancial = jsonObject.getString("trade_and_other_financial");
				String mechanismOfStoring = jsonObject.getString("mechanism_of_storing");		
				String withdrawInstitutions = jsonObject.getString("withdraw_institutions");	
				String putdownInflows= jsonObject.getString("putdown_inflows");
				String netBackItem = jsonObject.getString("net_back_item");
				String theDisposalIncrease = jsonObject.getString("the_disposal_increase");
				// "comnission_interest" and "commission_interest" are two separate keys, both
				// read, with their own setters. Renaming or merging either one changes which value
				// the XjllbInfo receives.
				String comnissionInterest = jsonObject.getString("comnission_interest");
				String interestReceived = jsonObject.getString("interest_received");
				String receivePoundage = jsonObject.getString("receive_poundage");
				String financialIncomeReceived= jsonObject.getString("financial_income_received");
				String ntermediateCash = jsonObject.getString("ntermediate_cash");
				String exchangeGain = jsonObject.getString("exchange_gain");
				String otherNono = jsonObject.getString("other_nono");
				String theDepositReceived = jsonObject.getString("the_deposit_received");
				String receiveTheTrustFunds = jsonObject.getString("receive_the_trust_funds");
				String preciousMetal = jsonObject.getString("precious_metal");
				String cashDiscountReceived= jsonObject.getString("cash_discount_received");
				String crsgstoor = jsonObject.getString("crsgstoor");
				// Distinct from "refund_of_tax_and_levies", which is read further down. Each key
				// fills its own setter.
				String refundLevies = jsonObject.getString("refund_levies");
				String otherLiab = jsonObject.getString("other_liab");
				String uncollectibles = jsonObject.getString("uncollectibles");
				String collections = jsonObject.getString("collections");
				String mortgageAsset = jsonObject.getString("mortgage_asset");
				String ncfotocl = jsonObject.getString("ncfotocl");
				String cashInflows = jsonObject.getString("cash_inflows");
				// Keys are matched case-sensitively, so the capital L in "depsito_Legal" must
				// match the server exactly.
				String depsitoLegal = jsonObject.getString("depsito_Legal");
				String depositCash= jsonObject.getString("deposit_cash");
				String otherDepositCash = jsonObject.getString("other_deposit_cash");
				String fundLending = jsonObject.getString("fund_lending");
				String repayBankLoan = jsonObject.getString("repay_bank_loan");
				String payDeposit = jsonObject.getString("pay_deposit");
				String reduceAmount = jsonObject.getString("reduce_amount");
				// The "_c" and "_g" keys are two separate values, each with its own setter.
				String repayNetAmountC = jsonObject.getString("repay_net_amount_c");
				String repayNetAmountG = jsonObject.getString("repay_net_amount_g");
				String payNetAmount = jsonObject.getString("pay_net_amount");
				String handleTradeCash= jsonObject.getString("handle_trade_cash");
				String commissionInterest = jsonObject.getString("commission_interest");
				String interestPayment = jsonObject.getString("interest_payment");
				String commission = jsonObject.getString("commission");
				String payrollPay = jsonObject.getString("payroll_pay");
				String taxPay = jsonObject.getString("tax_pay");
				String operExpense = jsonObject.getString("oper_expense");
				String financingNetAmount= jsonObject.getString("financing_net_amount");
				String discountCash = jsonObject.getString("discount_cash");
				String chargeOinterestBack = jsonObject.getString("charge_ointerest_back");
				String authorizeReduceCash = jsonObject.getString("authorize_reduce_cash");
				String metalCash = jsonObject.getString("metal_cash");
				String crsgsOper = jsonObject.getString("crsgs_oper");
				String borrowOtherAccount = jsonObject.getString("borrow_other_account");
				String otherReduceCash = jsonObject.getString("other_reduce_cash");
				String otherReceivableCash = jsonObject.getString("other_receivable_cash");
				String payActivitiesCash= jsonObject.getString("pay_activities_cash");
				String businessActivitiesCash = jsonObject.getString("business_activities_cash");
				String businessProduceCash = jsonObject.getString("business_produce_cash");

				// This block of reads starts at "investing". It follows the same rules: each key
				// is required, and all values are strings.
				String investing = jsonObject.getString("investing");
				String recoupingCapitalOutlay = jsonObject.getString("recouping_capital_outlay");
				String invIncome = jsonObject.getString("inv_income");
				String profitCash = jsonObject.getString("profit_cash");
				String debentureInterestIncome= jsonObject.getString("debenture_interest_income");
				String intangibleOtherFixed = jsonObject.getString("intangible_other_fixed");
				String lteQuityInv = jsonObject.getString("lte_quity_inv");
				// "subcompany_net_cash" here and "subsidiary_net_cash" below are different keys,
				// stored through different setters.
				String subcompanyNetCash = jsonObject.getString("subcompany_net_cash");
				String investmentActivityCash = jsonObject.getString("investment_activity_cash");
				String totalCashInflows = jsonObject.getString("total_cash_inflows");
				String paymentInvestment = jsonObject.getString("payment_investment");
				String rightInvestmentCash = jsonObject.getString("right_investment_cash");
				String bondInvestmenCash= jsonObject.getString("bond_investmen_cash");
				String subcompanyJointInvestment = jsonObject.getString("subcompany_joint_investment");
				String constructionProgress = jsonObject.getString("construction_progress");
				String fixedIntangibleOtherLongterm = jsonObject.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash= jsonObject.getString("subsidiary_net_cash");
				String payActivitiesPayment = jsonObject.getString("pay_activities_payment");
				String outflowInvestmentActivities = jsonObject.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow = jsonObject.getString("investment_activities_cash_flow");
				String cashFlows = jsonObject.getString("cash_flows");
				String cashReceivedByInvestors = jsonObject.getString("cash_received_by_investors");
				String ecuritisedAssetsCash= jsonObject.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds = jsonObject.getString("cash_received_issue_bonds");
				String debtReceivedCash = jsonObject.getString("debt_received_cash");
				String moreEquityReceivedCash = jsonObject.getString("more_equity_received_cash");
				String activitiesCashReceived = jsonObject.getString("activities_cash_received");
				String inflowFinancingActivities= jsonObject.getString("inflow_financing_activities");
				String repaymentDebtPayCash = jsonObject.getString("repayment_debt_pay_cash");
				String dividendProfitCash = jsonObject.getString("dividend_profit_cash");
				String payProfitCash = jsonObject.getString("pay_profit_cash");
				String payNewIssues = jsonObject.getString("pay_new_issues");
				String activitiesCashPayment = jsonObject.getString("activities_cash_payment");
				String outflowFinancingActivities= jsonObject.getString("outflow_financing_activities");
				String netCashFlow = jsonObject.getString("net_cash_flow");
				String andCashEquivalent = jsonObject.getString("and_cash_equivalent");
				String cashEquivalents = jsonObject.getString("cash_equivalents");
				String beginEquivalent = jsonObject.getString("begin_equivalent");
				String finalBalanceEquivalent = jsonObject.getString("final_balance_equivalent");

				// This block of reads starts at "supplement". Its keys are required in every row,
				// just like the keys above.
				String supplement = jsonObject.getString("supplement");
				String profitReconciliation = jsonObject.getString("profit_reconciliation");
				String minorityShareholders = jsonObject.getString("minority_shareholders");
				String provisionProvision = jsonObject.getString("provision_provision");
				String planBadDebt= jsonObject.getString("plan_bad_debt");
				String provisionForLoanLosses = jsonObject.getString("provision_for_loan_losses");
				String tradeToStore = jsonObject.getString("trade_to_store");
				String fixedOilProduct = jsonObject.getString("fixed_oil_product");
				String investmentDepreciation = jsonObject.getString("investment_depreciation");
				String intangibleOtherAsset = jsonObject.getString("intangible_other_asset");
				String amortizationIntangibleAssets= jsonObject.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses = jsonObject.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong = jsonObject.getString("ntangible_other_long");
				String loseProfit = jsonObject.getString("lose_profit");
				String ofFixedAssets = jsonObject.getString("of_fixed_assets");
				String finaCost = jsonObject.getString("fina_cost");
				String investmentLoss = jsonObject.getString("investment_loss");
				String fairValgain = jsonObject.getString("fair_valgain");
				String exchangeLosses = jsonObject.getString("exchange_losses");
				// The capital D in "Derivatives_trading" is part of the key. A lowercase key in
				// the reply would throw and fail the row.
				String derivativesTrading = jsonObject.getString("Derivatives_trading");

				// Another block of required keys. A single missing key here still discards every
				// value read so far for this row.
				String discountBack = jsonObject.getString("discount_back");
				String decreaseInventory = jsonObject.getString("decrease_inventory");
				String decreaseLoan = jsonObject.getString("decrease_loan");
				String inflowOfBankDeposit = jsonObject.getString("inflow_of_bank_deposit");
				String netLendingMoney = jsonObject.getString("net_lending_money");
				String theEstimatedDebts = jsonObject.getString("the_estimated_debts");
				String cancelAfterVerification = jsonObject.getString("cancel_after_verification");
				String deferredTaxAssets = jsonObject.getString("deferred_tax_assets");
				String incomeTaxLiabilities = jsonObject.getString("income_tax_liabilities");
				String ofOperatingReceivables= jsonObject.getString("of_operating_receivables");
				String populationIncrease = jsonObject.getString("population_increase");
				String otherAssetsToReduce = jsonObject.getString("other_assets_to_reduce");
				String theOtherLiabilities = jsonObject.getString("the_other_liabilities");
				String other = jsonObject.getString("other");

				// This block ends with "Other_not_involve_cash", whose capital O must also match
				// exactly.
				String cashInvestment = jsonObject.getString("cash_investment");
				String atPaydownDebt = jsonObject.getString("at_paydown_debt");
				String withInvestmentRepayment = jsonObject.getString("with_investment_repayment");
				String inFixedAssets = jsonObject.getString("in_fixed_assets");
				String conversionOfDebt= jsonObject.getString("conversion_of_debt");
				String maturedWithinAYear = jsonObject.getString("matured_within_a_year");
				String fixedAssetsUnder = jsonObject.getString("fixed_assets_under");
				String otherNotInvolveCash = jsonObject.getString("Other_not_involve_cash");

				// "money_equivalent", "of_cash_equivalents", "cash_equivalents" and
				// "and_cash_equivalent" are separate keys and are never derived from one another.
				String moneyEquivalent = jsonObject.getString("money_equivalent");
				String endingBalance = jsonObject.getString("ending_balance");
				String theEndingBalanceOfCash = jsonObject.getString("the_ending_balance_of_cash");
				String ofCashEquivalents = jsonObject.getString("of_cash_equivalents");
				String refundOfTaxAndLevies= jsonObject.getString("refund_of_tax_and_levies");
				String cashIncreased = jsonObject.getString("cash_increased");
				// The last read. Only once it succeeds does the method start calling setters.
				String year = jsonObject.getString("year");
				

				// Setters run in the same order as the reads, and each local goes only to its
				// matching setter. A new field needs both a read above and a setter here.
				item.setLoanAdvance(loanAdvance);
				item.setBorrowingFromCbank(borrowingFromCbank);
				item.setBorrowingCbank(borrowingCbank);
				item.setCustomerDeposit(customerDeposit);
				item.setTradeAndOtherFinancial(tradeAndOtherFinancial);
				item.setMechanismOfStoring(mechanismOfStoring);
				item.setWithdrawInstitutions(withdrawInstitutions);
				item.setPutdownInflows(putdownInflows);
				item.setNetBackItem(netBackItem);
				item.setTheDisposalIncrease(theDisposalIncrease);
				// Pairs with setCommissionInterest further down; the two setters take the two
				// separately read keys.
				item.setComnissionInterest(comnissionInterest);
				item.setInterestReceived(interestReceived);
				item.setReceivePoundage(receivePoundage);
				item.setFinancialIncomeReceived(financialIncomeReceived);
				item.setNtermediateCash(ntermediateCash);
				item.setExchangeGain(exchangeGain);
				item.setOtherNono(otherNono);
				item.setTheDepositReceived(theDepositReceived);
				item.setReceiveTheTrustFunds(receiveTheTrustFunds);
				item.setPreciousMetal(preciousMetal);
				item.setCashDiscountReceived(cashDiscountReceived);
				item.setCrsgstoor(crsgstoor);
				item.setRefundLevies(refundLevies);
				item.setOtherLiab(otherLiab);
				item.setUncollectibles(uncollectibles);
				item.setCollections(collections);
				item.setMortgageAsset(mortgageAsset);
				item.setNcfotocl(ncfotocl);
				item.setCashInflows(cashInflows);
				item.setDepsitoLegal(depsitoLegal);
				item.setDepositCash(depositCash);
				item.setOtherDepositCash(otherDepositCash);
				item.setFundLending(fundLending);
				item.setRepayBankLoan(repayBankLoan);
				item.setPayDeposit(payDeposit);
				item.setReduceAmount(reduceAmount);
				item.setRepayNetAmountC(repayNetAmountC);
				item.setRepayNetAmountG(repayNetAmountG);
				item.setPayNetAmount(payNetAmount);
				item.setHandleTradeCash(handleTradeCash);
				item.setCommissionInterest(commissionInterest);
				item.setInterestPayment(interestPayment);
				item.setCommission(commission);
				item.setPayrollPay(payrollPay);
				item.setTaxPay(taxPay);
				item.setOperExpense(operExpense);
				item.setFinancingNetAmount(financingNetAmount);
				item.setDiscountCash(discountCash);
				item.setChargeOinterestBack(chargeOinterestBack);
				item.setAuthorizeReduceCash(authorizeReduceCash);
				item.setMetalCash(metalCash);
				item.setCrsgsOper(crsgsOper);
				item.setBorrowOtherAccount(borrowOtherAccount);
				item.setOtherReduceCash(otherReduceCash);
				item.setOtherReceivableCash(otherReceivableCash);
				item.setPayActivitiesCash(payActivitiesCash);
				item.setBusinessActivitiesCash(businessActivitiesCash);
				item.setBusinessProduceCash(businessProduceCash);

				// The setters from here follow the "investing" block of reads.
				item.setInvesting(investing);
				item.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
				item.setInvIncome(invIncome);
				item.setProfitCash(profitCash);
				item.setDebentureInterestIncome(debentureInterestIncome);
				item.setIntangibleOtherFixed(intangibleOtherFixed);
				item.setLteQuityInv(lteQuityInv);
				item.setSubcompanyNetCash(subcompanyNetCash);
				item.setInvestmentActivityCash(investmentActivityCash);
				item.setTotalCashInflows(totalCashInflows);
				item.setPaymentInvestment(paymentInvestment);
				item.setRightInvestmentCash(rightInvestmentCash);
				item.setBondInvestmenCash(bondInvestmenCash);
				item.setSubcompanyJointInvestment(subcompanyJointInvestment);
				item.setConstructionProgress(constructionProgress);
				item.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
				item.setSubsidiaryNetCash(subsidiaryNetCash);
				item.setPayActivitiesPayment(payActivitiesPayment);
				item.setOutflowInvestmentActivities(outflowInvestmentActivities);
				item.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
				item.setCashFlows(cashFlows);
				item.setCashReceivedByInvestors(cashReceivedByInvestors);
				item.setEcuritisedAssetsCash(ecuritisedAssetsCash);
				item.setCashReceivedIssueBonds(cashReceivedIssueBonds);
				item.setDebtReceivedCash(debtReceivedCash);
				item.setMoreEquityReceivedCash(moreEquityReceivedCash);
				item.setActivitiesCashReceived(activitiesCashReceived);
				item.setInflowFinancingActivities(inflowFinancingActivities);
				item.setRepaymentDebtPayCash(repaymentDebtPayCash);
				item.setDividendProfitCash(dividendProfitCash);
				item.setPayProfitCash(payProfitCash);
				item.setPayNewIssues(payNewIssues);
				item.setActivitiesCashPayment(activitiesCashPayment);
				item.setOutflowFinancingActivities(outflowFinancingActivities);
				item.setNetCashFlow(netCashFlow);
				item.setAndCashEquivalent(andCashEquivalent);
				item.setCashEquivalents(cashEquivalents);
				item.setBeginEquivalent(beginEquivalent);
				item.setFinalBalanceEquivalent(finalBalanceEquivalent);

				// The setters from here follow the "supplement" block of reads.
				item.setSupplement(supplement);
				item.setProfitReconciliation(profitReconciliation);
				item.setMinorityShareholders(minorityShareholders);
				item.setProvisionProvision(provisionProvision);
				item.setPlanBadDebt(planBadDebt);
				item.setProvisionForLoanLosses(provisionForLoanLosses);
				item.setTradeToStore(tradeToStore);
				item.setFixedOilProduct(fixedOilProduct);
				item.setInvestmentDepreciation(investmentDepreciation);
				item.setIntangibleOtherAsset(intangibleOtherAsset);
				item.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
				item.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
				item.setNtangibleOtherLong(ntangibleOtherLong);
				item.setLoseProfit(loseProfit);
				item.setOfFixedAssets(ofFixedAssets);
				item.setFinaCost(finaCost);
				item.setInvestmentLoss(investmentLoss);
				item.setFairValgain(fairValgain);
				item.setExchangeLosses(exchangeLosses);
				item.setDerivativesTrading(derivativesTrading);

				// The setters from here follow the block of reads that starts at "discount_back".
				item.setDiscountBack(discountBack);
				item.setDecreaseInventory(decreaseInventory);
				item.setDecreaseLoan(decreaseLoan);
				item.setInflowOfBankDeposit(inflowOfBankDeposit);
				item.setNetLendingMoney(netLendingMoney);
				item.setTheEstimatedDebts(theEstimatedDebts);
				item.setCancelAfterVerification(cancelAfterVerification);
				item.setDeferredTaxAssets(deferredTaxAssets);
				item.setIncomeTaxLiabilities(incomeTaxLiabilities);
				item.setOfOperatingReceivables(ofOperatingReceivables);
				item.setPopulationIncrease(populationIncrease);
				item.setOtherAssetsToReduce(otherAssetsToReduce);
				item.setTheOtherLiabilities(theOtherLiabilities);
				item.setOther(other);

				// The setters from here follow the block that starts at "cash_investment".
				item.setCashInvestment(cashInvestment);
				item.setAtPaydownDebt(atPaydownDebt);
				item.setWithInvestmentRepayment(withInvestmentRepayment);
				item.setInFixedAssets(inFixedAssets);
				item.setConversionOfDebt(conversionOfDebt);
				item.setMaturedWithinAYear(maturedWithinAYear);
				item.setFixedAssetsUnder(fixedAssetsUnder);
				item.setOtherNotInvolveCash(otherNotInvolveCash);

				// The setters from here follow the final block of reads, ending with year.
				item.setMoneyEquivalent(moneyEquivalent);
				item.setEndingBalance(endingBalance);
				item.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
				item.setOfCashEquivalents(ofCashEquivalents);
				item.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
				item.setCashIncreased(cashIncreased);
				// The last setter. Once it returns, item is complete and handler adds it to
				// dataList.
				item.setYear(year);
			}else{
				// Sends state 1 but does not set parseFailed, so handler would carry on and add
				// the empty item. From handler this branch is not reached, because the loop only
				// runs on a non-empty array.
				action.transferAction(1, new Bundle(), new DefaultAction());
			}
		}catch (Exception e) {
			// A missing key or wrong type lands here. The failure is logged, parseFailed is set and
			// state 1 sent, but nothing is rethrown. handler sees parseFailed and stops, so no
			// state 2 follows.
			Logger.info(CashFlowLoader2.class, "现金流量表json 数据解析异常！", e);
			parseFailed = true;
			action.transferAction(1, new Bundle(), new DefaultAction());
		}
	}
	
	/**
	 * Fills item from the current comparison row held in jsonObject.
	 */
	public void parseCompareInfo(XjllbInfo item , MessageAction action) {
		// Reads the same keys in the same order and calls the same setters as parseFlowInfo, for a
		// row of "compareDate". Any change to the key list or the setters in one method has to be
		// repeated in the other, or the data rows and comparison rows will carry different fields.
		try {
			// When called from handler, array now holds the "compareDate" array, which the loop
			// guard has already found non-empty.
			if(array.length() >0){
				// Each comparison row must carry every key read below. A single missing key makes
				// getString throw and fails the whole load.
				String loanAdvance = jsonObject.getString("loan_advance");
				String borrowingFromCbank = jsonObject.getString("borrowing_from_cbank");
				String borrowingCbank = jsonObject.getString("borrowing_cbank");
				String customerDeposit = jsonObject.getString("customer_deposit");
				String tradeAndOtherFinancial = jsonObject.getString("trade_and_other_financial");
				String mechanismOfStoring = jsonObject.getString("mechanism_of_storing");
				String withdrawInstitutions = jsonObject.getString("withdraw_institutions");
				String putdownInflows= jsonObject.getString("putdown_inflows");
				String netBackItem = jsonObject.getString("net_back_item");
				String theDisposalIncrease = jsonObject.getString("the_disposal_increase");
				String comnissionInterest = jsonObject.getString("comnission_interest");
				String interestReceived = jsonObject.getString("interest_received");
				String receivePoundage = jsonObject.getString("receive_poundage");
				String financialIncomeReceived= jsonObject.getString("financial_income_received");
				String ntermediateCash = jsonObject.getString("ntermediate_cash");
				String exchangeGain = jsonObject.getString("exchange_gain");
				String otherNono = jsonObject.getString("other_nono");
				String theDepositReceived = jsonObject.getString("the_deposit_received");
				String receiveTheTrustFunds = jsonObject.getString("receive_the_trust_funds");
				String preciousMetal = jsonObject.getString("precious_metal");
				String cashDiscountReceived= jsonObject.getString("cash_discount_received");
				String crsgstoor = jsonObject.getString("crsgstoor");
				String refundLevies = jsonObject.getString("refund_levies");
				String otherLiab = jsonObject.getString("other_liab");
				String uncollectibles = jsonObject.getString("uncollectibles");
				String collections = jsonObject.getString("collections");
				String mortgageAsset = jsonObject.getString("mortgage_asset");
				String ncfotocl = jsonObject.getString("ncfotocl");
				String cashInflows = jsonObject.getString("cash_inflows");
				// Matched case-sensitively, like the same key in parseFlowInfo.
				String depsitoLegal = jsonObject.getString("depsito_Legal");
				String depositCash= jsonObject.getString("deposit_cash");
				String otherDepositCash = jsonObject.getString("other_deposit_cash");
				String fundLending = jsonObject.getString("fund_lending");
				String repayBankLoan = jsonObject.getString("repay_bank_loan");
				String payDeposit = jsonObject.getString("pay_deposit");
				String reduceAmount = jsonObject.getString("reduce_amount");
				String repayNetAmountC = jsonObject.getString("repay_net_amount_c");
				String repayNetAmountG = jsonObject.getString("repay_net_amount_g");
				String payNetAmount = jsonObject.getString("pay_net_amount");
				String handleTradeCash= jsonObject.getString("handle_trade_cash");
				String commissionInterest = jsonObject.getString("commission_interest");
				String interestPayment = jsonObject.getString("interest_payment");
				String commission = jsonObject.getString("commission");
				String payrollPay = jsonObject.getString("payroll_pay");
				String taxPay = jsonObject.getString("tax_pay");
				String operExpense = jsonObject.getString("oper_expense");
				String financingNetAmount= jsonObject.getString("financing_net_amount");
				String discountCash = jsonObject.getString("discount_cash");
				String chargeOinterestBack = jsonObject.getString("charge_ointerest_back");
				String authorizeReduceCash = jsonObject.getString("authorize_reduce_cash");
				String metalCash = jsonObject.getString("metal_cash");
				String crsgsOper = jsonObject.getString("crsgs_oper");
				String borrowOtherAccount = jsonObject.getString("borrow_other_account");
				String otherReduceCash = jsonObject.getString("other_reduce_cash");
				String otherReceivableCash = jsonObject.getString("other_receivable_cash");
				String payActivitiesCash= jsonObject.getString("pay_activities_cash");
				String businessActivitiesCash = jsonObject.getString("business_activities_cash");
				String businessProduceCash = jsonObject.getString("business_produce_cash");

				String investing = jsonObject.getString("investing");
				String recoupingCapitalOutlay = jsonObject.getString("recouping_capital_outlay");
				String invIncome = jsonObject.getString("inv_income");
				String profitCash = jsonObject.getString("profit_cash");
				String debentureInterestIncome= jsonObject.getString("debenture_interest_income");
				String intangibleOtherFixed = jsonObject.getString("intangible_other_fixed");
				String lteQuityInv = jsonObject.getString("lte_quity_inv");
				String subcompanyNetCash = jsonObject.getString("subcompany_net_cash");
				String investmentActivityCash = jsonObject.getString("investment_activity_cash");
				String totalCashInflows = jsonObject.getString("total_cash_inflows");
				String paymentInvestment = jsonObject.getString("payment_investment");
				String rightInvestmentCash = jsonObject.getString("right_investment_cash");
				String bondInvestmenCash= jsonObject.getString("bond_investmen_cash");
				String subcompanyJointInvestment = jsonObject.getString("subcompany_joint_investment");
				String constructionProgress = jsonObject.getString("construction_progress");
				String fixedIntangibleOtherLongterm = jsonObject.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash= jsonObject.getString("subsidiary_net_cash");
				String payActivitiesPayment = jsonObject.getString("pay_activities_payment");
				String outflowInvestmentActivities = jsonObject.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow = jsonObject.getString("investment_activities_cash_flow");
				String cashFlows = jsonObject.getString("cash_flows");
				String cashReceivedByInvestors = jsonObject.getString("cash_received_by_investors");
				String ecuritisedAssetsCash= jsonObject.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds = jsonObject.getString("cash_received_issue_bonds");
				String debtReceivedCash = jsonObject.getString("debt_received_cash");
				String moreEquityReceivedCash = jsonObject.getString("more_equity_received_cash");
				String activitiesCashReceived = jsonObject.getString("activities_cash_received");
				String inflowFinancingActivities= jsonObject.getString("inflow_financing_activities");
				String repaymentDebtPayCash = jsonObject.getString("repayment_debt_pay_cash");
				String dividendProfitCash = jsonObject.getString("dividend_profit_cash");
				String payProfitCash = jsonObject.getString("pay_profit_cash");
				String payNewIssues = jsonObject.getString("pay_new_issues");
				String activitiesCashPayment = jsonObject.getString("activities_cash_payment");
				String outflowFinancingActivities= jsonObject.getString("outflow_financing_activities");
				String netCashFlow = jsonObject.getString("net_cash_flow");
				String andCashEquivalent = jsonObject.getString("and_cash_equivalent");
				String cashEquivalents = jsonObject.getString("cash_equivalents");
				String beginEquivalent = jsonObject.getString("begin_equivalent");
				String finalBalanceEquivalent = jsonObject.getString("final_balance_equivalent");

				String supplement = jsonObject.getString("supplement");
				String profitReconciliation = jsonObject.getString("profit_reconciliation");
				String minorityShareholders = jsonObject.getString("minority_shareholders");
				String provisionProvision = jsonObject.getString("provision_provision");
				String planBadDebt= jsonObject.getString("plan_bad_debt");
				String provisionForLoanLosses = jsonObject.getString("provision_for_loan_losses");
				String tradeToStore = jsonObject.getString("trade_to_store");
				String fixedOilProduct = jsonObject.getString("fixed_oil_product");
				String investmentDepreciation = jsonObject.getString("investment_depreciation");
				String intangibleOtherAsset = jsonObject.getString("intangible_other_asset");
				String amortizationIntangibleAssets= jsonObject.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses = jsonObject.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong = jsonObject.getString("ntangible_other_long");
				String loseProfit = jsonObject.getString("lose_profit");
				String ofFixedAssets = jsonObject.getString("of_fixed_assets");
				String finaCost = jsonObject.getString("fina_cost");
				String investmentLoss = jsonObject.getString("investment_loss");
				String fairValgain = jsonObject.getString("fair_valgain");
				String exchangeLosses = jsonObject.getString("exchange_losses");
				// The capital D must match exactly, just as in the data rows.
				String derivativesTrading = jsonObject.getString("Derivatives_trading");

				String discountBack = jsonObject.getString("discount_back");
				String decreaseInventory = jsonObject.getString("decrease_inventory");
				String decreaseLoan = jsonObject.getString("decrease_loan");
				String inflowOfBankDeposit = jsonObject.getString("inflow_of_bank_deposit");
				String netLendingMoney = jsonObject.getString("net_lending_money");
				String theEstimatedDebts = jsonObject.getString("the_estimated_debts");
				String cancelAfterVerification = jsonObject.getString("cancel_after_verification");
				String deferredTaxAssets = jsonObject.getString("deferred_tax_assets");
				String incomeTaxLiabilities = jsonObject.getString("income_tax_liabilities");
				String ofOperatingReceivables= jsonObject.getString("of_operating_receivables");
				String populationIncrease = jsonObject.getString("population_increase");
				String otherAssetsToReduce = jsonObject.getString("other_assets_to_reduce");
				String theOtherLiabilities = jsonObject.getString("the_other_liabilities");
				String other = jsonObject.getString("other");

				String cashInvestment = jsonObject.getString("cash_investment");
				String atPaydownDebt = jsonObject.getString("at_paydown_debt");
				String withInvestmentRepayment = jsonObject.getString("with_investment_repayment");
				String inFixedAssets = jsonObject.getString("in_fixed_assets");
				String conversionOfDebt= jsonObject.getString("conversion_of_debt");
				String maturedWithinAYear = jsonObject.getString("matured_within_a_year");
				String fixedAssetsUnder = jsonObject.getString("fixed_assets_under");
				// The capital O in this key must match exactly.
				String otherNotInvolveCash = jsonObject.getString("Other_not_involve_cash");

				String moneyEquivalent = jsonObject.getString("money_equivalent");
				String endingBalance = jsonObject.getString("ending_balance");
				String theEndingBalanceOfCash = jsonObject.getString("the_ending_balance_of_cash");
				String ofCashEquivalents = jsonObject.getString("of_cash_equivalents");
				String refundOfTaxAndLevies= jsonObject.getString("refund_of_tax_and_levies");
				String cashIncreased = jsonObject.getString("cash_increased");
				// The last read for a comparison row. Only after it succeeds do the setters run.
				String year = jsonObject.getString("year");


				// As in parseFlowInfo, no setter runs until every read has succeeded, so a failing
				// comparison row leaves compareItem untouched.
				item.setLoanAdvance(loanAdvance);
				item.setBorrowingFromCbank(borrowingFromCbank);
				item.setBorrowingCbank(borrowingCbank);
				item.setCustomerDeposit(customerDeposit);
				item.setTradeAndOtherFinancial(tradeAndOtherFinancial);
				item.setMechanismOfStoring(mechanismOfStoring);
				item.setWithdrawInstitutions(withdrawInstitutions);
				item.setPutdownInflows(putdownInflows);
				item.setNetBackItem(netBackItem);
				item.setTheDisposalIncrease(theDisposalIncrease);
				item.setComnissionInterest(comnissionInterest);
				item.setInterestReceived(interestReceived);
				item.setReceivePoundage(receivePoundage);
				item.setFinancialIncomeReceived(financialIncomeReceived);
				item.setNtermediateCash(ntermediateCash);
				item.setExchangeGain(exchangeGain);
				item.setOtherNono(otherNono);
				item.setTheDepositReceived(theDepositReceived);
				item.setReceiveTheTrustFunds(receiveTheTrustFunds);
				item.setPreciousMetal(preciousMetal);
				item.setCashDiscountReceived(cashDiscountReceived);
				item.setCrsgstoor(crsgstoor);
				item.setRefundLevies(refundLevies);
				item.setOtherLiab(otherLiab);
				item.setUncollectibles(uncollectibles);
				item.setCollections(collections);
				item.setMortgageAsset(mortgageAsset);
				item.setNcfotocl(ncfotocl);
				item.setCashInflows(cashInflows);
				item.setDepsitoLegal(depsitoLegal);
				item.setDepositCash(depositCash);
				item.setOtherDepositCash(otherDepositCash);
				item.setFundLending(fundLending);
				item.setRepayBankLoan(repayBankLoan);
				item.setPayDeposit(payDeposit);
				item.setReduceAmount(reduceAmount);
				item.setRepayNetAmountC(repayNetAmountC);
				item.setRepayNetAmountG(repayNetAmountG);
				item.setPayNetAmount(payNetAmount);
				item.setHandleTradeCash(handleTradeCash);
				item.setCommissionInterest(commissionInterest);
				item.setInterestPayment(interestPayment);
				item.setCommission(commission);
				item.setPayrollPay(payrollPay);
				item.setTaxPay(taxPay);
				item.setOperExpense(operExpense);
				item.setFinancingNetAmount(financingNetAmount);
				item.setDiscountCash(discountCash);
				item.setChargeOinterestBack(chargeOinterestBack);
				item.setAuthorizeReduceCash(authorizeReduceCash);
				item.setMetalCash(metalCash);
				item.setCrsgsOper(crsgsOper);
				item.setBorrowOtherAccount(borrowOtherAccount);
				item.setOtherReduceCash(otherReduceCash);
				item.setOtherReceivableCash(otherReceivableCash);
				item.setPayActivitiesCash(payActivitiesCash);
				item.setBusinessActivitiesCash(businessActivitiesCash);
				item.setBusinessProduceCash(businessProduceCash);

				item.setInvesting(investing);
				item.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
				item.setInvIncome(invIncome);
				item.setProfitCash(profitCash);
				item.setDebentureInterestIncome(debentureInterestIncome);
				item.setIntangibleOtherFixed(intangibleOtherFixed);
				item.setLteQuityInv(lteQuityInv);
				item.setSubcompanyNetCash(subcompanyNetCash);
				item.setInvestmentActivityCash(investmentActivityCash);
				item.setTotalCashInflows(totalCashInflows);
				item.setPaymentInvestment(paymentInvestment);
				item.setRightInvestmentCash(rightInvestmentCash);
				item.setBondInvestmenCash(bondInvestmenCash);
				item.setSubcompanyJointInvestment(subcompanyJointInvestment);
				item.setConstructionProgress(constructionProgress);
				item.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
				item.setSubsidiaryNetCash(subsidiaryNetCash);
				item.setPayActivitiesPayment(payActivitiesPayment);
				item.setOutflowInvestmentActivities(outflowInvestmentActivities);
				item.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
				item.setCashFlows(cashFlows);
				item.setCashReceivedByInvestors(cashReceivedByInvestors);
				item.setEcuritisedAssetsCash(ecuritisedAssetsCash);
				item.setCashReceivedIssueBonds(cashReceivedIssueBonds);
				item.setDebtReceivedCash(debtReceivedCash);
				item.setMoreEquityReceivedCash(moreEquityReceivedCash);
				item.setActivitiesCashReceived(activitiesCashReceived);
				item.setInflowFinancingActivities(inflowFinancingActivities);
				item.setRepaymentDebtPayCash(repaymentDebtPayCash);
				item.setDividendProfitCash(dividendProfitCash);
				item.setPayProfitCash(payProfitCash);
				item.setPayNewIssues(payNewIssues);
				item.setActivitiesCashPayment(activitiesCashPayment);
				item.setOutflowFinancingActivities(outflowFinancingActivities);
				item.setNetCashFlow(netCashFlow);
				item.setAndCashEquivalent(andCashEquivalent);
				item.setCashEquivalents(cashEquivalents);
				item.setBeginEquivalent(beginEquivalent);
				item.setFinalBalanceEquivalent(finalBalanceEquivalent);

				item.setSupplement(supplement);
				item.setProfitReconciliation(profitReconciliation);
				item.setMinorityShareholders(minorityShareholders);
				item.setProvisionProvision(provisionProvision);
				item.setPlanBadDebt(planBadDebt);
				item.setProvisionForLoanLosses(provisionForLoanLosses);
				item.setTradeToStore(tradeToStore);
				item.setFixedOilProduct(fixedOilProduct);
				item.setInvestmentDepreciation(investmentDepreciation);
				item.setIntangibleOtherAsset(intangibleOtherAsset);
				item.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
				item.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
				item.setNtangibleOtherLong(ntangibleOtherLong);
				item.setLoseProfit(loseProfit);
				item.setOfFixedAssets(ofFixedAssets);
				item.setFinaCost(finaCost);
				item.setInvestmentLoss(investmentLoss);
				item.setFairValgain(fairValgain);
				item.setExchangeLosses(exchangeLosses);
				item.setDerivativesTrading(derivativesTrading);

				item.setDiscountBack(discountBack);
				item.setDecreaseInventory(decreaseInventory);
				item.setDecreaseLoan(decreaseLoan);
				item.setInflowOfBankDeposit(inflowOfBankDeposit);
				item.setNetLendingMoney(netLendingMoney);
				item.setTheEstimatedDebts(theEstimatedDebts);
				item.setCancelAfterVerification(cancelAfterVerification);
				item.setDeferredTaxAssets(deferredTaxAssets);
				item.setIncomeTaxLiabilities(incomeTaxLiabilities);
				item.setOfOperatingReceivables(ofOperatingReceivables);
				item.setPopulationIncrease(populationIncrease);
				item.setOtherAssetsToReduce(otherAssetsToReduce);
				item.setTheOtherLiabilities(theOtherLiabilities);
				item.setOther(other);

				item.setCashInvestment(cashInvestment);
				item.setAtPaydownDebt(atPaydownDebt);
				item.setWithInvestmentRepayment(withInvestmentRepayment);
				item.setInFixedAssets(inFixedAssets);
				item.setConversionOfDebt(conversionOfDebt);
				item.setMaturedWithinAYear(maturedWithinAYear);
				item.setFixedAssetsUnder(fixedAssetsUnder);
				item.setOtherNotInvolveCash(otherNotInvolveCash);

				item.setMoneyEquivalent(moneyEquivalent);
				item.setEndingBalance(endingBalance);
				item.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
				item.setOfCashEquivalents(ofCashEquivalents);
				item.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
				item.setCashIncreased(cashIncreased);
				// The last setter. compareItem is complete and handler appends it to
				// tongbiDataList.
				item.setYear(year);
			}else{
				// As in parseFlowInfo, this sends state 1 without setting parseFailed. handler
				// does not reach it, because it only calls this method inside a non-empty loop.
				action.transferAction(1, new Bundle(), new DefaultAction());
			}
		}catch (Exception e) {
			// Same handling as in parseFlowInfo: parseFailed is set, state 1 is sent, nothing is
			// rethrown, and handler stops without sending state 2.
			Logger.info(CashFlowLoader2.class, "现金流量表json 数据解析异常！", e);
			parseFailed = true;
			action.transferAction(1, new Bundle(), new DefaultAction());
		}
	}
}
