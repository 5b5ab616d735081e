/*
 * Loads industry codes and names when the scheduler runs it and stores them in the member cache.
 * The handler adds the session's user parameters to the request and posts it. On a zero error code
 * it walks the result rows into a list of maps cached as "valmelioTradeNameList", then caches the
 * untrimmed codes joined by "|" as "valmelioTradeName". Nonzero error codes, empty responses and
 * exceptions are only logged, and no message is passed on to the action.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 查询行业名称并存入缓存
 */
public class ValmelioTradeNameLoader implements CallBack.SchedulerCallBack {
	
	private Parameter params = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText; // 返回的文本类型数据
	//行业列表
	private ArrayList tradeList;
	private int retryCount;
	
		
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = this.dataCache.getCache();
	/**
	 * 构造函数
	 * 
	 * @param params
	 *            请求参数
	 */
	public ValmelioTradeNameLoader(Parameter params) {
		this.params = params;
	}
	
	
	/**
	 * 请求行业名称数据，解析后存入缓存
	 */
	@Override
	public void handler(MessageAction action) {
		
		this.url = ConfigStore.getInfoUrl();
		// Unlike the K-line loader, the request goes to getInfoUrl and carries the session's user
		// parameters.
		UserSession.getInstance().addUserParameters(params);
		try {
			// 从服务器获取数据
			HttpRequest request = new HttpRequest();
			this.responseBytes = request.post(this.url, params);
			
			if (this.responseBytes != null) {
				// 解析返回数据
				this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
			
				DebugLog.log("查询行业名称--data", responseText);
				// 创建数据对象，并验证错误代码
				DefaultResults results = new DefaultResults(this.responseText);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				
				if (0 == errorCode) {
					// A fresh list is built on each successful load, so the cached list is
					// replaced, not merged.
					tradeList = new ArrayList();
					// 逐条读取行业代码和名称
					if (results != null && results.size() > 0) {
						// DefaultResults works as a cursor: the do-while reads the current row
						// before calling next(), so the first row is read without advancing.
						do {
							Map map = new HashMap();
							// Each map holds two entries: the trimmed code mapped to the industry
							// name, and "industry_code_tag" mapped to the untrimmed code, which
							// the joined string uses. A null code makes trim throw, so nothing is
							// cached for that load.
							map.put(results.getString("industry_code").trim(), results.getString("industry_name"));
							
							map.put("industry_code_tag", results.getString("industry_code"));
							
							tradeList.add(map);
						} while (results.next());
					}
	
					memberCache.addCacheItem("valmelioTradeNameList", tradeList);
					StringBuffer buffer = new StringBuffer();
					// Codes are joined with "|", e.g. A, B, C gives "A|B|C". An empty list leaves
					// "valmelioTradeName" untouched.
					if (tradeList.size() > 1) {
						String industryCodes;
						// 以"|"连接所有行业代码
						for (int i = 0; i < tradeList.size(); i++) {
							if(i == tradeList.size() -1){
								buffer.append((String) ((Map) tradeList.get(i)).get("industry_code_tag"));
							}else{
								buffer.append((String) ((Map) tradeList.get(i)).get("industry_code_tag") + "|");
							}
						}
						industryCodes = buffer.toString();
						memberCache.addCacheItem("valmelioTradeName", industryCodes);
					}
					// A single code is stored without any separator, e.g. just "A".
					if (tradeList.size() == 1){
						buffer.append((String) ((Map) tradeList.get(0)).get("industry_code_tag"));
						String industryCodes = buffer.toString();
						memberCache.addCacheItem("valmelioTradeName", industryCodes);
						DebugLog.log("strddddd22", industryCodes);
					}
										
				} else {
					// 记录错误信息
					Logger.info(ValmelioTradeNameLoader.class, errorMessage);
				}
				
			} else {
				Logger.info(ValmelioTradeNameLoader.class, "获取数据失败");
					
			}
		} catch (UnsupportedEncodingException ex) {
			Logger.info(ValmelioTradeNameLoader.class,
					"将JSON字符编码转换成gbk格式时出现异常", ex);
			
		} catch (Exception ex) {
			Logger.info(ValmelioTradeNameLoader.class, "获取资讯要闻信息时出现异常", ex);
				
		} 
	}



	
}
