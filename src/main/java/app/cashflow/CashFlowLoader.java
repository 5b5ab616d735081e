/*
 * Fetches a cash-flow statement and a comparison statement over HTTP and hands both to a
 * MessageAction in a Bundle. handler posts the Parameter to a configured URL, decodes the bytes
 * with a configured charset and parses the JSON envelope. On error_no 0 it runs fillCashFlowInfo
 * over the "data" array and then fillCompareInfo over the "compareDate" array, each writing into
 * its own new XjllbInfo. The fill methods share the records and item fields and the fillFailed
 * flag with handler, so handler must point records at the right array before each call and check
 * the flag afterwards. Success sends code 0 with the page index, quarter type and both infos;
 * every failure path sends code 1 with an empty Bundle.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.DefaultAction;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.XjllbInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As a SchedulerCallBack its work is done in handler, which receives the MessageAction used to
 * report the result. One instance is bound to one request: params and pageIndex are fixed in the
 * constructor, and the parse steps keep their intermediate values in instance fields rather than
 * in locals.
 */
public class CashFlowLoader implements CallBack.SchedulerCallBack {

	/**
	 * Built only on the success path, after both fills have passed; failure paths send a fresh
	 * empty Bundle instead of this one.
	 */
	private Bundle bundle;

	private MemberCache cache;

	/**
	 * Posted as-is to the info URL; its "quarter_type" entry is also copied into the result Bundle
	 * under "query_type".
	 */
	private Parameter params;

	/**
	 * One client per loader, created in the constructor and used for the single post in handler.
	 */
	private HttpRequest httpRequest;

	/**
	 * Record being read by whichever fill method is running; reassigned for every array element,
	 * so after a fill it refers to the last record processed.
	 */
	private JSONObject item;

	/**
	 * Parsed response envelope; kept after the first fill so that handler can take the
	 * "compareDate" array from the same object.
	 */
	private JSONObject result;

	/**
	 * Array currently being parsed ("data" or "compareDate").
	 */
	private JSONArray records;

	/**
	 * Result built from the "data" array, sent under the Bundle key "xjllbInfo" when both fills
	 * succeed.
	 */
	private XjllbInfo cashFlowInfo;

	/**
	 * Year-on-year comparison data.
	 */
	private XjllbInfo compareInfo;

	/**
	 * Raw body returned by the post; null is reported as failure with code 1.
	 */
	private byte[] response;

	/**
	 * Body decoded with the charset named by the system CHARSET config entry, then parsed as JSON.
	 */
	private String responseText;

	/**
	 * Value of "error_no"; only 0 leads on to parsing the arrays.
	 */
	private int errorNo;

	private String errorInfo;

	/**
	 * Set to true by either fill method once it has already sent code 1; handler clears it before
	 * the first fill and tests it after each fill, so that no second result follows.
	 */
	private boolean fillFailed;

	/**
	 * Only stores the request inputs and creates the HTTP client; no network work happens until
	 * handler runs.
	 */
	public CashFlowLoader(Parameter params, int pageIndex) {
		cache = DataCache.getInstance().getCache();
		this.params = params;
		httpRequest = new HttpRequest();
		// The field is declared below the constructor, but it has no initializer, so the value set
		// here is the one handler later reads.
		this.pageIndex = pageIndex;
	}

	/**
	 * Echoed back unchanged under the Bundle key "page" on success.
	 */
	private int pageIndex;

	/**
	 * Runs the whole load in one call: post, decode, parse, fill both infos, then report. Each
	 * branch ends in a transferAction call, code 0 with the filled Bundle or code 1 with an empty
	 * Bundle, and each call passes a new DefaultAction.
	 */
	@Override
	public void handler(MessageAction action) {
		try {
			// An exception thrown by the post itself is caught at the bottom of handler and
			// reported as code 1.
			response = httpRequest.post(ConfigStore.getInfoUrlT(), params);
			if (response != null) {
				// The String constructor that takes a charset name throws
				// UnsupportedEncodingException for an unknown name, which also ends in the catch
				// below.
				responseText = new String(response, ConfigStore.getConfigValue("system", "CHARSET"));
				// Throws JSONException when the body is not a JSON object, for example an HTML
				// error page; that too lands in the catch below.
				result = new JSONObject(responseText);
				// getInt throws if "error_no" is absent or cannot be read as an int, and the next
				// getString throws if "error_info" is absent, so a malformed envelope fails with
				// code 1 even before error_no is tested.
				errorNo = result.getInt("error_no");
				errorInfo = result.getString("error_info");
				// Example: a body with "error_no":0 goes on to the arrays, while "error_no":-1
				// takes the else branch and sends code 1.
				if (0 == errorNo) {
					// getJSONArray throws if "data" is missing or not an array; the catch below
					// then sends code 1 and neither fill method runs.
					records = result.getJSONArray("data");
					// A fresh info for every handler run, so values from an earlier run on this
					// instance cannot reach the new result.
					cashFlowInfo = new XjllbInfo();
					// Both fill methods catch their own exceptions and send code 1 themselves,
					// then return normally. In that case the handler stops here without sending
					// anything further.
					fillFailed = false;
					// records must already point at "data" here, because fillCashFlowInfo reads
					// the field rather than taking the array as an argument.
					fillCashFlowInfo(cashFlowInfo, action);
					if (fillFailed) {
						// Returning without sending anything keeps the receiver from getting both
						// code 1 and code 0 for one request.
						return;
					}

					// Reassigning records before fillCompareInfo is required; without it the
					// comparison object would be filled from the "data" array again. A missing
					// "compareDate" key throws here and, since the first fill sent nothing, the
					// catch sends the only code 1.
					records = result.getJSONArray("compareDate");
					// A separate instance from cashFlowInfo; sharing one object would let the
					// comparison values overwrite the main ones before both are put into the
					// Bundle.
					compareInfo = new XjllbInfo();
					fillCompareInfo(compareInfo, action);
					// The flag is not cleared again: the first fill left it false to get here, so
					// a true value now can only come from fillCompareInfo.
					if (fillFailed) {
						return;
					}

					// Reached only when both fills returned without setting fillFailed, which
					// means both arrays held at least one record and every record had every key.
					bundle = new Bundle();
					bundle.putInt("page", pageIndex);
					// The value is read from "quarter_type" but stored under "query_type";
					// receivers must look up the latter name.
					bundle.putString("query_type", params.getString("quarter_type"));
					// "xjllbInfo" carries the result of the "data" array and "tongbiInfo" the
					// result of the "compareDate" array.
					bundle.putParcelable("xjllbInfo", cashFlowInfo);
					bundle.putParcelable("tongbiInfo", compareInfo);
					// The only transferAction call with code 0 in this class, made last, after
					// every parse step has succeeded.
					action.transferAction(0, bundle, new DefaultAction());
				} else {
					// Every nonzero error code is forwarded here with an empty Bundle.
					action.transferAction(1, new Bundle(), new DefaultAction());
				}
			} else {
				// A null body is reported the same way as a nonzero error_no, so the receiver
				// cannot tell the two apart from the code alone.
				action.transferAction(1, new Bundle(), new DefaultAction());
			}
		} catch (Exception e) {
			// Logs the exception through Logger.info with a fixed message and this class, then
			// reports failure. This catch covers the post, decoding, envelope parsing and both
			// array lookups, but not errors inside the fill methods, which handle their own.
			Logger.info(this.getClass(), "\u83b7\u53d6\u73b0\u91d1\u6d41\u91cf\u8868\u7b80\u6570\u636e\u5f02\u5e38!", e);
			action.transferAction(1, new Bundle(), new DefaultAction());
		}
	}

	/**
	 * Copies every record of the current array into info; later records overwrite earlier ones.
	 * 
	 * @param action
	 */
	public void fillCashFlowInfo(XjllbInfo info, MessageAction action) {

		// Reads the shared records field; if it has not been set, the resulting
		// NullPointerException is caught below and reported like a parse error.
		try {
			// An empty array counts as failure, not as an empty statement: "data":[] sets
			// fillFailed and sends code 1 without touching info.
			if (records.length() > 0) {
				// Example with three records: the setters run three times and info ends up holding
				// the values of record 2. Records 0 and 1 matter only because each of them must
				// contain every key read below.
				for (int i = 0; i < records.length(); i++) {
					// getJSONObject throws if an element is not a JSON object, which aborts the
					// whole fill.
					item = records.getJSONObject(i);

					// Each getString here throws JSONException when its key is absent, so one
					// missing field in any record fails the load. All fields are read before any
					// setter runs, so a record that fails midway leaves info holding the previous
					// record's values, and handler then discards info.
					String LoanAdvance = item.getString("loan_advance");
					String BorrowingFromCbank = item.getString("borrowing_from_cbank");
					String BorrowingCbank = item.getString("borrowing_cbank");
					String CustomerDeposit = item.getString("customer_deposit");
					String TradeAndOtherFinancial = item.getString("trade_and_other_financial");
					String MechanismOfStoring = item.getString("mechanism_of_storing");
					String WithdrawInstitutions = item.getString("withdraw_institutions");
					String PutdownInflows = item.getString("putdown_inflows");
					String NetBackItem = item.getString("net_back_item");
					String TheDisposalIncrease = item.getString("the_disposal_increase");
					// "comnission_interest" here and "commission_interest" further down are
					// distinct keys; both must be present and they feed different setters.
					String ComnissionInterest = item.getString("comnission_interest");
					String InterestReceived = item.getString("interest_received");
					String ReceivePoundage = item.getString("receive_poundage");
					String FinancialIncomeReceived = item.getString("financial_income_received");
					String NtermediateCash = item.getString("ntermediate_cash");
					String ExchangeGain = item.getString("exchange_gain");
					String OtherNono = item.getString("other_nono");
					String TheDepositReceived = item.getString("the_deposit_received");
					String ReceiveTheTrustFunds = item.getString("receive_the_trust_funds");
					String PreciousMetal = item.getString("precious_metal");
					String CashDiscountReceived = item.getString("cash_discount_received");
					String Crsgstoor = item.getString("crsgstoor");
					String RefundLevies = item.getString("refund_levies");
					String OtherLiab = item.getString("other_liab");
					String Uncollectibles = item.getString("uncollectibles");
					String Collections = item.getString("collections");
					String MortgageAsset = item.getString("mortgage_asset");
					String Ncfotocl = item.getString("ncfotocl");
					String CashInflows = item.getString("cash_inflows");
					// Key lookups are case-sensitive, so the capital L in "depsito_Legal" must
					// match the response exactly.
					String DepsitoLegal = item.getString("depsito_Legal");
					String DepositCash = item.getString("deposit_cash");
					String OtherDepositCash = item.getString("other_deposit_cash");
					String FundLending = item.getString("fund_lending");
					String RepayBankLoan = item.getString("repay_bank_loan");
					String PayDeposit = item.getString("pay_deposit");
					String ReduceAmount = item.getString("reduce_amount");
					String RepayNetAmountC = item.getString("repay_net_amount_c");
					String RepayNetAmountG = item.getString("repay_net_amount_g");
					String PayNetAmount = item.getString("pay_net_amount");

					// Values stay strings throughout; nothing here parses or checks them as
					// numbers, so an odd amount does not fail the load as long as its key exists.
					String HandleTradeCash = item.getString("handle_trade_cash");
					String CommissionInterest = item.getString("commission_interest");
					String InterestPayment = item.getString("interest_payment");
					String Commission = item.getString("commission");
					String PayrollPay = item.getString("payroll_pay");
					String TaxPay = item.getString("tax_pay");
					String OperExpense = item.getString("oper_expense");
					String FinancingNetAmount = item.getString("financing_net_amount");
					String DiscountCash = item.getString("discount_cash");
					String ChargeOinterestBack = item.getString("charge_ointerest_back");
					String AuthorizeReduceCash = item.getString("authorize_reduce_cash");
					String MetalCash = item.getString("metal_cash");
					String CrsgsOper = item.getString("crsgs_oper");
					String BorrowOtherAccount = item.getString("borrow_other_account");
					String OtherReduceCash = item.getString("other_reduce_cash");
					String OtherReceivableCash = item.getString("other_receivable_cash");
					String PayActivitiesCash = item.getString("pay_activities_cash");
					String BusinessActivitiesCash = item.getString("business_activities_cash");
					String BusinessProduceCash = item.getString("business_produce_cash");
					String Investing = item.getString("investing");
					String RecoupingCapitalOutlay = item.getString("recouping_capital_outlay");
					String InvIncome = item.getString("inv_income");
					String ProfitCash = item.getString("profit_cash");
					String DebentureInterestIncome = item.getString("debenture_interest_income");
					String IntangibleOtherFixed = item.getString("intangible_other_fixed");
					String LteQuityInv = item.getString("lte_quity_inv");
					String SubcompanyNetCash = item.getString("subcompany_net_cash");
					String InvestmentActivityCash = item.getString("investment_activity_cash");
					String TotalCashInflows = item.getString("total_cash_inflows");
					String PaymentInvestment = item.getString("payment_investment");
					String RightInvestmentCash = item.getString("right_investment_cash");
					String BondInvestmenCash = item.getString("bond_investmen_cash");
					String SubcompanyJointInvestment = item.getString("subcompany_joint_investment");
					String ConstructionProgress = item.getString("construction_progress");
					String FixedIntangibleOtherLongterm = item.getString("fixed_intangible_other_longterm");
					String SubsidiaryNetCash = item.getString("subsidiary_net_cash");
					String PayActivitiesPayment = item.getString("pay_activities_payment");
					String OutflowInvestmentActivities = item.getString("outflow_investment_activities");
					String InvestmentActivitiesCashFlow = item.getString("investment_activities_cash_flow");

					String CashFlows = item.getString("cash_flows");
					String CashReceivedByInvestors = item.getString("cash_received_by_investors");
					String EcuritisedAssetsCash = item.getString("ecuritised_assets_cash");
					String CashReceivedIssueBonds = item.getString("cash_received_issue_bonds");
					String DebtReceivedCash = item.getString("debt_received_cash");
					String MoreEquityReceivedCash = item.getString("more_equity_received_cash");
					String ActivitiesCashReceived = item.getString("activities_cash_received");
					String InflowFinancingActivities = item.getString("inflow_financing_activities");
					String RepaymentDebtPayCash = item.getString("repayment_debt_pay_cash");
					String DividendProfitCash = item.getString("dividend_profit_cash");
					String PayProfitCash = item.getString("pay_profit_cash");
					String PayNewIssues = item.getString("pay_new_issues");
					String ActivitiesCashPayment = item.getString("activities_cash_payment");
					String OutflowFinancingActivities = item.getString("outflow_financing_activities");
					String NetCashFlow = item.getString("net_cash_flow");
					String AndCashEquivalent = item.getString("and_cash_equivalent");
					String CashEquivalents = item.getString("cash_equivalents");
					String BeginEquivalent = item.getString("begin_equivalent");
					String FinalBalanceEquivalent = item.getString("final_balance_equivalent");
					String Supplement = item.getString("supplement");
					String ProfitReconciliation = item.getString("profit_reconciliation");
					String MinorityShareholders = item.getString("minority_shareholders");
					String ProvisionProvision = item.getString("provision_provision");
					String PlanBadDebt = item.getString("plan_bad_debt");
					String ProvisionForLoanLosses = item.getString("provision_for_loan_losses");
					String TradeToStore = item.getString("trade_to_store");
					String FixedOilProduct = item.getString("fixed_oil_product");
					String InvestmentDepreciation = item.getString("investment_depreciation");
					String IntangibleOtherAsset = item.getString("intangible_other_asset");
					String AmortizationIntangibleAssets = item.getString("amortization_intangible_assets");
					String LongtermPrepaidExpenses = item.getString("longterm_prepaid_expenses");
					String NtangibleOtherLong = item.getString("ntangible_other_long");
					String LoseProfit = item.getString("lose_profit");
					String OfFixedAssets = item.getString("of_fixed_assets");
					String FinaCost = item.getString("fina_cost");
					String InvestmentLoss = item.getString("investment_loss");
					String FairValgain = item.getString("fair_valgain");
					String ExchangeLosses = item.getString("exchange_losses");
					// The capital D is part of the key "Derivatives_trading"; a lowercase key in
					// the response would throw here.
					String DerivativesTrading = item.getString("Derivatives_trading");
					String DiscountBack = item.getString("discount_back");
					String DecreaseInventory = item.getString("decrease_inventory");
					String DecreaseLoan = item.getString("decrease_loan");
					String InflowOfBankDeposit = item.getString("inflow_of_bank_deposit");
					String NetLendingMoney = item.getString("net_lending_money");
					String TheEstimatedDebts = item.getString("the_estimated_debts");
					String CancelAfterVerification = item.getString("cancel_after_verification");
					String DeferredTaxAssets = item.getString("deferred_tax_assets");
					String IncomeTaxLiabilities = item.getString("income_tax_liabilities");
					String OfOperatingReceivables = item.getString("of_operating_receivables");
					String PopulationIncrease = item.getString("population_increase");
					String OtherAssetsToReduce = item.getString("other_assets_to_reduce");
					String TheOtherLiabilities = item.getString("the_other_liabilities");
					// "other" is a plain lowercase key, separate from "Other_not_involve_cash"
					// read a few lines down; both are required.
					String Other = item.getString("other");
					String CashInvestment = item.getString("cash_investment");
					String AtPaydownDebt = item.getString("at_paydown_debt");
					String WithInvestmentRepayment = item.getString("with_investment_repayment");
					String InFixedAssets = item.getString("in_fixed_assets");
					String ConversionOfDebt = item.getString("conversion_of_debt");
					String MaturedWithinAYear = item.getString("matured_within_a_year");
					String FixedAssetsUnder = item.getString("fixed_assets_under");
					// The capital O in "Other_not_involve_cash" must likewise match exactly.
					String OtherNotInvolveCash = item.getString("Other_not_involve_cash");

					String MoneyEquivalent = item.getString("money_equivalent");
					String EndingBalance = item.getString("ending_balance");
					String TheEndingBalanceOfCash = item.getString("the_ending_balance_of_cash");
					String OfCashEquivalents = item.getString("of_cash_equivalents");
					String RefundOfTaxAndLevies = item.getString("refund_of_tax_and_levies");
					String CashIncreased = item.getString("cash_increased");
					// The year is just another string copied into info; nothing here picks a
					// record by year or checks that records share one, so only the last record in
					// array order survives.
					String Year = item.getString("year");

					// Setting starts only after every read for this record has succeeded, so as
					// long as the setters themselves do not throw, info never mixes fields from
					// two records.
					info.setLoanAdvance(LoanAdvance);
					info.setBorrowingFromCbank(BorrowingFromCbank);
					info.setBorrowingCbank(BorrowingCbank);
					info.setCustomerDeposit(CustomerDeposit);
					info.setTradeAndOtherFinancial(TradeAndOtherFinancial);
					info.setMechanismOfStoring(MechanismOfStoring);
					info.setWithdrawInstitutions(WithdrawInstitutions);
					info.setPutdownInflows(PutdownInflows);
					info.setNetBackItem(NetBackItem);
					info.setTheDisposalIncrease(TheDisposalIncrease);
					info.setComnissionInterest(ComnissionInterest);
					info.setInterestReceived(InterestReceived);
					info.setReceivePoundage(ReceivePoundage);
					info.setFinancialIncomeReceived(FinancialIncomeReceived);
					info.setNtermediateCash(NtermediateCash);
					info.setExchangeGain(ExchangeGain);
					info.setOtherNono(OtherNono);
					info.setTheDepositReceived(TheDepositReceived);
					info.setReceiveTheTrustFunds(ReceiveTheTrustFunds);
					info.setPreciousMetal(PreciousMetal);
					info.setCashDiscountReceived(CashDiscountReceived);
					info.setCrsgstoor(Crsgstoor);
					info.setRefundLevies(RefundLevies);
					info.setOtherLiab(OtherLiab);
					info.setUncollectibles(Uncollectibles);
					info.setCollections(Collections);
					info.setMortgageAsset(MortgageAsset);
					info.setNcfotocl(Ncfotocl);
					info.setCashInflows(CashInflows);
					info.setDepsitoLegal(DepsitoLegal);
					info.setDepositCash(DepositCash);
					info.setOtherDepositCash(OtherDepositCash);
					info.setFundLending(FundLending);
					info.setRepayBankLoan(RepayBankLoan);
					info.setPayDeposit(PayDeposit);
					info.setReduceAmount(ReduceAmount);
					info.setRepayNetAmountC(RepayNetAmountC);
					info.setRepayNetAmountG(RepayNetAmountG);
					info.setPayNetAmount(PayNetAmount);
					info.setHandleTradeCash(HandleTradeCash);
					info.setCommissionInterest(CommissionInterest);
					info.setInterestPayment(InterestPayment);
					info.setCommission(Commission);
					info.setPayrollPay(PayrollPay);
					info.setTaxPay(TaxPay);
					info.setOperExpense(OperExpense);
					info.setFinancingNetAmount(FinancingNetAmount);
					info.setDiscountCash(DiscountCash);
					info.setChargeOinterestBack(ChargeOinterestBack);
					info.setAuthorizeReduceCash(AuthorizeReduceCash);
					info.setMetalCash(MetalCash);
					info.setCrsgsOper(CrsgsOper);
					info.setBorrowOtherAccount(BorrowOtherAccount);
					info.setOtherReduceCash(OtherReduceCash);
					info.setOtherReceivableCash(OtherReceivableCash);
					info.setPayActivitiesCash(PayActivitiesCash);
					info.setBusinessActivitiesCash(BusinessActivitiesCash);
					info.setBusinessProduceCash(BusinessProduceCash);
					info.setInvesting(Investing);
					info.setRecoupingCapitalOutlay(RecoupingCapitalOutlay);
					info.setInvIncome(InvIncome);
					info.setProfitCash(ProfitCash);
					info.setDebentureInterestIncome(DebentureInterestIncome);
					info.setIntangibleOtherFixed(IntangibleOtherFixed);
					info.setLteQuityInv(LteQuityInv);
					info.setSubcompanyNetCash(SubcompanyNetCash);
					info.setInvestmentActivityCash(InvestmentActivityCash);
					info.setTotalCashInflows(TotalCashInflows);
					info.setPaymentInvestment(PaymentInvestment);
					info.setRightInvestmentCash(RightInvestmentCash);
					info.setBondInvestmenCash(BondInvestmenCash);
					info.setSubcompanyJointInvestment(SubcompanyJointInvestment);
					info.setConstructionProgress(ConstructionProgress);
					info.setFixedIntangibleOtherLongterm(FixedIntangibleOtherLongterm);
					info.setSubsidiaryNetCash(SubsidiaryNetCash);
					info.setPayActivitiesPayment(PayActivitiesPayment);
					info.setOutflowInvestmentActivities(OutflowInvestmentActivities);
					info.setInvestmentActivitiesCashFlow(InvestmentActivitiesCashFlow);
					info.setCashFlows(CashFlows);
					info.setCashReceivedByInvestors(CashReceivedByInvestors);
					info.setEcuritisedAssetsCash(EcuritisedAssetsCash);
					info.setCashReceivedIssueBonds(CashReceivedIssueBonds);
					info.setDebtReceivedCash(DebtReceivedCash);
					info.setMoreEquityReceivedCash(MoreEquityReceivedCash);
					info.setActivitiesCashReceived(ActivitiesCashReceived);
					info.setInflowFinancingActivities(InflowFinancingActivities);
					info.setRepaymentDebtPayCash(RepaymentDebtPayCash);
					info.setDividendProfitCash(DividendProfitCash);
					info.setPayProfitCash(PayProfitCash);
					info.setPayNewIssues(PayNewIssues);
					info.setActivitiesCashPayment(ActivitiesCashPayment);
					info.setOutflowFinancingActivities(OutflowFinancingActivities);
					info.setNetCashFlow(NetCashFlow);
					info.setAndCashEquivalent(AndCashEquivalent);
					info.setCashEquivalents(CashEquivalents);
					info.setBeginEquivalent(BeginEquivalent);
					info.setFinalBalanceEquivalent(FinalBalanceEquivalent);
					info.setSupplement(Supplement);
					info.setProfitReconciliation(ProfitReconciliation);
					info.setMinorityShareholders(MinorityShareholders);
					info.setProvisionProvision(ProvisionProvision);
					info.setPlanBadDebt(PlanBadDebt);
					info.setProvisionForLoanLosses(ProvisionForLoanLosses);
					info.setTradeToStore(TradeToStore);
					info.setFixedOilProduct(FixedOilProduct);
					info.setInvestmentDepreciation(InvestmentDepreciation);
					info.setIntangibleOtherAsset(IntangibleOtherAsset);
					info.setAmortizationIntangibleAssets(AmortizationIntangibleAssets);
					info.setLongtermPrepaidExpenses(LongtermPrepaidExpenses);
					info.setNtangibleOtherLong(NtangibleOtherLong);
					info.setLoseProfit(LoseProfit);
					info.setOfFixedAssets(OfFixedAssets);
					info.setFinaCost(FinaCost);
					info.setInvestmentLoss(InvestmentLoss);
					info.setFairValgain(FairValgain);
					info.setExchangeLosses(ExchangeLosses);
					info.setDerivativesTrading(DerivativesTrading);
					info.setDiscountBack(DiscountBack);
					info.setDecreaseInventory(DecreaseInventory);
					info.setDecreaseLoan(DecreaseLoan);
					info.setInflowOfBankDeposit(InflowOfBankDeposit);
					info.setNetLendingMoney(NetLendingMoney);
					info.setTheEstimatedDebts(TheEstimatedDebts);
					info.setCancelAfterVerification(CancelAfterVerification);
					info.setDeferredTaxAssets(DeferredTaxAssets);
					info.setIncomeTaxLiabilities(IncomeTaxLiabilities);
					info.setOfOperatingReceivables(OfOperatingReceivables);
					info.setPopulationIncrease(PopulationIncrease);
					info.setOtherAssetsToReduce(OtherAssetsToReduce);
					info.setTheOtherLiabilities(TheOtherLiabilities);
					info.setOther(Other);
					info.setCashInvestment(CashInvestment);
					info.setAtPaydownDebt(AtPaydownDebt);
					info.setWithInvestmentRepayment(WithInvestmentRepayment);
					info.setInFixedAssets(InFixedAssets);
					info.setConversionOfDebt(ConversionOfDebt);
					info.setMaturedWithinAYear(MaturedWithinAYear);
					info.setFixedAssetsUnder(FixedAssetsUnder);
					info.setOtherNotInvolveCash(OtherNotInvolveCash);
					info.setMoneyEquivalent(MoneyEquivalent);
					info.setEndingBalance(EndingBalance);
					info.setTheEndingBalanceOfCash(TheEndingBalanceOfCash);
					info.setOfCashEquivalents(OfCashEquivalents);
					info.setRefundOfTaxAndLevies(RefundOfTaxAndLevies);
					info.setCashIncreased(CashIncreased);
					// Last setter of the iteration; if another record follows, its values replace
					// every field set above.
					info.setYear(Year);

				}
			} else {
				// The flag must be set here so that handler stops instead of going on to the
				// comparison array and sending code 0.
				fillFailed = true;
				action.transferAction(1, new Bundle(), new DefaultAction());
			}

		} catch (Exception e) {
			// Logs with a fixed message under CashFlowLoader.class, then takes the same two steps
			// as the empty case. The exception is swallowed, so handler learns of the failure only
			// through the flag.
			Logger.info(CashFlowLoader.class,
					"\u73b0\u91d1\u6d41\u91cf\u8868\u6570\u636ejson \u6570\u636e\u89e3\u6790\u5f02\u5e38\uff01", e);
			fillFailed = true;
			action.transferAction(1, new Bundle(), new DefaultAction());
		}

	}

	/**
	 * Copies every record of the comparison array into info; later records overwrite earlier ones.
	 * 
	 * @param action
	 */
	public void fillCompareInfo(XjllbInfo info, MessageAction action) {

		// Correct only after handler has pointed records at "compareDate"; otherwise it would read
		// the "data" array a second time.
		try {
			// An empty "compareDate" fails the whole load even though "data" was filled: with two
			// data records and compareDate [], this method sends code 1 and handler returns
			// without sending code 0.
			if (records.length() > 0) {
				for (int i = 0; i < records.length(); i++) {
					// item is shared with fillCashFlowInfo; after this loop it holds the last
					// comparison record.
					item = records.getJSONObject(i);

					// Reads the same keys in the same order as fillCashFlowInfo and calls the same
					// setters. A change to the keys or setters has to be made in both methods, or
					// the two infos stop matching field for field.
					String LoanAdvance = item.getString("loan_advance");
					String BorrowingFromCbank = item.getString("borrowing_from_cbank");
					String BorrowingCbank = item.getString("borrowing_cbank");
					String CustomerDeposit = item.getString("customer_deposit");
					String TradeAndOtherFinancial = item.getString("trade_and_other_financial");
					String MechanismOfStoring = item.getString("mechanism_of_storing");
					String WithdrawInstitutions = item.getString("withdraw_institutions");
					String PutdownInflows = item.getString("putdown_inflows");
					String NetBackItem = item.getString("net_back_item");
					String TheDisposalIncrease = item.getString("the_disposal_increase");
					String ComnissionInterest = item.getString("comnission_interest");
					String InterestReceived = item.getString("interest_received");
					String ReceivePoundage = item.getString("receive_poundage");
					String FinancialIncomeReceived = item.getString("financial_income_received");
					String NtermediateCash = item.getString("ntermediate_cash");
					String ExchangeGain = item.getString("exchange_gain");
					String OtherNono = item.getString("other_nono");
					String TheDepositReceived = item.getString("the_deposit_received");
					String ReceiveTheTrustFunds = item.getString("receive_the_trust_funds");
					String PreciousMetal = item.getString("precious_metal");
					String CashDiscountReceived = item.getString("cash_discount_received");
					String Crsgstoor = item.getString("crsgstoor");
					String RefundLevies = item.getString("refund_levies");
					String OtherLiab = item.getString("other_liab");
					String Uncollectibles = item.getString("uncollectibles");
					String Collections = item.getString("collections");
					String MortgageAsset = item.getString("mortgage_asset");
					String Ncfotocl = item.getString("ncfotocl");
					String CashInflows = item.getString("cash_inflows");
					// As in the other method, "depsito_Legal", "Derivatives_trading" and
					// "Other_not_involve_cash" must keep their capitals to be found.
					String DepsitoLegal = item.getString("depsito_Legal");
					String DepositCash = item.getString("deposit_cash");
					String OtherDepositCash = item.getString("other_deposit_cash");
					String FundLending = item.getString("fund_lending");

					String RepayBankLoan = item.getString("repay_bank_loan");
					String PayDeposit = item.getString("pay_deposit");
					String ReduceAmount = item.getString("reduce_amount");
					String RepayNetAmountC = item.getString("repay_net_amount_c");
					String RepayNetAmountG = item.getString("repay_net_amount_g");
					String PayNetAmount = item.getString("pay_net_amount");
					String HandleTradeCash = item.getString("handle_trade_cash");
					String CommissionInterest = item.getString("commission_interest");
					String InterestPayment = item.getString("interest_payment");
					String Commission = item.getString("commission");
					String PayrollPay = item.getString("payroll_pay");
					String TaxPay = item.getString("tax_pay");
					String OperExpense = item.getString("oper_expense");
					String FinancingNetAmount = item.getString("financing_net_amount");
					String DiscountCash = item.getString("discount_cash");
					String ChargeOinterestBack = item.getString("charge_ointerest_back");
					String AuthorizeReduceCash = item.getString("authorize_reduce_cash");
					String MetalCash = item.getString("metal_cash");
					String CrsgsOper = item.getString("crsgs_oper");
					String BorrowOtherAccount = item.getString("borrow_other_account");
					String OtherReduceCash = item.getString("other_reduce_cash");
					String OtherReceivableCash = item.getString("other_receivable_cash");
					String PayActivitiesCash = item.getString("pay_activities_cash");
					String BusinessActivitiesCash = item.getString("business_activities_cash");
					String BusinessProduceCash = item.getString("business_produce_cash");

					String Investing = item.getString("investing");
					String RecoupingCapitalOutlay = item.getString("recouping_capital_outlay");
					String InvIncome = item.getString("inv_income");
					String ProfitCash = item.getString("profit_cash");
					String DebentureInterestIncome = item.getString("debenture_interest_income");
					String IntangibleOtherFixed = item.getString("intangible_other_fixed");
					String LteQuityInv = item.getString("lte_quity_inv");

					String SubcompanyNetCash = item.getString("subcompany_net_cash");
					String InvestmentActivityCash = item.getString("investment_activity_cash");
					String TotalCashInflows = item.getString("total_cash_inflows");
					String PaymentInvestment = item.getString("payment_investment");
					String RightInvestmentCash = item.getString("right_investment_cash");
					String BondInvestmenCash = item.getString("bond_investmen_cash");
					String SubcompanyJointInvestment = item.getString("subcompany_joint_investment");
					String ConstructionProgress = item.getString("construction_progress");
					String FixedIntangibleOtherLongterm = item.getString("fixed_intangible_other_longterm");
					String SubsidiaryNetCash = item.getString("subsidiary_net_cash");
					String PayActivitiesPayment = item.getString("pay_activities_payment");
					String OutflowInvestmentActivities = item.getString("outflow_investment_activities");
					String InvestmentActivitiesCashFlow = item.getString("investment_activities_cash_flow");

					String CashFlows = item.getString("cash_flows");
					String CashReceivedByInvestors = item.getString("cash_received_by_investors");
					String EcuritisedAssetsCash = item.getString("ecuritised_assets_cash");
					String CashReceivedIssueBonds = item.getString("cash_received_issue_bonds");
					String DebtReceivedCash = item.getString("debt_received_cash");
					String MoreEquityReceivedCash = item.getString("more_equity_received_cash");
					String ActivitiesCashReceived = item.getString("activities_cash_received");
					String InflowFinancingActivities = item.getString("inflow_financing_activities");
					String RepaymentDebtPayCash = item.getString("repayment_debt_pay_cash");
					String DividendProfitCash = item.getString("dividend_profit_cash");
					String PayProfitCash = item.getString("pay_profit_cash");
					String PayNewIssues = item.getString("pay_new_issues");

					String ActivitiesCashPayment = item.getString("activities_cash_payment");
					String OutflowFinancingActivities = item.getString("outflow_financing_activities");
					String NetCashFlow = item.getString("net_cash_flow");
					String AndCashEquivalent = item.getString("and_cash_equivalent");
					String CashEquivalents = item.getString("cash_equivalents");
					String BeginEquivalent = item.getString("begin_equivalent");
					String FinalBalanceEquivalent = item.getString("final_balance_equivalent");
					String Supplement = item.getString("supplement");
					String ProfitReconciliation = item.getString("profit_reconciliation");
					String MinorityShareholders = item.getString("minority_shareholders");
					String ProvisionProvision = item.getString("provision_provision");

					String PlanBadDebt = item.getString("plan_bad_debt");
					String ProvisionForLoanLosses = item.getString("provision_for_loan_losses");
					String TradeToStore = item.getString("trade_to_store");
					String FixedOilProduct = item.getString("fixed_oil_product");
					String InvestmentDepreciation = item.getString("investment_depreciation");
					String IntangibleOtherAsset = item.getString("intangible_other_asset");

					String AmortizationIntangibleAssets = item.getString("amortization_intangible_assets");
					String LongtermPrepaidExpenses = item.getString("longterm_prepaid_expenses");
					String NtangibleOtherLong = item.getString("ntangible_other_long");
					String LoseProfit = item.getString("lose_profit");

					String OfFixedAssets = item.getString("of_fixed_assets");

					String FinaCost = item.getString("fina_cost");
					String InvestmentLoss = item.getString("investment_loss");
					String FairValgain = item.getString("fair_valgain");
					String ExchangeLosses = item.getString("exchange_losses");
					String DerivativesTrading = item.getString("Derivatives_trading");
					String DiscountBack = item.getString("discount_back");
					String DecreaseInventory = item.getString("decrease_inventory");
					String DecreaseLoan = item.getString("decrease_loan");

					String InflowOfBankDeposit = item.getString("inflow_of_bank_deposit");
					String NetLendingMoney = item.getString("net_lending_money");
					String TheEstimatedDebts = item.getString("the_estimated_debts");
					String CancelAfterVerification = item.getString("cancel_after_verification");
					String DeferredTaxAssets = item.getString("deferred_tax_assets");
					String IncomeTaxLiabilities = item.getString("income_tax_liabilities");
					String OfOperatingReceivables = item.getString("of_operating_receivables");
					String PopulationIncrease = item.getString("population_increase");
					String OtherAssetsToReduce = item.getString("other_assets_to_reduce");
					String TheOtherLiabilities = item.getString("the_other_liabilities");
					String Other = item.getString("other");
					String CashInvestment = item.getString("cash_investment");

					String AtPaydownDebt = item.getString("at_paydown_debt");
					String WithInvestmentRepayment = item.getString("with_investment_repayment");
					String InFixedAssets = item.getString("in_fixed_assets");
					String ConversionOfDebt = item.getString("conversion_of_debt");

					String MaturedWithinAYear = item.getString("matured_within_a_year");
					String FixedAssetsUnder = item.getString("fixed_assets_under");
					String OtherNotInvolveCash = item.getString("Other_not_involve_cash");

					String MoneyEquivalent = item.getString("money_equivalent");
					String EndingBalance = item.getString("ending_balance");

					String TheEndingBalanceOfCash = item.getString("the_ending_balance_of_cash");
					String OfCashEquivalents = item.getString("of_cash_equivalents");
					String RefundOfTaxAndLevies = item.getString("refund_of_tax_and_levies");
					String CashIncreased = item.getString("cash_increased");

					// For the comparison data too, the year of the last record is what ends up in
					// info.
					String Year = item.getString("year");

					// A comparison record that fails during its reads leaves info holding the
					// previous comparison record; handler then discards that info along with the
					// rest.
					info.setLoanAdvance(LoanAdvance);
					info.setBorrowingFromCbank(BorrowingFromCbank);
					info.setBorrowingCbank(BorrowingCbank);
					info.setCustomerDeposit(CustomerDeposit);
					info.setTradeAndOtherFinancial(TradeAndOtherFinancial);
					info.setMechanismOfStoring(MechanismOfStoring);
					info.setWithdrawInstitutions(WithdrawInstitutions);
					info.setPutdownInflows(PutdownInflows);
					info.setNetBackItem(NetBackItem);
					info.setTheDisposalIncrease(TheDisposalIncrease);
					info.setComnissionInterest(ComnissionInterest);
					info.setInterestReceived(InterestReceived);
					info.setReceivePoundage(ReceivePoundage);
					info.setFinancialIncomeReceived(FinancialIncomeReceived);
					info.setNtermediateCash(NtermediateCash);
					info.setExchangeGain(ExchangeGain);
					info.setOtherNono(OtherNono);
					info.setTheDepositReceived(TheDepositReceived);
					info.setReceiveTheTrustFunds(ReceiveTheTrustFunds);
					info.setPreciousMetal(PreciousMetal);
					info.setCashDiscountReceived(CashDiscountReceived);
					info.setCrsgstoor(Crsgstoor);
					info.setRefundLevies(RefundLevies);
					info.setOtherLiab(OtherLiab);
					info.setUncollectibles(Uncollectibles);
					info.setCollections(Collections);
					info.setMortgageAsset(MortgageAsset);
					info.setNcfotocl(Ncfotocl);
					info.setCashInflows(CashInflows);
					info.setDepsitoLegal(DepsitoLegal);
					info.setDepositCash(DepositCash);
					info.setOtherDepositCash(OtherDepositCash);
					info.setFundLending(FundLending);
					info.setRepayBankLoan(RepayBankLoan);
					info.setPayDeposit(PayDeposit);
					info.setReduceAmount(ReduceAmount);
					info.setRepayNetAmountC(RepayNetAmountC);
					info.setRepayNetAmountG(RepayNetAmountG);
					info.setPayNetAmount(PayNetAmount);
					info.setHandleTradeCash(HandleTradeCash);
					info.setCommissionInterest(CommissionInterest);
					info.setInterestPayment(InterestPayment);
					info.setCommission(Commission);
					info.setPayrollPay(PayrollPay);
					info.setTaxPay(TaxPay);
					info.setOperExpense(OperExpense);
					info.setFinancingNetAmount(FinancingNetAmount);
					info.setDiscountCash(DiscountCash);
					info.setChargeOinterestBack(ChargeOinterestBack);
					info.setAuthorizeReduceCash(AuthorizeReduceCash);
					info.setMetalCash(MetalCash);
					info.setCrsgsOper(CrsgsOper);
					info.setBorrowOtherAccount(BorrowOtherAccount);
					info.setOtherReduceCash(OtherReduceCash);
					info.setOtherReceivableCash(OtherReceivableCash);
					info.setPayActivitiesCash(PayActivitiesCash);
					info.setBusinessActivitiesCash(BusinessActivitiesCash);
					info.setBusinessProduceCash(BusinessProduceCash);
					info.setInvesting(Investing);
					info.setRecoupingCapitalOutlay(RecoupingCapitalOutlay);
					info.setInvIncome(InvIncome);
					info.setProfitCash(ProfitCash);
					info.setDebentureInterestIncome(DebentureInterestIncome);
					info.setIntangibleOtherFixed(IntangibleOtherFixed);
					info.setLteQuityInv(LteQuityInv);
					info.setSubcompanyNetCash(SubcompanyNetCash);
					info.setInvestmentActivityCash(InvestmentActivityCash);
					info.setTotalCashInflows(TotalCashInflows);
					info.setPaymentInvestment(PaymentInvestment);
					info.setRightInvestmentCash(RightInvestmentCash);
					info.setBondInvestmenCash(BondInvestmenCash);
					info.setSubcompanyJointInvestment(SubcompanyJointInvestment);
					info.setConstructionProgress(ConstructionProgress);
					info.setFixedIntangibleOtherLongterm(FixedIntangibleOtherLongterm);
					info.setSubsidiaryNetCash(SubsidiaryNetCash);
					info.setPayActivitiesPayment(PayActivitiesPayment);
					info.setOutflowInvestmentActivities(OutflowInvestmentActivities);
					info.setInvestmentActivitiesCashFlow(InvestmentActivitiesCashFlow);
					info.setCashFlows(CashFlows);
					info.setCashReceivedByInvestors(CashReceivedByInvestors);
					info.setEcuritisedAssetsCash(EcuritisedAssetsCash);
					info.setCashReceivedIssueBonds(CashReceivedIssueBonds);
					info.setDebtReceivedCash(DebtReceivedCash);
					info.setMoreEquityReceivedCash(MoreEquityReceivedCash);
					info.setActivitiesCashReceived(ActivitiesCashReceived);
					info.setInflowFinancingActivities(InflowFinancingActivities);
					info.setRepaymentDebtPayCash(RepaymentDebtPayCash);
					info.setDividendProfitCash(DividendProfitCash);
					info.setPayProfitCash(PayProfitCash);
					info.setPayNewIssues(PayNewIssues);
					info.setActivitiesCashPayment(ActivitiesCashPayment);
					info.setOutflowFinancingActivities(OutflowFinancingActivities);
					info.setNetCashFlow(NetCashFlow);
					info.setAndCashEquivalent(AndCashEquivalent);
					info.setCashEquivalents(CashEquivalents);
					info.setBeginEquivalent(BeginEquivalent);
					info.setFinalBalanceEquivalent(FinalBalanceEquivalent);
					info.setSupplement(Supplement);
					info.setProfitReconciliation(ProfitReconciliation);
					info.setMinorityShareholders(MinorityShareholders);
					info.setProvisionProvision(ProvisionProvision);
					info.setPlanBadDebt(PlanBadDebt);
					info.setProvisionForLoanLosses(ProvisionForLoanLosses);
					info.setTradeToStore(TradeToStore);
					info.setFixedOilProduct(FixedOilProduct);
					info.setInvestmentDepreciation(InvestmentDepreciation);
					info.setIntangibleOtherAsset(IntangibleOtherAsset);
					info.setAmortizationIntangibleAssets(AmortizationIntangibleAssets);
					info.setLongtermPrepaidExpenses(LongtermPrepaidExpenses);
					info.setNtangibleOtherLong(NtangibleOtherLong);
					info.setLoseProfit(LoseProfit);
					info.setOfFixedAssets(OfFixedAssets);
					info.setFinaCost(FinaCost);
					info.setInvestmentLoss(InvestmentLoss);
					info.setFairValgain(FairValgain);
					info.setExchangeLosses(ExchangeLosses);
					info.setDerivativesTrading(DerivativesTrading);
					info.setDiscountBack(DiscountBack);
					info.setDecreaseInventory(DecreaseInventory);
					info.setDecreaseLoan(DecreaseLoan);
					info.setInflowOfBankDeposit(InflowOfBankDeposit);
					info.setNetLendingMoney(NetLendingMoney);
					info.setTheEstimatedDebts(TheEstimatedDebts);
					info.setCancelAfterVerification(CancelAfterVerification);
					info.setDeferredTaxAssets(DeferredTaxAssets);
					info.setIncomeTaxLiabilities(IncomeTaxLiabilities);
					info.setOfOperatingReceivables(OfOperatingReceivables);
					info.setPopulationIncrease(PopulationIncrease);
					info.setOtherAssetsToReduce(OtherAssetsToReduce);
					info.setTheOtherLiabilities(TheOtherLiabilities);
					info.setOther(Other);
					info.setCashInvestment(CashInvestment);
					info.setAtPaydownDebt(AtPaydownDebt);
					info.setWithInvestmentRepayment(WithInvestmentRepayment);
					info.setInFixedAssets(InFixedAssets);
					info.setConversionOfDebt(ConversionOfDebt);
					info.setMaturedWithinAYear(MaturedWithinAYear);
					info.setFixedAssetsUnder(FixedAssetsUnder);
					info.setOtherNotInvolveCash(OtherNotInvolveCash);
					info.setMoneyEquivalent(MoneyEquivalent);
					info.setEndingBalance(EndingBalance);
					info.setTheEndingBalanceOfCash(TheEndingBalanceOfCash);
					info.setOfCashEquivalents(OfCashEquivalents);
					info.setRefundOfTaxAndLevies(RefundOfTaxAndLevies);
					info.setCashIncreased(CashIncreased);
					// After the final iteration info holds only the last "compareDate" record,
					// which handler puts under "tongbiInfo".
					info.setYear(Year);

				}
			} else {
				// Same failure contract as fillCashFlowInfo: set the flag, then send code 1 with
				// an empty Bundle; handler tests the flag and returns.
				fillFailed = true;
				action.transferAction(1, new Bundle(), new DefaultAction());
			}
		} catch (Exception e) {
			// Catches missing keys, non-object elements and a null records field alike, logging
			// under CashFlowLoader.class before reporting code 1.
			Logger.info(CashFlowLoader.class, "\u73b0\u91d1\u6d41\u91cf\u8868 json \u6570\u636e\u89e3\u6790\u5f02\u5e38\uff01", e);
			fillFailed = true;
			action.transferAction(1, new Bundle(), new DefaultAction());
		}

	}

}
