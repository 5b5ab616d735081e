/*
 * Asks the T info URL for function 901910 and, on success, posts the first result's version,
 * download URL and update flag to the given Handler as one Message. The Parameter passed to the
 * constructor is stored but not used by checkUpdate, which builds its own request.
 */
package app.cashflow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateChecker {
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter param;
	private Handler messageHandler;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;

	public UpdateChecker(Parameter param, Handler messageHandler) {
		this.param = param;
		this.messageHandler = messageHandler;
	}

	public void checkUpdate() {
		// The request carries only funcNo, spelled with a capital N.
		Parameter parameter = new Parameter();
		String url = ConfigStore.getInfoUrlT();
		parameter.addParameter("funcNo", "901910");
		try {
			HttpRequest request = new HttpRequest();
			byte[] bytes = request.post(url, parameter);
			if (bytes != null) {
				String text = new String(bytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(text);
				// 获取错误码和错误信息
				int errorNo = json.getInt("error_no");
				json.getString("error_info");
				// A nonzero error code, an empty results array, a null body or any exception sends
				// no Message, so the Handler cannot tell failure from silence.
				if (errorNo == 0) {
					// 表示可以获取数据
					JSONArray resultArray = json.getJSONArray("results");
					if (resultArray.length() > 0) {
						// Only the first result is read; any others are ignored.
						JSONObject item = resultArray.getJSONObject(0);
						Bundle bundle = new Bundle();
						bundle.putString("newVersion", item
								.getString("versionsn"));
						bundle.putString("download_url", item
								.getString("download_url"));
						bundle.putString("update_flag", item
								.getString("update_flag"));
						// The Message has no what value set, so the Handler must rely on the
						// bundle keys newVersion, download_url and update_flag.
						Message message = new Message();
						message.setData(bundle);
						messageHandler.sendMessage(message);

					}
				}
			}
		} catch (Exception e) {
		}
	}

}
