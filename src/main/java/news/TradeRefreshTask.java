/*
 * Runs a pull-to-refresh request for trade news. It passes its parameters to
 * UserSession.addUserParameters, posts them when the network is connected, and turns each returned
 * row into an InfoListEntity. Every outcome except error -2 reaches a fresh TradeRefreshCallBack
 * as message type 1; on success, the entities are wrapped as the single element of the bundle's
 * list.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.NetManager;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Pull-to-refresh request. The callback gets "true" with new entities, "no_data" for an empty
 * result, or "ref-net" when offline or the request fails.
 */
public class TradeRefreshTask implements CallBack.SchedulerCallBack {
	private int pageNumber;
	private Parameter parameter = null;
	public ArrayList entities;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = this.dataCache.getCache();
    String url = null; 
    String responseText;
    String errorMessage;
    private byte[] responseBytes = null;
	
	public TradeRefreshTask(Parameter param){
		this.parameter = param;
	}
	
	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getInfoUrl();
		UserSession.getInstance().addUserParameters(this.parameter);
		NetManager networkStatus = NetManager.getInstance();
		if (networkStatus.isNetworkConnected()) {
			try {
				this.responseBytes = new HttpRequest().post(this.url, this.parameter);
				if (null != this.responseBytes) {
					// The reply is decoded with the configured system CHARSET and logged in full
					// before parsing.
					responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
					DebugLog.log("行业下拉刷新数据",responseText);
					DefaultResults results = new DefaultResults(responseText);
					int errorCode = results.errorCode();
					this.errorMessage = results.errorMessage();
					if (0 == errorCode) {
						// Replaced on every error-free reply, even an empty one; the public field
						// keeps the list from the last such reply.
						entities = new ArrayList();
						// The size check before the do-while keeps an empty result from being read
						// as a row, and a size of 0 goes to no_data instead.
						if (null != results && results.size() > 0) {
							do{
								InfoListEntity entity = new InfoListEntity();
								entity.setTitle(results.getString("title"));
								entity.setCategory(results.getInteger("category"));
								entity.setArticle_id(results.getInteger("article_id"));
								entity.setCur_page(results.getInteger("cur_page"));
								entity.setTotal_page(results.getInteger("total_page"));
								entity.setStock_codes(results.getString("stock_codes"));
								entity.setTime(results.getString("publish_date"));
								entity.setProduct_id(results.getInteger("product_id"));
								entity.setDirection(results.getInteger("direction"));
								entity.setKeyword(results.getString("keyword"));
								entity.setIndex_ids(results.getString("index_ids"));
								entities.add(entity);
							} while (results.next());
							
							Bundle bundle = new Bundle();
							bundle.putString("key","true");
							ArrayList arrayList = new ArrayList();
							arrayList.add(entities);
							bundle.putParcelableArrayList("list", arrayList);
							action.transferAction(1, bundle, new TradeRefreshCallbackProvider().getCallBack());
						}else if(results.size() == 0){
							Bundle bundle = new Bundle();
							bundle.putString("key","no_data");
							action.transferAction(1, bundle, new TradeRefreshCallbackProvider().getCallBack());
						}
					} else if (-2 == errorCode) {
						// Error -2 goes to the login callback as type 4. No refresh callback is
						// sent, so the refresh is not stopped here.
						action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
					} else {
						Logger.info(TradeRefreshTask.class, errorMessage);
						sendRefreshFailed(action);
					}
				} else {
					errorMessage = "获取数据失败";
					Logger.info(TradeRefreshTask.class,errorMessage);
					sendRefreshFailed(action);
				}
		    } catch (UnsupportedEncodingException e) {
		    	Logger.info(TradeRefreshTask.class, e.getMessage());
		    	sendRefreshFailed(action);
		    } catch (Exception e) {
		    	Logger.info(TradeRefreshTask.class, e.getMessage());
		    	sendRefreshFailed(action);
		    }
		}else{
			// The offline path builds the same ref-net bundle as sendRefreshFailed, without any
			// logging.
			Bundle bundle = new Bundle();
			bundle.putString("key","ref-net");
			action.transferAction(1, bundle, new TradeRefreshCallbackProvider().getCallBack());
		}
	}

	/**
	 * Shared by the error, null-body and exception paths, so all of them look the same to the
	 * callback.
	 */
	private void sendRefreshFailed(MessageAction action) {
		Bundle bundle = new Bundle();
		bundle.putString("key","ref-net");
		action.transferAction(1, bundle, new TradeRefreshCallbackProvider().getCallBack());
	}

}
