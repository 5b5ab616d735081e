/*
 * Fetches the next page of trade news for the given parameters and sends it, or a failure, to a
 * fresh TradeLoadCallBack as message type 1. Each row of a successful reply becomes an
 * InfoListEntity in entities, which is wrapped as the single element of the bundle's list.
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Fetches the next page. Only two outcomes reach the UI: "true" with the entities, or "net" for
 * any failure.
 */
public class TradeLoadMoreTask implements CallBack.SchedulerCallBack {
	/**
	 * Posted exactly as given. Unlike TradeRefreshTask and TradeListLoader, handler adds no user
	 * parameters and checks no network state first.
	 */
	private Parameter parameter = null;
	public ArrayList entities;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = this.dataCache.getCache();
    String url = null;
    String responseText;
    String errorMessage;
    private byte[] responseBytes = null;
    private int pageNumber;
	
	public TradeLoadMoreTask(Parameter param){
		this.parameter = param;
	}
	
	@Override
	public void handler(MessageAction action) {
		DebugLog.log("trade","trade1");
		url = ConfigStore.getInfoUrl();
		try {
			this.responseBytes = new HttpRequest().post(this.url, this.parameter);
			if (null != this.responseBytes) {
				DebugLog.log("trade","trade02");
				responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults defaultResults = new DefaultResults(responseText);
				int errorCode = defaultResults.errorCode();
				this.errorMessage = defaultResults.errorMessage();
				if (errorCode == 0) {
					DebugLog.log("trade","trade03");
					entities = new ArrayList();
					// No size check comes before this do-while, unlike in TradeListLoader and
					// TradeRefreshTask, so the first row is read even from an empty result.
					do{
						InfoListEntity infoListEntity = new InfoListEntity();
						infoListEntity.setTitle(defaultResults.getString("title"));
						infoListEntity.setCategory(defaultResults.getInteger("category"));
						infoListEntity.setArticle_id(defaultResults.getInteger("article_id"));
						infoListEntity.setCur_page(defaultResults.getInteger("cur_page"));
						infoListEntity.setTotal_page(defaultResults.getInteger("total_page"));
						infoListEntity.setStock_codes(defaultResults.getString("stock_codes"));
						infoListEntity.setTime(defaultResults.getString("publish_date"));
						infoListEntity.setProduct_id(defaultResults.getInteger("product_id"));
						infoListEntity.setDirection(defaultResults.getInteger("direction"));
						infoListEntity.setKeyword(defaultResults.getString("keyword"));
						infoListEntity.setIndex_ids(defaultResults.getString("index_ids"));
		    			entities.add(infoListEntity);
					} while (defaultResults.next());
					
					Bundle bundle = new Bundle();
					bundle.putString("key","true");
					ArrayList arrayList = new ArrayList();
					arrayList.add(entities);
					bundle.putParcelableArrayList("list", arrayList);
					action.transferAction(1, bundle, new TradeLoadCallbackProvider().getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("key","net");
					action.transferAction(1, bundle, new TradeLoadCallbackProvider().getCallBack());
				}
			} else {
				// A null body is logged and then reported the same way as an error code.
				this.errorMessage = "获取数据失败";
				Logger.info(TradeLoadMoreTask.class,this.errorMessage);
				transferFailure(action);
			}
	    } catch (UnsupportedEncodingException e) {
	    	transferFailure(action);
	    } catch (Exception e) {
	    	transferFailure(action);
	    }
	}

	/**
	 * Builds the same "net" bundle as the error-code branch.
	 */
	private void transferFailure(MessageAction action) {
		Bundle bundle = new Bundle();
		bundle.putString("key","net");
		action.transferAction(1, bundle, new TradeLoadCallbackProvider().getCallBack());
	}

}
