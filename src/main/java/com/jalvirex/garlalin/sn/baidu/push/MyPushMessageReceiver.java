package com.jalvirex.garlalin.sn.baidu.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.account.UserSession;

import channel.ChannelReader;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.InfoNotificationHelper;
import com.jalvirex.garlalin.v3.activitys.MyMessageActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Receives Baidu push callbacks: bind and unbind results, pass-through messages, notification
 * arrival and clicks, and tag operation results.
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

	public static List subscriptions;
	Timer timer;

	/**
	 * The record separator (eight dashes) contains the field separator (six), so a reader of the
	 * stored text must split records before fields.
	 */
	String recordSeparator = "--------";
	String fieldSeparator = "------";
	static {
		// Runs once, when the class is first loaded; subscriptions stays null if the cache has no
		// "MY_SUBSCRIPTION_LIST" item.
		subscriptions = (List) DataCache.getInstance().getCache()
				.getCacheItem("MY_SUBSCRIPTION_LIST");
	}

	@Override
	public void onBind(Context context, int errorCode, String appId,
			String userId, String channelId, String requestId) {
		DebugLog.debug("MyPushService", "onBind success --- "+channelId);
		// The channel id is saved whatever errorCode is, so a failed bind also overwrites the
		// stored value.
		CommonUtils.saveStringPref("channelId",channelId, "channelId", context);
		MyApplication.channelId = channelId;
		if(errorCode==0){//成功
			ChannelReader.setBind(context, true);
		}
		// Tags the channel with the login id so pushes can reach this user. Skipped when no user
		// is set or the user has no login id.
		if(UserSession.getInstance().getUser()!=null && UserSession.getInstance().getUser().getLoginid()!=null){
			List<String> list = new ArrayList<String>();
			list.add(UserSession.getInstance().getUser().getLoginid());
			PushManager.setTags(context, list);
		}
	}


	/**
	 * 处理返回的文章消息
	 * @param message       接收到的消息
	 * @param context       上下文
	 */
	public boolean handleArticleMessage (JSONObject message, Context context) {
		// The message must carry "title" and a "description" object with article_id, publish_date
		// and product_id. Without a description nothing is shown.
		String title = message.optString("title");
		JSONObject desc = null;

		desc = message.optJSONObject("description");

		try {

			if (desc != null) {

				// A missing key becomes the text "null". For product_id, parseInt below then
				// throws NumberFormatException and no notification is shown, but the cache update
				// has already run.
				String articleId = String.valueOf(desc.opt("article_id"));
				String publishDate = String.valueOf(desc.opt("publish_date"));
				String productId = String.valueOf(desc.opt("product_id"));

				InfoNotificationHelper.updateInfoCache(productId, publishDate, title, context);
				Map<String, String> articleInfo = new HashMap<String, String>();
				articleInfo.put("article_id", articleId);
				articleInfo.put("publish_date", publishDate);
				articleInfo.put("product_id", productId);
				articleInfo.put("title", title);

				// Tells the notification helper whether the main activity is already running, as
				// "isExist" or "notExist".
				String action = "notExist";
				if (MyApplication.isMainActivityRunning()) {
					action = "isExist";
				}
				InfoNotificationHelper.showArticleNotification(context, articleInfo, Integer.parseInt(productId), action);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Always returns true, even when there is no description or product_id is not numeric.
		return true;
	}



	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		DebugLog.debug("MyPushService", "message --- "+customContentString);

		// Messages are ignored unless the current user has a non-empty username.
		if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().getUsername() != null && !"".equals(UserSession.getInstance().getUser().getUsername())) {
			JSONObject messageJson = null;
			try {
				messageJson = new JSONObject(message);
				handleArticleMessage(messageJson, context);
			} catch (Exception e) {
				e.printStackTrace();

				// 发生异常直接处理文章消息
				while (messageJson != null && !handleArticleMessage(messageJson, context));
			}

		}

	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
//  接收到通知的处理逻辑
		saveMessage(description, context, title);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
//  点中通知之后的逻辑
		Intent intent = new Intent();
		// The application context is used with FLAG_ACTIVITY_NEW_TASK because a receiver has no
		// activity task to start into.
		intent.setClass(context.getApplicationContext(), MyMessageActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The "push" extra marks the launch as coming from a notification click.
		intent.putExtra("push", true);
		context.getApplicationContext().startActivity(intent);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		DebugLog.info(TAG, responseString);

		reportTagResult(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		DebugLog.info(TAG, responseString);

		reportTagResult(context, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		DebugLog.info(TAG, responseString);

		reportTagResult(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		DebugLog.info(TAG, responseString);
		//解绑定成功，设置未绑定flag
		if (errorCode == 0) {
			ChannelReader.setBind(context, false);
		}
		reportTagResult(context, responseString);

	}

	private void reportTagResult(Context context, final String responseString) {
	}
	/**
	 * Appends one record to the "message" preferences: body, title, yyyy-MM-dd date and link,
	 * joined by fieldSeparator and ended by recordSeparator. Also increments "count".
	 */
	public void saveMessage(String msg, Context context, String msgTitle) {

		SharedPreferences settings = context.getSharedPreferences("message",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// The last "http:" wins. "https:" is searched for only when no "http:" appears.
		int p = msg.lastIndexOf("http:");
		if (p < 0) {
			p = msg.lastIndexOf("https:");
		}
		String linkAddr = "null";
		if (p < 0) {
			linkAddr = "null";
		}
		else {
			linkAddr = msg.substring(p, msg.length());
			msg = msg.substring(0, Math.max(p - 1, 0));
		}

		String preMsgs = settings.getString("msg","");
		String aMsg = msg;
		String aTitle = msgTitle;
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		aTitle = aTitle + fieldSeparator + sdf.format(date);
		aTitle = aTitle + fieldSeparator + linkAddr;
		String newMsgs = preMsgs + aMsg + fieldSeparator + aTitle + recordSeparator;
		editor.putString("msg",newMsgs);
		// Both keys go into the same editor, so one commit writes the new text and the new count
		// together.
		int count = settings.getInt("count", 0);
		editor.putInt("count", count+1);

		editor.commit();
	}
	/**
	 * Fills the static subscriptions list from funcid 205037. Returns quietly when there is no
	 * session, user or username.
	 */
	private void loadSubscriptions() {
		UserSession session = UserSession.getInstance();

		if (session == null)
			return;

		if (session.getUser() == null)
			return;

		if (session.getUser().getUsername() == null)
			return;

		// Created here because the static initializer can leave the list null.
		if (MyPushMessageReceiver.subscriptions == null) {
			MyPushMessageReceiver.subscriptions = new ArrayList();
		}

		if (UserSession.getInstance().getUser().getSubscriptions()==null || UserSession.getInstance().getUser().getSubscriptions().size()==0) {
			if (MyPushMessageReceiver.subscriptions.isEmpty()) {

				String userid = session.getUser().getUserid();

				Parameter parameters=new Parameter();
				parameters.addParameter("user_id", userid);
				parameters.addParameter("funcid", "205037");
				UserSession.getInstance().addUserParameters(parameters);
				try
				{
					HttpRequest request = new HttpRequest();
					byte[] rspByte = request.post(ConfigStore.getInfoUrl(),
							parameters);

					if (rspByte != null)
					{
						String mResponse = new String(rspByte,ConfigStore.getConfigValue(
								"system",
								"CHARSET"));

						DebugLog.verbose("BootService", "获取订阅产品.mResponse="+mResponse);

						DefaultResults rtnObj = new DefaultResults(mResponse);
						int errorCode = rtnObj.errorCode();
						if(errorCode == 0)
						{
							if(rtnObj.size() > 0) {
								boolean hasNextEntity = true;

								while(hasNextEntity) {

									MySubscriptionEntity entity = new MySubscriptionEntity();
									entity.setProductId(rtnObj.getInteger("product_id"));
									// charAt(0) throws on an empty type. The catch below swallows
									// it, keeping the entities added before that row.
									entity.setType(rtnObj.getString("type").charAt(0));
									entity.setUserId(rtnObj.getInteger("user_id"));
									entity.setEndDate(rtnObj.getString("end_date"));
									entity.setStartDate(rtnObj.getString("begin_date"));
									entity.setSubscribeDate(rtnObj.getString("subscribe_date"));
									subscriptions.add(entity);

									// The first row is current on entry; next() moves on and
									// returns false after the last row.
									hasNextEntity = rtnObj.next();
								}
							}
						}
					}
				}
				catch(Exception ex)
				{
				}
			}
		}

	}

}
