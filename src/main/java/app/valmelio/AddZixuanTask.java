/*
 * Sends a request to add or remove a stock on the user's watch list and turns the server's reply
 * into a message for the UI. The handler first reads stock_name, entity and from_single from the
 * parameters. It then removes stock_name and entity from them, adds the user's session values and
 * posts what is left to the info URL. A zero result code builds a bundle whose key depends on
 * operate_type, and two specific negative codes build their own keys. Each bundle goes to a
 * callback from ValmelioCallbackFactory with code 1. Any other failure is only logged.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;

/**
 * 自选股添加/删除请求
 **/
public class AddZixuanTask implements CallBack.SchedulerCallBack {


    private Parameter params = null;
    private String url = null;
    private String responseText;
    private byte[] responseBytes = null;
    private int mode = 1;
  

    public AddZixuanTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrl();

        // These values are read before the removals below: stock_name and entity are still needed
        // in the result bundle, but they are taken out of what is posted. from_single is not
        // removed, so it is still sent with the request.
        String stock_name = params.getString("stock_name");
        ValmelioSingleEntity entity = (ValmelioSingleEntity)params.getObject("entity");
        String from_single = params.getString("from_single");

        params.removeParameter("stock_name");
        params.removeParameter("entity");

        // The user's values are added to the same Parameter object that is posted next, so they
        // travel with the request.
        UserSession.getInstance().addUserParameters(params);

        try {
            responseBytes = new HttpRequest().post(url, params);
            if (responseBytes != null) {
                // The reply is decoded with the charset named in the system section of the config,
                // not with the platform default.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("添加自选股数据", responseText);
                DefaultResults defaultResults = new DefaultResults(responseText);

                int resultCode = defaultResults.errorCode();
                String msg = defaultResults.errorMessage();
                String operate_type = params.getString("operate_type");

                if (resultCode == 0) {

                    // 数据加载正常

                    Bundle bundle = new Bundle();
                    // When operate_type is "0", the bundle gets key true1 plus the entity, market
                    // and from_single. Any other value gets only key true2.
                    if(operate_type.equals("0")) {
                        bundle.putString("key", "true1");
                        bundle.putSerializable("entity",entity);
                        bundle.putString("market",params.getString("market"));
                        bundle.putString("from_single",from_single);
                    } else {
                        bundle.putString("key", "true2");
                    }
                    MyApplication.getInstance().flushResponses();

                    ValmelioCallbackFactory commentCallBackFactory = new ValmelioCallbackFactory();
                    // stock_code and stock_name are added for both operate types, after the
                    // branch-specific keys.
                    bundle.putString("stock_code",params.getString("stock_code"));
                    bundle.putString("stock_name",stock_name);
                    action.transferAction(1, bundle, commentCallBackFactory.createCallback());
                } else {
                    // Only these two result codes send a bundle, with keys two and delete_false.
                    // Every other nonzero code is logged and the UI gets no message.
                    if (-20500906 == resultCode) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "two");
                        action.transferAction(1, bundle, new ValmelioCallbackFactory().createCallback());
                    }
                    else if (-20500907 == resultCode) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "delete_false");
                        action.transferAction(1, bundle, new ValmelioCallbackFactory().createCallback());

                    } else {
                        Logger.info(AddZixuanTask.class, msg); //数据获取失败

                    }
                }
            } else {
                // A null reply is only logged, and no bundle is sent.
                Logger.info(AddZixuanTask.class, "获取数据失败");
                        }
        } catch (Exception e) {

            // A failure while posting, decoding or building the bundle ends here and is only
            // logged.
            Logger.info(AddZixuanTask.class, "资讯详情界面发送参数出现异常", e);
        }


    }
}
