/*
 * Loads the latest info list for a notification. It waits 20 seconds, posts params to the
 * configured info URL, decodes the reply with the configured charset and parses it as
 * DefaultResults. Error code 0 sends action 1 to a ReferenceCallbackFactory callback: with rows,
 * the bundle has key "true" and the entities; with no rows, it has key "null" and no list. Code -2
 * sends action 4 to the login callback. Any other code, a null response or an exception sends
 * nothing.
 */
package news;

import android.os.Bundle;

import app.subscribe.LoginCallBackProvider;
import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class FlashNewsLoader implements CallBack.SchedulerCallBack {
	DataCache dataCache;
	MemberCache memberCache;
	String url;
	String responseText;
	private Parameter params;
	private byte[] responseBytes;
	private int errorCode;
	private String errorMessage;
	/**
	 * Replaced with a new list on each successful handler call. It is then passed on as the only
	 * element of the bundle's "list" entry.
	 */
	public ArrayList entities;

	public FlashNewsLoader(Parameter params) {
		this.dataCache = DataCache.getInstance();
		this.memberCache = this.dataCache.getCache();
		this.url = null;
		this.params = null;
		this.responseBytes = null;
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		this.url = ConfigStore.getInfoUrl();
		// Runs before the post, so whatever UserSession adds to params goes out with the request.
		UserSession.getInstance().addUserParameters(this.params);

		try {
			// delay before requesting the data
			Thread.sleep(20000L);
			this.responseBytes = (new HttpRequest()).post(this.url, this.params);
			if (this.responseBytes != null) {
				// The charset name comes from the "system"/"CHARSET" config entry. A name the
				// platform does not support throws UnsupportedEncodingException, which is caught
				// below.
				this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.debug("财经晨报数据", this.responseText);
				DefaultResults results = new DefaultResults(this.responseText);
				this.errorCode = results.errorCode();
				this.errorMessage = results.errorMessage();
				// Only codes 0 and -2 lead to a transfer. Any other error code ends the call with
				// no callback and no log entry.
				if (this.errorCode == 0) {
					this.entities = new ArrayList();
					// size() decides the branch. Rows lead to key "true" with a list, and zero
					// rows lead to key "null" with no "list" entry.
					if (results != null && results.size() > 0) {
						// The do-while reads the current row before it calls next(). With 3 rows,
						// it reads, next() returns true, reads, next() returns true, reads, next()
						// returns false, giving 3 entities.
						do {
							InfoListEntity entity = new InfoListEntity();
							entity.setTitle(results.getString("title"));
							entity.setCategory(results.getInteger("category"));
							entity.setArticle_id(results.getInteger("article_id"));
							entity.setStock_codes(results.getString("stock_codes"));
							entity.setTime(results.getString("publish_date"));
							entity.setProduct_id(results.getInteger("product_id"));
							entity.setDirection(results.getInteger("direction"));
							entity.setKeyword(results.getString("keyword"));
							entity.setIndex_ids(results.getString("index_ids"));
							entity.setTotal_page(results.getInteger("total_page"));
							entity.setCur_page(results.getInteger("cur_page"));
							this.entities.add(entity);
						} while (results.next());

						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						// The entity list is wrapped in an outer list, so receivers take get(0) to
						// reach it.
						list.add(this.entities);
						bundle.putParcelableArrayList("list", list);
						action.transferAction(1, bundle, new ReferenceCallbackFactory().createCallBack());
					} else {
						DebugLog.debug("早", "null---");
						Bundle bundle = new Bundle();
						bundle.putString("key", "null");
						action.transferAction(1, bundle, new ReferenceCallbackFactory().createCallBack());
					}
				} else if (-2 == this.errorCode) {
					// Code -2 sends action 4 with no bundle, to the callback from
					// LoginCallBackProvider.
					action.transferAction(4, null, (new LoginCallBackProvider()).getCallBack());
				}
			}
		} catch (UnsupportedEncodingException e) {
			DebugLog.debug("财经晨报数据", "charset error: " + e.toString());
		} catch (Exception e) {
			DebugLog.debug("财经晨报数据", "request failed: " + e.toString());
		}

	}
}
