/*
 * Posts the caller's parameters, plus a fixed function code and the user's session fields, to the
 * configured info URL and parses the JSON reply. Both handler, run by the scheduler with a
 * MessageAction, and sendRequest, called directly, take the same steps in the same order: read the
 * URL from ConfigStore, add funcid and the session fields to the Parameter passed to the
 * constructor, post it, then decode the bytes with the configured charset. Both methods write to
 * that one shared Parameter object.
 */
package app.cashflow;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;

import org.json.JSONObject;

/**
 * 添加自选股异步调用
 */
public class AddOptionTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private String response;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;

    public AddOptionTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrl();
        this.params.addParameter("funcid", "205009"); //功能号
        // Session fields go into the same Parameter object the post below sends, so they must be
        // added before request.post runs.
        UserSession.getInstance().addUserParameters(this.params);
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                // The charset name comes from the system section of the config; a name the runtime
                // can't resolve throws and ends in the catch below.
                this.response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.d("devtag","addOption="+response);
                JSONObject jsonObject = new JSONObject(response);
                // getInt and getString throw if the reply lacks errorNo or errorInfo, which also
                // ends the method through the catch.
                int errorNo = jsonObject.getInt("errorNo");
                String errorInfo = jsonObject.getString("errorInfo");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the same request as handler, without a MessageAction or the debug log line, on the
     * calling thread.
     */
    public void sendRequest() {
        this.infoUrl = ConfigStore.getInfoUrl();
        this.params.addParameter("funcid", "205009"); //功能号
        UserSession.getInstance().addUserParameters(this.params);
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                this.response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                int errorNo = jsonObject.getInt("errorNo");
            }
        } catch (Exception e) {

        }
    }

}
