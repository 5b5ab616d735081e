/*
 * Loads comments in the scheduler. It posts the given parameters plus the session's user
 * parameters to the info URL and decodes the reply with the configured charset. On error code 0,
 * each result row is copied into a CommentActivityEntity. The list is wrapped as the single
 * element of the Bundle's "list" entry and sent with key "true" as message 1 to a new
 * CommentMessageCallBack, which reads it back from element 0. Code -2 sends message 4 with no data
 * to the LoginCallBackProvider callback. Other codes, a null reply or an exception are only
 * logged.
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
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.util.ArrayList;

public class CommentLoadTask implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;

    private String url = null;

    private byte[] responseBytes = null;

    private String responseText;
    private ArrayList comments;

    public CommentLoadTask(Parameter parameter) {
        this.parameter = parameter;
    }


    @Override
    public void handler(MessageAction action) {

        url = ConfigStore.getInfoUrl();

        //添加用户参数
        UserSession.getInstance().addUserParameters(parameter);
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(url, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.debug("评论后返回数据--data", responseText);
                DefaultResults results = new DefaultResults(responseText);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                if (errorCode == 0) {
                    comments = new ArrayList<CommentActivityEntity>();
                    // The do-while reads the current row before next() moves on, so size() alone
                    // decides whether any row is read. An empty result still sends key "true" with
                    // an empty comment list.
                    if (results != null && results.size() > 0) {
                        do {
                            CommentActivityEntity item = new CommentActivityEntity();
                            item.setUser_id(results.getString("user_id"));
                            item.setComment_id(results.getString("comment_id"));
                            item.setContent(results.getString("content"));
                            item.setCreate_date(results.getString("create_date"));
                            item.setName(results.getString("name"));
                            item.setOppose_num(results.getString("oppose_num"));
                            item.setSupport_num(results.getString("support_num"));

                            comments.add(item);
                        } while (results.next());
                    }
                    Bundle data = new Bundle();
                    data.putString("key", "true");

                    // The outer list carries the comment list as its only element, matching how
                    // the receiving callback unwraps "list".
                    ArrayList objects = new ArrayList();
                    objects.add(comments);
                    data.putParcelableArrayList("list", objects);
                    // Each call builds a new factory, and the callback reaches the member cache
                    // through it.
                    action.transferAction(1, data, new CommentCallBackFactory().newCallBack());
                } else if (-2 == errorCode) {
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else {
                    Logger.info(BrowseReportRequest.class, errorMessage);
                }
            } else {
                Logger.info(BrowseReportRequest.class, "获取数据失败");
            }

        } catch (Exception e) {
            Logger.info(BrowseReportRequest.class, "资讯详情界面发送参数出现异常", e);
        }

    }


}
