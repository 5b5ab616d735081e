/*
 * Fetches balance-sheet rows and their compareDate rows over HTTP and hands both to a
 * MessageAction as two lists in a Bundle. handler posts the stored Parameter, decodes the reply
 * with the configured charset and checks error_no. It then walks the "data" and "compareDate"
 * arrays, building one ZcfzbInfo per row through fillInfo and fillCompareInfo. Those two methods
 * read the row from the field currentRow, which handler sets just before each call, and report a
 * bad row back through the field rowFailed rather than by a return value or exception. The outcome
 * is a type 5 action on success, a type 1 action on any failure, and no action when error_no is 0
 * but count is not positive.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.finance.callback.BalanceSheetCallBack;

/**
 * 资产负债表简数据加载类
 */
public class BalanceSheetLoader implements CallBack.SchedulerCallBack {
	private MemberCache cache = DataCache.getInstance().getCache();
	// 请求参数
	private Parameter parameter;
	// 请求处理对象
	private HttpRequest request;
	// 返回码
	private int errorNo;
	// 返回消息
	private String errorInfo;
	// 返回的JSON对象
	private JSONObject response;
	// 返回结果数组
	private JSONArray dataArray;
	// 返回每一行数据对象
	private JSONObject currentRow;
	// 返回资产负债表集合
	private ArrayList zcfzbInfoList;
	//同比数值集合
	private ArrayList tongBiList;
	// 返回资产负债表对象
	private ZcfzbInfo zcfzbInfo;
	// 同比数值对象
	private ZcfzbInfo tongbi;
	private ZcfzbInfo balanceInfo;
	// 返回的结果
	private String responseText;
	// 返回的结果
	private byte[] responseBytes;
	// 要放入到Bundle中去的数据
	private Bundle resultBundle;
	private int index;
	// 请求回来的数据的数量
	private int count;
	// Set when a row fails to parse during the current handler call.
	private boolean rowFailed;

	/**
	 * One loader is built per Parameter. The same Parameter object is posted on every handler
	 * call, and count is read from it only here, so later changes to its "count" entry do not
	 * affect this loader.
	 */
	public BalanceSheetLoader(Parameter param) {
		parameter = param;
		// A single HttpRequest is created here and reused by every handler call on this instance.
		request = new HttpRequest();
		index = -1;
		// The "count" entry must be a decimal integer string: "12" gives 12, while a non-numeric
		// value such as "abc" makes the constructor throw NumberFormatException. A value of "0" or
		// below makes handler send nothing after a successful reply.
		count = new Integer(param.getString("count")).intValue();
	}

	/**
	 * Runs one full request cycle. Every failure path sends type 1 with an empty Bundle, success
	 * sends type 5 with both lists, and the working values are kept in instance fields, so each
	 * call overwrites what the previous call left there.
	 */
	@Override
	public void handler(MessageAction action) {
		// The flag is an instance field and stays true after a failed row. Without this reset, a
		// later call would see true right after its first good row and return without sending any
		// action.
		rowFailed = false;
		try {
			// The URL comes from ConfigStore and the whole Parameter is sent as the body; a null
			// result is handled by the else branch further down, which sends type 1.
			responseBytes = request.post(ConfigStore.getInfoUrlT(),parameter);
			if (responseBytes != null) {
				// The charset name is taken from the "system"/"CHARSET" config entry. If that name
				// is not a known charset, the String constructor throws
				// UnsupportedEncodingException and the catch below sends type 1.
				responseText = new String(responseBytes, ConfigStore.getConfigValue(
						"system", "CHARSET"));
				// A reply that is not a JSON object, such as an HTML error page, throws
				// JSONException here and ends in the catch below with type 1.
				response = new JSONObject(responseText);
				// Both "error_no" and "error_info" must be present even on success. A missing key
				// throws, so a reply lacking "error_info" still produces type 1.
				errorNo = response.getInt("error_no");
				errorInfo = response.getString("error_info");
				// Only error_no 0 counts as success. Any other value, for example -1 or 100, goes
				// straight to the type 1 branch without reading the arrays.
				if (errorNo == 0) {
					// When count is 0 or negative, this branch is skipped, and the success path
					// has no else. In that case handler returns without calling transferAction at
					// all.
					if (count > 0) {
						// A reply without a "data" key throws JSONException and ends in type 1. An
						// empty array is accepted and produces an empty list.
						dataArray = response.getJSONArray("data");
						// A new list on every call, so an empty array gives an empty list.
						zcfzbInfoList = new ArrayList();
						//判断此次请求回来的数是为空
						if (dataArray.length() > 0) {
							// Rows are added in array order, so index i of the list matches index
							// i of the "data" array.
							for (int i = 0; i < dataArray.length(); i++) {
								// fillInfo reads currentRow rather than a parameter, so this
								// assignment must come before the call. Otherwise fillInfo would
								// parse the previous row again.
								currentRow = dataArray.getJSONObject(i);
								// A fresh object for each row keeps list entries from sharing one
								// instance. Reusing the field's old object would leave every entry
								// pointing at the last row.
								zcfzbInfo = new ZcfzbInfo();
								// fillInfo catches its own exceptions, sends type 1 itself and
								// sets rowFailed, so a bad row ends this call without type 5.
								fillInfo(zcfzbInfo, action);
								// Rows parsed before a failure stay only in the field. For
								// example, with three rows where the second lacks "year", the
								// first row is added, the second fails, and handler returns
								// holding one entry; only the type 1 sent by fillInfo reaches the
								// action.
								if (rowFailed) {
									return;
								}
								// The row is added only after the rowFailed check, so a
								// half-filled object never enters the list.
								zcfzbInfoList.add(zcfzbInfo);
							}	
						}
						// dataArray is reused for the second array. If "compareDate" is missing,
						// this throws and the call ends in type 1, even though every "data" row
						// parsed.
						dataArray = response.getJSONArray("compareDate");
						// The same rule applies here.
						tongBiList = new ArrayList();
						// 判断此次请求回来的数是为空
						if (dataArray.length() > 0) {
							// Nothing checks that this array has the same length as "data" or
							// lines up with it by year. The two lists are built and sent
							// independently.
							for (int i = 0; i < dataArray.length(); i++) {
								// As above, currentRow must be set before fillCompareInfo runs,
								// because that method reads the field.
								currentRow = dataArray.getJSONObject(i);
								// A new object for each comparison row, for the same reason as in
								// the first loop.
								tongbi = new ZcfzbInfo();
								fillCompareInfo(tongbi, action);
								// A failed comparison row discards both lists, including a fully
								// parsed "data" list, because handler returns before building the
								// Bundle.
								if (rowFailed) {
									return;
								}
								// Order follows the "compareDate" array, as in the first loop.
								tongBiList.add(tongbi);
							}					
						}
						//将 资产负债表简数据 和 同比数据添加
						resultBundle = new Bundle();
						// These key strings must match what the receiver of type 5 reads. Renaming
						// one here without changing the receiver would leave the receiver with no
						// list under its key.
						resultBundle.putParcelableArrayList("zcfzbInfoList", zcfzbInfoList);
						resultBundle.putParcelableArrayList("tongBiList",tongBiList);
						// Type 5 carries both lists under the keys "zcfzbInfoList" and
						// "tongBiList".
						action.transferAction(5, resultBundle,new BalanceSheetCallBack());
					}
				} else {
					// error_info was read into a field but is not put in the Bundle, so the
					// receiver of type 1 cannot tell a server error code from a parse or network
					// failure.
					action.transferAction(1, new Bundle(),new BalanceSheetCallBack());
				}
			} else {
				// A null body from post is treated like any other failure.
				action.transferAction(1, new Bundle(),new BalanceSheetCallBack());
			}
		} catch (Exception e) {
			// The try covers everything from the post to the type 5 transfer. An exception thrown
			// inside transferAction(5) would also land here and be followed by a type 1 transfer.
			com.jalvirex.adf.log.Logger.info(this.getClass(), "获取资产负债表简数据异常!", e);
			action.transferAction(1, new Bundle(),new BalanceSheetCallBack());
		}
	}
	/**
	 * 为zcfzbInfo填充属性值
	 * @param action
	 */
	public void fillInfo(ZcfzbInfo info, MessageAction action) {
		// All reads come before any setter. A missing key therefore throws before info is touched,
		// and the object keeps its freshly constructed values. getString also returns numeric JSON
		// values as text, so the server may send amounts as numbers or strings.
		try {
			// Keys are matched case-sensitively. Each one must appear in the row exactly as
			// written here, or the whole row fails.
			String cash_depositinc_bank = currentRow.getString("cash_depositinc_bank");
			String cash = currentRow.getString("cash");
			String cash_oincentral_bank = currentRow.getString("cash_oincentral_bank");
			String settlement_provision = currentRow.getString("settlement_provision");
			String precious_metal = currentRow.getString("precious_metal");
			String deposit_in_other_bank = currentRow.getString("deposit_in_other_bank");
			String trade_payment_down = currentRow.getString("trade_payment_down");
			String call_loan_to_banks = currentRow.getString("call_loan_to_banks");
			String putdown_the_financial_company = currentRow.getString("putdown_the_financial_company");
			String deposits_in_correspondent_banks = currentRow.getString("deposits_in_correspondent_banks");
			String the_note_issuing_fund = currentRow.getString("the_note_issuing_fund");
			String derifina_asset = currentRow.getString("derifina_asset");
			String tradfina_asset = currentRow.getString("tradfina_asset");
			String purchased_resell_fina_asset = currentRow.getString("purchased_resell_fina_asset");
			String discount = currentRow.getString("discount");
			String bill_Purchased = currentRow.getString("bill_Purchased");
			String account_rec = currentRow.getString("account_rec");
			String advance_tosupplier = currentRow.getString("advance_tosupplier");
			String interest_rec = currentRow.getString("interest_rec");
			String loan_loss_reserve = currentRow.getString("loan_loss_reserve");
			String agency_assets = currentRow.getString("agency_assets");
			String avai_sale_fina_asset = currentRow.getString("avai_sale_fina_asset");
			String held_maturity_inv = currentRow.getString("held_maturity_inv");
			String other_rec = currentRow.getString("other_rec");
			String lta_ccount_rec = currentRow.getString("lta_ccount_rec");
			String lte_quity_inv = currentRow.getString("lte_quity_inv");
			String investment_in_subsidiaries = currentRow.getString("investment_in_subsidiaries");
			String inv_property = currentRow.getString("inv_property");
			String investment_funds_receivable = currentRow.getString("investment_funds_receivable");
			String unamortized_expense = currentRow.getString("unamortized_expense");
			String fixed_construction = currentRow.getString("fixed_construction");
			String fixed_assets = currentRow.getString("fixed_assets");
			String construction_projects = currentRow.getString("construction_projects");
			String liquidation_fixed_asset = currentRow.getString("liquidation_fixed_asset");
			String intangible_asset = currentRow.getString("intangible_asset");
			String good_will = currentRow.getString("good_will");
			String ltdeferred_asset = currentRow.getString("ltdeferred_asset");
			String pending_a_debt_assets = currentRow.getString("pending_a_debt_assets");
			String deferred_taxes_debit = currentRow.getString("deferred_taxes_debit");
			String deferred_income = currentRow.getString("deferred_income");
			String loss_special_preparation = currentRow.getString("loss_special_preparation");
			String totalasset = currentRow.getString("totalasset");
			String borrowing_from_cbank = currentRow.getString("borrowing_from_cbank");
			String issuing_monetary_debt = currentRow.getString("issuing_monetary_debt");
			// This key starts with a capital I, unlike the others. A server sending
			// "interbank_deposit_borrowed" would make every row fail.
			String Interbank_deposit_borrowed = currentRow.getString("Interbank_deposit_borrowed");
			String depositin_other_bank = currentRow.getString("depositin_other_bank");
			String deposit_bank = currentRow.getString("deposit_bank");
			String correspondent_banks = currentRow.getString("correspondent_banks");
			String foreign_government_loans = currentRow.getString("foreign_government_loans");
			String deri_finaliab = currentRow.getString("deri_finaliab");
			String trad_finaliab = currentRow.getString("trad_finaliab");
			String sold_fina_asset = currentRow.getString("sold_fina_asset");
			String client_deposit = currentRow.getString("client_deposit");
			String bill_financing = currentRow.getString("bill_financing");
			String should_temporary_deposit = currentRow.getString("should_temporary_deposit");
			String accrued_expense = currentRow.getString("accrued_expense");
			String certificates_issued = currentRow.getString("certificates_issued");
			String remit_deposit = currentRow.getString("remit_deposit");
			String payrollpay = currentRow.getString("payrollpay");
			String welfare_payable = currentRow.getString("welfare_payable");
			String taxpay = currentRow.getString("taxpay");
			String interest_payable = currentRow.getString("interest_payable");
			String account_pay = currentRow.getString("account_pay");
			String special_pay = currentRow.getString("special_pay");
			String dividendpay = currentRow.getString("dividendpay");
			String other_account_pay = currentRow.getString("other_account_pay");
			String liabil_business = currentRow.getString("liabil_business");
			String anticipation_liab = currentRow.getString("anticipation_liab");
			String deferred_income_d = currentRow.getString("deferred_income_d");
			String lta_ccount_pay = currentRow.getString("lta_ccount_pay");
			// The JSON key is "debt_payable", although the local variable uses camel case; only
			// the string literal has to match the server.
			String debtPayable = currentRow.getString("debt_payable");
			String bond_pay = currentRow.getString("bond_pay");
			String deferred_tax_liab = currentRow.getString("deferred_tax_liab");
			String other_liab = currentRow.getString("other_liab");
			String total_liab = currentRow.getString("total_liab");
			String share_capital = currentRow.getString("share_capital");
			String captital_reserve = currentRow.getString("captital_reserve");
			String available_losses = currentRow.getString("available_losses");
			String for_fair_assets = currentRow.getString("for_fair_assets");
			String inventory_share = currentRow.getString("inventory_share");
			String surplus_reserve = currentRow.getString("surplus_reserve");
			String general_risk_provision = currentRow.getString("general_risk_provision");
			String the_compensation = currentRow.getString("the_compensation");
			String unappropriated_profit = currentRow.getString("unappropriated_profit");
			String distribute_cash = currentRow.getString("distribute_cash");
			String diff_conversion_fc = currentRow.getString("diff_conversion_fc");
			String change_reserve = currentRow.getString("change_reserve");
			String other_reserve = currentRow.getString("other_reserve");
			String belong_to_rights = currentRow.getString("belong_to_rights");
			String minority_interest = currentRow.getString("minority_interest");
			String quity_parent_com = currentRow.getString("quity_parent_com");
			String liabilities_rights = currentRow.getString("liabilities_rights");
			String year = currentRow.getString("year");


			// 给zcfzbInfo填充属性值
			info.setCashDepositincBank(cash_depositinc_bank);
			// The setters follow the same order as the reads above, which makes it easier to check
			// that each read value reaches its own setter.
			info.setCash(cash);
			info.setCashOincentralBank(cash_oincentral_bank);
			info.setSettlementProvision(settlement_provision);
			info.setPreciousMetal(precious_metal);
			info.setDepositInOtherBank(deposit_in_other_bank);
			info.setTradePaymentDown(trade_payment_down);
			info.setCallLoanToBanks(call_loan_to_banks);
			info.setPutdownTheFinancialCompany(putdown_the_financial_company);
			info.setDepositsInCorrespondentBanks(deposits_in_correspondent_banks);
			info.setTheNoteIssuingFund(the_note_issuing_fund);
			info.setDerifinaAsset(derifina_asset);
			info.setTradfinaAsset(tradfina_asset);
			info.setPurchasedResellFinaAsset(purchased_resell_fina_asset);
			info.setDiscount(discount);
			info.setBillPurchased(bill_Purchased);
			info.setAccountRec(account_rec);
			info.setAdvanceTosupplier(advance_tosupplier);
			info.setInterestRec(interest_rec);
			// LoanAdvance is not read from the row. It is always set to an empty string, so the
			// response needs no key for it.
			info.setLoanAdvance("");// 贷款及垫款
			info.setLoanLossReserve(loan_loss_reserve);
			info.setAgencyAssets(agency_assets);
			info.setAvaiSaleFinaAsset(avai_sale_fina_asset);
			info.setHeldMaturityInv(held_maturity_inv);
			info.setOtherRec(other_rec);
			info.setLtaCcountRec(lta_ccount_rec);
			info.setLteQuityInv(lte_quity_inv);
			info.setInvestmentInSubsidiaries(investment_in_subsidiaries);
			info.setInvProperty(inv_property);
			info.setInvestmentFundsReceivable(investment_funds_receivable);
			info.setUnamortizedExpense(unamortized_expense);
			info.setFixedConstruction(fixed_construction);
			info.setFixedAssets(fixed_assets);
			info.setConstructionProjects(construction_projects);
			info.setLiquidationFixedAsset(liquidation_fixed_asset);
			info.setIntangibleAsset(intangible_asset);
			info.setGoodWill(good_will);
			info.setLtdeferredAsset(ltdeferred_asset);
			info.setPendingADebtAssets(pending_a_debt_assets);
			info.setDeferredTaxesDebit(deferred_taxes_debit);
			info.setDeferredIncome(deferred_income);
			info.setLossSpecialPreparation(loss_special_preparation);
			info.setTotalasset(totalasset);
			info.setBorrowingFromCbank(borrowing_from_cbank);
			info.setIssuingMonetaryDebt(issuing_monetary_debt);
			info.setInterbankDepositBorrowed(Interbank_deposit_borrowed);
			info.setDepositinOtherBank(depositin_other_bank);
			info.setDepositBank(deposit_bank);
			info.setCorrespondentBanks(correspondent_banks);
			info.setForeignGovernmentLoans(foreign_government_loans);
			info.setDeriFinaliab(deri_finaliab);
			info.setTradFinaliab(trad_finaliab);
			info.setSoldFinaAsset(sold_fina_asset);
			info.setClientDeposit(client_deposit);
			info.setBillFinancing(bill_financing);
			info.setShouldTemporaryDeposit(should_temporary_deposit);
			info.setAccruedExpense(accrued_expense);
			info.setCertificatesIssued(certificates_issued);
			info.setRemitDeposit(remit_deposit);
			info.setPayrollpay(payrollpay);
			info.setWelfarePayable(welfare_payable);
			info.setTaxpay(taxpay);
			info.setInterestPayable(interest_payable);
			info.setAccountPay(account_pay);
			info.setSpecialPay(special_pay);
			info.setDividendpay(dividendpay);
			info.setOtherAccountPay(other_account_pay);
			info.setLiabilBusiness(liabil_business);
			info.setAnticipationLiab(anticipation_liab);
			info.setDeferredIncomeD(deferred_income_d);
			info.setLtaCcountPay(lta_ccount_pay);
			info.setDebtPayable(debtPayable);
			info.setBondPay(bond_pay);
			info.setDeferredTaxLiab(deferred_tax_liab);
			info.setOtherLiab(other_liab);
			info.setTotalLiab(total_liab);
			info.setShareCapital(share_capital);
			info.setCaptitalReserve(captital_reserve);
			info.setAvailableLosses(available_losses);
			info.setForFairAssets(for_fair_assets);
			info.setInventoryShare(inventory_share);
			info.setSurplusReserve(surplus_reserve);
			info.setGeneralRiskProvision(general_risk_provision);
			info.setTheCompensation(the_compensation);
			info.setUnappropriatedProfit(unappropriated_profit);
			info.setDistributeCash(distribute_cash);
			info.setDiffConversionFc(diff_conversion_fc);
			info.setChangeReserve(change_reserve);
			info.setOtherReserve(other_reserve);
			info.setBelongToRights(belong_to_rights);
			info.setMinorityInterest(minority_interest);
			info.setQuityParentCom(quity_parent_com);
			info.setLiabilitiesRights(liabilities_rights);
			// "year" is the last key read and the last value set. A reply that omits it still
			// fails the row, because the read happens before any setter.
			info.setYear(year);
			
		} catch (Exception e) {
			// This catch also covers a null currentRow, for example when fillInfo is called from
			// outside before handler has set a row. The resulting NullPointerException is logged
			// and reported like a parse error.
			com.jalvirex.adf.log.Logger.info(BalanceSheetLoader.class,
					"资产负债表json 数据解析异常！", e);
			// The exception stops here and is not rethrown; rowFailed tells handler that this row
			// failed so it stops building the list.
			rowFailed = true;
			// Only the first failing row reaches this point in a call, because handler returns as
			// soon as it sees rowFailed. One bad row therefore sends exactly one type 1 action.
			action.transferAction(1, new Bundle(),
					new BalanceSheetCallBack());
		}

	}

	// 同比
	public void fillCompareInfo(ZcfzbInfo info, MessageAction action) {
		// Reads the same keys in the same order as fillInfo, including the capitalised
		// "Interbank_deposit_borrowed" and "bill_Purchased". A key added or renamed in one method
		// must be copied to the other for both lists to carry it.
		try {
			// As in fillInfo, every read happens before any setter, so a missing key leaves info
			// with none of this row's values.
			String cash_depositinc_bank = currentRow.getString("cash_depositinc_bank");
			String cash = currentRow.getString("cash");
			String cash_oincentral_bank = currentRow.getString("cash_oincentral_bank");
			String settlement_provision = currentRow.getString("settlement_provision");
			String precious_metal = currentRow.getString("precious_metal");
			String deposit_in_other_bank = currentRow.getString("deposit_in_other_bank");
			String trade_payment_down = currentRow.getString("trade_payment_down");
			String call_loan_to_banks = currentRow.getString("call_loan_to_banks");
			String putdown_the_financial_company = currentRow.getString("putdown_the_financial_company");
			String deposits_in_correspondent_banks = currentRow.getString("deposits_in_correspondent_banks");
			String the_note_issuing_fund = currentRow.getString("the_note_issuing_fund");
			String derifina_asset = currentRow.getString("derifina_asset");
			String tradfina_asset = currentRow.getString("tradfina_asset");
			String purchased_resell_fina_asset = currentRow.getString("purchased_resell_fina_asset");
			String discount = currentRow.getString("discount");
			String bill_Purchased = currentRow.getString("bill_Purchased");
			String account_rec = currentRow.getString("account_rec");
			String advance_tosupplier = currentRow.getString("advance_tosupplier");
			String interest_rec = currentRow.getString("interest_rec");
			String loan_loss_reserve = currentRow.getString("loan_loss_reserve");
			String agency_assets = currentRow.getString("agency_assets");
			String avai_sale_fina_asset = currentRow.getString("avai_sale_fina_asset");
			String held_maturity_inv = currentRow.getString("held_maturity_inv");
			String other_rec = currentRow.getString("other_rec");
			String lta_ccount_rec = currentRow.getString("lta_ccount_rec");
			String lte_quity_inv = currentRow.getString("lte_quity_inv");
			String investment_in_subsidiaries = currentRow.getString("investment_in_subsidiaries");
			String inv_property = currentRow.getString("inv_property");
			String investment_funds_receivable = currentRow.getString("investment_funds_receivable");
			String unamortized_expense = currentRow.getString("unamortized_expense");
			String fixed_construction = currentRow.getString("fixed_construction");
			String fixed_assets = currentRow.getString("fixed_assets");
			String construction_projects = currentRow.getString("construction_projects");
			String liquidation_fixed_asset = currentRow.getString("liquidation_fixed_asset");
			String intangible_asset = currentRow.getString("intangible_asset");
			String good_will = currentRow.getString("good_will");
			String ltdeferred_asset = currentRow.getString("ltdeferred_asset");
			String pending_a_debt_assets = currentRow.getString("pending_a_debt_assets");
			String deferred_taxes_debit = currentRow.getString("deferred_taxes_debit");
			String deferred_income = currentRow.getString("deferred_income");
			String loss_special_preparation = currentRow.getString("loss_special_preparation");
			String totalasset = currentRow.getString("totalasset");
			String borrowing_from_cbank = currentRow.getString("borrowing_from_cbank");
			String issuing_monetary_debt = currentRow.getString("issuing_monetary_debt");
			// The same case-sensitive key as in fillInfo. A difference between the two methods
			// here would let "data" rows parse while "compareDate" rows fail.
			String Interbank_deposit_borrowed = currentRow.getString("Interbank_deposit_borrowed");
			String depositin_other_bank = currentRow.getString("depositin_other_bank");
			String deposit_bank = currentRow.getString("deposit_bank");
			String correspondent_banks = currentRow.getString("correspondent_banks");
			String foreign_government_loans = currentRow.getString("foreign_government_loans");
			String deri_finaliab = currentRow.getString("deri_finaliab");
			String trad_finaliab = currentRow.getString("trad_finaliab");
			String sold_fina_asset = currentRow.getString("sold_fina_asset");
			String client_deposit = currentRow.getString("client_deposit");
			String bill_financing = currentRow.getString("bill_financing");
			String should_temporary_deposit = currentRow.getString("should_temporary_deposit");
			String accrued_expense = currentRow.getString("accrued_expense");
			String certificates_issued = currentRow.getString("certificates_issued");
			String remit_deposit = currentRow.getString("remit_deposit");
			String payrollpay = currentRow.getString("payrollpay");
			String welfare_payable = currentRow.getString("welfare_payable");
			String taxpay = currentRow.getString("taxpay");
			String interest_payable = currentRow.getString("interest_payable");
			String account_pay = currentRow.getString("account_pay");
			String special_pay = currentRow.getString("special_pay");
			String dividendpay = currentRow.getString("dividendpay");
			String other_account_pay = currentRow.getString("other_account_pay");
			String liabil_business = currentRow.getString("liabil_business");
			String anticipation_liab = currentRow.getString("anticipation_liab");
			String deferred_income_d = currentRow.getString("deferred_income_d");
			String lta_ccount_pay = currentRow.getString("lta_ccount_pay");
			// The key is again "debt_payable" with an underscore, matching fillInfo.
			String debtPayable = currentRow.getString("debt_payable");
			String bond_pay = currentRow.getString("bond_pay");
			String deferred_tax_liab = currentRow.getString("deferred_tax_liab");
			String other_liab = currentRow.getString("other_liab");
			String total_liab = currentRow.getString("total_liab");
			String share_capital = currentRow.getString("share_capital");
			String captital_reserve = currentRow.getString("captital_reserve");
			String available_losses = currentRow.getString("available_losses");
			String for_fair_assets = currentRow.getString("for_fair_assets");
			String inventory_share = currentRow.getString("inventory_share");
			String surplus_reserve = currentRow.getString("surplus_reserve");
			String general_risk_provision = currentRow.getString("general_risk_provision");
			String the_compensation = currentRow.getString("the_compensation");
			String unappropriated_profit = currentRow.getString("unappropriated_profit");
			String distribute_cash = currentRow.getString("distribute_cash");
			String diff_conversion_fc = currentRow.getString("diff_conversion_fc");
			String change_reserve = currentRow.getString("change_reserve");
			String other_reserve = currentRow.getString("other_reserve");
			String belong_to_rights = currentRow.getString("belong_to_rights");
			String minority_interest = currentRow.getString("minority_interest");
			String quity_parent_com = currentRow.getString("quity_parent_com");
			String liabilities_rights = currentRow.getString("liabilities_rights");
			String year = currentRow.getString("year");


			// The setter list mirrors fillInfo line for line, so both lists hold ZcfzbInfo objects
			// filled the same way.
			info.setCashDepositincBank(cash_depositinc_bank);
			info.setCash(cash);
			info.setCashOincentralBank(cash_oincentral_bank);
			info.setSettlementProvision(settlement_provision);
			info.setPreciousMetal(precious_metal);
			info.setDepositInOtherBank(deposit_in_other_bank);
			info.setTradePaymentDown(trade_payment_down);
			info.setCallLoanToBanks(call_loan_to_banks);
			info.setPutdownTheFinancialCompany(putdown_the_financial_company);
			info.setDepositsInCorrespondentBanks(deposits_in_correspondent_banks);
			info.setTheNoteIssuingFund(the_note_issuing_fund);
			info.setDerifinaAsset(derifina_asset);
			info.setTradfinaAsset(tradfina_asset);
			info.setPurchasedResellFinaAsset(purchased_resell_fina_asset);
			info.setDiscount(discount);
			info.setBillPurchased(bill_Purchased);
			info.setAccountRec(account_rec);
			info.setAdvanceTosupplier(advance_tosupplier);
			info.setInterestRec(interest_rec);
			// The comparison rows get an empty LoanAdvance as well, so this field is empty in both
			// lists.
			info.setLoanAdvance("");// 贷款及垫款
			info.setLoanLossReserve(loan_loss_reserve);
			info.setAgencyAssets(agency_assets);
			info.setAvaiSaleFinaAsset(avai_sale_fina_asset);
			info.setHeldMaturityInv(held_maturity_inv);
			info.setOtherRec(other_rec);
			info.setLtaCcountRec(lta_ccount_rec);
			info.setLteQuityInv(lte_quity_inv);
			info.setInvestmentInSubsidiaries(investment_in_subsidiaries);
			info.setInvProperty(inv_property);
			info.setInvestmentFundsReceivable(investment_funds_receivable);
			info.setUnamortizedExpense(unamortized_expense);
			info.setFixedConstruction(fixed_construction);
			info.setFixedAssets(fixed_assets);
			info.setConstructionProjects(construction_projects);
			info.setLiquidationFixedAsset(liquidation_fixed_asset);
			info.setIntangibleAsset(intangible_asset);
			info.setGoodWill(good_will);
			info.setLtdeferredAsset(ltdeferred_asset);
			info.setPendingADebtAssets(pending_a_debt_assets);
			info.setDeferredTaxesDebit(deferred_taxes_debit);
			info.setDeferredIncome(deferred_income);
			info.setLossSpecialPreparation(loss_special_preparation);
			info.setTotalasset(totalasset);
			info.setBorrowingFromCbank(borrowing_from_cbank);
			info.setIssuingMonetaryDebt(issuing_monetary_debt);
			info.setInterbankDepositBorrowed(Interbank_deposit_borrowed);
			info.setDepositinOtherBank(depositin_other_bank);
			info.setDepositBank(deposit_bank);
			info.setCorrespondentBanks(correspondent_banks);
			info.setForeignGovernmentLoans(foreign_government_loans);
			info.setDeriFinaliab(deri_finaliab);
			info.setTradFinaliab(trad_finaliab);
			info.setSoldFinaAsset(sold_fina_asset);
			info.setClientDeposit(client_deposit);
			info.setBillFinancing(bill_financing);
			info.setShouldTemporaryDeposit(should_temporary_deposit);
			info.setAccruedExpense(accrued_expense);
			info.setCertificatesIssued(certificates_issued);
			info.setRemitDeposit(remit_deposit);
			info.setPayrollpay(payrollpay);
			info.setWelfarePayable(welfare_payable);
			info.setTaxpay(taxpay);
			info.setInterestPayable(interest_payable);
			info.setAccountPay(account_pay);
			info.setSpecialPay(special_pay);
			info.setDividendpay(dividendpay);
			info.setOtherAccountPay(other_account_pay);
			info.setLiabilBusiness(liabil_business);
			info.setAnticipationLiab(anticipation_liab);
			info.setDeferredIncomeD(deferred_income_d);
			info.setLtaCcountPay(lta_ccount_pay);
			info.setDebtPayable(debtPayable);
			info.setBondPay(bond_pay);
			info.setDeferredTaxLiab(deferred_tax_liab);
			info.setOtherLiab(other_liab);
			info.setTotalLiab(total_liab);
			info.setShareCapital(share_capital);
			info.setCaptitalReserve(captital_reserve);
			info.setAvailableLosses(available_losses);
			info.setForFairAssets(for_fair_assets);
			info.setInventoryShare(inventory_share);
			info.setSurplusReserve(surplus_reserve);
			info.setGeneralRiskProvision(general_risk_provision);
			info.setTheCompensation(the_compensation);
			info.setUnappropriatedProfit(unappropriated_profit);
			info.setDistributeCash(distribute_cash);
			info.setDiffConversionFc(diff_conversion_fc);
			info.setChangeReserve(change_reserve);
			info.setOtherReserve(other_reserve);
			info.setBelongToRights(belong_to_rights);
			info.setMinorityInterest(minority_interest);
			info.setQuityParentCom(quity_parent_com);
			info.setLiabilitiesRights(liabilities_rights);
			info.setYear(year);
			
		} catch (Exception e) {
			// The log text is the same as in fillInfo, so the log alone does not show which array
			// held the bad row; the stack trace shows the method.
			com.jalvirex.adf.log.Logger.info(BalanceSheetLoader.class,
					"资产负债表json 数据解析异常！", e);
			// As in fillInfo, the failure is reported to the action and marked in rowFailed, so
			// handler stops without sending type 5.
			rowFailed = true;
			// The same type 1 action and callback as every other failure, so the receiver handles
			// a bad comparison row like any other error.
			action.transferAction(1, new Bundle(),
					new BalanceSheetCallBack());
		}

	}
	
}
