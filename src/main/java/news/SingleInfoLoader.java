/*
 * Posts params to the configured info URL, decodes the reply with the configured charset and
 * parses it as DefaultResults. Error code 0 builds one InfoListEntity per row and sends action 1
 * with key "true". A non-zero code, a null response or an exception each lead to an action-1
 * message with key "net" instead. Each message goes to a new SingleInfoCallBack. Unlike the other
 * loaders, handler does not pass params to UserSession, so the caller's Parameter is sent as
 * given.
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
 * Fetches one more page of the single-info list for SingleInfoCallBack. It sends key "true" with
 * the page, or key "net" when the request fails.
 */
public class SingleInfoLoader implements CallBack.SchedulerCallBack {
	DataCache dataCache;
	MemberCache memberCache;
	private Parameter params;
	private byte[] responseBytes;
	String url;
	String responseText;
	private int errorCode;
	private String errorMessage;
	/**
	 * Replaced on each code-0 reply and sent as the only element of the "list" entry.
	 */
	public ArrayList entities;

	public SingleInfoLoader(Parameter params) {
		this.dataCache = DataCache.getInstance();
		this.memberCache = this.dataCache.getCache();
		this.params = null;
		this.responseBytes = null;
		this.url = null;
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		DebugLog.debug("single", "single1");
		// The URL is read again from ConfigStore on every call.
		this.url = ConfigStore.getInfoUrl();

		try {
			this.responseBytes = (new HttpRequest()).post(this.url, this.params);
			if (this.responseBytes != null) {
				DebugLog.debug("single", "single2");
				this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(this.responseText);
				this.errorCode = results.errorCode();
				this.errorMessage = results.errorMessage();
				if (this.errorCode == 0) {
					DebugLog.debug("single", "single3");
					this.entities = new ArrayList();
					// There is no size() check here. The first row is read before next() is
					// called, so a reply with no rows still produces an entity.
					do {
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
						this.entities.add(entity);
					} while (results.next());

					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					ArrayList list = new ArrayList();
					list.add(this.entities);
					bundle.putParcelableArrayList("list", list);
					action.transferAction(1, bundle, (new SingleInfoCallbackFactory()).createCallBack());
				} else {
					// network related and any other error codes
					Bundle bundle = new Bundle();
					bundle.putString("key", "net");
					action.transferAction(1, bundle, (new SingleInfoCallbackFactory()).createCallBack());
				}
			} else {
				// A null response is logged and then reported as "net". It does not reach the
				// error-code branch.
				this.errorMessage = "获取数据失败";
				Logger.info(SingleInfoLoader.class, this.errorMessage);
				transferFailure(action);
			}
		} catch (UnsupportedEncodingException e) {
			// Both catch blocks log the exception and report "net", so the list's load-more
			// spinner is stopped even after a failure.
			Logger.info(SingleInfoLoader.class, e.toString());
			transferFailure(action);
		} catch (Exception e) {
			Logger.info(SingleInfoLoader.class, e.toString());
			transferFailure(action);
		}

	}

	/**
	 * Builds the same "net" bundle as the non-zero-code branch, with no "list" entry.
	 * SingleInfoCallBack's "net" branch does not read a list.
	 */
	private void transferFailure(MessageAction action) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "net");
		action.transferAction(1, bundle, (new SingleInfoCallbackFactory()).createCallBack());
	}
}
