/*
 * Scheduler callback for an article-detail request. handler starts an ArticleDetailTask thread
 * with this object and the action, then returns at once. deliverResult sends whatever `articles`
 * holds at that moment, so it must be filled before the call.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import app.account.NetManager;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;

import java.util.ArrayList;

public class ArticleDetailRequest implements CallBack.SchedulerCallBack {

    String responseText;
    String infoUrl = null;
    NetManager sessionState = NetManager.getInstance();
    Parameter parameter = null;
    public ArrayList articles;

    String errorMessage;
    private String pendingMessage;
    private Context context;

    public ArticleDetailRequest(Parameter parameter, Context context) {

        this.parameter = parameter;
        this.context = context;
    }

    byte[] responseBytes = null;

    @Override
    public void handler(MessageAction action) {
        // Starts a new thread, so handler returns before the request finishes.
        ArticleDetailTask thread = new ArticleDetailTask(this, action);
        thread.start();
    }

    // 这里进行参数传递
    public void deliverResult(MessageAction action) {

        Bundle b = new Bundle();
        // Wrapped because ArticleDetailCallBack reads element 0 of "list".
        ArrayList wrapper = new ArrayList();
        wrapper.add(articles);
        b.putParcelableArrayList("list", wrapper);
        // Each delivery gets a fresh factory, so its activity field starts null.
        action.transferAction(1, b, new ArticleDetailCallBackFactory()
                .createCallBack());
    }
}
