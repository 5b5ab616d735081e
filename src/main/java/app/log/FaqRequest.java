/*
 * Fetches FAQ entries on a scheduler thread and forwards the outcome to a new FaqCallBack through
 * the MessageAction. The handler adds the session's user parameters, posts to the configured info
 * URL, decodes the body with the configured charset and reads the code from DefaultResults. Code 0
 * sends SUCCESS with the parsed rows. Code -2 sends what 4 to the login callback, and any other
 * code sends ERROR with the code and message. A null body or any exception sends NETWORK_ERROR.
 */
package app.log;

import android.os.Bundle;

import app.subscribe.LoginCallBackProvider;
import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 获取常见问题信息
 */
public class FaqRequest implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    /**
     * Set only on code 0 and public, so the last parsed rows can still be read after handler
     * returns.
     */
    public ArrayList entities;
    private String cachedText;
    private String errorMessage;

    public FaqRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        infoUrl = ConfigStore.getInfoUrl();
        UserSession userSession = UserSession.getInstance();
        // Adds the session's user fields to this same Parameter object before it is posted.
        userSession.addUserParameters(parameter);
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, parameter);
            if (responseBytes != null) {
                // An unknown charset name throws UnsupportedEncodingException, which ends in
                // NETWORK_ERROR below.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("FAQ--data", responseText);
                DefaultResults infosResult = new DefaultResults(responseText);
                int code = infosResult.errorCode();
                errorMessage = infosResult.errorMessage();
                if (code == 0) {
                    entities = new ArrayList();
                    // The do-while reads the current row before calling next(), so the first row
                    // is taken without advancing. With zero rows the list stays empty and SUCCESS
                    // is still sent.
                    if (infosResult.size() > 0) {
                        do {
                            CommentActivityEntity commentActivityEntity = new CommentActivityEntity();
                            // 赋值
                            commentActivityEntity.setSuggestion(infosResult.getString("question"));
                            // Each row maps question to suggestion and answer to reply, and keeps
                            // the page counters as strings.
                            commentActivityEntity.setSuggestion_date(infosResult.getString("create_date"));
                            commentActivityEntity.setReply(infosResult.getString("answer"));
                            commentActivityEntity.setTotal_page(infosResult.getString("total_page"));
                            commentActivityEntity.setCur_page(infosResult.getString("cur_page"));
                            entities.add(commentActivityEntity);

                        } while (infosResult.next());
                    }
                    Bundle bundle = new Bundle();
                    ArrayList arrayList = new ArrayList();
                    // The entity list becomes the only element of an outer list, which FaqCallBack
                    // unwraps with get(0).
                    arrayList.add(entities);
                    bundle.putParcelableArrayList("data", arrayList);
                    action.transferAction(FaqCallBackFactory.SUCCESS, bundle, new FaqCallBackFactory().createCallBack());
                } else if (-2 == code) {
                    // Code -2 sends what 4 with no bundle to the login callback, so FaqCallBack is
                    // not called for it.
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else {
                    // 调用接口出现异常， code=“数值” ,msg=“异常信息”
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(code));
                    bundle.putString("msg", errorMessage);
                    action.transferAction(FaqCallBackFactory.ERROR, bundle, new FaqCallBackFactory().createCallBack());
                }
            } else {
                // A null body is treated as a network failure; the text is also kept in
                // errorMessage.
                errorMessage = "获取数据失败";
                Logger.info(FaqRequest.class, errorMessage);
                DebugLog.log("InfoItemCustRequest", errorMessage);
                action.transferAction(FaqCallBackFactory.NETWORK_ERROR, null, new FaqCallBackFactory().createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(FaqRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
            // Both catch blocks also send NETWORK_ERROR, so a failed call still reaches the UI as
            // a prompt.
            action.transferAction(FaqCallBackFactory.NETWORK_ERROR, null, new FaqCallBackFactory().createCallBack());
        } catch (Exception e) {
            Logger.info(FaqRequest.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
            action.transferAction(FaqCallBackFactory.NETWORK_ERROR, null, new FaqCallBackFactory().createCallBack());
        }
    }
}
