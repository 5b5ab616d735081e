/*
 * Submits an order and records the server's order ID and state in the shared cache. The caller's
 * Parameter is extended with a function ID and the session's user parameters, posted, and the
 * reply decoded with the configured charset. On success the cached ORDER entity, which must
 * already exist, is updated and stored back, then message 0 goes to the subscribe-product
 * callback. Code -2 goes to the login callback as message 4, and -20504203 goes out as message 1
 * with code and text. Every other failure becomes message 2.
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
import com.jalvirex.garlalin.entitys.OrderEntity;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * 提交订单请求任务
 */
public class OrderSubmitTask implements CallBack.SchedulerCallBack {
    /**
     * Shared through DataCache; this task reads and rewrites the ORDER entry.
     */
    MemberCache cache = DataCache.getInstance().getCache();
    // 请求URL地址
    private String infoUrl = null;
    // 请求参数信息
    private Parameter requestParams = null;
    // 响应结果数据
    private byte[] responseBytes = null;
    // 响应字符串
    private String responseText;

    /**
     * Keeps the caller's Parameter itself, so the additions made in handler also appear in the
     * caller's object.
     */
    public OrderSubmitTask(Parameter parameter) {
        this.requestParams = parameter;
    }

    public void handler(MessageAction action) {
        // 获取请求的IP地址和端口号
        infoUrl = ConfigStore.getInfoUrl();
        // 功能ID
        requestParams.addParameter("funcid", "205039");
        //添加用户参数
        UserSession.getInstance().addUserParameters(requestParams);
        // 简单错误回调
        SubscribeProductCallBackProvider callBackProvider = new SubscribeProductCallBackProvider();
        try {
            // 发送请求
            responseBytes = new HttpRequest().post(infoUrl, requestParams);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                // Logs the whole decoded response body.
                Logger.info(OrderSubmitTask.class, "下单请求结果：" + responseText);

                // 用DefaultResults来控制Json字符串
                DefaultResults defaultResults = new DefaultResults(responseText);
                // 用errorCode()判断是否返回正常结果
                int errCode = defaultResults.errorCode();
                String errMsg = defaultResults.errorMessage();
                if (errCode == 0) {
                    if (defaultResults.size() > 0) {
                        // With no ORDER cached this is null, and the NullPointerException on the
                        // next line is caught below as message 2. Only the first character of
                        // state is kept, and an empty state string also ends as message 2.
                        OrderEntity order = (OrderEntity) cache.getCacheItem("ORDER");
                        // 订单号
                        order.setOrderId(defaultResults.getInteger("order_id"));
                        // 订单状态
                        order.setState(defaultResults.getString("state").charAt(0));
                        // 将订单信息缓存
                        cache.addCacheItem("ORDER", order);

                        // Message 0 is sent only after the cache write, so the callback sees the
                        // updated order.
                        action.transferAction(0, null,
                                callBackProvider
                                        .createCallBack());
                    }
                    else {
                        // A success code with no rows is treated as a failure.
                        action.transferAction(2, null,
                                callBackProvider
                                        .createCallBack());
                    }
                }
                else {
                    // Checked before any other code, so this case never reaches the error dialogs.
                    if (-2 == errCode) {
                        // 无效session
                        action.transferAction(4,
                                null, new LoginCallBackProvider()
                                        .createCallBack());
                    }
                    else if (-20504203 == errCode) {
                        // 参数不对返回错误信息
                        Bundle errorBundle = new Bundle();
                        // Only this one code gets the detailed message 1; other non-zero codes
                        // fall through to the generic message 2.
                        errorBundle.putString("error_code", String.valueOf(errCode));
                        errorBundle.putString("msg", errMsg);
                        action.transferAction(1,
                                errorBundle, callBackProvider.createCallBack());
                    }
                    else {
                        action.transferAction(2, null,
                                callBackProvider
                                        .createCallBack());
                    }
                }
            }
            else {
                Logger.info(OrderSubmitTask.class, "获取数据失败");
                action.transferAction(2, null,
                        callBackProvider
                                .createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(OrderSubmitTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(OrderSubmitTask.class, "获取资讯要闻信息时出现异常", e);
            action.transferAction(2, null, callBackProvider
                    .createCallBack());
        }
    }

}
