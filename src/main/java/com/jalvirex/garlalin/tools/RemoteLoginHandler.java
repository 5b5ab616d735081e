/*
 * Handles the user being logged in elsewhere. It deletes the stored "login" properties, sets the
 * cached login list to null and the unique key to empty, then notifies the application.
 */
package com.jalvirex.garlalin.tools;

import android.content.Context;

import app.articledb.SystemPropertyDao;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;

import java.util.ArrayList;

/**
 * 异地登录处理.
 */
public final class RemoteLoginHandler {

	/**
	 * 处理异地登录.
	 * 
	 * @param context
	 *            Context
	 */
	public static void handleRemoteLogin(final Context context) {
        MemberCache cache = DataCache.getInstance().getCache();
        // 清空用户在本地保存的数据
        SystemPropertyDao db = new SystemPropertyDao(context);

        db.deleteByCategory("login");
        // A user object must be present, because getUser() is dereferenced directly.
        if (UserSession.getInstance().getUser().getSubscriptions() == null) {
            new ArrayList<>();
        }
        cache.addCacheItem(CacheKeys.LOGIN_LIST, null);

        // 清除用户的唯一key
        cache.addCacheItem(CacheKeys.UNIQUE_KEY, "");
        MyApplication.notifyLoginElsewhere();
        DebugLog.info("loginMap...........","异地登录");
    }
}
