/*
 * Receives the article detail message and stores its "article_id" on the shared InfoDetailLoader.
 * It then unwraps element 0 of the "list" entry and hands that to the loader's InfoActivity or
 * ExpressDetailActivity path. An empty outer list stops here with no rendering. Any exception
 * raised during binding is logged rather than thrown.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;

import java.util.ArrayList;

class InfoDetailMessageCallBack implements CallBack.MessageCallBack {

    final InfoDetailLoader owner;

    InfoDetailMessageCallBack(InfoDetailLoader owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int msgWhat, Bundle value) {
        try {
            String key = value.getString("key");
            // This must be set before the render call, because showInfoDetail passes articleId to
            // the quote tasks it starts.
            owner.articleId = value.getString("article_id");
            ArrayList parcelableArrayList = value.getParcelableArrayList("list");
            if (parcelableArrayList != null && parcelableArrayList.size() == 0) {
                return;
            }
            parcelableArrayList = (ArrayList) parcelableArrayList.get(0);
            if (context instanceof InfoActivity) {

                owner.showInfoDetail(context, key, parcelableArrayList);
            }
            if (context instanceof ExpressDetailActivity) {
                owner.showExpressDetail(context, key, parcelableArrayList);
            }
        } catch (Exception e) {
            //绑定资讯详情界面返回数据到界面时需要捕获各种异常
            Logger.info(InfoDetailLoader.class, "资讯祥情界面数据绑定异常!", e);
        }
    }
}
