/*
 * Fetches cash flow statement data over HTTP as a scheduler callback and hands the parsed result
 * to the caller's MessageAction. The constructor stores the request parameters and reads the
 * integer "count" from them. handler posts those same parameters to ConfigStore.getInfoUrlT(),
 * decodes the reply with the configured charset and parses it as JSON. When error_no is 0 and
 * count is positive, parseCashFlow copies each object of the "data" array into an XjllbInfo and
 * parseCompareInfo does the same for "compareDate"; both lists then go out in a Bundle with
 * transfer code 5. The parse methods read the current row from the shared row field, which handler
 * sets just before each call, and they report failure back through the rowFailed flag, so handler
 * resets that flag first and checks it after every call; a null reply, a nonzero error_no and any
 * caught exception instead send code 1 with an empty Bundle.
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

import app.finance.callback.DefaultAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SchedulerCallBack so a scheduler can invoke handler. All per-request state lives in
 * instance fields rather than locals, so each handler run overwrites whatever the previous run
 * left in them, and the parse methods depend on handler having filled those fields first.
 */
public class CashFlowFetcher2 implements CallBack.SchedulerCallBack  {

	/**
	 * Taken from the DataCache singleton when the instance is created, before the constructor body
	 * runs.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	
	/**
	 * Set once in the constructor. The same object supplies the "count" value and is handed to
	 * every POST that handler makes, so whatever the caller put in it is what the server receives.
	 */
	private Parameter params;
	
	/**
	 * Created in the constructor and reused by every handler call on this instance.
	 */
	private HttpRequest request;
	
	/**返回json对象*/
	private JSONObject response;
	
	private int resultCount ;
	/**返回信息*/
	private String errorInfo;
	/**返回码*/
	private int errorNo ;
	
	/**
	 * Parsed once from the "count" parameter. handler reads and delivers the two lists only while
	 * this is greater than zero; with 0 or below and error_no 0, handler finishes without any
	 * transferAction call.
	 */
	private int count;
	
	/**返回数据*/
	private byte[] responseBytes;
	/**
	 * The reply bytes decoded with the charset named by the "system"/"CHARSET" config entry; it
	 * serves only as input to the JSONObject constructor.
	 */
	private String responseText;
	
	/**
	 * Points first at the "data" array and later at "compareDate". The parse methods test its
	 * length rather than taking the array as an argument, so handler must assign it before looping
	 * over its rows.
	 */
	private JSONArray dataArray;
	
	/**传递的数据对象*/
	private Bundle bundle;
	
	/**现金流量表实体类*/
	private XjllbInfo info;
	
	/**
	 * Entity for the current "compareDate" row. parseCompareInfo fills it, and handler adds it to
	 * compareList only when no failure was flagged.
	 */
	private XjllbInfo compareInfo;
	
	/**详细信息列表*/
	private ArrayList infoList;
	/**
	 * Rows of the "compareDate" array, delivered under the Bundle key "tongBiList". Like infoList,
	 * it is replaced with a new list on each handler call.
	 */
	private ArrayList compareList;
	
	/**
	 * The JSON object both parse methods read from. handler sets it from
	 * dataArray.getJSONObject(i) immediately before each parse call, so a parse method called on
	 * its own uses whatever row the last loop left here.
	 */
	private JSONObject row;
	
	/**
	 * Raised by a parse method when reading a row throws. That method has already sent code 1 by
	 * then, so handler returns on seeing the flag instead of sending a second message or going on
	 * to code 5.
	 */
	private boolean rowFailed;
	
	/**
	 * new Integer throws NumberFormatException when the "count" value is not a decimal integer
	 * string, null included, so such params make construction fail before any request is ever
	 * sent.
	 */
	public CashFlowFetcher2(Parameter params){
		this.params = params;
		this.request = new HttpRequest();
		
		resultCount =-1;
		
		count = new Integer(this.params.getString("count"));
	}
	
	/**
	 * Runs one full request per call. It sends code 5 with both lists on success, code 1 on a null
	 * reply, a nonzero error_no or a caught exception, and nothing when error_no is 0 but count is
	 * not positive.
	 */
	@Override
	public void handler(MessageAction action) {
		try {
			// Cleared first because the flag is an instance field. A true value left over from an
			// earlier failed call would otherwise make the loop return right after its first row,
			// even though that row parsed fine.
			rowFailed = false;
			// post returns the raw reply body or null; null is turned into code 1 by the else
			// branch further down, and any exception post throws lands in the catch at the end.
			responseBytes = request.post(ConfigStore.getInfoUrlT(), params);
			if(responseBytes != null){
				// A null charset name makes this String constructor throw NullPointerException,
				// and an unknown name makes it throw UnsupportedEncodingException; either way the
				// catch below sends code 1.
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				
				// Text that is not a JSON object makes this constructor throw JSONException, which
				// the catch also reports as code 1.
				this.response = new JSONObject(responseText);
				
				// getInt and getString both throw when their key is absent, so a reply that lacks
				// either error_no or error_info fails as a whole with code 1 rather than being
				// treated as success.
				errorNo = this.response.getInt("error_no");
				errorInfo = this.response.getString("error_info");
				
				// Only error_no 0 counts as success. Any other value, for example 1 or -1, goes to
				// the else branch and code 1, and the error_info text is not passed along.
				if (errorNo == 0) {
					
					// With count at 0 or below, no arrays are read and no transferAction is made,
					// so the caller gets no message at all for this run.
					if(count > 0){
						
						// getJSONArray throws if "data" is missing or is not an array, which ends
						// the whole run with code 1 before "compareDate" is looked at.
						this.dataArray = response.getJSONArray("data");
						// A fresh list on every call, so rows from an earlier run never end up in
						// this run's Bundle.
						infoList = new ArrayList();
						// An empty "data" array skips the loop and leaves infoList empty, but the
						// run still goes on to "compareDate" and can end in code 5 with an empty
						// xjllbInfoList.
						if(this.dataArray.length() > 0){
							for(int i = 0; i < this.dataArray.length(); i++) {
								// row must be current before the parse call, because parseCashFlow
								// reads the row from this field instead of taking it as an
								// argument.
								this.row = this.dataArray.getJSONObject(i);
								info = new XjllbInfo();
								parseCashFlow(info, action);
								// Example: with three data rows where the second lacks "year", row
								// 0 is added, row 1 makes parseCashFlow log, set rowFailed and
								// send code 1, and handler returns here. "compareDate" is then
								// never read and code 5 is never sent.
								if(rowFailed){
									return;
								}
								// Added only after a successful parse, so a row whose read threw
								// never enters the list.
								infoList.add(info);
							}
						}
						
						// Reuses dataArray for the second array, which parseCompareInfo's length
						// check then sees. The key must match the reply exactly as spelled,
						// "compareDate"; if it is missing, getJSONArray throws and the run ends
						// with code 1 even though every data row parsed.
						this.dataArray = response.getJSONArray("compareDate");
						compareList = new ArrayList();
						// An empty "compareDate" array gives an empty tongBiList rather than a
						// failure.
						if(this.dataArray.length()>0){
							for(int i = 0; i < this.dataArray.length(); i++) {
								this.row = this.dataArray.getJSONObject(i);
								compareInfo = new XjllbInfo();
								parseCompareInfo(compareInfo,action);
								// Same early exit as for the data rows, since parseCompareInfo has
								// already sent code 1 for this failure.
								if(rowFailed){
									return;
								}
								compareList.add(compareInfo);
							}
						}
						
						// Built only after both loops finished without a flagged failure. For
						// example, 3 data rows and 2 compareDate rows give lists of sizes 3 and 2,
						// in the order the rows appear in the reply.
						bundle = new Bundle();
						// Whatever receives code 5 has to read the lists back under these exact
						// keys, "xjllbInfoList" and "tongBiList".
						bundle.putParcelableArrayList("xjllbInfoList", infoList);
						bundle.putParcelableArrayList("tongBiList", compareList);
						
						// Code 5 is sent only on this path. Every transferAction call in this
						// class passes a newly created DefaultAction.
						action.transferAction(5
								,bundle, new DefaultAction());
					}
				}else{
					// Nonzero error_no: code 1 with an empty Bundle, the same signal the other
					// failure paths send.
					action.transferAction(1
							,new Bundle(), new DefaultAction());
				}
			}
			else{
				// Reached when post returned null instead of a body.
				action.transferAction(1
						,new Bundle(), new DefaultAction());
			}
		} 
		catch (Exception e) {
			// Logs the exception through Logger.info and then reports code 1. This covers failures
			// from post, charset decoding, JSON parsing, the error_no and error_info reads and
			// both array lookups.
			Logger.info(this.getClass(), "获取现金流量表数据异常!",  e);
			action.transferAction(1
					,new Bundle(), new DefaultAction());
		}
		
	}
	
	/**
	 * 现金流量表解析数据赋值
	 * @param xjllbInfo
	 * @param action
	 */
	public void parseCashFlow(XjllbInfo xjllbInfo,MessageAction action){
		
		/**解析当前行的json数据到现金流量表实体类*/
		try {
			// From handler this test always passes, because the loop calls parseCashFlow only
			// while dataArray has rows. The else branch matters only for other callers; it sends
			// code 1 but leaves rowFailed false.
			if(this.dataArray.length() > 0){
				//经营现金流
				String loanAdvance=row.getString("loan_advance");
				// Every key is read with getString before any setter runs, so a missing key throws
				// JSONException out of this block and leaves xjllbInfo with no fields set.
				String borrowingFromCbank=row.getString("borrowing_from_cbank");
				String borrowingCbank=row.getString("borrowing_cbank");
				String customerDeposit=row.getString("customer_deposit");
				String tradeAndOtherFinancial=row.getString("trade_and_other_financial");
				String mechanismOfStoring=row.getString("mechanism_of_storing");
				String withdrawInstitutions=row.getString("withdraw_institutions");
				String putdownInflows=row.getString("putdown_inflows");
				String netBackItem=row.getString("net_back_item");
				String theDisposalIncrease=row.getString("the_disposal_increase");
				String comnissionInterest=row.getString("comnission_interest");
				String interestReceived=row.getString("interest_received");
				String receivePoundage=row.getString("receive_poundage");
				String financialIncomeReceived=row.getString("financial_income_received");
				String ntermediateCash=row.getString("ntermediate_cash");
				String exchangeGain=row.getString("exchange_gain");
				String otherNono=row.getString("other_nono");
				String theDepositReceived=row.getString("the_deposit_received");
				String receiveTheTrustFunds=row.getString("receive_the_trust_funds");
				String preciousMetal=row.getString("precious_metal");
				String cashDiscountReceived=row.getString("cash_discount_received");
				String crsgstoor=row.getString("crsgstoor");
				String refundLevies=row.getString("refund_levies");
				String otherLiab=row.getString("other_liab");
				String uncollectibles=row.getString("uncollectibles");
				String collections=row.getString("collections");
				String mortgageAsset=row.getString("mortgage_asset");
				String ncfotocl=row.getString("ncfotocl");
				String cashInflows=row.getString("cash_inflows");
				
				
				// Keys are case-sensitive JSON names and must match the reply exactly, including
				// the capital L in "depsito_Legal".
				String depsitoLegal=row.getString("depsito_Legal");
				String depositCash=row.getString("deposit_cash");
				String otherDepositCash=row.getString("other_deposit_cash");
				String fundLending=row.getString("fund_lending");
				String repayBankLoan=row.getString("repay_bank_loan");
				String payDeposit=row.getString("pay_deposit");
				String reduceAmount=row.getString("reduce_amount");
				String repayNetAmountC=row.getString("repay_net_amount_c");
				String repayNetAmountG=row.getString("repay_net_amount_g");
				String payNetAmount=row.getString("pay_net_amount");
				String handleTradeCash=row.getString("handle_trade_cash");
				String commissionInterest=row.getString("commission_interest");
				String interestPayment=row.getString("interest_payment");
				String commission=row.getString("commission");
				String payrollPay=row.getString("payroll_pay");
				String taxPay=row.getString("tax_pay");
				String operExpense=row.getString("oper_expense");
				String financingNetAmount=row.getString("financing_net_amount");
				String discountCash=row.getString("discount_cash");
				String chargeOinterestBack=row.getString("charge_ointerest_back");
				String authorizeReduceCash=row.getString("authorize_reduce_cash");
				String metalCash=row.getString("metal_cash");
				String crsgsOper=row.getString("crsgs_oper");
				String borrowOtherAccount=row.getString("borrow_other_account");
				String otherReduceCash=row.getString("other_reduce_cash");
				String otherReceivableCash=row.getString("other_receivable_cash");
				String payActivitiesCash=row.getString("pay_activities_cash");
				String businessActivitiesCash=row.getString("business_activities_cash");
				String businessProduceCash=row.getString("business_produce_cash");
				String investing=row.getString("investing");
				String recoupingCapitalOutlay=row.getString("recouping_capital_outlay");
				String invIncome=row.getString("inv_income");
				String profitCash=row.getString("profit_cash");
				String debentureInterestIncome=row.getString("debenture_interest_income");
				String intangibleOtherFixed=row.getString("intangible_other_fixed");
				String lteQuityInv=row.getString("lte_quity_inv");
				String subcompanyNetCash=row.getString("subcompany_net_cash");
				String investmentActivityCash=row.getString("investment_activity_cash");
				String totalCashInflows=row.getString("total_cash_inflows");
				String paymentInvestment=row.getString("payment_investment");
				String rightInvestmentCash=row.getString("right_investment_cash");
				String bondInvestmenCash=row.getString("bond_investmen_cash");
				String subcompanyJointInvestment=row.getString("subcompany_joint_investment");
				String constructionProgress=row.getString("construction_progress");
				String fixedIntangibleOtherLongterm=row.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash=row.getString("subsidiary_net_cash");
				String payActivitiesPayment=row.getString("pay_activities_payment");
				String outflowInvestmentActivities=row.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow=row.getString("investment_activities_cash_flow");
				String cashFlows=row.getString("cash_flows");
				String cashReceivedByInvestors=row.getString("cash_received_by_investors");
				String ecuritisedAssetsCash=row.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds=row.getString("cash_received_issue_bonds");
				String debtReceivedCash=row.getString("debt_received_cash");
				String moreEquityReceivedCash=row.getString("more_equity_received_cash");
				String activitiesCashReceived=row.getString("activities_cash_received");
				String inflowFinancingActivities=row.getString("inflow_financing_activities");
				String repaymentDebtPayCash=row.getString("repayment_debt_pay_cash");
				String dividendProfitCash=row.getString("dividend_profit_cash");
				String payProfitCash=row.getString("pay_profit_cash");
				String payNewIssues=row.getString("pay_new_issues");
				String activitiesCashPayment=row.getString("activities_cash_payment");
				String outflowFinancingActivities=row.getString("outflow_financing_activities");
				String netCashFlow=row.getString("net_cash_flow");
				String andCashEquivalent=row.getString("and_cash_equivalent");
				String cashEquivalents=row.getString("cash_equivalents");
				String beginEquivalent=row.getString("begin_equivalent");
				String finalBalanceEquivalent=row.getString("final_balance_equivalent");
				String supplement=row.getString("supplement");
				String profitReconciliation=row.getString("profit_reconciliation");
				String minorityShareholders=row.getString("minority_shareholders");
				String provisionProvision=row.getString("provision_provision");
				String planBadDebt=row.getString("plan_bad_debt");
				String provisionForLoanLosses=row.getString("provision_for_loan_losses");
				String tradeToStore=row.getString("trade_to_store");
				String fixedOilProduct=row.getString("fixed_oil_product");
				String investmentDepreciation=row.getString("investment_depreciation");
				String intangibleOtherAsset=row.getString("intangible_other_asset");
				String amortizationIntangibleAssets=row.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses=row.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong=row.getString("ntangible_other_long");
				String loseProfit=row.getString("lose_profit");
				String ofFixedAssets=row.getString("of_fixed_assets");
				String finaCost=row.getString("fina_cost");
				String investmentLoss=row.getString("investment_loss");
				String fairValgain=row.getString("fair_valgain");
				String exchangeLosses=row.getString("exchange_losses");
				// The key starts with a capital D, unlike the local variable; the mapping goes by
				// this string alone.
				String derivativesTrading=row.getString("Derivatives_trading");
				String discountBack=row.getString("discount_back");
				String decreaseInventory=row.getString("decrease_inventory");
				String decreaseLoan=row.getString("decrease_loan");
				String inflowOfBankDeposit=row.getString("inflow_of_bank_deposit");
				String netLendingMoney=row.getString("net_lending_money");
				String theEstimatedDebts=row.getString("the_estimated_debts");
				String cancelAfterVerification=row.getString("cancel_after_verification");
				String deferredTaxAssets=row.getString("deferred_tax_assets");
				String incomeTaxLiabilities=row.getString("income_tax_liabilities");
				String ofOperatingReceivables=row.getString("of_operating_receivables");
				String populationIncrease=row.getString("population_increase");
				String otherAssetsToReduce=row.getString("other_assets_to_reduce");
				String theOtherLiabilities=row.getString("the_other_liabilities");
				String other=row.getString("other");
				String cashInvestment=row.getString("cash_investment");
				String atPaydownDebt=row.getString("at_paydown_debt");
				String withInvestmentRepayment=row.getString("with_investment_repayment");
				String inFixedAssets=row.getString("in_fixed_assets");
				String conversionOfDebt=row.getString("conversion_of_debt");
				String maturedWithinAYear=row.getString("matured_within_a_year");
				String fixedAssetsUnder=row.getString("fixed_assets_under");
				// The capital O in "Other_not_involve_cash" is part of the key and must stay as
				// written.
				String otherNotInvolveCash=row.getString("Other_not_involve_cash");
				String moneyEquivalent=row.getString("money_equivalent");
				String endingBalance=row.getString("ending_balance");
				String theEndingBalanceOfCash=row.getString("the_ending_balance_of_cash");
				String ofCashEquivalents=row.getString("of_cash_equivalents");
				String refundOfTaxAndLevies=row.getString("refund_of_tax_and_levies");
				String cashIncreased=row.getString("cash_increased");
				// year is read as a string like every other value; this method converts none of
				// the values to numbers.
				String year=row.getString("year");
				
				
				// Setters run in the same order as the reads, each copying one string into the
				// entity that handler passed in and adds to infoList once this method returns with
				// rowFailed still false.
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
				// After the last setter the method returns normally with rowFailed untouched,
				// which handler takes as success for this row.
				xjllbInfo.setYear(year);
				
			}else{
				action.transferAction(1
						,new Bundle(), new DefaultAction());
			}
			
		}catch(Exception e ){
			// Any exception thrown in the try is logged here, typically a JSONException from a key
			// the row lacks.
			Logger.info(CashFlowFetcher2.class, "现金流量表json 数据解析异常！", e);
			// After reporting code 1 the method sets rowFailed, so the loop in handler stops and
			// code 5 is not sent.
			rowFailed = true;
			action.transferAction(1
					,new Bundle(), new DefaultAction());
		}
	}
	
	/**
	 * 同比数据解析赋值
	 * @param xjllbInfo
	 * @param action
	 */
	public void parseCompareInfo(XjllbInfo xjllbInfo,MessageAction action){
		
		/**解析当前行的json数据到现金流量表实体类*/
		try {
			// Same shape as parseCashFlow, but handler calls it for rows of "compareDate" and adds
			// the filled entity to compareList. It reads the same keys, so a key added to one
			// method has to be added to the other for both lists to carry it.
			if(this.dataArray.length() > 0){
				//经营现金流
				String loanAdvance=row.getString("loan_advance");
				// As in parseCashFlow, all reads come before any setter, so a failed read leaves
				// compareInfo unset and keeps it out of compareList.
				String borrowingFromCbank=row.getString("borrowing_from_cbank");
				String borrowingCbank=row.getString("borrowing_cbank");
				String customerDeposit=row.getString("customer_deposit");
				String tradeAndOtherFinancial=row.getString("trade_and_other_financial");
				String mechanismOfStoring=row.getString("mechanism_of_storing");
				String withdrawInstitutions=row.getString("withdraw_institutions");
				String putdownInflows=row.getString("putdown_inflows");
				String netBackItem=row.getString("net_back_item");
				String theDisposalIncrease=row.getString("the_disposal_increase");
				String comnissionInterest=row.getString("comnission_interest");
				String interestReceived=row.getString("interest_received");
				String receivePoundage=row.getString("receive_poundage");
				String financialIncomeReceived=row.getString("financial_income_received");
				String ntermediateCash=row.getString("ntermediate_cash");
				String exchangeGain=row.getString("exchange_gain");
				String otherNono=row.getString("other_nono");
				String theDepositReceived=row.getString("the_deposit_received");
				String receiveTheTrustFunds=row.getString("receive_the_trust_funds");
				String preciousMetal=row.getString("precious_metal");
				String cashDiscountReceived=row.getString("cash_discount_received");
				String crsgstoor=row.getString("crsgstoor");
				String refundLevies=row.getString("refund_levies");
				String otherLiab=row.getString("other_liab");
				String uncollectibles=row.getString("uncollectibles");
				String collections=row.getString("collections");
				String mortgageAsset=row.getString("mortgage_asset");
				String ncfotocl=row.getString("ncfotocl");
				String cashInflows=row.getString("cash_inflows");
				
				
				// Case-sensitive key with a capital L, matching the key read in parseCashFlow.
				String depsitoLegal=row.getString("depsito_Legal");
				String depositCash=row.getString("deposit_cash");
				String otherDepositCash=row.getString("other_deposit_cash");
				String fundLending=row.getString("fund_lending");
				String repayBankLoan=row.getString("repay_bank_loan");
				String payDeposit=row.getString("pay_deposit");
				String reduceAmount=row.getString("reduce_amount");
				String repayNetAmountC=row.getString("repay_net_amount_c");
				String repayNetAmountG=row.getString("repay_net_amount_g");
				String payNetAmount=row.getString("pay_net_amount");
				String handleTradeCash=row.getString("handle_trade_cash");
				String commissionInterest=row.getString("commission_interest");
				String interestPayment=row.getString("interest_payment");
				String commission=row.getString("commission");
				String payrollPay=row.getString("payroll_pay");
				String taxPay=row.getString("tax_pay");
				String operExpense=row.getString("oper_expense");
				String financingNetAmount=row.getString("financing_net_amount");
				String discountCash=row.getString("discount_cash");
				String chargeOinterestBack=row.getString("charge_ointerest_back");
				String authorizeReduceCash=row.getString("authorize_reduce_cash");
				String metalCash=row.getString("metal_cash");
				String crsgsOper=row.getString("crsgs_oper");
				String borrowOtherAccount=row.getString("borrow_other_account");
				String otherReduceCash=row.getString("other_reduce_cash");
				String otherReceivableCash=row.getString("other_receivable_cash");
				String payActivitiesCash=row.getString("pay_activities_cash");
				String businessActivitiesCash=row.getString("business_activities_cash");
				String businessProduceCash=row.getString("business_produce_cash");
				String investing=row.getString("investing");
				String recoupingCapitalOutlay=row.getString("recouping_capital_outlay");
				String invIncome=row.getString("inv_income");
				String profitCash=row.getString("profit_cash");
				String debentureInterestIncome=row.getString("debenture_interest_income");
				String intangibleOtherFixed=row.getString("intangible_other_fixed");
				String lteQuityInv=row.getString("lte_quity_inv");
				String subcompanyNetCash=row.getString("subcompany_net_cash");
				String investmentActivityCash=row.getString("investment_activity_cash");
				String totalCashInflows=row.getString("total_cash_inflows");
				String paymentInvestment=row.getString("payment_investment");
				String rightInvestmentCash=row.getString("right_investment_cash");
				String bondInvestmenCash=row.getString("bond_investmen_cash");
				String subcompanyJointInvestment=row.getString("subcompany_joint_investment");
				String constructionProgress=row.getString("construction_progress");
				String fixedIntangibleOtherLongterm=row.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash=row.getString("subsidiary_net_cash");
				String payActivitiesPayment=row.getString("pay_activities_payment");
				String outflowInvestmentActivities=row.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow=row.getString("investment_activities_cash_flow");
				String cashFlows=row.getString("cash_flows");
				String cashReceivedByInvestors=row.getString("cash_received_by_investors");
				String ecuritisedAssetsCash=row.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds=row.getString("cash_received_issue_bonds");
				String debtReceivedCash=row.getString("debt_received_cash");
				String moreEquityReceivedCash=row.getString("more_equity_received_cash");
				String activitiesCashReceived=row.getString("activities_cash_received");
				String inflowFinancingActivities=row.getString("inflow_financing_activities");
				String repaymentDebtPayCash=row.getString("repayment_debt_pay_cash");
				String dividendProfitCash=row.getString("dividend_profit_cash");
				String payProfitCash=row.getString("pay_profit_cash");
				String payNewIssues=row.getString("pay_new_issues");
				String activitiesCashPayment=row.getString("activities_cash_payment");
				String outflowFinancingActivities=row.getString("outflow_financing_activities");
				String netCashFlow=row.getString("net_cash_flow");
				String andCashEquivalent=row.getString("and_cash_equivalent");
				String cashEquivalents=row.getString("cash_equivalents");
				String beginEquivalent=row.getString("begin_equivalent");
				String finalBalanceEquivalent=row.getString("final_balance_equivalent");
				String supplement=row.getString("supplement");
				String profitReconciliation=row.getString("profit_reconciliation");
				String minorityShareholders=row.getString("minority_shareholders");
				String provisionProvision=row.getString("provision_provision");
				String planBadDebt=row.getString("plan_bad_debt");
				String provisionForLoanLosses=row.getString("provision_for_loan_losses");
				String tradeToStore=row.getString("trade_to_store");
				String fixedOilProduct=row.getString("fixed_oil_product");
				String investmentDepreciation=row.getString("investment_depreciation");
				String intangibleOtherAsset=row.getString("intangible_other_asset");
				String amortizationIntangibleAssets=row.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses=row.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong=row.getString("ntangible_other_long");
				String loseProfit=row.getString("lose_profit");
				String ofFixedAssets=row.getString("of_fixed_assets");
				String finaCost=row.getString("fina_cost");
				String investmentLoss=row.getString("investment_loss");
				String fairValgain=row.getString("fair_valgain");
				String exchangeLosses=row.getString("exchange_losses");
				// Capital D, the same as the key read in parseCashFlow.
				String derivativesTrading=row.getString("Derivatives_trading");
				String discountBack=row.getString("discount_back");
				String decreaseInventory=row.getString("decrease_inventory");
				String decreaseLoan=row.getString("decrease_loan");
				String inflowOfBankDeposit=row.getString("inflow_of_bank_deposit");
				String netLendingMoney=row.getString("net_lending_money");
				String theEstimatedDebts=row.getString("the_estimated_debts");
				String cancelAfterVerification=row.getString("cancel_after_verification");
				String deferredTaxAssets=row.getString("deferred_tax_assets");
				String incomeTaxLiabilities=row.getString("income_tax_liabilities");
				String ofOperatingReceivables=row.getString("of_operating_receivables");
				String populationIncrease=row.getString("population_increase");
				String otherAssetsToReduce=row.getString("other_assets_to_reduce");
				String theOtherLiabilities=row.getString("the_other_liabilities");
				String other=row.getString("other");
				String cashInvestment=row.getString("cash_investment");
				String atPaydownDebt=row.getString("at_paydown_debt");
				String withInvestmentRepayment=row.getString("with_investment_repayment");
				String inFixedAssets=row.getString("in_fixed_assets");
				String conversionOfDebt=row.getString("conversion_of_debt");
				String maturedWithinAYear=row.getString("matured_within_a_year");
				String fixedAssetsUnder=row.getString("fixed_assets_under");
				// Capital O, the same as the key read in parseCashFlow.
				String otherNotInvolveCash=row.getString("Other_not_involve_cash");
				String moneyEquivalent=row.getString("money_equivalent");
				String endingBalance=row.getString("ending_balance");
				String theEndingBalanceOfCash=row.getString("the_ending_balance_of_cash");
				String ofCashEquivalents=row.getString("of_cash_equivalents");
				String refundOfTaxAndLevies=row.getString("refund_of_tax_and_levies");
				String cashIncreased=row.getString("cash_increased");
				// Read as a string, with no numeric conversion, the same as in parseCashFlow.
				String year=row.getString("year");
				
				
				// Copies the values into the entity in the same order and with the same setters
				// that parseCashFlow uses.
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
				xjllbInfo.setYear(year);
				
			}else{
				// Not reached from handler, whose loop runs only over a non-empty "compareDate"
				// array.
				action.transferAction(1
						,new Bundle(), new DefaultAction());
			}
			
		}catch(Exception e ){
			// A failure in any "compareDate" row is logged exactly like one in a data row.
			Logger.info(CashFlowFetcher2.class, "现金流量表json 数据解析异常！", e);
			// handler checks this right after the call returns, which stops the compareDate loop
			// before the Bundle is built or code 5 is sent.
			rowFailed = true;
			action.transferAction(1
					,new Bundle(), new DefaultAction());
		}
	}

}
