/*
 * Posts the comment-list query to the configured info URL and decodes the reply with the
 * configured charset. Each result row becomes a CommentActivityEntity. On success it sends code 1
 * to a CommentCallBackFactory callback. The key is "true" with the list, or "null" when the
 * reply's "results" field is JSON null. Error code -2 sends code 4 to the login callback. Other
 * error codes, a null response and any exception are only logged, so in those cases no callback is
 * sent.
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
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class CommentListRequest implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;

    private String infoUrl = null;
    private byte[] responseBytes = null;

    private String errorMessage;
    private String responseText;
    private String pendingMessage;

    public ArrayList comments;

    public CommentListRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // The URL is read on every call, so a configuration change applies to the next request.
        infoUrl = ConfigStore.getInfoUrl();
        UserSession.getInstance().addUserParameters(parameter);
        try {
            responseBytes = new HttpRequest().post(infoUrl, parameter);
            if (responseBytes != null) {

                /*--返回的就是data中的响应整个字符串数据内容--*/
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.debug("CommentActivityCustRequest--data", responseText);
                // The reply is parsed twice: DefaultResults gives the error code and the row
                // cursor, and JSONObject gives the raw "results" field.
                DefaultResults results = new DefaultResults(responseText);
                /*--请求报文结果集数据(此数据含报文头和报文体信息)--*/

                /*--报文体错误码--*/
                int errorCode = results.errorCode();

                /*--错误信息提示--*/
                errorMessage = results.errorMessage();
                // A reply that is not a JSON object throws here and ends in the generic catch,
                // with no callback.
                JSONObject jsonObject = new JSONObject(responseText);
                if (errorCode == 0) {
                    // add data
                    comments = new ArrayList();
                    DebugLog.debug("1111111111111", "111111111111");
                    // JSON null prints as "null", so this string test detects it. A missing
                    // "results" key makes get throw JSONException, which is logged without a
                    // callback.
                    if (!jsonObject.get("results").toString().equals("null")) {
                        // do-while reads the current row before calling next. This assumes the
                        // cursor already sits on the first row.
                        do {
                            
                            CommentActivityEntity info = new CommentActivityEntity();
                            info.setUser_id(results.getString("user_id"));
                            info.setComment_id(results.getString("comment_id"));
                            info.setContent(results.getString("content"));
                            info.setCreate_date(results.getString("create_date"));
                            info.setName(results.getString("name"));
                            info.setOppose_num(results.getString("oppose_num"));
                            info.setSupport_num(results.getString("support_num"));
                            comments.add(info);

                        } while (results.next());
                        // The "key" value tells the comment callback whether a list is attached.
                        Bundle b = new Bundle();
                        b.putString("key", "true");
                        ArrayList wrapper = new ArrayList();
                        wrapper.add(comments);
                        b.putParcelableArrayList("list", wrapper);

                        action.transferAction(1, b, new CommentCallBackFactory()
                                .createCallBack());
                    } else {
                        Bundle b = new Bundle();
                        b.putString("key", "null");
                        action.transferAction(1, b, new CommentCallBackFactory()
                                .createCallBack());
                    }
                } else if (-2 == errorCode) {

                    /*--失败提示--*/
                    action.transferAction(4, null, new LoginCallBackProvider()
                            .getCallBack());
                }
            } else {
                // A null response is logged only; no callback runs.
                errorMessage = "获取数据失败";
                Logger.info(CommentListRequest.class, errorMessage);
                DebugLog.debug("InfoItemCustRequest", errorMessage);
            }

        } catch (UnsupportedEncodingException e) {
            // Charset failures are logged separately from other exceptions; both paths send
            // nothing.
            Logger.info(CommentListRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(CommentListRequest.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        }

    }
}
