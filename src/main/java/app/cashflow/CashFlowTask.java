/*
 * Posts the caller's Parameter to the T info URL, decodes the body in the configured charset and
 * parses it as JSON. When error_no is 0 and results is not empty, each result object's four string
 * fields become an XjllbjInfo. That object is parcelled into a bundle and passed with code 0 to a
 * new ActionCashFlowResult. The response, parsed JSON and built objects are kept in instance
 * fields, so the same task object holds the last call's values after handler returns.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.ActionCashFlowResult;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.XjllbjInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads cash-flow figures and reports through ActionCashFlowResult. It sends 0 with a bundle, and
 * 2 for empty results, any nonzero error_no, no body or any exception.
 */
public class CashFlowTask implements CallBack.SchedulerCallBack {

	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter param;
	private HttpRequest request;
	private byte[] responseBytes;
	private String responseText;
	private JSONObject json;
	private JSONObject item;
	private int errorNo;
	private String errorInfo;
	private JSONArray results;
	private XjllbjInfo info;
	private Bundle bundle;

	public CashFlowTask(Parameter param) {
		this.param = param;
		this.request = new HttpRequest();
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			// The request object is built once in the constructor and reused by every handler call
			// on this task.
			responseBytes = request.post(ConfigStore.getInfoUrlT(), param);
			if (responseBytes != null) {
				// The charset name comes from the "system"/"CHARSET" config entry; an unknown name
				// throws, and the catch sends code 2.
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				json = new JSONObject(responseText);
				// Both keys must be present even when the call succeeded; a missing one throws a
				// JSONException and ends in the catch with code 2.
				errorNo = json.getInt("error_no");
				errorInfo = json.getString("error_info");
				if (errorNo == 0) {
					results = json.getJSONArray("results");
					if (results.length() > 0) {
						// info is replaced on each pass, so only the last row reaches the bundle:
						// with three results, the values sent are those of results[2].
						for (int i = 0; i < results.length(); i++) {
							item = results.getJSONObject(i);

							// Each of the four fields must exist in every row; one missing key
							// aborts the whole load through the catch, even if earlier rows were
							// fine.
							String net_cash_flow_ps = item
									.getString("net_cash_flow_ps");
							String net_cash_flow_oper_ps = item
									.getString("net_cash_flow_oper_ps");
							String invest_income = item
									.getString("invest_income");
							String financing_income = item
									.getString("financing_income");

							info = new XjllbjInfo(net_cash_flow_ps,
									net_cash_flow_oper_ps, invest_income,
									financing_income);
						}
						bundle = new Bundle();
						// putParcelable requires XjllbjInfo to be Parcelable; the receiver finds
						// it under the key "xjllbjInfo".
						bundle.putParcelable("xjllbjInfo", info);
						messageAction.transferAction(0, bundle,
								new ActionCashFlowResult());
					} else {
						messageAction.transferAction(2, new Bundle(),
								new ActionCashFlowResult());
					}
				} else {
					messageAction.transferAction(2, new Bundle(),
							new ActionCashFlowResult());
				}
			} else {
				messageAction.transferAction(2, new Bundle(),
						new ActionCashFlowResult());
			}
		} catch (Exception e) {
			Logger.info(getClass(), "获取资产负债表简数据异常!", e);
			messageAction.transferAction(2, new Bundle(),
					new ActionCashFlowResult());
		}
	}
}
