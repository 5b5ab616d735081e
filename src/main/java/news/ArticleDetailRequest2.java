/*
 * Posts the given parameter to the configured info URL, after the user session has been handed it,
 * and turns a success response into a list of maps keyed content, publish_date and title, one per
 * result row. On code 0 the list is wrapped as the single element of a Bundle's "list" array and
 * handed, as action 1, to the callback from InfoSubscriptionCallBackFactory, which reads element 0
 * back out. Code -2 transfers action 4 to the login callback. Other codes, a null body and
 * exceptions deliver nothing and only log.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArticleDetailRequest2 implements CallBack.SchedulerCallBack {

    public ArrayList items;
    /**
     * Six HTML non-breaking space entities are put in front of each row's content, giving the text
     * a first-line indent when it is rendered as HTML.
     */
    private final String indent = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    private String errorMessage;
    private Parameter param = null;
    private String extraText;
    private String responseText;
    private String url = null;
    private byte[] responseBytes = null;

    public ArticleDetailRequest2(Parameter parameter) {
        this.param = parameter;
    }

    @Override
    public void handler(MessageAction action) {

        url = ConfigStore.getInfoUrl();
        UserSession userSession = UserSession.getInstance();
        userSession.addUserParameters(param);
        HttpRequest httprequest;
        try {
            httprequest = new HttpRequest();
            responseBytes = httprequest.post(url, param);

            if (responseBytes != null) {
                // The bytes are decoded with the charset named in the system configuration; an
                // unknown name throws UnsupportedEncodingException, which is caught below.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults defaultresults = new DefaultResults(responseText);
                int code = defaultresults.errorCode();
                errorMessage = defaultresults.errorMessage();
                // A fresh list is made on every response, so items never carries rows from an
                // earlier call; it stays empty when the code is non-zero.
                items = new ArrayList();
                if (code == 0) {

                    if (defaultresults != null && defaultresults.size() > 0) {
                        // The do-while reads the current row before calling next(), so the first
                        // row is taken without advancing; the size check keeps an empty result
                        // from reading any row.
                        do {
                            Map map = new HashMap();
                            map.put("content", indent + defaultresults.getString("content"));
                            map.put("publish_date", defaultresults.getString("publish_date"));
                            map.put("title", defaultresults.getString("title"));
                            items.add(map);
                        } while (defaultresults.next());
                    }

                    Bundle entity = new Bundle();
                    ArrayList list = new ArrayList();
                    list.add(items);
                    entity.putParcelableArrayList("list", list);
                    // 处理查询到的值。
                    InfoSubscriptionCallBackFactory creattradecallback = new InfoSubscriptionCallBackFactory();
                    CallBack.MessageCallBack messagecallback = creattradecallback.createCallBack();

                    action.transferAction(1, entity, messagecallback);
                } else if (-2 == code) {
                    LoginCallBackProvider provider = new LoginCallBackProvider();
                    action.transferAction(4, null, provider.getCallBack());
                }
            } else {
                errorMessage = "获取数据失败";
                Logger.info(InfoListAction.class, errorMessage);
                DebugLog.log("InfoItemCustRequest", errorMessage);
            }

        } catch (UnsupportedEncodingException e1) {
            Logger.info(InfoListAction.class, "将JSON字符编码转换成gbk格式时出现异常", e1);
            e1.printStackTrace();
        } catch (Exception e) {
            Logger.info(InfoListAction.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        }
    }
}
