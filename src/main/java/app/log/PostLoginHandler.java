/*
 * Holds the shared singletons and the current screen context that LoginResultCallBack needs, and
 * creates that callback through getCallback. LoginTask builds a new instance for each outcome it
 * reports, so the fields reflect the caches and session as they stand at that moment. The context
 * field is filled in by the callback's handler, not by this class. loadUserData is the follow-up
 * loading path used after a successful login on a BasicActivity screen.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;

import news.NewsSortTask;

import app.account.NetManager;
import app.account.ThreadPoolManager;
import app.account.UserSession;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.util.ArrayList;

public class PostLoginHandler {
	private ThreadPoolManager preferences;
	DataCache dataCache;
	MemberCache memberCache;
	UserSession userSession;
	/**
	 * Captured at construction; loadUserData reads the session user again instead of using this.
	 */
	UserEntity user;
	NetManager serviceConfig;
	/**
	 * Null until LoginResultCallBack.handler assigns it.
	 */
	Context context;

	public PostLoginHandler() {
		dataCache = DataCache.getInstance();
		memberCache = dataCache.getCache();
		userSession = UserSession.getInstance();
		user = userSession.getUser();
		serviceConfig = NetManager.getInstance();
		preferences = ThreadPoolManager.getInstance();
	}

	/**
	 * Each call returns a new callback bound to this instance and its fields.
	 */
	public CallBack.MessageCallBack getCallback() {
		return new LoginResultCallBack(this);
	}

	/**
	 * Starts the watchlist, industry and user-info tasks, empties the cached news lists, then starts
	 * a news task. ZixuanStockRequest gets the application context, and the user-info request sends
	 * no unique_key.
	 */
	void loadUserData(com.jalvirex.adf.activitys.v4.BasicActivity activity,
			Bundle bundle) {
		final UserEntity user = UserSession.getInstance().getUser();
		Parameter params = new Parameter();
		params.addParameter("funcid", "205017");
		params.addParameter("user_id", user.getUserid());
		params.addParameter("cur_page", "1");
		// Requests up to 1000 rows on the first page, against 50 in the launch-screen path.
		params.addParameter("row_num", "1000");
		activity.startTask(new ZixuanStockRequest(params, activity
				.getApplicationContext()));

		Parameter params1 = new Parameter();
		params1.addParameter("funcid", "205018");
		params1.addParameter("user_id", user.getUserid());
		params1.addParameter("cur_page", "1");
		params1.addParameter("row_num", "1000");
		// The industry task gets the activity itself, while the watchlist request above gets the
		// application context.
		activity.startTask(new WatchlistIndustryTask(params1, 0, activity));

		// 通过userid获取用户信息的task
		Parameter getUserInfoParam = new Parameter();
		getUserInfoParam.addParameter("funcid", "205024");
		getUserInfoParam.addParameter("user_id", user.getUserid());
		activity.startTask(new UserInfoLoader(getUserInfoParam, -1));

		// 清空缓存的资讯列表
		ArrayList infoMacroscopicList = (ArrayList) memberCache
				.getCacheItem("infoMacroscopicList");
		ArrayList infoTradeList = (ArrayList) memberCache
				.getCacheItem("infoTradeList");
		ArrayList infoSingleList = (ArrayList) memberCache
				.getCacheItem("infoSingleList");
		// Lists missing from the cache are skipped; the ones found are cleared in place.
		if (infoTradeList != null) {
			infoTradeList.clear();
		}
		if (infoMacroscopicList != null) {
			infoMacroscopicList.clear();
		}
		if (infoSingleList != null) {
			infoSingleList.clear();
		}

		// Passes 0 to the news task, where the launch-screen paths pass -1.
		NewsSortTask infoList = new NewsSortTask(0, activity);
		activity.startTask(infoList);

	}
}
