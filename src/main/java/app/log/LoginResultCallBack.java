/*
 * Handles the result key that LoginTask puts in the bundle, choosing a branch by that key and by
 * the kind of screen the context is. Before branching it records the context on its owning
 * PostLoginHandler and sets three application flags, whatever the key. A successful login on an
 * ordinary screen hands off to the owner's loadUserData. A successful login on the launch screen
 * starts the follow-up requests itself, empties cached news lists and rebuilds the watchlist
 * table. Password or user errors either show a toast or load news, and a "false" key matches no
 * branch, so nothing further happens.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import news.NewsSortTask;

import app.account.UserSession;
import app.history.OptionalStockDao;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 登录后续的处理回调对象
 */
class LoginResultCallBack implements CallBack.MessageCallBack {
	/**
	 * The PostLoginHandler whose memberCache, serviceConfig and context fields this callback reads
	 * and writes.
	 */
	final PostLoginHandler owner;

	LoginResultCallBack(PostLoginHandler postLoginHandler) {
		owner = postLoginHandler;
	}

	@Override
	public void handler(Context context, int code, Bundle bundle) {
		try {
			// Stored first so the owner's methods work with the screen that received this result.
			this.owner.context = context;
			// These flags are set before the key is examined, so they change on failed logins too.
			MyApplication.isSessionValid = true;
			String key = bundle.getString("key");
			MyApplication.isSyncing = true;
			MyApplication.isUpdateChecked = true;
			// A null key throws here, after the flags are set; the catch below swallows it.
			if (key.equals("true") && (!(context instanceof LaunchActivity))) {
				UserSession.getInstance().refreshSubscriptions();
				if (context instanceof BasicActivity) {
					this.owner.loadUserData((BasicActivity) context, bundle);
				} else if (context instanceof com.jalvirex.adf.activitys.v4.BasicActivity) {
					this.owner.loadUserData(
							(com.jalvirex.adf.activitys.v4.BasicActivity) context,
							bundle);
				}
			} else if (key.equals("true") && context instanceof LaunchActivity) {
				LaunchActivity activity = (LaunchActivity) context;
				Logger.info(PostLoginHandler.class, "获取导读");
				DebugLog.d("zhengping_time", "login_ end3="+System.currentTimeMillis());
				// 此处登陆状态为true，则登陆成功，下面为刷新自选股标题及自选股数据
				Logger.info(PostLoginHandler.class, "获取自选股票名称,在登陆后获取对应用户的自选股票");
				// LoginTask has already written user_id into this session user before sending
				// "true".
				UserEntity user = UserSession.getInstance().getUser();
				// The watchlist and industry requests need a network connection, but the user-info
				// request below starts either way.
				if (this.owner.serviceConfig.isNetworkConnected()) {
					Parameter parameter = new Parameter();
					parameter.addParameter("funcid", "205017");
					parameter.addParameter("user_id", user.getUserid());
					parameter.addParameter("cur_page", "1");
					// Only the first page of 50 rows is requested here, while loadUserData asks
					// for 1000.
					parameter.addParameter("row_num", "50");
					activity.startTask(new ZixuanStockRequest(parameter,
							context));
					Logger.info(PostLoginHandler.class,
							"获取自选行业的名称,在登陆后获取对应用户的自选股票");
					Parameter parameter2 = new Parameter();
					parameter2.addParameter("funcid", "205018");
					parameter2.addParameter("user_id", user.getUserid());
					parameter2.addParameter("cur_page", "1");
					parameter2.addParameter("row_num", "50");
					activity.startTask(new WatchlistIndustryTask(parameter2, 0,
							context));
					Logger.info(PostLoginHandler.class, "获取用户信息");
				}

				// 通过userid获取用户信息的task
				Parameter getUserInfoParam = new Parameter();
				getUserInfoParam.addParameter("funcid", "205024");
				getUserInfoParam.addParameter("user_id",user.getUserid());
				activity.startTask(new UserInfoLoader(getUserInfoParam,-1));

				// 清空缓存的资讯列表
				ArrayList infoMacroscopicList = (ArrayList) this.owner.memberCache
						.getCacheItem("infoMacroscopicList");
				// Each list may be absent from the cache, hence the null checks before clearing.
				ArrayList infoTradeList = (ArrayList) this.owner.memberCache
						.getCacheItem("infoTradeList");
				ArrayList infoSingleList = (ArrayList) this.owner.memberCache.getCacheItem("infoSingleList");
				if (infoTradeList != null) {
					infoTradeList.clear();
				}
				if (infoMacroscopicList != null) {
					infoMacroscopicList.clear();
				}
				if (infoSingleList != null) {
					infoSingleList.clear();
				}
				// 重建自选股数据表
				new OptionalStockDao(context).recreateTable();
			} else if (key.equals("password_error")
					&& (context instanceof MoreUserLoginActivity)) {
				MoreUserLoginActivity mMoreUserLoginActivity = (MoreUserLoginActivity) context;
				// The dialog is obtained statically and cancelled before the toast, so the spinner
				// stops on failure.
				MoreUserLoginActivity.getProgressDialog().cancel();
				Toast.makeText(mMoreUserLoginActivity, "密码错误，登录失败！",
						Toast.LENGTH_SHORT).show();
			} else if (key.equals("user_error")
					&& (context instanceof MoreUserLoginActivity)) {
				MoreUserLoginActivity mMoreUserLoginActivity = (MoreUserLoginActivity) context;
				MoreUserLoginActivity.getProgressDialog().cancel();
				Toast.makeText(mMoreUserLoginActivity, "用户不存在，登录失败！",
						Toast.LENGTH_SHORT).show();
			} else if ((key.equals("password_error") && (context instanceof LaunchActivity))
					|| (key.equals("user_error") && (context instanceof LaunchActivity))) {
				// On the launch screen a failed login still loads the news list, passing -1 to the
				// task.
				LaunchActivity activity = (LaunchActivity) context;
				Logger.info(PostLoginHandler.class, "获取导读");
				activity.startTask(new NewsSortTask(-1, context));
			}
		} catch (Exception re) {
			// Errors are only printed, so the screen gets no further signal.
			re.printStackTrace();
		}

	}

}
