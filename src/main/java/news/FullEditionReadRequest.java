/*
 * Posts a full-edition read request and turns the reply rows into article maps. The maps go to a
 * SubscriptionViewCallBack made by one SubscriptionCallBackFactory. A single row gives content,
 * date, article_id and a title that falls back to empty. Several rows give content, date and
 * title. Zero rows send NO_DATA_CODE. Error code -2 goes to the login callback with code 4. Other
 * codes, a null response and general exceptions send code 2. A charset exception sends nothing.
 * Success bundles carry the request's product_id, which the callback uses to pick its layout.
 */
package news;

import android.os.Bundle;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class FullEditionReadRequest implements CallBack.SchedulerCallBack {

    private String responseText;
    private String infoUrl = null;

    private String errorMessage;
    private Parameter parameter = null;

    private byte[] responseBytes = null;
    public ArrayList articles;

    private String pendingMessage;

    public FullEditionReadRequest(Parameter parameter) {

        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {

        infoUrl = ConfigStore.getInfoUrl();
        UserSession.getInstance().addUserParameters(parameter);
        // One factory serves every outcome of this call.
        SubscriptionCallBackFactory factory = new SubscriptionCallBackFactory();
        try {
            responseBytes = new HttpRequest().post(infoUrl, parameter);

            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info(FullEditionReadRequest.class, "整版阅读请求返回：" + responseText);
                DefaultResults v = new DefaultResults(responseText);

                int errorCode = v.errorCode();
                /*--错误信息提示--*/
                errorMessage = v.errorMessage();
                // Replaced on every call, even on error, so a previous result is never resent.
                articles = new ArrayList();
                if (errorCode == 0) {

                    // The single-row form includes article_id, which the view callback's subscribe
                    // task reads from element 0.
                    if (v != null && v.size() == 1) {
                        do {
                            HashMap<String, Object> article = new HashMap<String, Object>();
                            article.put("content", v.getString("content"));
                            article.put("publish_date", v.getString("publish_date"));
                            article.put("article_id", v.getString("article_id"));
                            // The title read has its own catch, so a failing title lookup still
                            // keeps the row.
                            try {
                                if (null != v.getString("title")) {
                                    article.put("title", v.getString("title"));
                                } else {
                                    article.put("title", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            articles.add(article);

                        } while (v.next());
                        Bundle b = new Bundle();
                        // product_id comes from the request Parameter; the view callback parses it
                        // as a short.
                        b.putString("product_id", parameter.getString("product_id"));
                        // One-element wrapper because the callback reads element 0 of "list".
                        ArrayList g = new ArrayList();
                        g.add(articles);
                        b.putParcelableArrayList("list", g);

                        action.transferAction(
                                1, b,
                                factory.createCallBack());

                    } else if (v != null && v.size() > 1) {

                        // Multi-row maps carry no article_id and store title without the
                        // empty-string fallback.
                        do {
                            HashMap<String, Object> article = new HashMap<String, Object>();
                            article.put("content", v.getString("content"));
                            article.put("publish_date", v.getString("publish_date"));
                            article.put("title", v.getString("title"));
                            articles.add(article);
                        } while (v.next());
                        Bundle b = new Bundle();
                        b.putString("product_id", parameter.getString("product_id"));
                        ArrayList g = new ArrayList();
                        g.add(articles);
                        b.putParcelableArrayList("list", g);

                        action.transferAction(1, b,
                                factory.createCallBack());
                    } else {

                        // NO_DATA_CODE is 333, which the view callback answers with a "no more
                        // items" toast.
                        action.transferAction(SubscriptionCallBackFactory.NO_DATA_CODE, null,
                                factory.createCallBack());
                    }
                } else if (-2 == errorCode) {
                    action.transferAction(4, null, new LoginCallBackProvider()
                            .getCallBack());
                } else {
                    // Any error code other than 0 or -2 reaches the callback as the
                    // network-failure code 2.
                    action.transferAction(2, null, factory.createCallBack());
                }
            } else {
                // The failure callback is sent before the message is logged.
                action.transferAction(2, null, factory.createCallBack());
                errorMessage = "获取数据失败";
                Logger.info(FullEditionReadRequest.class, errorMessage);
                DebugLog.debug("InfoItemCustRequest", errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding exception is only logged; no callback is sent.
            Logger.info(FullEditionReadRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(FullEditionReadRequest.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
            // Unlike the charset case, a general exception also notifies the callback with code 2.
            action.transferAction(2, null, factory.createCallBack());
        }
    }
}
