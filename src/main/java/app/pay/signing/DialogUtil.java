package app.pay.signing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页用到的对话框，以及支付结果串的解析。
 */
public class DialogUtil {

    public static void showAlert(Context context, String title, String message, int iconId) {
        new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    public static ProgressDialog showProgress(Context context, CharSequence title, String message,
            boolean indeterminate, boolean cancelable) {
        return ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }

    /**
     * Splits "key=value" pairs at separator, each value running to the first "=" after its key,
     * for example "resultStatus={9000};result={...}" with ";".
     */
    public static JSONObject parseToJson(String text, String separator) throws JSONException {
        JSONObject json = new JSONObject();
        for (String pair : text.split(separator)) {
            int index = pair.indexOf('=');
            if (index > 0) {
                json.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return json;
    }
}
