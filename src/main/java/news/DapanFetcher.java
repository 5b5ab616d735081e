/*
 * Fetches index quotes related to an article and passes them to StockCallBack for display. The
 * caller's Parameter, with user parameters added, is posted to the configured info URL. The
 * response is decoded with the configured charset, and each result row's columns "0" to "17" are
 * copied into a ValmelioDapanEntity. On success the list travels in a Bundle tagged stock_type
 * "dapan" together with the article id, sent with what 1. A null response or a thrown exception is
 * only logged, so no callback runs in those cases.
 */
package news;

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
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import app.account.UserSession;
import app.valmelio.ValmelioCallBackFactory;
import app.subscribe.LoginCallBackProvider;

public class DapanFetcher implements CallBack.SchedulerCallBack{

	/**
	 * Shared cache from the DataCache singleton; handler does not read it.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache cache = dataCache.getCache();
	
	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	/**
	 * Replaced by a new list on each successful response, so a second call does not append to
	 * earlier results.
	 */
	public ArrayList dapanList;
	
	private String responseText;
	private int extraFlag;
	
	/**
	 * Only the two-argument constructor sets this. Otherwise the bundle carries a null article_id,
	 * which StockCallBack never matches to the shown article.
	 */
	private String articleId;
	public DapanFetcher(Parameter parameter){
		this.parameter = parameter;
	}
	public DapanFetcher(Parameter parameter,String articleId){
		this.parameter = parameter;
		this.articleId = articleId;
		
	}
	@Override
	public void handler(MessageAction messageAction) {
		// The URL is read from ConfigStore again on every call.
		url = ConfigStore.getInfoUrlS();
		/*在请求参数中添加用户参数*/
		UserSession userSession = UserSession.getInstance();
		// This adds user parameters to the caller's Parameter object itself, before the post.
		userSession.addUserParameters(parameter);
		try {
			HttpRequest httpRequest = new HttpRequest();
			/*执行发送数据 处理返回数据*/
			responseBytes = httpRequest.post(url, parameter);
			if(responseBytes != null){
				// The charset comes from system config; an unknown name ends in the
				// UnsupportedEncodingException catch below.
				responseText = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.debug("资讯详情，相关股票，SH000001数据",responseText);
				DebugLog.debug("d","---资讯详情，相关股票，SH000001数据data"+responseText);
				
				MyCustResult data = new MyCustResult(responseText);
				int errorNo = data.errorCode();
				String errorMessage = data.errorMessage();
				
				if(errorNo == 0){
					dapanList = new ArrayList();
					if(data != null && data.size() > 0){
						for(int i=0;i<data.size();i++)
						{
							// Each row is a map keyed by column-index strings. The ""+ turns a
							// missing key into the text "null" rather than a null field.
							Map   one=	data.getResult(i);
							ValmelioDapanEntity info = new ValmelioDapanEntity();
							info.setStock_name(""+one.get("0"));
							info.setStock_code(""+one.get("1"));
							info.setCurrent_price(""+one.get("2"));
							info.setZuiGaoJia(""+one.get("3"));
							info.setZuiDiJia(""+one.get("4"));
							info.setOpening_price(""+one.get("5"));
							info.setYesterday_price(""+one.get("6"));
							info.setTotal_amount(""+one.get("7"));
							info.setZongLiang(""+one.get("8"));
							
							info.setMarket_code(""+one.get("9"));
							info.setCode_type(""+one.get("10"));
							info.setChange(""+one.get("11"));
							info.setPriceChange(""+one.get("12"));
							info.setTurnover(""+one.get("13"));
							info.setPe(""+one.get("14"));
							info.setNetW(""+one.get("15"));
							info.setGdp(""+one.get("16"));
							info.setFlowvalue(""+one.get("17"));
							
							dapanList.add(info);
						}

					}
					
					// The bundle is sent even when no rows came back; StockCallBack then hides the
					// stock section because the list size is 0.
					Bundle b = new Bundle();
					b.putString("key", "true");
					b.putString("stock_type", "dapan");
					b.putString("article_id", articleId);
					// The batch is wrapped as element 0 of a one-element list, which StockCallBack
					// reads with get(0).
					ArrayList list = new ArrayList();
					list.add(dapanList);
					b.putParcelableArrayList("list",list);
					messageAction.transferAction(1, b,new StockCallBackProvider().getCallBack());
					
				}else{
					// -2 routes to login with what 4; other errors send key "false" to the
					// valmelio refresh callback rather than StockCallBack.
					if(-2==errorNo){
						//需要登录，调用登录回调
					    messageAction.transferAction(4,null,new LoginCallBackProvider().getCallBack()); 
			           
					}else{
						Logger.info(ValmelioSingleTask.class, errorMessage);
						Bundle bundle = new Bundle();
						bundle.putString("key", "false");
						messageAction.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
						
					}
				}
			}else{
				// A null response only logs, and no callback is sent.
				Logger.info(ValmelioSingleTask.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ValmelioSingleTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(ValmelioSingleTask.class, "获取资讯要闻信息时出现异常", e);
		}
		
	}

	
}
