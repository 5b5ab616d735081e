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

/**
 * Creates SubscriptionViewCallBack instances that read the cache handle through this factory. It
 * also holds the result code for an empty reply. startSubscribeTask reports the first map's
 * article_id for a logged-in user with an id. It starts the task only through an
 * InfoSubscriptionActivity context.
 */
public class SubscriptionCallBackFactory {

    /**
     * Cache handle read by the view callback for "guShiTongList"; fetched anew for each factory.
     */
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    /**
     * Sent by FullEditionReadRequest for zero rows; the view callback compares against the literal
     * 333.
     */
    public static final int NO_DATA_CODE = 333;

    public CallBack.MessageCallBack createCallBack() {
        return new SubscriptionViewCallBack(this);
    }

    /**
     * 上证订阅任务
     */
    final void startSubscribeTask(Context context, ArrayList<HashMap<String, Object>> dd) {

        UserEntity userEntity = UserSession.getInstance().getUser();
        // With no user or no user id, nothing is sent.
        if (null != userEntity && null != userEntity.getUserid()) {
            Parameter parameter = new Parameter();
            parameter.addParameter("funcid", "205051");
            // An empty list throws IndexOutOfBoundsException; a map without article_id passes
            // null.
            parameter.addParameter("article_id", dd.get(0).get("article_id"));
            parameter.addParameter("operate", "0");
            parameter.addParameter("user_id", userEntity.getUserid());

            if (context instanceof InfoSubscriptionActivity) {
                ((InfoSubscriptionActivity) context).startTask(new ArticleSubscribeTask(parameter));
            }
        }
    }
}
