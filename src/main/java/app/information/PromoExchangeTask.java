/*
 * Runs a promo-code exchange for the logged-in user on a worker thread and reports the outcome to
 * an optional Handler. The what value is 100 unless the first entry of the server's results has an
 * empty result text; in that case it is 101, and the update flag and subscriptions are refreshed.
 * The message text is the failure text, the server's result text, or the success text.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.UserSession;
import app.callback.Task;

final class PromoExchangeTask implements Task {

    final String promoCode;
    final String imeiId;
    final Handler handler;

    PromoExchangeTask(String promoCode, String imeiId, Handler handler) {
        this.promoCode = promoCode;
        this.imeiId = imeiId;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Starts as the failure value 100 and changes to 101 only on the success path below.
        int updateAvailable = 100;
        String infoUrl = ConfigStore.getInfoUrl();
        Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205066");
        UserEntity user = UserSession.getInstance().getUser();
        // This return comes before the try, so with no logged-in user the handler is sent the
        // failure message here.
        if (user == null || user.getLoginid() == null) {
            if (this.handler != null) {
                Message msg = new Message();
                msg.obj = "兑换失败";
                msg.what = updateAvailable;
                this.handler.sendMessage(msg);
            }
            return;
        }
        parameter.addParameter("promo_code", this.promoCode);
        parameter.addParameter("imei_id", this.imeiId);
        parameter.addParameter("app_type", "1");
        parameter.addParameter("user_id", user.getLoginid());
        UserSession.getInstance().addUserParameters(parameter);
        HttpRequest request = new HttpRequest();
        String message = "兑换失败";

        try {
            byte[] result = request.post(infoUrl, parameter);
            if(null != result) {
                String responseStr = new String(result, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseStr);
                results.errorCode();

                try {
                    // The message comes from results[0].result. A JSON error here keeps the
                    // failure text, because optString itself does not throw.
                    JSONArray jsonData = new JSONObject(responseStr).getJSONArray("results");
                    JSONObject jsonObject = jsonData.getJSONObject(0);
                    message = jsonObject.optString("result");

                    // an empty result means the exchange succeeded
                    if(message == null || "".equals(message)) {
                        updateAvailable = 101;
                        message = "兑换成功";
                        // These side effects run only on success, before the Handler message is
                        // sent in finally.
                        MyApplication.isUpdateChecked = true;
                        UserSession.getInstance().refreshSubscriptions();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // When a handler was given, this sends one message for every run that reached the try.
            // That includes a null reply, a JSON error, an unknown charset, and an unchecked
            // exception escaping.
            if(this.handler != null) {
                Message msg = new Message();
                msg.obj = message;
                msg.what = updateAvailable;
                this.handler.sendMessage(msg);
            }

        }
    }
}
