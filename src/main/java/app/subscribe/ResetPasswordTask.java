/*
 * Posts the password-reset request and maps the reply onto ResetPasswordMessageCallBack through
 * MessageAction. handler adds a fixed funcid and the user's default parameters, posts to
 * ConfigStore.getInfoUrl(), decodes the body with the configured charset and reads the error code
 * from DefaultResults. Code 0 forwards the request's own "password" value as what 0. Code -2 goes
 * to the login callback as what 4, -20504701 becomes USER_NOT_EXIST_CODE, any other code becomes
 * what 1, and an empty reply or an exception becomes what 2.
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

import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * 重置密码
 * </p>
 *
 */
public class ResetPasswordTask implements CallBack.SchedulerCallBack {

    /**
     * 接口请求参数
     */
    private Parameter parameter = null;

    /**
     * 数据缓存类
     */
    private MemberCache memberCache =  DataCache.getInstance().getCache();
    
    /**
     * 请求web地址
     */
    private String url = null;

    /**
     * 响应报文
     */
    private byte[] responseBytes = null;

    /**
     * 返回的字符串
     */
    private String responseText;

    /**
     * 构造函数，初始化
     *
     * @param parameter 请求报文封装类
     */
    public ResetPasswordTask(Parameter parameter) {

        this.parameter = parameter;
    }

    /**
     * <p>
     * 重置密码的Task的SchedulerCallBack接口实现类
     * </p>
     *
     * @param action 消息处理动作类，
     */
    @Override
    public void handler(MessageAction action) {

        // 接口功能号
        url = ConfigStore.getInfoUrl();
        parameter.addParameter("funcid" ,"205047");

        // 添加默认参数
        UserSession.getInstance().addUserParameters(parameter);

        // 创建callbackProvider
        ResetPasswordCallbackFactory callBackFactory = new ResetPasswordCallbackFactory();

        try {

            //获取responseBytes
            responseBytes = new HttpRequest().post(url, parameter);

            if (null != responseBytes) {

                // 将responseBytes转换成字符串处理
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                // 截取返回的字符串，判断是否成功，并将返回字符串转换成json
                DefaultResults results = new DefaultResults(responseText);

                //错误代码值
                int errorNo = results.errorCode();
                //异常信息值
                String errorInfo = results.errorMessage();
                
                // The branches are checked in order: 0, then -2, then -20504701. A reply with any
                // other code, such as -1, reaches the generic what 1 branch carrying its code as a
                // string and the server message.
                if (errorNo == 0) {

                    Bundle data = new Bundle();
                    // The password sent to the callback is read from the request Parameter, not
                    // from the reply. The caller must therefore put "password" into it before
                    // starting the task.
                    data.putString("password", this.parameter.getString("password"));

                    // 处理成功将消息体通过此方法通知callback执行页面显示
                    action.transferAction(0, data, callBackFactory.getCallBack());
                }else if(-2 == errorNo){

                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else if (-20504701
                        == errorNo) {

                    // 提示用户不存在
                    action.transferAction(ResetPasswordCallbackFactory.USER_NOT_EXIST_CODE, null, callBackFactory.getCallBack());
                } else {

                    Bundle data = new Bundle();

                    data.putString("error_code", String.valueOf(errorNo));
                    data.putString("msg", errorInfo);

                    action.transferAction(1 , data, callBackFactory.getCallBack());
                }

            } else {

                // A null body skips parsing and is reported as what 2.
                Logger.info(ResetPasswordTask.class, "获取数据失败");
                action.transferAction(2, null, callBackFactory.getCallBack());
            }

        } catch (UnsupportedEncodingException use) {

            Logger.info(ResetPasswordTask.class, "将JSON字符编码转换成gbk格式时出现异常", use);
        } catch (Exception e) {

            Logger.info(ResetPasswordTask.class, "异常", e);
            // Other exceptions are logged and reported as what 2, so the screen shows the network
            // notice.
            action.transferAction(2, null, callBackFactory.getCallBack());
        }
    }
}
