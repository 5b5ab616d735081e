/*
 * Asks the server for the latest app version and hands the result to an UpdateCheckCallBack.
 * handler builds its own Parameter with type 4, funcid 205038, the UMENG_CHANNEL value read
 * through ChannelReader and the session user parameters. It then posts this Parameter and decodes
 * the reply with the configured charset. On code 0 with a non-empty result, the version fields are
 * copied into a map. Code -2 goes to the login callback as status 4, other codes go out as status
 * 1, and a null reply goes out as status 2.
 */
package app.subscribe;

import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;

import app.account.UserSession;
import channel.ChannelReader;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class UpdateCheckTask implements CallBack.SchedulerCallBack {

	private Parameter params = new Parameter();
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;

	public UpdateCheckTask() {

	}

	@Override
	public void handler(MessageAction action) {

		infoUrl = ConfigStore.getInfoUrl();
		params.addParameter("type", "4");
		params.addParameter("funcid", "205038");
		
		String umengChannel = ChannelReader.readValue(
				MyApplication.appContext, "UMENG_CHANNEL");
		
		params.addParameter("umeng_channel", umengChannel);

		UpdateCheckCallBackFactory factory = new UpdateCheckCallBackFactory();

		// The map starts empty and is filled only on the success path; the finally block sends it
		// whichever path was taken.
		Map<String, String> map = new HashMap<String, String>();

		UserSession.getInstance().addUserParameters(params);

		try {
			HttpRequest socket = new HttpRequest();
			
			Log.e("update", "---------"+System.currentTimeMillis());
			
			responseBytes = socket.post(infoUrl, params);
			
			if (responseBytes != null) {
				responseText = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));

				DefaultResults results = new DefaultResults(responseText);
				int errorCode = results.errorCode();
				String msg = results.errorMessage();
				if (errorCode == 0) {
					if (results.size() > 0) {
						map.put("version_no", results.getString("version_no"));
						map.put("version_name",
								results.getString("version_name"));
						map.put("version_intro",
								results.getString("version_intro"));
						map.put("link_url", results.getString("link_url"));
						// The server's update_type field is stored under the key vType, the name
						// UpdateCheckCallBack reads and saves for MainActivity.
						map.put("vType", results.getString("update_type"));
					}
				} else if (-2 == errorCode) {
					action.transferAction(4, null,
							new LoginCallBackProvider().getCallBack());
				} else {
					
					Log.e("update", "获取数据失败---接口异常-----"+System.currentTimeMillis());

					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", msg);
					action.transferAction(1, b,factory.newCallBack());
				}
			} else {
				
				Logger.info(UpdateCheckTask.class, "获取数据失败"+System.currentTimeMillis());

				Log.e("update", "获取数据失败--------");
				
				action.transferAction(2, null,factory.newCallBack());
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("update", "将JSON字符编码转换成gbk格式时出现异常--------"+System.currentTimeMillis());
		} catch (Exception e) {
			Log.e("update", "----------检查更新时出现异常--------"+System.currentTimeMillis());
		} finally {
			// The version info (possibly empty) is always delivered to the callback
			Bundle b = new Bundle();
			// On the -2, error and null-reply paths, this status 0 transfer comes after the
			// earlier status 4, 1 or 2 transfer. After an exception it is the only transfer made.
			b.putSerializable("205038", (Serializable) map);
			action.transferAction(0, b, factory.newCallBack());
		}
	}

}
