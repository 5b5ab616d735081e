/*
 * Posts the request parameters to the info URL, decodes the reply with the configured charset, and
 * turns each result row into a ValmelioTradeEntity by reading fixed string keys. On errorCode 0
 * the built list goes to the trade-list message callback with message id 1. It travels as the
 * single element of a parcelable list under "list", with "key" = "true". An error code, a null
 * reply or a caught exception instead sends "key" = "false" to the refresh callback.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 行业板块列表数据请求回调
 *
 */
public class IndustryBoardCallBack implements CallBack.SchedulerCallBack {
	/**
	 * Cache handles held by the instance; handler does not read them.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText;
	private int retryCount;

	/**
	 * Rebuilt on each successful call and public, so it holds the last successful reply's rows,
	 * possibly none, until the next success.
	 */
	public ArrayList industryList;

	public IndustryBoardCallBack(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction ma) {
		url = ConfigStore.getInfoUrlS();
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(url, parameter);
			if (responseBytes != null) {
				// The charset name comes from the system config; an unknown name raises
				// UnsupportedEncodingException, which the first catch reports through sendFailure.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("data-行业板块", responseText);

				MyCustResult custResult = new MyCustResult(responseText);
				int errorCode = custResult.errorCode();
				String errorMsg = custResult.errorMessage();
				// 当errorCode为0时，说明返回的数据IDataSet为正确的数据，才把标识设为true，否则都为false，下面方法获得验证
				if (errorCode == 0) {
					// A new list per call keeps rows from an earlier reply out of this one; with
					// zero rows the empty list is still sent with "true".
					industryList = new ArrayList<ValmelioTradeEntity>();
					if (custResult != null&&custResult.size()>0) {
						for(int i=0;i<custResult.size();i++){
						 Map<String, Object> result= custResult.getResult(i);
						 ValmelioTradeEntity en = new ValmelioTradeEntity();
						 // Each value is appended to "", so a missing key yields the text "null",
						 // not null. Key "5" is never read: only columns 0 to 4 and 6 to 13 are
						 // copied.
						 en.setIndustry_name(result.get("0")+"");
						 en.setIndustry_code(result.get("1")+"");
						 en.setCurrentprice(result.get("2")+"");
						 en.setMaxPrice(result.get("3")+"");
						 en.setMinPrice(result.get("4")+"");
						 en.setYesterdayprice(result.get("6")+"");
						 en.setTotalAmount(result.get("7")+"");
						 en.setTotalVolume(result.get("8")+"");
						 en.setZhangDieFu(result.get("9")+"");
						 en.setLingZhangGuCode(result.get("10")+"");
						 en.setChange(result.get("11")+"");
						 en.setPriceChange(result.get("12")+"");
						 en.setLingZhangGuName(result.get("13")+"");
						 // The receiver replaces the cached trade list's rows with these.
						 industryList.add(en);
						}
					}
					Bundle b = new Bundle();
					// The whole row list rides as element 0 of an outer list, so the receiver
					// reads get(0) of "list" to get every row.
					ArrayList tmpObj = new ArrayList();
					tmpObj.add(industryList);
					b.putString("key", "true");
					b.putParcelableArrayList("list", tmpObj);
					// Only the success branch uses the trade-list callback; every failure goes to
					// the refresh callback.
					ma.transferAction(1, b, new TradeListCallBackFactory().createMessageCallBack());
				} else {
					Logger.info(ValmelioDapanTask.class, errorMsg);
					Bundle b = new Bundle();
					b.putString("key", "false");
					ma.transferAction(1, b, new ValmelioCallBackFactory().newRefreshCallBack());
				}
			} else {
				// A null response is reported to the refresh callback as a failure.
				Logger.info(ValmelioDapanTask.class, "获取数据失败");
				sendFailure(ma);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ValmelioDapanTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			sendFailure(ma);
		} catch (Exception e) {
			Logger.info(ValmelioDapanTask.class, "获取资讯要闻信息时出现异常", e);
			sendFailure(ma);
		}

	}

	/**
	 * Failure report shared by the null-reply and exception paths: "key" = "false", no list,
	 * message id 1, refresh callback.
	 */
	private void sendFailure(MessageAction ma) {
		Bundle b = new Bundle();
		b.putString("key", "false");
		ma.transferAction(1, b, new ValmelioCallBackFactory().newRefreshCallBack());
	}
}
