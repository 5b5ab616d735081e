/*
 * Fetches the logged-in user's profile, copies it into the session UserEntity and schedules
 * UI-side follow-ups through MessageAction. On error code 0 with a non-null "results" object, the
 * fields go onto the session user and UserInfoRefreshCallBack is sent with what 1 to persist them.
 * After any decoded reply, ServiceRestartCallBack is sent with what set to refreshType; it acts
 * only when refreshType is -1. Error -2 also sends the login callback with what 4.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 类描述：获取用户信息异步多线程
 *
 */
public class UserInfoLoader implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private Parameter requestParam = null;
	private String infoUrl = null;
	private String responseText = null;
	private byte[] responseBytes = null;
	private String errorMessage = null;
	private String responseJson = null;
	private ArrayList userInfoList;
	/**
	 * Package-visible so ServiceRestartCallBack can read it; it is also passed as the what value
	 * of the restart message.
	 */
	int refreshType;

	public UserInfoLoader(Parameter p, int refreshType) {
		this.requestParam = p;
		this.refreshType = refreshType;
	}

	public void handler(MessageAction action) {
		infoUrl = ConfigStore.getInfoUrl();
		UserEntity user;
		// 添加用户信息
		UserSession.getInstance().addUserParameters(requestParam);
		try {
			responseBytes = new HttpRequest().post(infoUrl, requestParam);
			// 发出请求回应数据不为空时
			if (null != responseBytes) {
				responseJson = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(responseJson);
				int errorNo = results.errorCode();
				errorMessage = results.errorMessage();
				Logger.info(UserInfoLoader.class, "请求返回结果：" + responseJson);
				// The raw text is parsed again here only to test whether "results" is JSON null. A
				// reply that is not valid JSON throws, is caught below, and skips every callback.
				JSONObject jsonObj = new JSONObject(responseJson);
				user = UserSession.getInstance().getUser();
				// 结果处理
				if (errorNo == 0) {
					// 初始化用户信息
					userInfoList = new ArrayList();
					HashMap map = new HashMap();
					// JSONObject.get throws if the key is absent, and a JSON null prints as
					// "null"; in that case the update is skipped and no refresh callback is sent.
					if (!jsonObj.get("results").toString().equals("null")) {
						map.put("login_id", results.getString("login_id"));
						map.put("user_id", results.getString("user_id"));
						map.put("name", results.getString("name"));
						map.put("email", results.getString("email"));
						map.put("mobile", results.getString("mobile"));
						map.put("sent_sms_state", results.getString("sent_sms_state"));
						map.put("head_notice", results.getString("head_notice"));
						userInfoList.add(map);
						// The setters run in order, so if parseInt on sent_sms_state or
						// head_notice fails, the earlier string fields are already updated but
						// neither the refresh nor the restart callback is sent.
						user.setLoginid(results.getString("login_id"));
						user.setUserid(results.getString("user_id"));
						user.setUsername(results.getString("name"));
						user.setEmail(results.getString("email"));
						user.setMobile(results.getString("mobile"));
						user.setSent_sms_state(Integer.parseInt(results.getString("sent_sms_state")));
						user.setHead_notice(Integer.parseInt(results.getString("head_notice")));
						DebugLog.log("用户信息条数", userInfoList.size() + "");
						// 保存用户信息
						action.transferAction(1, null, new UserInfoRefreshCallBack(this));
					}
				} else {
					if (-2 == errorNo) {
						action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
					}
				}
				// These codes are only logged; the flow still continues to the restart callback.
				if (-20501701 == errorNo) {
					DebugLog.log("-20501701", "用户未登录");
				}
				if (-20501702 == errorNo) {
					DebugLog.log("-20501702", "无相关自选股票信息");
				}
				action.transferAction(refreshType, null, new ServiceRestartCallBack(this));
			} else {
				errorMessage = "获取数据失败";
				Logger.info(InfoLogTag.class, errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(InfoLogTag.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(InfoLogTag.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	}
}
