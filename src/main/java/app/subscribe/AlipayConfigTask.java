/*
 * Fetches the merchant's payment settings from the server and stores them in the shared config
 * singleton. handler posts a fixed function ID plus the session's user parameters and decodes the
 * reply with the configured charset. On a clean, non-empty result it copies plugin name, partner,
 * public key, private key and seller into the singleton, the same singleton verifySignature reads
 * its public key from. Success sends no message. Failures go to the payment-init callback, except
 * code -2, which goes to the login callback as message 4.
 */
package app.subscribe;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;
import app.pay.signing.AlipayConfig;

import java.io.UnsupportedEncodingException;

/**
 * 支付宝初始化信息请求
 */
public class AlipayConfigTask implements CallBack.SchedulerCallBack {
    // 请求URL地址
    private String infoUrl = null;
    // 请求参数信息
    private Parameter requestParams = null;
    // 响应结果数据
    private byte[] responseBytes = null;
    // 响应字符串
    private String responseText;


    /**
     * Builds a fresh Parameter on each call, so request parameters are not carried between runs.
     */
    public void handler(MessageAction action) {
        // 获取请求的IP地址和端口号
        infoUrl = ConfigStore.getInfoUrl();
        requestParams = new Parameter();
        // 功能ID
        requestParams.addParameter("funcid", "205043");
        //添加用户参数
        UserSession.getInstance().addUserParameters(requestParams);
        // 简单错误回调
        PaymentInitCallBackProvider callBackProvider = new PaymentInitCallBackProvider();
        try {
            // 发送请求
            responseBytes = new HttpRequest().post(infoUrl, requestParams);
            if (responseBytes != null) {
                // The charset name comes from the system/CHARSET config entry; an unknown name
                // raises UnsupportedEncodingException, which is handled separately below.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                // 用DefaultResults来控制Json字符串
                DefaultResults defaultResults = new DefaultResults(responseText);
                // 用errorCode()判断是否返回正常结果
                int errCode = defaultResults.errorCode();
                String errMsg = defaultResults.errorMessage();
                if (errCode == 0) {
                    // Code 0 with an empty result set leaves the config untouched and sends no
                    // message.
                    if (defaultResults.size() > 0) {
                        AlipayConfig alipayConfig = AlipayConfig.getInstance();
                        // 支付宝客户端插件名称
                        alipayConfig.setPluginName(defaultResults.getString("alipay_plugin_name"));
                        // 合作者身份ID
                        alipayConfig.setPartner(defaultResults.getString("partner"));
                        // 支付宝公钥
                        alipayConfig.setAlipayPublicKey(defaultResults.getString("rsa_alipay_public"));
                        // 商家私钥
                        alipayConfig.setPrivateKey(defaultResults.getString("rsa_private"));
                        // 卖家帐号
                        alipayConfig.setSeller(defaultResults.getString("seller"));
                    }
                }
                else {
                    if (-2 == errCode) {
                        // 无效session
                        action.transferAction(4,
                                null, new LoginCallBackProvider()
                                        .createCallBack());
                    }
                    else {
                        // 参数不对返回错误信息
                        Bundle errorBundle = new Bundle();
                        // Message 1 carries the numeric code as decimal text under error_code and
                        // the server text under msg, the keys the dialog callbacks read.
                        errorBundle.putString("error_code", String.valueOf(errCode));
                        errorBundle.putString("msg", errMsg);
                        action.transferAction(1,
                                errorBundle, callBackProvider.createCallBack());
                    }
                }
            }
            else {
                Logger.info(AlipayConfigTask.class, "获取数据失败");
                // A null body is treated like a network failure and reported as message 2.
                action.transferAction(2, null, callBackProvider.createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(AlipayConfigTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(AlipayConfigTask.class, "获取资讯要闻信息时出现异常", e);
            // Any other failure, including a missing field during the copy, is reported as message
            // 2; setters that already ran keep their new values.
            action.transferAction(2, null, callBackProvider.createCallBack());
        }
    }
}
