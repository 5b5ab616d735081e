/*
 * Runs the quick-registration request in the background and hands the outcome to a callback
 * through MessageAction. handler adds a fixed funcid and the user's default parameters to the
 * caller's Parameter, removes the "from" key, posts to HttpCallback.serverUrl and decodes the
 * reply with the configured charset. The error code from DefaultResults then picks the what value:
 * 0 for success, 4 for code -2 sent to the login callback, 1 for any other server error, and 2 for
 * no reply or any exception. The Parameter object passed in is changed in place by each run.
 */
package app.subscribe;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import com.jalvirex.garlalin.v3.http.HttpCallback;
import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * 快速注册接口
 */
public class QuickRegisterTask implements CallBack.SchedulerCallBack {

    /**
     * 接口请求参数
     */
    private Parameter parameter = null;

    /**
     * 返回的字符串
     */
    private String responseText;

    /**
     * 数据缓存类
     */
    DataCache dataCache = DataCache.getInstance();

    /**
     * 会员缓存
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * 请求web地址
     */
    private String infoUrl = null;

    /**
     * 响应报文
     */
    private byte[] responseBytes = null;

    /**
     * 构造函数，初始化
     *
     * @param parameter 请求报文封装类
     */
    public QuickRegisterTask(Parameter parameter) {

        this.parameter = parameter;
    }

    /**
     * <p>
     * 快速注册的Task的SchedulerCallBack接口实现类
     * </p>
     *
     * @param action 消息处理动作类，
     */
    @Override
    public void handler(MessageAction action) {

        // 获取网络地址
        infoUrl = HttpCallback.serverUrl;
        parameter.addParameter("funcid", "205030");

        // 添加默认参数
        UserSession.getInstance().addUserParameters(parameter);

        // "from" defaults to an empty string when the caller did not set it, so the success Bundle
        // never carries a null value for it.
        String from = "";

        // 得到传进来的activity类名
        if (parameter.isExistKey("from")) {

            from = parameter.getString("from");
            // Removing "from" before the post keeps the caller's screen name out of the request.
            // It still reaches the callback through the success Bundle.
            parameter.removeParameter("from");
        }

        // 创建callback提供类
        QuickRegisterCallBackProvider callbackProvider = new QuickRegisterCallBackProvider();

        try {

            // 获取responseBytes
            responseBytes = new HttpRequest().post(infoUrl, parameter);

            if (null != responseBytes) {

                // 将responseBytes转换成字符串处理
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                // 截取返回的字符串，判断是否成功，并将返回字符串转换成json
                DefaultResults results = new DefaultResults(responseText);

                // 错误代码值
                int errorNo = results.errorCode();
                // 异常信息值
                String errorInfo = results.errorMessage();

                // A reply with error code 0 yields what 0. Its Bundle holds "from" and the whole
                // request Parameter under "register_data", so the callback can read the fields
                // that were submitted.
                if (errorNo == 0) {

                    Bundle data = new Bundle();

                    data.putString("from", from);

                    data.putSerializable("register_data", parameter);

                    // 处理成功将消息体通过此方法通知callback执行页面显示
                    action.transferAction(0, data, callbackProvider.getCallBack());

                } else if (-2 == errorNo) {

                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());

                } else {
                    Bundle data = new Bundle();

                    data.putString("error_code", String.valueOf(errorNo));
                    data.putString("msg", errorInfo);

                    // Every other nonzero code is reported with what 1. The Bundle carries the
                    // code as a string and the server message.
                    action.transferAction(1, data, callbackProvider.getCallBack());
                }

            } else {

                // A null body from HttpRequest.post is treated like a network failure and reported
                // as what 2.
                Logger.info(QuickRegisterTask.class, "获取数据失败");
                action.transferAction(2, null, callbackProvider.getCallBack());
            }

        } catch (UnsupportedEncodingException use) {

            Logger.info(QuickRegisterTask.class, "将JSON字符编码转换成gbk格式时出现异常", use);
            action.transferAction(2, null, callbackProvider.getCallBack());

        } catch (Exception e) {

            Logger.info(QuickRegisterTask.class, "出现异常", e);
            // Any other exception during the post, decoding or result handling is logged and also
            // reported as what 2.
            action.transferAction(2, null, callbackProvider.getCallBack());
        }
    }
}
