/*
 * Builds the encrypted value parameter that requests carry, and keeps the key material it needs in
 * static fields of MyApplication. addEncryptedValue first fetches the random number and then the
 * public key from the server if either is missing. It then encrypts the user details with the
 * random, or the random alone, using the public key, and advances the random by one afterwards.
 * syncKeys separately exchanges key state with the server and stores the returned public key in
 * private SharedPreferences.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.Parameters;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Encrypted Parameter and other Security Maneger
 */
public class SecurityKeyManager {

	/**
	 * 增加加密参数
	 * 
	 * @param param 参数
	 */
	public synchronized static void addEncryptedValue(Parameter param) {

		// The class lock serializes callers, so no two encrypt with the same random before it is
		// advanced in the finally block.
		try {

			// Both values are fetched only while null, so later calls reuse what earlier calls
			// obtained.
			if (MyApplication.random == null) {
				fetchRandom();
			}
			if (MyApplication.publicKey == null) {
				fetchPublicKey();
			}

			UserEntity entity = UserSession.getInstance().getUser();
			String strEncoder = "";
			// A user with a password sends user name, random and password separated by semicolons,
			// otherwise just the random and a semicolon; the ciphertext is string-encoded and
			// URL-encoded before being added.
			if (entity != null && entity.getPassword() != null) {
				strEncoder = entity.getUsername() + ";" + MyApplication.random + ";" + entity.getPassword();
				byte[] strEncoderBytes = CryptoUtil.encrypt(CryptoUtil.loadPublicKey(MyApplication.publicKey), strEncoder.getBytes());
				param.addParameter("value", URLEncoder.encode(CryptoUtil.encodeToString(strEncoderBytes)));
			} else {
				strEncoder = "" + MyApplication.random + ";";
				byte[] strEncoderBytes = CryptoUtil.encrypt(CryptoUtil.loadPublicKey(MyApplication.publicKey), strEncoder.getBytes());
				param.addParameter("value", URLEncoder.encode(CryptoUtil.encodeToString(strEncoderBytes)));
			}

		} catch (Exception e) {
			// On any failure no value parameter is added, and the finally block still advances the
			// random.
			Log.e("", "");
			return;
		}

		finally {

			// Runs after success or failure, so each call consumes one random; e.g. "1041" becomes
			// "1042".
			if (MyApplication.random != null) {
				long tempValue = Long.parseLong(MyApplication.random);
				tempValue++;
				MyApplication.random = String.valueOf(tempValue);
			}

		}
	}

	/**
	 * 从沙盒中中取得公钥
	 * 
	 * @return 公钥
	 */
	public String getPublicKey(Context token) {

		// Returns null when no key has been saved in the "key" preferences, which syncKeys uses to
		// ask the server for one.
		SharedPreferences mSharedPreferences = token.getSharedPreferences("key", android.content.Context.MODE_PRIVATE);
		return mSharedPreferences.getString("publickey", null);
	}

	/**
	 * 将公钥保存到沙盒中
	 * 
	 * @param publickey 公钥
	 */
	public void savePublicKey(String publickey, Context token) {

		SharedPreferences mSharedPreferences = token.getSharedPreferences("key", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("publickey", publickey);
		// commit writes synchronously; its boolean result is not checked.
		mEditor.commit();
	}

	/**
	 * 产生动态秘钥
	 */
	public String generateDynamicKey() {

		return null;

	}

	/**
	 * 与服务器进行key 同步
	 */
	public void syncKeys(Context token) {

		Parameters urlParam = new Parameters();

		// 获取公钥
		if (this.getPublicKey(token) != null) {
			urlParam.addParameter("publickey_need", "");
		} else {
			urlParam.addParameter("publickey_need", "1");
		}

		urlParam.addParameter("funcid", "");

		UserSession.getInstance().addUserParameters(urlParam);
		try {
			// Network and parsing errors are swallowed by the empty catch below, leaving stored
			// keys as they were.
			byte[] bytes = new HttpRequest().post(HttpCallback.serverUrl, urlParam);

			if (null != bytes) {
				String charset = ConfigStore.getConfigValue("system", "CHARSET");
				String jsonStr = new String(bytes, charset);
				DefaultResults results = new DefaultResults(jsonStr);

				// 0 means success and -2 triggers the login-elsewhere notification; any other code
				// is ignored.
				int error_code = results.errorCode();
				String error_message = results.errorMessage();
				if (error_code == 0) {
					// The returned key overwrites the stored one whenever the error code is 0,
					// even if none was requested.
					savePublicKey(results.getString("publickey"), token);
					String dynamickey_need = results.getString("dynamickey_need");
					// When the server asks for a dynamic key, the value from generateDynamicKey is
					// set on MyApplication and sent with the current local time as yyyy-MM-dd
					// HH:mm:ss; the reply's error code is read but not acted on.
					if ("1".equals(dynamickey_need)) {
						// 产生动态密钥

						MyApplication.dynamicKey = generateDynamicKey();
						Parameters pt = new Parameters();

						pt.addParameter("dynamickey", MyApplication.dynamicKey);
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						pt.addParameter("dynamickey_time", df.format(new Date()));
						pt.addParameter("funcid", "");

						UserSession.getInstance().addUserParameters(pt);

						byte[] bytes2 = new HttpRequest().post(HttpCallback.serverUrl, pt);
						if (null != bytes2) {
							String jsonStr2 = new String(bytes2, ConfigStore.getConfigValue("system", "CHARSET"));
							DefaultResults results2 = new DefaultResults(jsonStr2);
							results2.errorCode();
						}

					} else if ("0".equals(dynamickey_need)) {

					}
				} else if (-2 == error_code) {
					MyApplication.notifyLoginElsewhere();
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 获得公钥的操作
	 */

	static public void fetchPublicKey() {

		// Does nothing once a key is held, so only the first successful call contacts the server.
		if (MyApplication.publicKey == null) {

			Parameters pt = new Parameters();

			pt.addParameter("funcid", "");
			UserSession.getInstance().addUserParameters(pt);

			try {
				byte[] bytes = new HttpRequest().post(HttpCallback.serverUrl, pt);
				if (null != bytes) {
					String charset = ConfigStore.getConfigValue("system", "CHARSET");
					String jsonStr = new String(bytes, charset);
					DefaultResults results = new DefaultResults(jsonStr);
					int error_code = results.errorCode();
					if (error_code == 0) {
						MyApplication.publicKey = results.getString("publicKey");
					} else if (-2 == error_code) {
						MyApplication.notifyLoginElsewhere();
					}
					Log.e("MyApplication", "MyApplication.publicKey: " + MyApplication.publicKey);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 取服务器返回的随机数
	 */

	static public void fetchRandom() {
		// Always posts, even when a random is already held; user id, password and user parameters
		// are added only for a user with a password.
		Parameters pt = new Parameters();
		pt.addParameter("funcid", "");

		UserEntity entity = UserSession.getInstance().getUser();
		if (entity != null && entity.getPassword() != null) {

			pt.addParameter("user_id", entity.getUserid());
			pt.addParameter("", entity.getPassword());
			pt.addParameter("android_push_channelid", "");
			UserSession.getInstance().addUserParameters(pt);
		}

		try {
			byte[] bytes = new HttpRequest().post(HttpCallback.serverUrl, pt);
			if (null != bytes) {
				String charset = ConfigStore.getConfigValue("system", "CHARSET");
				String jsonStr = new String(bytes, charset);
				DefaultResults results = new DefaultResults(jsonStr);

				int error_code = results.errorCode();

				// On a nonzero code, a null reply or a parse failure MyApplication.random keeps
				// its previous value.
				if (error_code == 0) {
					MyApplication.random = results.getString("random");
				} else if (-2 == error_code) {
					MyApplication.notifyLoginElsewhere();
				}
				Log.e("MyApplication", "MyApplication.random: " + MyApplication.random);
			}
		} catch (Exception e) {

		}

	}
}
