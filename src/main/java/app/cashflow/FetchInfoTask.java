/*
 * Posts the caller's parameters unchanged to the ConfigStore S info URL and reports the outcome
 * through the MessageAction as a result code. Every outcome is sent with a fresh callback from
 * TaskResultFactory: 0 when error_no is 0, 1 with error_code and msg in a Bundle for any other
 * error_no, 2 when the post returns no bytes, and 5 when anything throws, including decoding or
 * JSON parsing.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.finance.callback.TaskResultFactory;

import org.json.JSONObject;

/**
 * 提交请求并回传结果码
 */
public class FetchInfoTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private String response;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;

    public FetchInfoTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlS();
        TaskResultFactory factory = new TaskResultFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                this.response = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                // This reply is read with snake_case keys error_no and error_info; if either key
                // is missing, the exception yields code 5 rather than 1.
                int error_no = jsonObject.getInt("error_no");
                String error_info = jsonObject.getString("error_info");
                if (error_no == 0) {
                    action.transferAction(0, null, factory.createCallback());
                } else {
                    Bundle bundle = new Bundle();
                    // Example: a reply with error_no 1001 sends code 1 with error_code "1001" and
                    // msg set to the error_info text.
                    bundle.putString("error_code", String.valueOf(error_no));
                    bundle.putString("msg", error_info);
                    action.transferAction(1, bundle, factory.createCallback());
                }
            } else {
                Logger.info(FetchInfoTask.class, "获取数据失败");
                action.transferAction(2, null, factory.createCallback());
            }
        } catch (Exception e) {
            Logger.info(FetchInfoTask.class, "异常", e);
            action.transferAction(5, null, factory.createCallback());
        }
    }
}
