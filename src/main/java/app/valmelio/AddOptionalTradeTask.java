/*
 * Posts a request to add or remove an optional industry entry to the info URL from ConfigStore,
 * then passes the outcome to the UI. handler reads operate_type, industry_code and the entity from
 * the Parameter and strips the entity out before the user session adds its own parameters, then
 * posts the rest. A zero error code becomes a bundle with key "true" plus the operation details.
 * One specific error code becomes key "two". Both are sent through action.transferAction as
 * message 1. Other errors, a null response and exceptions are only logged.
 */
package app.valmelio;

import android.os.Bundle;

import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class AddOptionalTradeTask implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;
    private String requestUrl = null;
    private byte[] responseBytes = null;
    private int tryCount = 1;

    /**
     * The Parameter is kept by reference and changed by handler: the "entity" entry is removed and
     * session parameters are added, so after a call it no longer holds the entity.
     */
    public AddOptionalTradeTask(Parameter param) {
        parameter = param;
    }

    /**
     * Holds the decoded response of the latest handler call and is overwritten on each call.
     */
    private String resultJson;

    @Override
    public void handler(MessageAction action) {
        requestUrl = ConfigStore.getInfoUrl();
        String operate_type=parameter.getString("operate_type");
        String industryCode = parameter.getString("industry_code");
        ValmelioTradeEntity entity=(ValmelioTradeEntity)parameter.getObject("entity");
        // Removed so that the posted Parameter no longer carries the entity object; the local copy
        // is only put into the result bundle for an add.
        parameter.removeParameter("entity");
        UserSession.getInstance().addUserParameters(parameter);

        try {
            responseBytes = new HttpRequest().post(requestUrl, parameter);
            if (responseBytes != null) {
                // Decoded with the charset configured under system/CHARSET; an unknown charset
                // name throws UnsupportedEncodingException, which ends in the catch below.
                resultJson = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("添加自选行业数据", resultJson);
                DefaultResults result = new DefaultResults(resultJson);
                int errorNumber = result.errorCode();
                String errorMsg = result.errorMessage();
                if (errorNumber == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");
                    // operate_type must be non-null here, or equals throws into the outer catch
                    // and nothing is sent. "0" sends the entity along; any other value sends no
                    // entity.
                    if (operate_type.equals("0")){
                        bundle.putString("true1","0");//0添加
                        bundle.putSerializable("entity", entity);
                    }else{
                        bundle.putString("true1","1");//1删除
                    }
                    bundle.putString("industry_code", industryCode);
                    // These bundle keys are the ones OptionalTradeResultCallBack reads: key,
                    // true1, industry_code and entity.
                    action.transferAction(1, bundle,new CacheCallBackFactory().createCallBack());
                } else if (-20501005 == errorNumber) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "two");
                    action.transferAction(1, bundle,new CacheCallBackFactory().createCallBack());
                }else {
                    Logger.info(AddZixuanTask.class,errorMsg);
                }
            } else {
                Logger.info(AddZixuanTask.class, "获取数据失败");
            }

        }catch (Exception e) {
            Logger.info(AddZixuanTask.class, "资讯详情界面发送参数出现异常", e);
        }
    }
}
