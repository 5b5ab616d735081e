/*
 * Sends an SMS request, either a recommendation or a notification, and reports the outcome to
 * RecommendMessageCallBack through MessageAction. handler adds a fixed funcid and the user's
 * default parameters, moves "from" out of the Parameter, posts to HttpCallback.serverUrl and
 * decodes the body with the configured charset into DefaultResults. The error code then decides
 * the what value: 0 for success, 4 for -2 sent to the login callback, 1 for any other server error
 * with code and message, and 2 for an empty reply or an exception. "from" lets the callback tell
 * which screen asked; for example, ResetPasswordMessageCallBack passes its factory's class name.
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
import com.jalvirex.adf.tools.Utilities;

import com.jalvirex.garlalin.v3.http.HttpCallback;
import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * 推荐短信
 * </p>
 *
 */
public class RecommendTask implements CallBack.SchedulerCallBack {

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
    private String url = null;

    /**
     * 响应报文
     */
    private byte[] responseBytes = null;

    /**
     * 构造函数，初始化
     *
     * @param parameter 请求报文封装类
     */
    public RecommendTask(Parameter parameter) {

        this.parameter = parameter;
    }

    /**
     * <p>
     * 推荐短信的Task的SchedulerCallBack接口实现类
     * </p>
     *
     * @param action 消息处理动作类，
     */
    @Override
    public void handler(MessageAction action) {

        // 获取网络地址
        url = HttpCallback.serverUrl;
        parameter.addParameter("funcid" ,"205042");

        // 添加默认参数
        UserSession.getInstance().addUserParameters(parameter);

        // 得到传进来的activity类名(区分不同的页面显示)
        String from = "" ;
        // Removing "from" keeps it out of the posted parameters. It comes back only through the
        // success Bundle.
        if(parameter.isExistKey("from")){
            from = parameter.getString("from");
            parameter.removeParameter("from");
        }

        // 创建callBackFactory提供类
        RecommendCallbackFactory callBackFactory = new RecommendCallbackFactory();

        try {

            // 获取responseBytes
            responseBytes = new HttpRequest().post(url, parameter);

            // A null body is reported as what 2, the same as a network failure.
            if (null != responseBytes) {

                // 将responseBytes转换成字符串处理
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                // 截取返回的字符串，判断是否成功，并将返回字符串转换成json
                DefaultResults results = new DefaultResults(responseText);

                // 错误代码值
                int errorNo = results.errorCode();
                // 异常信息值
                String errorInfo = results.errorMessage();

                // Example: with "from" set to ResetPasswordCallbackFactory's class name, a code 0
                // reply yields what 0 with a Bundle holding that name under "from". With no
                // "from", the callback receives a null Bundle.
                if (errorNo == 0) {

                    // 处理成功将消息体通过此方法通知callBack执行页面显示
                    if(Utilities.isEmptyAsString(from))
                        action.transferAction(0, null, callBackFactory.getCallBack());
                    else
                        {
                            Bundle data = new Bundle();
                            data.putString("from" , from);
                            action.transferAction(0, data, callBackFactory.getCallBack());
                        }

                } else if (-2 == errorNo) {

                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());

                } else {

                    // Every other nonzero code is reported with what 1. The Bundle holds the code
                    // as a string plus the server message.
                    Bundle data = new Bundle();

                    data.putString("error_code", String.valueOf(errorNo));
                    data.putString("msg", errorInfo);

                    action.transferAction(1 , data, callBackFactory.getCallBack());
                }

            } else {

                Logger.info(RecommendTask.class, "获取数据失败");
                action.transferAction(2, null, callBackFactory.getCallBack());
            }

        } catch (UnsupportedEncodingException use) {

            Logger.info(RecommendTask.class, "将JSON字符编码转换成gbk格式时出现异常", use);

        } catch (Exception e) {

            // Any other exception raised during the post, decoding or result handling is logged
            // and reported as what 2.
            Logger.info(RecommendTask.class, "出现异常", e);

            action.transferAction(2, null, callBackFactory.getCallBack());
        }
    }
}
