/*
 * Posts the given parameters to the T info URL and turns each object in the reply's results array
 * into an FhspInfo of distribution year, dividend and ex-dividend date. The list is put in a
 * Bundle and handed with code 0 to a new StockFhspCallBack through MessageAction.transferAction.
 * Error -110 or -111 sends code 1. A null response, any other error, an empty results array or any
 * exception sends code 2 with an empty Bundle. Intermediate values are kept in fields and
 * overwritten on each handler call.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.FhspInfo;

import app.finance.callback.StockFhspCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述 分红派息
 */
@SuppressWarnings("all")
public class DividendCallBack implements CallBack.SchedulerCallBack {
	/**
	 * Request parameters from the constructor, posted as they are on each handler call; this class
	 * adds nothing to them.
	 */
	private Parameter parameter;
	private HttpRequest httpRequest;
	private byte[] responseBytes;
	private String responseText;
	private JSONObject responseJson;
	private int errorNo;
	private String errorInfo;
	private Bundle bundle;
	private ArrayList infoList;
	private JSONArray results;
	private JSONObject item;
	private JSONArray spareResults;
	private FhspInfo info;

	public DividendCallBack(Parameter parameter) {
		super();
		this.parameter = parameter;
		// One HttpRequest is created per callback object and reused by every handler call.
		this.httpRequest = new HttpRequest();
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			// A null result counts as a failed fetch and is answered with code 2 in the outer
			// else.
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlT(), parameter);
			// 获取数据是否成功
			if (responseBytes != null) {
				// 将返回结构转换成字符串
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				// 转换成json对象
				responseJson = new JSONObject(responseText);
				// 得到返回码
				errorNo = responseJson.getInt("error_no");
				// 得到错误信息
				errorInfo = responseJson.getString("error_info");
				// 判断是否取到记录
				if (errorNo == 0) {
					// 获取结果集
					results = responseJson.getJSONArray("results");
					// 判断结果集是否有记录
					if (results.length() > 0) {
						// A fresh list is made on each call, so rows from an earlier call are not
						// carried over.
						infoList = new ArrayList();
						for (int i = 0; i < results.length(); i++) {
							item = results.getJSONObject(i);
							// 分配年份
							String year = item.getString("distribution_year");
							// 分红
							String givCash = item.getString("dividend");
							// 除息日
							String date = item.getString("ex_divi_date");

							// Each result object must have distribution_year, dividend and
							// ex_divi_date; a missing key makes getString throw, and the whole
							// reply ends in the catch with code 2.
							info = new FhspInfo(year, givCash, date);

							infoList.add(info);
						}
						// 存放分红派息数据信息
						bundle = new Bundle();
						// The list is stored under the key fhspInfoList, so a change to this key
						// has to be matched by whoever reads the Bundle.
						bundle.putParcelableArrayList("fhspInfoList", infoList);
						messageAction.transferAction(0, bundle, new StockFhspCallBack());
					} else {
						// An empty results array is reported with the failure code 2, not as
						// success with an empty list.
						messageAction.transferAction(2, new Bundle(), new StockFhspCallBack());
					}
				} else if (-110 == errorNo || -111 == errorNo) {
					// Only -110 and -111 produce code 1. Any other nonzero error number is
					// reported as code 2.
					messageAction.transferAction(1, new Bundle(), new StockFhspCallBack());
				} else {
					messageAction.transferAction(2, new Bundle(), new StockFhspCallBack());
				}
			} else {
				messageAction.transferAction(2, new Bundle(), new StockFhspCallBack());
			}

		} catch (Exception e) {
			// Any exception from the post, from decoding with the configured charset or from JSON
			// parsing is logged here and answered with code 2.
			Logger.info(getClass(), "获取个股分时图明细信息异常！", e);
			messageAction.transferAction(2, new Bundle(), new StockFhspCallBack());
		}
	}
}
