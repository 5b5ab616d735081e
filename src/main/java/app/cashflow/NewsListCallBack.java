/*
 * Fetches a list of news items from the plain info URL, copies each result object onto a NewsInfo
 * field by field, and stores the whole list in the shared cache under ZixunInfoRuquest. The
 * StockMessageProvider action is then told the outcome. Success gives code 0 with flag 1, a server
 * error gives code 1 with error_code and msg, a missing response gives code 2 and an exception
 * gives code 5. The list itself is never put in the Bundle, so a receiver has to read it from the
 * cache.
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
import com.jalvirex.android.price.beans.NewsInfo;

import app.finance.callback.StockMessageProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述 资讯消息列表
 */
public class NewsListCallBack implements CallBack.SchedulerCallBack {
	/**
	 * Posted as given; this class adds no function number to it.
	 */
	private Parameter parameter;
	private MemberCache cache = DataCache.getInstance().getCache();

	public NewsListCallBack(Parameter parameter) {
		super();
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		String url = ConfigStore.getInfoUrl();
		StockMessageProvider smp = new StockMessageProvider();

		try {
			HttpRequest httpRequest = new HttpRequest();
			byte[] responseBytes = httpRequest.post(url, parameter);

			if (responseBytes != null) {
				// 获得结果
				String responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				String errorInfo = responseJson.getString("errorInfo");

				if (errorNo == 0) {
					// An empty results array still replaces the cached list with an empty one and
					// reports success.
					ArrayList list = new ArrayList();
					// 获取资讯消息
					JSONArray results = responseJson.getJSONArray("results");
					if (results.length() > 0) {
						for (int i = 0; i < results.length(); i++) {
							JSONObject rs = results.getJSONObject(i);
							NewsInfo newsInfo = new NewsInfo();
							// Each of the eleven keys is read with getString, which throws on a
							// missing key. One incomplete item therefore drops the whole list and
							// gives code 5.
							String acticleId = rs.getString("article_id");
							if (acticleId != null) 
								newsInfo.setActicleId(acticleId);
							String title = rs.getString("title");
							if (title != null)
								newsInfo.setTitle(title);
							String category = rs.getString("category");
							if (category != null) 
								newsInfo.setCategory(category);
							String curPage = rs.getString("cur_page");
							if (curPage != null) 
								newsInfo.setCurPage(curPage);
							String stockCodes = rs.getString("stock_codes");
							if (stockCodes != null) 
								newsInfo.setStockCodes(stockCodes);
							String totalPage = rs.getString("total_page");
							if (totalPage != null) 
								newsInfo.setTotalPage(totalPage);
							String publishDate = rs.getString("publish_date");
							if (publishDate != null) 
								newsInfo.setPublishDate(publishDate);
							String keyWord = rs.getString("keyword");
							if (keyWord != null) 
								newsInfo.setKeyword(keyWord);
							String productId = rs.getString("product_id");
							if (productId != null) 
								newsInfo.setProductId(productId);
							String direction = rs.getString("direction");
							if (direction != null) 
								newsInfo.setDirection(direction);
							String indexIds = rs.getString("index_ids");
							if (indexIds != null) 
								newsInfo.setIndexIds(indexIds);
							
							list.add(newsInfo);
						}
					}
					
					// This overwrites any earlier list under this key. A failed request leaves the
					// earlier list in place.
					cache.addCacheItem("ZixunInfoRuquest", list);

					// 设置返回码
					Bundle bundle = new Bundle();
					// Flag 1 is the only value sent in the Bundle on success.
					bundle.putInt("flag", 1);
					messageAction.transferAction(0, bundle, smp.getAction());
				} else {
					// 设置返回码
					Bundle bundle = new Bundle();
					bundle.putString("error_code",  String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					messageAction.transferAction(1, bundle, smp.getAction());
				}

			} else {
				Logger.info(PriceLogTag.class, "获取数据失败");
				messageAction.transferAction(2, null, smp.getAction());
			}

		} catch (Exception e) {
			Logger.info(PriceLogTag.class, "异常", e);
			messageAction.transferAction(5, null, smp.getAction());
		}
	}
}
