/*
 * Sends a friend recommendation to the server. handler adds the session's user parameters, a
 * function ID and the current TimeManager time as recommend_date to the caller's Parameter. It
 * posts it and decodes the reply with the configured charset. Code 0 sends message 0; any non-zero
 * code, -2 included, sends message 1 with code and text; an empty body or exception sends message
 * 2. All messages go to the recommend-friend callback.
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

import app.account.TimeManager;
import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * 发送推荐好友请求任务
 */
public class RecommendFriendTask implements CallBack.SchedulerCallBack {
    private MemberCache cache = DataCache.getInstance().getCache();
    // 请求URL地址
    private String infoUrl = null;
    // 请求参数信息
    private Parameter requestParams = null;
    // 响应结果数据
    private byte[] responseBytes = null;
    // 响应字符串
    private String responseText;
    // 服务器时间
    TimeManager clock = TimeManager.getInstance();

    /**
     * Keeps the caller's Parameter; handler adds to that same object.
     */
    public RecommendFriendTask(Parameter parameter) {
        this.requestParams = parameter;
    }

    public void handler(MessageAction action) {
        // 获取请求的IP地址和端口号
        infoUrl = ConfigStore.getInfoUrl();
        //添加用户参数
        UserSession.getInstance().addUserParameters(requestParams);
        // 功能ID
        requestParams.addParameter("funcid", "205049");
        // 推荐时间
        requestParams.addParameter("recommend_date", Utilities.parseDateTimeToString(clock.getCurrentDate(),
                true));
        // 简单错误回调
        RecommendFriendCallBackProvider callBackProvider = new RecommendFriendCallBackProvider();
        try {
            // 发送请求
            responseBytes = new HttpRequest().post(infoUrl, requestParams);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                // 用DefaultResults来控制Json字符串
                DefaultResults defaultResults = new DefaultResults(responseText);
                // 用errorCode()判断是否返回正常结果
                int errCode = defaultResults.errorCode();
                String errMsg = defaultResults.errorMessage();
                // Success does not look at result rows; any code 0 reply counts.
                if (errCode == 0) {
                    action.transferAction(0, null, callBackProvider
                            .createCallBack());
                }
                else {
                    // 参数不对返回错误信息
                    Bundle errorBundle = new Bundle();
                    // The code goes in as decimal text, which the dialog compares against its
                    // special case.
                    errorBundle.putString("error_code", String.valueOf(errCode));
                    errorBundle.putString("msg", errMsg);
                    action.transferAction(1, errorBundle,
                            callBackProvider.createCallBack());
                }
            }
            else {
                Logger.info(RecommendFriendTask.class, "获取数据失败");
                // A null body is reported as message 2.
                action.transferAction(2, null,
                        callBackProvider.createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(RecommendFriendTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(RecommendFriendTask.class, "异常", e);
            action.transferAction(2, null, callBackProvider
                    .createCallBack());
        }
    }

}
