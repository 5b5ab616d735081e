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
import com.jalvirex.android.price.beans.MinXiInfo;

import app.finance.callback.MinuteDataCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches minute-line rows from the S info URL. It replies to MinuteDataCallBack with 0 for data,
 * 3 for an empty result, 1 for error -110 or -111, and 2 for no response, any other error or an exception.
 */
public class MinuteLineCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter;
	private MemberCache cache = DataCache.getInstance().getCache();
	private HttpRequest httpRequest;
	private byte[] responseBytes;
	private String responseText;
	private JSONObject responseJson;
	private int errorNo;
	private String errorInfo;
	private Bundle bundle;
	private ArrayList minXiList;
	private JSONArray results;
	private JSONArray row;

	public MinuteLineCallBack(Parameter parameter) {
		super();
		this.parameter = parameter;
		this.httpRequest = new HttpRequest();
		// Cached at construction, so "minxiParameter" holds the parameter of the most recently
		// constructed instance, whether or not its handler has run.
		cache.addCacheItem("minxiParameter", parameter);
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			// No function number is added here. The parameter must already carry it.
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlS(), parameter);
			// 获取数据是否成功
			if (responseBytes != null) {
				// 将返回结构转换成字符串
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				// 转换成json对象
				responseJson = new JSONObject(responseText);
				// 得到返回码
				errorNo = responseJson.getInt("errorNo");
				// 得到错误信息
				errorInfo = responseJson.getString("errorInfo");
				// 判断是否取到记录
				if (errorNo == 0) {
					// 获取结果集
					results = responseJson.getJSONArray("results");
					// 判断结果集是否有记录
					if (results.length() > 0) {
						minXiList = new ArrayList();
						// 循环取到的结果
						for (int i = 0; i < results.length(); i++) {
							// 将返回的结果组装到MinxiInfo对象
							row = results.getJSONArray(i);
							// Empty rows are skipped. If every row is empty, an empty list is
							// still sent with code 0.
							if (row.length() > 0) {
								// 交易时间
								String time = row.getString(0);
								// 成交价
								double price = row.getDouble(1);
								// 成交量
								String vol = row.getString(2);
								// 均价
								String avprice = row.getString(3);
								// 封装
								MinXiInfo minXiInfo = new MinXiInfo(time, price, vol, avprice);

								minXiList.add(minXiInfo);
							}
						}
						// 存放分时明细信息
						bundle = new Bundle();
						bundle.putParcelableArrayList("minXiInfoList", minXiList);
						messageAction.transferAction(0, bundle, new MinuteDataCallBack());
					} else {
						// An empty result set is code 3 here, unlike the code 2 used for no
						// response.
						messageAction.transferAction(3, new Bundle(), new MinuteDataCallBack());
					}
				} else if (-110 == errorNo || -111 == errorNo) {
					// Any nonzero error number other than -110 or -111 is sent with code 2.
					messageAction.transferAction(1, new Bundle(), new MinuteDataCallBack());
				} else {
					messageAction.transferAction(2, new Bundle(), new MinuteDataCallBack());
				}
			} else {
				messageAction.transferAction(2, new Bundle(), new MinuteDataCallBack());
			}

		} catch (Exception e) {
			Logger.info(getClass(), "获取个股分时图明细信息异常！", e);
			messageAction.transferAction(2, new Bundle(), new MinuteDataCallBack());
		}
	}
}
