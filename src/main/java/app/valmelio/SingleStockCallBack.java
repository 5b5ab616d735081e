/*
 * Fetches one stock's quote and fills a ValmelioSingleEntity from the first result row, keys "0"
 * to "17". It passes the entity as a Serializable under "singleinfo" to SingleStockRefreshCallBack
 * with message id 1, and that callback displays it and prompts that the data was refreshed. When
 * errorCode is not 0 the entity is still sent, with fields as a new entity has them. A null reply
 * or an exception sends nothing and is only logged.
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
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 个股数据刷新请求回调
 *
 */
public class SingleStockCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter = null;
	private DataCache dataCache = DataCache.getInstance();
	private MemberCache memberCache = dataCache.getCache();

	public SingleStockCallBack(Parameter parameter) {
		this.parameter = parameter;
	}
	@Override
	public void handler(MessageAction ma) {
		String url = ConfigStore.getInfoUrlS();
		// Created before the request so the same object is sent whether or not the reply fills it.
		ValmelioSingleEntity entity = new ValmelioSingleEntity();
		try {
			HttpRequest request = new HttpRequest();
			byte[] responseBytes = request.post(url, parameter);
			if (responseBytes != null) {
				String responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				MyCustResult custResult = new MyCustResult(responseText);
				int errorCode = custResult.errorCode();
				if (errorCode == 0) {
					// Only row 0 is read; any further rows are ignored.
					Map<String,Object> result = custResult.getResult(0);
					// Appending to "" turns each value into text; an absent key becomes the string
					// "null".
					entity.setStock_name(result.get("0")+"");
					entity.setStock_code(result.get("1")+"");
					entity.setCurrent_price(result.get("2")+"");
					entity.setZuiGaoJia(result.get("3")+"");
					entity.setZuiDiJia(result.get("4")+"");
					entity.setOpening_price(result.get("5")+"");
					entity.setYesterday_price(result.get("6")+"");
					entity.setTotal_amount(result.get("7")+"");
					entity.setZongLiang(result.get("8")+"");
					entity.setMarket_code(result.get("9")+"");
					entity.setCode_type(result.get("10")+"");
					entity.setChange(result.get("11")+"");
					entity.setPriceChange(result.get("12")+"");
					entity.setTurnover(result.get("13")+"");
					entity.setPe(result.get("14")+"");
					entity.setNetW(result.get("15")+"");
					entity.setGdp(result.get("16")+"");
					entity.setFlowvalue(result.get("17")+"");
				}
				Bundle b = new Bundle();
				b.putSerializable("singleinfo", entity);
				// The refresh callback gets this instance as its owner.
				ma.transferAction(1, b, new SingleStockRefreshCallBack(this));
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(KlineTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(KlineTask.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
