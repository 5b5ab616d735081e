/*
 * Fetches cash-flow statement rows and a matching comparison set from a configured HTTP endpoint,
 * turns each JSON element into an XjllbInfo, and hands both lists on through the MessageAction.
 * handler posts the stored Parameter, decodes the reply with the configured charset, checks
 * error_no, then walks the "data" array and the "compareDate" array, calling fillInfo or
 * fillCompareInfo once per element. Those two methods take their input from the fields currentItem
 * and dataArray, which handler sets just before each call, and they report failure back only
 * through the fillFailed flag. A clean pass ends with code 4 and a Bundle holding both lists. A
 * null reply, a non-zero error_no, a parse error or a bad element ends with code 1 and an empty
 * Bundle.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The framework drives this class through handler. All parse state lives in instance fields rather
 * than locals, so calls to handler on one instance must not overlap. If they did, one call's
 * currentItem, dataArray and lists would be replaced under the other while it is still reading
 * them.
 */
public class CashFlowFetcher implements CallBack.SchedulerCallBack {

	/**
	 * Reply text decoded from responseBytes. It is overwritten on every call that gets a non-null
	 * reply and is never cleared afterwards.
	 */
	private String responseText;
	/**
	 * Raw bytes returned by the POST. A null value makes handler send code 1 without doing any
	 * parsing.
	 */
	private byte[] responseBytes;
	/**
	 * Taken from the DataCache singleton once, at construction.
	 */
	private MemberCache memberCache;
	/**
	 * Rebuilt by handler on every pass that reaches the data step. It goes into the result Bundle
	 * under "xjllbInfoList", in the same order as the "data" array.
	 */
	private ArrayList infoList;
	/**
	 * Built from the "compareDate" array and placed in the Bundle under "tongBiList". Its size
	 * depends only on that array.
	 */
	private ArrayList compareInfoList;
	/**
	 * Created only on the success path. Every failure path sends a fresh empty Bundle instead.
	 */
	private Bundle resultBundle;
	/**
	 * Request parameters. They also supply the "count" value read in the constructor, and they are
	 * posted as-is on every handler call.
	 */
	private Parameter parameter;
	private int errorNo;// 错误提示号
	private String errorInfo;// 错误提示
	/**
	 * Kept as a field so the "compareDate" array can still be read from the same parsed reply
	 * after the first loop has finished.
	 */
	private JSONObject rootJson;
	/**
	 * The element being converted. handler assigns it just before each fill call, and the fill
	 * methods read it from here instead of taking it as a parameter.
	 */
	private JSONObject currentItem;
	/**
	 * Holds the "data" array during the first loop and the "compareDate" array during the second.
	 * Both fill methods test its length.
	 */
	private JSONArray dataArray;
	/**
	 * One HttpRequest serves every call made on this fetcher.
	 */
	private HttpRequest httpRequest;
	/**
	 * Parsed once from the "count" parameter. handler looks at the data arrays only when this
	 * value is above zero.
	 */
	private int count;
	/**
	 * Each loop pass stores a new instance here. Reusing one instance would make every list entry
	 * point at the same object and show only the last element.
	 */
	private XjllbInfo itemInfo;
	private XjllbInfo compareItemInfo;
	private int lastIndex;
	/**
	 * Set only by the catch blocks of the two fill methods. handler resets it at the start of each
	 * call and tests it after every element.
	 */
	private boolean fillFailed;

	/**
	 * Builds a fetcher for one request Parameter. Because "count" is parsed here, a non-numeric
	 * count makes the constructor throw NumberFormatException, and handler is never reached. For
	 * example, "12" gives 12, while "12a" fails at construction.
	 */
	public CashFlowFetcher(Parameter parameter) {
		// The cache is fetched from the DataCache singleton at construction time, not on each
		// call.
		memberCache = DataCache.getInstance().getCache();
		this.parameter = parameter;
		// A single HttpRequest is created here and reused by every handler call on this fetcher.
		httpRequest = new HttpRequest();
		lastIndex = -1;
		// new Integer parses the string in base 10, and the result is unboxed into the int field.
		// A sign is accepted, so "-1" gives -1, and a successful reply then skips all list
		// building.
		count = new Integer(parameter.getString("count"));
	}

	/**
	 * 扩展处理方法
	 */
	@Override
	public void handler(MessageAction action) {
		// The network call, the decoding, the JSON parsing and both loops all sit inside one try.
		// Any exception that a fill method does not catch itself ends the call with a log entry
		// and code 1.
		try {
			// This must be reset first because the flag is a field. A failure left over from an
			// earlier call would otherwise make this call return after its first element, even
			// when that element was filled correctly.
			fillFailed = false;
			// Posts the stored Parameter to the URL given by ConfigStore and returns the reply
			// bytes directly to this method, or null.
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(),
					parameter);
			// A null reply skips all parsing and takes the else branch, which sends code 1.
			if (responseBytes != null) {
				// Decodes with the charset named under the system CHARSET key. An unknown charset
				// name makes this constructor throw UnsupportedEncodingException, which the outer
				// catch turns into code 1.
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				// Throws JSONException when the text is not a single JSON object, for example an
				// HTML error page. That ends the call with code 1.
				rootJson = new JSONObject(responseText);
				// getInt accepts a number, or a string that can be coerced to one. A missing or
				// non-numeric error_no throws and ends the call with code 1.
				errorNo = rootJson.getInt("error_no");
				// getString throws when the key is absent. A reply without error_info therefore
				// ends with code 1, even when error_no is 0.
				errorInfo = rootJson.getString("error_info");
				// Only an error_no of exactly 0 leads on to the data arrays.
				if (errorNo == 0) {
					// With count at 0 or below, a successful reply ends the call without any
					// transferAction, so the receiver gets neither code 4 nor code 1.
					if (count > 0) {
						// getJSONArray throws if "data" is missing or is not an array. That ends
						// the call with code 1 before either list is built.
						dataArray = rootJson.getJSONArray("data");
						// infoList is made anew on every call, so an empty "data" gives an
						// empty list.
						infoList = new ArrayList();
						// Skipping the loop for an empty array still lets the call go on to the
						// "compareDate" step.
						if (dataArray.length() > 0) {
							// One XjllbInfo per array element, in reply order, so index i of
							// infoList matches element i of "data". A failed element ends the
							// call.
							for (int i = 0; i < dataArray.length(); i++) {
								// getJSONObject throws when an element is not a JSON object. That
								// exception reaches handler's catch rather than fillInfo's, so
								// fillFailed stays false, but code 1 is still sent and logged.
								currentItem = dataArray.getJSONObject(i);
								itemInfo = new XjllbInfo();
								// fillInfo catches its own exceptions and sends code 1 itself, so
								// a bad element ends this call here without being added.
								fillInfo(itemInfo, action);// 填充现金流数据
								// Nothing more is sent here, because fillInfo has already sent
								// code 1, and the partly built infoList is dropped. Example: with
								// three elements where the second lacks "year", the first element
								// is added, the second fails, and "compareDate" is never read.
								if (fillFailed) {
									return;
								}
								// An entry is added only after a fill that finished without
								// setting fillFailed, so every entry in the list has all of its
								// fields set.
								infoList.add(itemInfo);
							}
						}
						// 添加同比数据
						dataArray = rootJson.getJSONArray("compareDate");
						// dataArray now holds the "compareDate" array instead of "data".
						// fillCompareInfo checks dataArray rather than its arguments, so this
						// reassignment must stay ahead of the second loop.
						// As with infoList, an empty "compareDate" gives an empty list.
						compareInfoList = new ArrayList();
						// Success does not depend on "compareDate" having elements. For example,
						// three "data" elements and zero compare elements still send code 4, with
						// lists of sizes 3 and 0.
						if (dataArray.length() > 0) {
							for (int i = 0; i < dataArray.length(); i++) {
								// currentItem is overwritten with an element from the compare
								// array, and fillCompareInfo reads it from that field.
								currentItem = dataArray.getJSONObject(i);
								// A new object is needed on each pass for the same reason as in
								// the first loop: the list holds references, not copies.
								compareItemInfo = new XjllbInfo();
								// fillCompareInfo signals success by returning normally with
								// fillFailed still false.
								fillCompareInfo(compareItemInfo, action);// 填充现金流数据
								// A failed compare element discards both lists, including an
								// infoList that was fully built. The only signal the receiver gets
								// is the code 1 already sent by fillCompareInfo.
								if (fillFailed) {
									return;
								}
								compareInfoList.add(compareItemInfo);
							}
						}
						// Built only after both loops have finished without a failure, so the
						// receiver never gets a Bundle with one list missing.
						resultBundle = new Bundle();
						// Stored under "xjllbInfoList", with one entry per "data" element in reply
						// order.
						resultBundle.putParcelableArrayList("xjllbInfoList",
								infoList);
						// Stored under "tongBiList". Its length comes from "compareDate" alone and
						// need not match the length of xjllbInfoList.
						resultBundle.putParcelableArrayList("tongBiList",
								compareInfoList);
						// Code 4 marks success. The receiver reads both lists out of this Bundle
						// using the two keys above.
						action.transferAction(4, resultBundle,
								new DefaultAction());
					}
				} else {
					// Every non-zero error code, including -110 and -111, is passed on with code 1
					// and an empty bundle.
					action.transferAction(1, new Bundle(),
							new DefaultAction());
				}
			} else {
				// Null reply: code 1 with an empty Bundle. Nothing is logged on this path, unlike
				// the catch below.
				action.transferAction(1, new Bundle(),
						new DefaultAction());
			}
		} catch (Exception e) {
			// Logs through the framework Logger at info level, with the exception attached for the
			// stack trace.
			Logger.info(getClass(), "获取现金流量表简数据异常!", e);
			// Sends the same code 1 and empty Bundle as every other failure path. The receiver
			// therefore cannot tell a network, charset or JSON failure apart from a non-zero
			// server error code.
			action.transferAction(1, new Bundle(),
					new DefaultAction());
		}
	}

	/**
	 * 用当前条目填充现金流数据
	 * @param info
	 * @param action
	 */
	public void fillInfo(XjllbInfo info, MessageAction action) {
		// Every key of currentItem is read first, and the setters are called only afterwards. A
		// missing key therefore throws before any setter runs, and info is left with none of its
		// fields set.
		try {
			// handler calls this only from inside a loop that already requires dataArray.length()
			// to be above zero, so on that path this test always passes.
			if (dataArray.length() > 0) {
				// getString throws JSONException when a key is absent. Keys are matched exactly,
				// including case, so each element must carry every name as it is spelled here; a
				// single absent key fails the whole call.
				String loan_advance = currentItem.getString("loan_advance");// 客户贷款及垫款净增加额
				String borrowing_from_cbank = currentItem
						.getString("borrowing_from_cbank");// 向中央银行借款净增加额
				String borrowing_cbank = currentItem
						.getString("borrowing_cbank");
				String customer_deposit = currentItem
						.getString("customer_deposit");
				String trade_and_other_financial = currentItem
						.getString("trade_and_other_financial");
				String mechanism_of_storing = currentItem
						.getString("mechanism_of_storing");
				String withdraw_institutions = currentItem
						.getString("withdraw_institutions");
				String putdown_inflows = currentItem
						.getString("putdown_inflows");
				String net_back_item = currentItem
						.getString("net_back_item");
				String the_disposal_increase = currentItem
						.getString("the_disposal_increase");
				String comnission_interest = currentItem
						.getString("comnission_interest");
				String interest_received = currentItem
						.getString("interest_received");
				String receive_poundage = currentItem
						.getString("receive_poundage");
				String financial_income_received = currentItem
						.getString("financial_income_received");
				String ntermediate_cash = currentItem
						.getString("ntermediate_cash");
				String exchange_gain = currentItem
						.getString("exchange_gain");
				String other_nono = currentItem.getString("other_nono");
				String the_deposit_received = currentItem
						.getString("the_deposit_received");
				String receive_the_trust_funds = currentItem
						.getString("receive_the_trust_funds");
				String precious_metal = currentItem
						.getString("precious_metal");
				String cash_discount_received = currentItem
						.getString("cash_discount_received");
				// Odd-looking key names such as this one must be sent by the server with exactly
				// the same spelling. They are used here only as lookup strings.
				String crsgstoor = currentItem.getString("crsgstoor");
				String refund_levies = currentItem
						.getString("refund_levies");
				String other_liab = currentItem.getString("other_liab");
				String uncollectibles = currentItem
						.getString("uncollectibles");
				String collections = currentItem.getString("collections");
				String mortgage_asset = currentItem
						.getString("mortgage_asset");
				String ncfotocl = currentItem.getString("ncfotocl");
				String cash_inflows = currentItem
						.getString("cash_inflows");
				String depsito_Legal = currentItem
						.getString("depsito_Legal");
				String deposit_cash = currentItem
						.getString("deposit_cash");
				String other_deposit_cash = currentItem
						.getString("other_deposit_cash");
				String fund_lending = currentItem.getString("fund_lending");
				String repay_bank_loan = currentItem
						.getString("repay_bank_loan");
				String pay_deposit = currentItem.getString("pay_deposit");
				String reduce_amount = currentItem
						.getString("reduce_amount");
				String repay_net_amount_c = currentItem
						.getString("repay_net_amount_c");
				String repay_net_amount_g = currentItem
						.getString("repay_net_amount_g");
				String pay_net_amount = currentItem
						.getString("pay_net_amount");
				String handle_trade_cash = currentItem
						.getString("handle_trade_cash");
				// "comnission_interest" above and "commission_interest" here are two separate
				// keys, read separately and passed to two separate setters. Changing the spelling
				// of either one breaks the mapping for that field.
				String commission_interest = currentItem
						.getString("commission_interest");
				String interest_payment = currentItem
						.getString("interest_payment");
				String commission = currentItem.getString("commission");
				String payroll_pay = currentItem.getString("payroll_pay");
				String tax_pay = currentItem.getString("tax_pay");
				String oper_expense = currentItem.getString("oper_expense");
				String financing_net_amount = currentItem
						.getString("financing_net_amount");
				String discount_cash = currentItem
						.getString("discount_cash");
				String charge_ointerest_back = currentItem
						.getString("charge_ointerest_back");
				String authorize_reduce_cash = currentItem
						.getString("authorize_reduce_cash");
				String metal_cash = currentItem.getString("metal_cash");
				String crsgs_oper = currentItem.getString("crsgs_oper");
				String borrow_other_account = currentItem
						.getString("borrow_other_account");
				String other_reduce_cash = currentItem
						.getString("other_reduce_cash");
				String other_receivable_cash = currentItem
						.getString("other_receivable_cash");
				String pay_activities_cash = currentItem
						.getString("pay_activities_cash");
				String business_activities_cash = currentItem
						.getString("business_activities_cash");
				String business_produce_cash = currentItem
						.getString("business_produce_cash"); // 经营活动产生的现金流量净额
				String investing = currentItem.getString("investing");
				String recouping_capital_outlay = currentItem
						.getString("recouping_capital_outlay");
				String inv_income = currentItem.getString("inv_income");
				String profit_cash = currentItem.getString("profit_cash");
				String debenture_interest_income = currentItem
						.getString("debenture_interest_income");
				String intangible_other_fixed = currentItem
						.getString("intangible_other_fixed");
				String lte_quity_inv = currentItem.getString("lte_quity_inv");
				String subcompany_net_cash = currentItem
						.getString("subcompany_net_cash");
				String investment_activity_cash = currentItem
						.getString("investment_activity_cash");
				String total_cash_inflows = currentItem
						.getString("total_cash_inflows");
				String payment_investment = currentItem
						.getString("payment_investment");
				String right_investment_cash = currentItem
						.getString("right_investment_cash");
				String bond_investmen_cash = currentItem
						.getString("bond_investmen_cash");
				String subcompany_joint_investment = currentItem
						.getString("subcompany_joint_investment");
				String construction_progress = currentItem
						.getString("construction_progress");
				String fixed_intangible_other_longterm = currentItem
						.getString("fixed_intangible_other_longterm");
				String subsidiary_net_cash = currentItem
						.getString("subsidiary_net_cash");
				String pay_activities_payment = currentItem
						.getString("pay_activities_payment");
				String outflow_investment_activities = currentItem
						.getString("outflow_investment_activities");
				String investment_activities_cash_flow = currentItem
						.getString("investment_activities_cash_flow");
				String cash_flows = currentItem.getString("cash_flows");
				String cash_received_by_investors = currentItem
						.getString("cash_received_by_investors");
				String ecuritised_assets_cash = currentItem
						.getString("ecuritised_assets_cash");
				String cash_received_issue_bonds = currentItem
						.getString("cash_received_issue_bonds");
				// From here on, each read fits on a single line, but the rule does not change:
				// every read throws when its key is missing from the element.
				String debt_received_cash = currentItem.getString("debt_received_cash");
				String more_equity_received_cash = currentItem.getString("more_equity_received_cash");
				String activities_cash_received = currentItem.getString("activities_cash_received");
				String inflow_financing_activities = currentItem.getString("inflow_financing_activities");
				String repayment_debt_pay_cash = currentItem.getString("repayment_debt_pay_cash");
				String dividend_profit_cash = currentItem.getString("dividend_profit_cash");
				String pay_profit_cash = currentItem.getString("pay_profit_cash");
				String pay_new_issues = currentItem.getString("pay_new_issues");
				String activities_cash_payment = currentItem.getString("activities_cash_payment");
				String outflow_financing_activities = currentItem.getString("outflow_financing_activities");
				String net_cash_flow = currentItem.getString("net_cash_flow");
				String and_cash_equivalent = currentItem.getString("and_cash_equivalent");
				String cash_equivalents = currentItem.getString("cash_equivalents");
				String begin_equivalent = currentItem.getString("begin_equivalent");
				String final_balance_equivalent = currentItem.getString("final_balance_equivalent");
				String supplement = currentItem.getString("supplement");
				String profit_reconciliation = currentItem.getString("profit_reconciliation");
				String minority_shareholders = currentItem.getString("minority_shareholders");
				String provision_provision = currentItem.getString("provision_provision");
				String plan_bad_debt = currentItem.getString("plan_bad_debt");
				String provision_for_loan_losses = currentItem.getString("provision_for_loan_losses");
				String trade_to_store = currentItem.getString("trade_to_store");
				String fixed_oil_product = currentItem.getString("fixed_oil_product");
				String investment_depreciation = currentItem.getString("investment_depreciation");
				String intangible_other_asset = currentItem.getString("intangible_other_asset");
				String amortization_intangible_assets = currentItem.getString("amortization_intangible_assets");
				String longterm_prepaid_expenses = currentItem.getString("longterm_prepaid_expenses");
				String ntangible_other_long = currentItem.getString("ntangible_other_long");
				String lose_profit = currentItem.getString("lose_profit");
				String of_fixed_assets = currentItem.getString("of_fixed_assets");
				String fina_cost = currentItem.getString("fina_cost");
				String investment_loss = currentItem.getString("investment_loss");
				String fair_valgain = currentItem.getString("fair_valgain");
				String exchange_losses = currentItem.getString("exchange_losses");
				// This key and "Other_not_involve_cash" below start with a capital letter, so the
				// reply must use the same case for the lookup to succeed.
				String Derivatives_trading = currentItem.getString("Derivatives_trading");
				String discount_back = currentItem.getString("discount_back");
				String decrease_inventory = currentItem.getString("decrease_inventory");
				String decrease_loan = currentItem.getString("decrease_loan");
				String inflow_of_bank_deposit = currentItem.getString("inflow_of_bank_deposit");
				String net_lending_money = currentItem.getString("net_lending_money");
				String the_estimated_debts = currentItem.getString("the_estimated_debts");
				String cancel_after_verification = currentItem.getString("cancel_after_verification");
				String deferred_tax_assets = currentItem.getString("deferred_tax_assets");
				String income_tax_liabilities = currentItem.getString("income_tax_liabilities");
				String of_operating_receivables = currentItem.getString("of_operating_receivables");
				String population_increase = currentItem.getString("population_increase");
				String other_assets_to_reduce = currentItem.getString("other_assets_to_reduce");
				String the_other_liabilities = currentItem.getString("the_other_liabilities");
				String other = currentItem.getString("other");
				String cash_investment = currentItem.getString("cash_investment");
				String at_paydown_debt = currentItem.getString("at_paydown_debt");
				String with_investment_repayment = currentItem.getString("with_investment_repayment");
				String in_fixed_assets = currentItem.getString("in_fixed_assets");
				String conversion_of_debt = currentItem.getString("conversion_of_debt");
				String matured_within_a_year = currentItem.getString("matured_within_a_year");
				String fixed_assets_under = currentItem.getString("fixed_assets_under");
				String Other_not_involve_cash = currentItem.getString("Other_not_involve_cash");
				String money_equivalent = currentItem.getString("money_equivalent");
				String ending_balance = currentItem.getString("ending_balance");
				String the_ending_balance_of_cash = currentItem.getString("the_ending_balance_of_cash");
				String of_cash_equivalents = currentItem.getString("of_cash_equivalents");
				String refund_of_tax_and_levies = currentItem.getString("refund_of_tax_and_levies");
				String cash_increased = currentItem.getString("cash_increased");
				// year is the last key read. If it is missing, all the reads above are thrown away
				// and the element fails like any other.
				String year = currentItem.getString("year");

				// The setters run in the same order as the reads, one per key, and each one gets
				// the string read for its key. Adding a field therefore means adding both a read
				// above and a setter here.
				info.setLoanAdvance(loan_advance);
				info.setBorrowingFromCbank(borrowing_from_cbank);
				info.setBorrowingCbank(borrowing_cbank);
				info.setCustomerDeposit(customer_deposit);
				info.setTradeAndOtherFinancial(trade_and_other_financial);
				info.setMechanismOfStoring(mechanism_of_storing);
				info.setWithdrawInstitutions(withdraw_institutions);
				info.setPutdownInflows(putdown_inflows);
				info.setNetBackItem(net_back_item);
				info.setTheDisposalIncrease(the_disposal_increase);
				// The value passed here is the one read from "comnission_interest", not from the
				// similarly named "commission_interest".
				info.setComnissionInterest(comnission_interest);
				info.setInterestReceived(interest_received);
				info.setReceivePoundage(receive_poundage);
				info.setFinancialIncomeReceived(financial_income_received);
				info.setNtermediateCash(ntermediate_cash);
				info.setExchangeGain(exchange_gain);
				info.setOtherNono(other_nono);
				info.setTheDepositReceived(the_deposit_received);
				info.setReceiveTheTrustFunds(receive_the_trust_funds);
				info.setPreciousMetal(precious_metal);
				info.setCashDiscountReceived(cash_discount_received);
				info.setCrsgstoor(crsgstoor);
				info.setRefundLevies(refund_levies);
				info.setOtherLiab(other_liab);
				info.setUncollectibles(uncollectibles);
				info.setCollections(collections);
				info.setMortgageAsset(mortgage_asset);
				info.setNcfotocl(ncfotocl);
				info.setCashInflows(cash_inflows);
				info.setDepsitoLegal(depsito_Legal);
				info.setDepositCash(deposit_cash);
				info.setOtherDepositCash(other_deposit_cash);
				info.setFundLending(fund_lending);
				info.setRepayBankLoan(repay_bank_loan);
				info.setPayDeposit(pay_deposit);
				info.setReduceAmount(reduce_amount);
				info.setRepayNetAmountC(repay_net_amount_c);
				info.setRepayNetAmountG(repay_net_amount_g);
				info.setPayNetAmount(pay_net_amount);
				info.setHandleTradeCash(handle_trade_cash);
				info.setCommissionInterest(commission_interest);
				info.setInterestPayment(interest_payment);
				info.setCommission(commission);
				info.setPayrollPay(payroll_pay);
				info.setTaxPay(tax_pay);
				info.setOperExpense(oper_expense);
				info.setFinancingNetAmount(financing_net_amount);
				info.setDiscountCash(discount_cash);
				info.setChargeOinterestBack(charge_ointerest_back);
				info.setAuthorizeReduceCash(authorize_reduce_cash);
				info.setMetalCash(metal_cash);
				info.setCrsgsOper(crsgs_oper);
				info.setBorrowOtherAccount(borrow_other_account);
				info.setOtherReduceCash(other_reduce_cash);
				info.setOtherReceivableCash(other_receivable_cash);
				info.setPayActivitiesCash(pay_activities_cash);
				info.setBusinessActivitiesCash(business_activities_cash);
				info.setBusinessProduceCash(business_produce_cash);
				info.setInvesting(investing);
				info.setRecoupingCapitalOutlay(recouping_capital_outlay);
				info.setInvIncome(inv_income);
				info.setProfitCash(profit_cash);
				info.setDebentureInterestIncome(debenture_interest_income);
				info.setIntangibleOtherFixed(intangible_other_fixed);
				info.setLteQuityInv(lte_quity_inv);
				info.setSubcompanyNetCash(subcompany_net_cash);
				info.setInvestmentActivityCash(investment_activity_cash);
				info.setTotalCashInflows(total_cash_inflows);
				info.setPaymentInvestment(payment_investment);
				info.setRightInvestmentCash(right_investment_cash);
				info.setBondInvestmenCash(bond_investmen_cash);
				info.setSubcompanyJointInvestment(subcompany_joint_investment);
				info.setConstructionProgress(construction_progress);
				info.setFixedIntangibleOtherLongterm(fixed_intangible_other_longterm);
				info.setSubsidiaryNetCash(subsidiary_net_cash);
				info.setPayActivitiesPayment(pay_activities_payment);
				info.setOutflowInvestmentActivities(outflow_investment_activities);
				info.setInvestmentActivitiesCashFlow(investment_activities_cash_flow);
				info.setCashFlows(cash_flows);
				info.setCashReceivedByInvestors(cash_received_by_investors);
				info.setEcuritisedAssetsCash(ecuritised_assets_cash);
				info.setCashReceivedIssueBonds(cash_received_issue_bonds);
				info.setDebtReceivedCash(debt_received_cash);
				info.setMoreEquityReceivedCash(more_equity_received_cash);
				info.setActivitiesCashReceived(activities_cash_received);
				info.setInflowFinancingActivities(inflow_financing_activities);
				info.setRepaymentDebtPayCash(repayment_debt_pay_cash);
				info.setDividendProfitCash(dividend_profit_cash);
				info.setPayProfitCash(pay_profit_cash);
				info.setPayNewIssues(pay_new_issues);
				info.setActivitiesCashPayment(activities_cash_payment);
				info.setOutflowFinancingActivities(outflow_financing_activities);
				info.setNetCashFlow(net_cash_flow);
				info.setAndCashEquivalent(and_cash_equivalent);
				info.setCashEquivalents(cash_equivalents);
				info.setBeginEquivalent(begin_equivalent);
				info.setFinalBalanceEquivalent(final_balance_equivalent);
				info.setSupplement(supplement);
				info.setProfitReconciliation(profit_reconciliation);
				info.setMinorityShareholders(minority_shareholders);
				info.setProvisionProvision(provision_provision);
				info.setPlanBadDebt(plan_bad_debt);
				info.setProvisionForLoanLosses(provision_for_loan_losses);
				info.setTradeToStore(trade_to_store);
				info.setFixedOilProduct(fixed_oil_product);
				info.setInvestmentDepreciation(investment_depreciation);
				info.setIntangibleOtherAsset(intangible_other_asset);
				info.setAmortizationIntangibleAssets(amortization_intangible_assets);
				info.setLongtermPrepaidExpenses(longterm_prepaid_expenses);
				info.setNtangibleOtherLong(ntangible_other_long);
				info.setLoseProfit(lose_profit);
				info.setOfFixedAssets(of_fixed_assets);
				info.setFinaCost(fina_cost);
				info.setInvestmentLoss(investment_loss);
				info.setFairValgain(fair_valgain);
				info.setExchangeLosses(exchange_losses);
				// The setter name drops the capital letter, but the value passed is the one read
				// from the key "Derivatives_trading".
				info.setDerivativesTrading(Derivatives_trading);
				info.setDiscountBack(discount_back);
				info.setDecreaseInventory(decrease_inventory);
				info.setDecreaseLoan(decrease_loan);
				info.setInflowOfBankDeposit(inflow_of_bank_deposit);
				info.setNetLendingMoney(net_lending_money);
				info.setTheEstimatedDebts(the_estimated_debts);
				info.setCancelAfterVerification(cancel_after_verification);
				info.setDeferredTaxAssets(deferred_tax_assets);
				info.setIncomeTaxLiabilities(income_tax_liabilities);
				info.setOfOperatingReceivables(of_operating_receivables);
				info.setPopulationIncrease(population_increase);
				info.setOtherAssetsToReduce(other_assets_to_reduce);
				info.setTheOtherLiabilities(the_other_liabilities);
				info.setOther(other);
				info.setCashInvestment(cash_investment);
				info.setAtPaydownDebt(at_paydown_debt);
				info.setWithInvestmentRepayment(with_investment_repayment);
				info.setInFixedAssets(in_fixed_assets);
				info.setConversionOfDebt(conversion_of_debt);
				info.setMaturedWithinAYear(matured_within_a_year);
				info.setFixedAssetsUnder(fixed_assets_under);
				info.setOtherNotInvolveCash(Other_not_involve_cash);
				info.setMoneyEquivalent(money_equivalent);
				info.setEndingBalance(ending_balance);
				info.setTheEndingBalanceOfCash(the_ending_balance_of_cash);
				info.setOfCashEquivalents(of_cash_equivalents);
				info.setRefundOfTaxAndLevies(refund_of_tax_and_levies);
				info.setCashIncreased(cash_increased);
				// After this last setter, info is complete. handler adds it to infoList only
				// because fillFailed is still false at that point.
				info.setYear(year);
			} else {
				action
						.transferAction(1, new Bundle(),
								new DefaultAction());
			}
		} catch (Exception e) {
			// The exception stops here and handler only sees fillFailed, so a missing key
			// produces one log entry and one code 1, and the call then ends.
			fillFailed = true;
			// The log text is fixed, so the key that failed shows up only in the exception
			// attached to the log entry.
			Logger.info(CashFlowFetcher.class, "现金流量表json 数据解析异常！", e);
			// Code 1 is sent from inside this method, which is why handler sends nothing on this
			// path: it only checks fillFailed and returns.
			action.transferAction(1, new Bundle(),
					new DefaultAction());
		}

	}
	
	/**
	 * 填充同比数据
	 * @param info
	 * @param action
	 */
	public void fillCompareInfo(XjllbInfo info, MessageAction action) {
		// Uses the same key list and the same read-then-set order as fillInfo. The two bodies must
		// be kept in step, or compare entries would lack fields that the main entries have.
		try {
			// This is always true while handler is running its "compareDate" loop, because that
			// loop runs only when the array is non-empty.
			if (dataArray.length() > 0) {
				// currentItem is now an element of "compareDate", set by handler's second loop. A
				// compare element must carry every key that a "data" element does.
				String loan_advance = currentItem.getString("loan_advance");// 客户贷款及垫款净增加额
				String borrowing_from_cbank = currentItem
						.getString("borrowing_from_cbank");// 向中央银行借款净增加额
				String borrowing_cbank = currentItem
						.getString("borrowing_cbank");
				String customer_deposit = currentItem
						.getString("customer_deposit");
				String trade_and_other_financial = currentItem
						.getString("trade_and_other_financial");
				String mechanism_of_storing = currentItem
						.getString("mechanism_of_storing");
				String withdraw_institutions = currentItem
						.getString("withdraw_institutions");
				String putdown_inflows = currentItem
						.getString("putdown_inflows");
				String net_back_item = currentItem
						.getString("net_back_item");
				String the_disposal_increase = currentItem
						.getString("the_disposal_increase");
				String comnission_interest = currentItem
						.getString("comnission_interest");
				String interest_received = currentItem
						.getString("interest_received");
				String receive_poundage = currentItem
						.getString("receive_poundage");
				String financial_income_received = currentItem
						.getString("financial_income_received");
				String ntermediate_cash = currentItem
						.getString("ntermediate_cash");
				String exchange_gain = currentItem
						.getString("exchange_gain");
				String other_nono = currentItem.getString("other_nono");
				String the_deposit_received = currentItem
						.getString("the_deposit_received");
				String receive_the_trust_funds = currentItem
						.getString("receive_the_trust_funds");
				String precious_metal = currentItem
						.getString("precious_metal");
				String cash_discount_received = currentItem
						.getString("cash_discount_received");
				// Read as a plain lookup string, exactly as in fillInfo. A compare element spelled
				// differently from a "data" element fails here.
				String crsgstoor = currentItem.getString("crsgstoor");
				String refund_levies = currentItem
						.getString("refund_levies");
				String other_liab = currentItem.getString("other_liab");
				String uncollectibles = currentItem
						.getString("uncollectibles");
				String collections = currentItem.getString("collections");
				String mortgage_asset = currentItem
						.getString("mortgage_asset");
				String ncfotocl = currentItem.getString("ncfotocl");
				String cash_inflows = currentItem
						.getString("cash_inflows");
				String depsito_Legal = currentItem
						.getString("depsito_Legal");
				String deposit_cash = currentItem
						.getString("deposit_cash");
				String other_deposit_cash = currentItem
						.getString("other_deposit_cash");
				String fund_lending = currentItem.getString("fund_lending");
				String repay_bank_loan = currentItem
						.getString("repay_bank_loan");
				String pay_deposit = currentItem.getString("pay_deposit");
				String reduce_amount = currentItem
						.getString("reduce_amount");
				String repay_net_amount_c = currentItem
						.getString("repay_net_amount_c");
				String repay_net_amount_g = currentItem
						.getString("repay_net_amount_g");
				String pay_net_amount = currentItem
						.getString("pay_net_amount");
				String handle_trade_cash = currentItem
						.getString("handle_trade_cash");
				String commission_interest = currentItem
						.getString("commission_interest");
				String interest_payment = currentItem
						.getString("interest_payment");
				String commission = currentItem.getString("commission");
				String payroll_pay = currentItem.getString("payroll_pay");
				String tax_pay = currentItem.getString("tax_pay");
				String oper_expense = currentItem.getString("oper_expense");
				String financing_net_amount = currentItem
						.getString("financing_net_amount");
				String discount_cash = currentItem
						.getString("discount_cash");
				String charge_ointerest_back = currentItem
						.getString("charge_ointerest_back");
				String authorize_reduce_cash = currentItem
						.getString("authorize_reduce_cash");
				String metal_cash = currentItem.getString("metal_cash");
				String crsgs_oper = currentItem.getString("crsgs_oper");
				String borrow_other_account = currentItem
						.getString("borrow_other_account");
				String other_reduce_cash = currentItem
						.getString("other_reduce_cash");
				String other_receivable_cash = currentItem
						.getString("other_receivable_cash");
				String pay_activities_cash = currentItem
						.getString("pay_activities_cash");
				String business_activities_cash = currentItem
						.getString("business_activities_cash");
				String business_produce_cash = currentItem
						.getString("business_produce_cash"); // 经营活动产生的现金流量净额
				String investing = currentItem.getString("investing");
				String recouping_capital_outlay = currentItem
						.getString("recouping_capital_outlay");
				String inv_income = currentItem.getString("inv_income");
				String profit_cash = currentItem.getString("profit_cash");
				String debenture_interest_income = currentItem
						.getString("debenture_interest_income");
				String intangible_other_fixed = currentItem
						.getString("intangible_other_fixed");
				String lte_quity_inv = currentItem.getString("lte_quity_inv");
				String subcompany_net_cash = currentItem
						.getString("subcompany_net_cash");
				String investment_activity_cash = currentItem
						.getString("investment_activity_cash");
				String total_cash_inflows = currentItem
						.getString("total_cash_inflows");
				String payment_investment = currentItem
						.getString("payment_investment");
				String right_investment_cash = currentItem
						.getString("right_investment_cash");
				String bond_investmen_cash = currentItem
						.getString("bond_investmen_cash");
				String subcompany_joint_investment = currentItem
						.getString("subcompany_joint_investment");
				String construction_progress = currentItem
						.getString("construction_progress");
				String fixed_intangible_other_longterm = currentItem
						.getString("fixed_intangible_other_longterm");
				String subsidiary_net_cash = currentItem
						.getString("subsidiary_net_cash");
				String pay_activities_payment = currentItem
						.getString("pay_activities_payment");
				String outflow_investment_activities = currentItem
						.getString("outflow_investment_activities");
				String investment_activities_cash_flow = currentItem
						.getString("investment_activities_cash_flow");
				String cash_flows = currentItem.getString("cash_flows");
				String cash_received_by_investors = currentItem
						.getString("cash_received_by_investors");
				String ecuritised_assets_cash = currentItem
						.getString("ecuritised_assets_cash");
				String cash_received_issue_bonds = currentItem
						.getString("cash_received_issue_bonds");
				// The same rule applies as in fillInfo: an absent key throws JSONException, which
				// the catch below turns into fillFailed and code 1.
				String debt_received_cash = currentItem.getString("debt_received_cash");
				String more_equity_received_cash = currentItem.getString("more_equity_received_cash");
				String activities_cash_received = currentItem.getString("activities_cash_received");
				String inflow_financing_activities = currentItem.getString("inflow_financing_activities");
				String repayment_debt_pay_cash = currentItem.getString("repayment_debt_pay_cash");
				String dividend_profit_cash = currentItem.getString("dividend_profit_cash");
				String pay_profit_cash = currentItem.getString("pay_profit_cash");
				String pay_new_issues = currentItem.getString("pay_new_issues");
				String activities_cash_payment = currentItem.getString("activities_cash_payment");
				String outflow_financing_activities = currentItem.getString("outflow_financing_activities");
				String net_cash_flow = currentItem.getString("net_cash_flow");
				String and_cash_equivalent = currentItem.getString("and_cash_equivalent");
				String cash_equivalents = currentItem.getString("cash_equivalents");
				String begin_equivalent = currentItem.getString("begin_equivalent");
				String final_balance_equivalent = currentItem.getString("final_balance_equivalent");
				String supplement = currentItem.getString("supplement");
				String profit_reconciliation = currentItem.getString("profit_reconciliation");
				String minority_shareholders = currentItem.getString("minority_shareholders");
				String provision_provision = currentItem.getString("provision_provision");
				String plan_bad_debt = currentItem.getString("plan_bad_debt");
				String provision_for_loan_losses = currentItem.getString("provision_for_loan_losses");
				String trade_to_store = currentItem.getString("trade_to_store");
				String fixed_oil_product = currentItem.getString("fixed_oil_product");
				String investment_depreciation = currentItem.getString("investment_depreciation");
				String intangible_other_asset = currentItem.getString("intangible_other_asset");
				String amortization_intangible_assets = currentItem.getString("amortization_intangible_assets");
				String longterm_prepaid_expenses = currentItem.getString("longterm_prepaid_expenses");
				String ntangible_other_long = currentItem.getString("ntangible_other_long");
				String lose_profit = currentItem.getString("lose_profit");
				String of_fixed_assets = currentItem.getString("of_fixed_assets");
				String fina_cost = currentItem.getString("fina_cost");
				String investment_loss = currentItem.getString("investment_loss");
				String fair_valgain = currentItem.getString("fair_valgain");
				String exchange_losses = currentItem.getString("exchange_losses");
				String Derivatives_trading = currentItem.getString("Derivatives_trading");
				String discount_back = currentItem.getString("discount_back");
				String decrease_inventory = currentItem.getString("decrease_inventory");
				String decrease_loan = currentItem.getString("decrease_loan");
				String inflow_of_bank_deposit = currentItem.getString("inflow_of_bank_deposit");
				String net_lending_money = currentItem.getString("net_lending_money");
				String the_estimated_debts = currentItem.getString("the_estimated_debts");
				String cancel_after_verification = currentItem.getString("cancel_after_verification");
				String deferred_tax_assets = currentItem.getString("deferred_tax_assets");
				String income_tax_liabilities = currentItem.getString("income_tax_liabilities");
				String of_operating_receivables = currentItem.getString("of_operating_receivables");
				String population_increase = currentItem.getString("population_increase");
				String other_assets_to_reduce = currentItem.getString("other_assets_to_reduce");
				String the_other_liabilities = currentItem.getString("the_other_liabilities");
				String other = currentItem.getString("other");
				String cash_investment = currentItem.getString("cash_investment");
				String at_paydown_debt = currentItem.getString("at_paydown_debt");
				String with_investment_repayment = currentItem.getString("with_investment_repayment");
				String in_fixed_assets = currentItem.getString("in_fixed_assets");
				String conversion_of_debt = currentItem.getString("conversion_of_debt");
				String matured_within_a_year = currentItem.getString("matured_within_a_year");
				String fixed_assets_under = currentItem.getString("fixed_assets_under");
				String Other_not_involve_cash = currentItem.getString("Other_not_involve_cash");
				String money_equivalent = currentItem.getString("money_equivalent");
				String ending_balance = currentItem.getString("ending_balance");
				String the_ending_balance_of_cash = currentItem.getString("the_ending_balance_of_cash");
				String of_cash_equivalents = currentItem.getString("of_cash_equivalents");
				String refund_of_tax_and_levies = currentItem.getString("refund_of_tax_and_levies");
				String cash_increased = currentItem.getString("cash_increased");
				// year closes the reads. A compare element that lacks it ends the whole call, and
				// both lists are discarded.
				String year = currentItem.getString("year");

				// The setter order mirrors fillInfo, so a field added to one method must also be
				// added here.
				info.setLoanAdvance(loan_advance);
				info.setBorrowingFromCbank(borrowing_from_cbank);
				info.setBorrowingCbank(borrowing_cbank);
				info.setCustomerDeposit(customer_deposit);
				info.setTradeAndOtherFinancial(trade_and_other_financial);
				info.setMechanismOfStoring(mechanism_of_storing);
				info.setWithdrawInstitutions(withdraw_institutions);
				info.setPutdownInflows(putdown_inflows);
				info.setNetBackItem(net_back_item);
				info.setTheDisposalIncrease(the_disposal_increase);
				info.setComnissionInterest(comnission_interest);
				info.setInterestReceived(interest_received);
				info.setReceivePoundage(receive_poundage);
				info.setFinancialIncomeReceived(financial_income_received);
				info.setNtermediateCash(ntermediate_cash);
				info.setExchangeGain(exchange_gain);
				info.setOtherNono(other_nono);
				info.setTheDepositReceived(the_deposit_received);
				info.setReceiveTheTrustFunds(receive_the_trust_funds);
				info.setPreciousMetal(precious_metal);
				info.setCashDiscountReceived(cash_discount_received);
				info.setCrsgstoor(crsgstoor);
				info.setRefundLevies(refund_levies);
				info.setOtherLiab(other_liab);
				info.setUncollectibles(uncollectibles);
				info.setCollections(collections);
				info.setMortgageAsset(mortgage_asset);
				info.setNcfotocl(ncfotocl);
				info.setCashInflows(cash_inflows);
				info.setDepsitoLegal(depsito_Legal);
				info.setDepositCash(deposit_cash);
				info.setOtherDepositCash(other_deposit_cash);
				info.setFundLending(fund_lending);
				info.setRepayBankLoan(repay_bank_loan);
				info.setPayDeposit(pay_deposit);
				info.setReduceAmount(reduce_amount);
				info.setRepayNetAmountC(repay_net_amount_c);
				info.setRepayNetAmountG(repay_net_amount_g);
				info.setPayNetAmount(pay_net_amount);
				info.setHandleTradeCash(handle_trade_cash);
				info.setCommissionInterest(commission_interest);
				info.setInterestPayment(interest_payment);
				info.setCommission(commission);
				info.setPayrollPay(payroll_pay);
				info.setTaxPay(tax_pay);
				info.setOperExpense(oper_expense);
				info.setFinancingNetAmount(financing_net_amount);
				info.setDiscountCash(discount_cash);
				info.setChargeOinterestBack(charge_ointerest_back);
				info.setAuthorizeReduceCash(authorize_reduce_cash);
				info.setMetalCash(metal_cash);
				info.setCrsgsOper(crsgs_oper);
				info.setBorrowOtherAccount(borrow_other_account);
				info.setOtherReduceCash(other_reduce_cash);
				info.setOtherReceivableCash(other_receivable_cash);
				info.setPayActivitiesCash(pay_activities_cash);
				info.setBusinessActivitiesCash(business_activities_cash);
				info.setBusinessProduceCash(business_produce_cash);
				info.setInvesting(investing);
				info.setRecoupingCapitalOutlay(recouping_capital_outlay);
				info.setInvIncome(inv_income);
				info.setProfitCash(profit_cash);
				info.setDebentureInterestIncome(debenture_interest_income);
				info.setIntangibleOtherFixed(intangible_other_fixed);
				info.setLteQuityInv(lte_quity_inv);
				info.setSubcompanyNetCash(subcompany_net_cash);
				info.setInvestmentActivityCash(investment_activity_cash);
				info.setTotalCashInflows(total_cash_inflows);
				info.setPaymentInvestment(payment_investment);
				info.setRightInvestmentCash(right_investment_cash);
				info.setBondInvestmenCash(bond_investmen_cash);
				info.setSubcompanyJointInvestment(subcompany_joint_investment);
				info.setConstructionProgress(construction_progress);
				info.setFixedIntangibleOtherLongterm(fixed_intangible_other_longterm);
				info.setSubsidiaryNetCash(subsidiary_net_cash);
				info.setPayActivitiesPayment(pay_activities_payment);
				info.setOutflowInvestmentActivities(outflow_investment_activities);
				info.setInvestmentActivitiesCashFlow(investment_activities_cash_flow);
				info.setCashFlows(cash_flows);
				info.setCashReceivedByInvestors(cash_received_by_investors);
				info.setEcuritisedAssetsCash(ecuritised_assets_cash);
				info.setCashReceivedIssueBonds(cash_received_issue_bonds);
				info.setDebtReceivedCash(debt_received_cash);
				info.setMoreEquityReceivedCash(more_equity_received_cash);
				info.setActivitiesCashReceived(activities_cash_received);
				info.setInflowFinancingActivities(inflow_financing_activities);
				info.setRepaymentDebtPayCash(repayment_debt_pay_cash);
				info.setDividendProfitCash(dividend_profit_cash);
				info.setPayProfitCash(pay_profit_cash);
				info.setPayNewIssues(pay_new_issues);
				info.setActivitiesCashPayment(activities_cash_payment);
				info.setOutflowFinancingActivities(outflow_financing_activities);
				info.setNetCashFlow(net_cash_flow);
				info.setAndCashEquivalent(and_cash_equivalent);
				info.setCashEquivalents(cash_equivalents);
				info.setBeginEquivalent(begin_equivalent);
				info.setFinalBalanceEquivalent(final_balance_equivalent);
				info.setSupplement(supplement);
				info.setProfitReconciliation(profit_reconciliation);
				info.setMinorityShareholders(minority_shareholders);
				info.setProvisionProvision(provision_provision);
				info.setPlanBadDebt(plan_bad_debt);
				info.setProvisionForLoanLosses(provision_for_loan_losses);
				info.setTradeToStore(trade_to_store);
				info.setFixedOilProduct(fixed_oil_product);
				info.setInvestmentDepreciation(investment_depreciation);
				info.setIntangibleOtherAsset(intangible_other_asset);
				info.setAmortizationIntangibleAssets(amortization_intangible_assets);
				info.setLongtermPrepaidExpenses(longterm_prepaid_expenses);
				info.setNtangibleOtherLong(ntangible_other_long);
				info.setLoseProfit(lose_profit);
				info.setOfFixedAssets(of_fixed_assets);
				info.setFinaCost(fina_cost);
				info.setInvestmentLoss(investment_loss);
				info.setFairValgain(fair_valgain);
				info.setExchangeLosses(exchange_losses);
				info.setDerivativesTrading(Derivatives_trading);
				info.setDiscountBack(discount_back);
				info.setDecreaseInventory(decrease_inventory);
				info.setDecreaseLoan(decrease_loan);
				info.setInflowOfBankDeposit(inflow_of_bank_deposit);
				info.setNetLendingMoney(net_lending_money);
				info.setTheEstimatedDebts(the_estimated_debts);
				info.setCancelAfterVerification(cancel_after_verification);
				info.setDeferredTaxAssets(deferred_tax_assets);
				info.setIncomeTaxLiabilities(income_tax_liabilities);
				info.setOfOperatingReceivables(of_operating_receivables);
				info.setPopulationIncrease(population_increase);
				info.setOtherAssetsToReduce(other_assets_to_reduce);
				info.setTheOtherLiabilities(the_other_liabilities);
				info.setOther(other);
				info.setCashInvestment(cash_investment);
				info.setAtPaydownDebt(at_paydown_debt);
				info.setWithInvestmentRepayment(with_investment_repayment);
				info.setInFixedAssets(in_fixed_assets);
				info.setConversionOfDebt(conversion_of_debt);
				info.setMaturedWithinAYear(matured_within_a_year);
				info.setFixedAssetsUnder(fixed_assets_under);
				info.setOtherNotInvolveCash(Other_not_involve_cash);
				info.setMoneyEquivalent(money_equivalent);
				info.setEndingBalance(ending_balance);
				info.setTheEndingBalanceOfCash(the_ending_balance_of_cash);
				info.setOfCashEquivalents(of_cash_equivalents);
				info.setRefundOfTaxAndLevies(refund_of_tax_and_levies);
				info.setCashIncreased(cash_increased);
				// The compare entry is now complete, and handler appends it to compareInfoList.
				info.setYear(year);
			} else {
				action
						.transferAction(1, new Bundle(),
								new DefaultAction());
			}
		} catch (Exception e) {
			// The same log text as fillInfo, so the two are told apart only by the stack trace.
			// The exception stops here, and handler ends the call once fillFailed is set.
			fillFailed = true;
			Logger.info(CashFlowFetcher.class, "现金流量表json 数据解析异常！", e);
			// Code 1 is sent from here rather than from handler, the same way as on fillInfo's
			// failure path.
			action.transferAction(1, new Bundle(),
					new DefaultAction());
		}

	}

}
