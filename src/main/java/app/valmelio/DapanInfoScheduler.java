/*
 * Runs on the scheduler and hands its result to the UI side through message code 1. The entity is
 * sent even when the error code is non-zero, and then none of its fields are set. Any exception,
 * including a bad charset name, is logged and nothing is sent.
 */
package app.valmelio;

import app.cashflow.PriceLogTag;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Scheduled job: posts params to the info URL, maps the first result row into a
 * ValmelioDapanEntity and passes it to DapanRefreshCallBack under "dpinfo". A null response
 * sends nothing.
 */
public class DapanInfoScheduler implements CallBack.SchedulerCallBack {

	private Parameter params = null;

	private DataCache dataCache = DataCache.getInstance();
	private MemberCache memberCache = dataCache.getCache();

	public DapanInfoScheduler(Parameter params) {
		this.params = params;
	}

	@Override
	public void handler(MessageAction messageAction) {
		String url = ConfigStore.getInfoUrlS();
		ValmelioDapanEntity dapan = new ValmelioDapanEntity();
		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] buff = httpRequest.post(url, params);

			if (buff != null) {
				// The charset name comes from the "system" config section; an unknown name throws
				// UnsupportedEncodingException, which is logged below.
				String responseText = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));

				MyCustResult results = new MyCustResult(responseText);
				int errorNo = results.errorCode();

				if (errorNo == 0) {
					// Only row 0 is read; further rows are ignored.
					Map<String, Object> map = results.getResult(0);
					// Columns are keyed "0" to "17" in a fixed order; concatenating with "" turns
					// a missing column into the string "null", not a null reference.
					dapan.setStock_name("" + map.get("0"));
					dapan.setStock_code("" + map.get("1"));
					dapan.setCurrent_price("" + map.get("2"));
					dapan.setZuiGaoJia("" + map.get("3"));
					dapan.setZuiDiJia("" + map.get("4"));
					dapan.setOpening_price("" + map.get("5"));
					dapan.setYesterday_price("" + map.get("6"));
					dapan.setTotal_amount("" + map.get("7"));
					dapan.setZongLiang("" + map.get("8"));
					dapan.setMarket_code("" + map.get("9"));
					dapan.setCode_type("" + map.get("10"));
					dapan.setChange("" + map.get("11"));
					dapan.setPriceChange("" + map.get("12"));
					dapan.setTurnover("" + map.get("13"));
					dapan.setPe("" + map.get("14"));
					dapan.setNetW("" + map.get("15"));
					dapan.setGdp("" + map.get("16"));
					dapan.setFlowvalue("" + map.get("17"));
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("dpinfo", dapan);
				// Message code 1 and the "dpinfo" key are what DapanRefreshCallBack reads; a new
				// callback is made for each run.
				messageAction.transferAction(1, bundle, new DapanRefreshCallBack(this));
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(PriceLogTag.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(PriceLogTag.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
