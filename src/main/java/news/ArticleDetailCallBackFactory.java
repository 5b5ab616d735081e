/*
 * Builds ArticleDetailCallBack instances that share this factory's activity field. It also sends
 * the subscribe request made after an article is shown. startSubscribeTask needs a logged-in user
 * with an id and uses the first article's id. It starts the task only through an
 * InfoSubscriptionActivity context.
 */
package news;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.util.ArrayList;
import java.util.HashMap;

import app.account.UserSession;

public class ArticleDetailCallBackFactory {

    /**
     * Null until an ArticleDetailCallBack assigns it.
     */
    InfoSubscriptionActivity activity;
    private MemberCache memberCache;

    {
        // Instance initializer, so every new factory fetches the cache handle.
        DataCache dataCache = DataCache.getInstance();
        memberCache = dataCache.getCache();
    }

    public CallBack.MessageCallBack createCallBack() {
        return new ArticleDetailCallBack(this);
    }

    /**
     * 上证订阅任务
     */
    final void startSubscribeTask(Context context, ArrayList<HashMap<String, Object>> articles) {

        UserEntity userEntity = UserSession.getInstance().getUser();
        // With no user or no user id, the request is silently skipped.
        if (null != userEntity && null != userEntity.getUserid()) {
            Parameter parameter = new Parameter();
            parameter.addParameter("funcid", "205051");
            // Only the first article is reported; an empty list throws IndexOutOfBoundsException
            // here.
            parameter.addParameter("article_id", articles.get(0).get("article_id"));
            parameter.addParameter("operate", "0");
            parameter.addParameter("user_id", userEntity.getUserid());

            if (context instanceof InfoSubscriptionActivity) {
                ((InfoSubscriptionActivity) context).startTask(new ArticleSubscribeTask(parameter));
            }
        }
    }
}
