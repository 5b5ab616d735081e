/*
 * Fetches news for one stock from ConfigStore.getInfoUrlT, turns the entries into StkNewsInfo
 * objects with a display time, and caches the list under "StockDetailsActivityNews1Request". The
 * status is read from "error_no" and "error_info". The NewsMoreSimpleProvider callback gets code 0
 * with no bundle on success, 1 with error code and message, and 2 when the body is null or any
 * step throws, including a single malformed entry.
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
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.TimeUtils;

import app.finance.callback.NewsMoreSimpleProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个股新闻
 */
public class StockNewsLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();

	public StockNewsLoader(Parameter param){
		this.parameter = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrlT();
		NewsMoreSimpleProvider callbackProvider = new NewsMoreSimpleProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("error_no");
				String errorInfo = responseJson.getString("error_info");
				if (errorNo == 0) {
					JSONArray results_result = responseJson.getJSONArray("results");
					List<StkNewsInfo> listData = new ArrayList<StkNewsInfo>();
					if (results_result.length() > 0) {
						// 仅取第一条结果中的 data
						JSONArray results_data =results_result.getJSONObject(0).getJSONArray("data");
						if(results_data.length()>0){
							for (int j = 0; j < results_data.length(); j++){
								// Every listed field must exist in the entry, since getString
								// throws on a missing key, and one bad entry turns the whole
								// request into code 2 with nothing cached.
								JSONObject dataInfo = results_data.getJSONObject(j);
								StkNewsInfo info = new StkNewsInfo();
								String guid = dataInfo.getString("guid");
								String author = dataInfo.getString("author");
								String title = dataInfo.getString("title");
								String articleid = dataInfo.getString("articleid");
								String source = dataInfo.getString("source");
								String gathertime = dataInfo.getString("gathertime");
								String lastmodifytime = dataInfo.getString("lastmodifytime");
								String createdate = dataInfo.getString("createdate");
								String gatheruptime = dataInfo.getString("gatheruptime");
								// Entries whose gathertime is empty are skipped and never reach
								// the list.
								if(gathertime.length()>0){
									String searchtime = "";
									// Only the results -1, 0 and 1 are handled; any other value
									// leaves searchtime as the empty string.
									int compareDate = TimeUtils.compareWithToday(gathertime);
									switch (compareDate) {
									case -1://小于当日
										// Items before today show 昨天 when TimeUtils.isRecent
										// holds, and otherwise the first ten characters of
										// gathertime, which must then be at least ten characters
										// long.
										searchtime = TimeUtils.isRecent(gathertime) ? "昨天" : gathertime.substring(0, 10);
										break;
									case 1://大于当日
										searchtime = gathertime.substring(0, 10);
										break;
									case 0://当日
										// Same-day items show characters 11 to 15, so gathertime
										// must be at least 16 characters long, or the substring
										// throws and the request reports code 2.
										searchtime = gathertime.substring(11, 16);
										break;
									}
									if(articleid!=null){
										info.setArticleid(articleid);
									}
									if(author!=null){
										info.setAuthor(author);
									}
									if(createdate!=null){
										info.setCreatedate(createdate);
									}
									if(gathertime!=null){
										info.setGathertime(gathertime);
									}
									if(gatheruptime!=null){
										info.setGatheruptime(searchtime);
									}
									if(guid!=null){
										info.setGuid(guid);
									}
									if(lastmodifytime!=null){
										info.setLastmodifytime(lastmodifytime);
									}
									if(source!=null){
										info.setSource(source);
									}
									if(title!=null){
										info.setTitle(title);
									}
									// Only entries with a non-empty gathertime are added, in the
									// order the response lists them.
									listData.add(info);
								}
							}
						}
					}
					// The list is cached even when empty, which replaces any earlier news stored
					// under this key.
					cache.addCacheItem("StockDetailsActivityNews1Request", listData);
					messageAction.transferAction(0, null, callbackProvider.getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					messageAction.transferAction(1, bundle, callbackProvider.getCallBack());
				}
			}else {
				Logger.info(PriceLogTag.class, "获取数据失败");
				messageAction.transferAction(2, null, callbackProvider.getCallBack());
			}
		} catch (Exception exception) {
			Logger.info(PriceLogTag.class, "异常", exception);
			messageAction.transferAction(2, null, callbackProvider.getCallBack());
		}
	}
}
