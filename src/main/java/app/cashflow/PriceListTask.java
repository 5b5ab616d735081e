/*
 * Fetches the full stock code table and stores it in the local database. handler adds funcno 21003
 * and version 1 to the caller's Parameter, posts it to the S info URL and parses the body with
 * MyCustResult. On error code 0 every result row becomes a PriceInfo. The whole list is inserted
 * through a StockDao bound to PriceActivity's current instance, and that activity records the load
 * date. Unlike the other tasks here, it never calls transferAction. Success or failure shows only
 * in the database, the saved date and the log.
 */
package app.cashflow;

import android.content.Context;

import app.history.StockDao;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriceListTask implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private Parameter param = null;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	private Context context;

	public PriceListTask(Parameter parameter) {
		param = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		infoUrl = ConfigStore.getInfoUrlS();
		// These are added to the caller's own Parameter object, so it still carries funcno and
		// version after the call.
		param.addParameter("funcno", "21003");
		param.addParameter("version", "1");
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(infoUrl, param);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				MyCustResult result = new MyCustResult(responseText);
				int errorNo = result.errorCode();
				result.errorMessage();
				// A nonzero code skips storage and the load date, with no log entry and no
				// message.
				if (errorNo == 0) {
					// 表示可以获取数据
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					if (result != null) {
						int size = result.size();
						if (size > 0) {
							for (int i = 0; i < size; i++) {
								Map map = result.getResult(i);
								PriceInfo priceInfo = new PriceInfo();
								// Result maps are keyed by column index as text: 0 pyname, 1 name,
								// 2 market, 3 type, 4 code. A missing key throws, the catch
								// logs it, and nothing is stored.
								priceInfo.setName(map.get("1").toString());
								priceInfo.setCode(map.get("4").toString());
								priceInfo.setMarket(map.get("2").toString());
								priceInfo.setPyname(map.get("0").toString());
								priceInfo.setType(map.get("3").toString());
								list.add(priceInfo);
							}

						}
					}
					// This runs even when size is 0, so an empty list is passed to insertAll and
					// the load date is still saved.
					StockDao stockDao = new StockDao(PriceActivity.getInstance());
					stockDao.insertAll(list);
					PriceActivity.getInstance().saveLoadDate();
				}
			}
		} catch (UnsupportedEncodingException e) {
			// Only the charset decoding can throw this; every other failure, including a null
			// PriceActivity instance, falls to the general catch below.
			Logger.info(PriceListTask.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
		} catch (Exception e) {
			Logger.info(PriceListTask.class, "Failed to load and store the stock code table",
					e);
		}
	}

}
