package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.account.UserSession;
import app.valmelio.ValmelioInfoCallbackFactory;
import app.subscribe.LoginCallBackProvider;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Fetches a market or stock news list and sends it with key "true" as message 1 to the valmelio
 * callback.
 */
public class InfoListTask implements CallBack.SchedulerCallBack {

	String response;
	private Parameter params = null;
	private byte[] responseBytes = null;
	/**
	 * This list is rebuilt on each successful call and keeps the result of the last parse.
	 */
	public ArrayList infoList;
	MemberCache memberCache;
	DataCache dataCache;
	String url = null;
	private String errorMessage;
	private int pageIndex;
	
	public InfoListTask(Parameter params) {
		this.dataCache = DataCache.getInstance();
		this.memberCache = dataCache.getCache();
		this.params = params;
	}

	@Override
	public void handler(MessageAction messageAction) {
		
		url = ConfigStore.getInfoUrl();
		// params gains the session's user fields before every post.
		UserSession.getInstance().addUserParameters(this.params);
		// Every exception is caught and only logged, and a null response also sends nothing, so
		// failures are silent to the caller.
		try {
			HttpRequest httpRequest = new HttpRequest();
			responseBytes = httpRequest.post(url, this.params);
			if (responseBytes != null) {
				this.response = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("行情大盘或个股相关资讯",response);
				DefaultResults results = new DefaultResults(this.response);
				int errorNo = results.errorCode();
				this.errorMessage = results.errorMessage();
				if (0 == errorNo) {
						// 如果解析数据成功，则把数据显示界面上面
						infoList = new ArrayList();
						// The do-while builds an entity from the current row before calling
						// next(), so the size() > 0 check keeps an empty result from reading a row.
						if (results.size() > 0) {
						do {
							InfoListEntity infoEntity = new InfoListEntity();
								// 标题
							infoEntity.setTitle(results.getString("title"));
							// 资讯分类属性
							infoEntity.setCategory(results
									.getInteger("category"));
							// 资讯id
							infoEntity.setArticle_id(results
									.getInteger("article_id"));
							// 当前查询页码
							infoEntity.setCur_page(results
									.getInteger("cur_page"));
							// 返回所有页数 
							infoEntity.setTotal_page(results
									.getInteger("total_page"));
							// 个股code列表
							infoEntity.setStock_codes(results
									.getString("stock_codes"));
							// 发布时间
							infoEntity.setTime(results
									.getString("publish_date"));
							infoEntity.setProduct_id(results
									.getInteger("product_id"));
							// 资讯利空利好属性
							infoEntity.setDirection(results
									.getInteger("direction"));
							// 关键字
							infoEntity.setKeyword(results
									.getString("keyword"));
							//指数ID
							infoEntity.setIndex_ids(results
									.getString("index_ids"));
							infoList.add(infoEntity);
						} while (results.next());
						}

					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
						// The entity list is wrapped as element 0 of another list to fit
						// putParcelableArrayList, and the receiver must unwrap it with get(0).
						ArrayList cacheList = new ArrayList();
						cacheList.add(infoList);
					bundle.putParcelableArrayList("list", cacheList);

					messageAction.transferAction(1, bundle,
							new ValmelioInfoCallbackFactory().createCallback());

				} else {
					// -2 is forwarded to the login callback as message 4; any other error code
					// sends nothing.
					if (-2 == errorNo) {
						messageAction.transferAction(4,null,
								new LoginCallBackProvider().getCallBack());
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			DebugLog.log("行情大盘或个股相关资讯", String.valueOf(e));
		} catch (Exception e) {
			DebugLog.log("行情大盘或个股相关资讯", String.valueOf(e));
		}

	}
	
	
	
}
