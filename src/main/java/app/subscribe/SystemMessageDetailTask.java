/*
 * Fetches the detail of one system message and hands it to MessageDetailMessageCallBack through
 * MessageAction. handler adds a fixed funcid and the user's default parameters, posts to
 * ConfigStore.getInfoUrl() and decodes the body with the configured charset. On error code 0 it
 * copies title, content and create_date from DefaultResults into a HashMap stored under "data".
 * Any nonzero code is sent as what 1 with its code and message, and a null body or an exception as
 * what 2.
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
import java.util.HashMap;

/**
 * <p>
 *系统消息-详情
 * 该功能只能查询一条系统消息的详细信息
 * </p>
 *
 */
public class SystemMessageDetailTask implements CallBack.SchedulerCallBack {

    /**
     * 接口请求参数
     */
    private Parameter parameter = null;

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
     * 数据缓存类
     */
    private MemberCache memberCache =  DataCache.getInstance().getCache();
    /**
     * 构造函数，初始化
     *
     * @param parameter 请求报文封装类
     */
    public SystemMessageDetailTask(Parameter parameter) {

        this.parameter = parameter;
    }

    /**
     * <p>
     *系统消息-详情页面task实现类
     * </p>
     *
     * @param action 消息处理动作类
     */
    @Override
    public void handler(MessageAction action) {

        // 获取网络地址
        url = ConfigStore.getInfoUrl();
        parameter.addParameter("funcid" ,"205026");

        // 添加默认参数
        UserSession.getInstance().addUserParameters(parameter);

        // 创建消息回调接口
        MessageDetailCallbackFactory callBackFactory = new MessageDetailCallbackFactory();

        try {
            //获取responseBytes
            responseBytes = new HttpRequest().post(url,parameter);

            if (null != responseBytes) {

                // 将responseBytes转换成字符串处理
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                // 截取返回的字符串，判断是否成功，并将返回字符串转换成json
                DefaultResults results = new DefaultResults(responseText);

                //错误代码值
                int errorNo = results.errorCode();
                //异常信息值
                String errorInfo = results.errorMessage();
                // There is no -2 branch here, so that code is reported as what 1 and shown as an
                // error Toast instead of going to a login callback.
                if (errorNo == 0) {

                    //存储系统消息内容（标题，内容，创建时间）
                    HashMap<String,String> systemMsgMap = new HashMap<String ,String>();

                    // Only these three keys are copied, and the detail callback reads exactly
                    // these names, so renaming one here needs the same change there.
                    systemMsgMap.put("title",results.getString("title"));
                    systemMsgMap.put("content",results.getString("content"));
                    systemMsgMap.put("create_date",results.getString("create_date"));

                    Bundle data = new Bundle();

                    // HashMap is Serializable, so the map can travel in the Bundle through
                    // putSerializable and be cast back by the callback.
                    data.putSerializable("data",systemMsgMap);

                    // 将结果通知回调函数，以供页面返回工作
                    action.transferAction(0, data, callBackFactory.getCallBack());

                } else {

                    Bundle data = new Bundle();

                    data.putString("error_code", String.valueOf(errorNo));
                    data.putString("msg", errorInfo);
                    action.transferAction(1 , data, callBackFactory.getCallBack());
                }
            } else {
                // A null body is reported as what 2.
                Logger.info(SystemMessageDetailTask.class, "获取数据失败");
                action.transferAction(2, null, callBackFactory.getCallBack());
            }

        } catch (UnsupportedEncodingException use) {

            Logger.info(SystemMessageDetailTask.class, "将JSON字符编码转换成gbk格式时出现异常", use);

        } catch (Exception e) {

            Logger.info(SystemMessageDetailTask.class, "异常", e);
            // Other exceptions are logged and reported as what 2.
            action.transferAction(2, null, callBackFactory.getCallBack());
        }
    }
}
