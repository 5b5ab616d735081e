/*
 * Shows one article's detail on the subscription screen once a request delivers it. The handler
 * reads the article maps from the bundle. It acts only when the context is exactly
 * InfoSubscriptionActivity, and it stores that activity's singleton on the shared factory. It then
 * fills the date and the HTML content, may start the factory's subscribe task, and swaps the list
 * for the scroll view. Each failure is printed and swallowed, so a bad bundle leaves the screen as
 * it was.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;

class ArticleDetailCallBack implements CallBack.MessageCallBack {

    final ArticleDetailCallBackFactory factory;

    ArticleDetailCallBack(ArticleDetailCallBackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int resultCode, Bundle data) {
        try {
            // The "list" entry is a one-element wrapper whose element 0 is the article list. A
            // missing key or an empty wrapper throws into the outer catch before any view changes.
            ArrayList<HashMap<String, Object>> articles = (ArrayList<HashMap<String, Object>>) data
                    .getParcelableArrayList("list").get(0);

            // Exact class comparison, so a subclass of InfoSubscriptionActivity is ignored.
            if (context.getClass().equals(InfoSubscriptionActivity.class)) {
                // Stored on the factory so that startSubscribeTask and any other user of this
                // factory see the same activity.
                factory.activity = InfoSubscriptionActivity.getInstance();
                if (null != factory.activity) {

                    TextView tv_content = (TextView) factory.activity.findViewById(R.id.text);
                    ScrollView sv = (ScrollView) factory.activity.findViewById(R.id.yuedu_scorrview);
                    LinearLayout layout = (LinearLayout) factory.activity.findViewById(R.id.yuedu_layout);
                    TextView dateText = factory.activity.getDateText();
                    try {
                        String publish_date = (String) articles.get(0).get("publish_date");
                        // An empty publish_date leaves the previously shown date untouched;
                        // otherwise the full timestamp is reduced to the date-only pattern.
                        if(!Utilities.isEmptyAsString(publish_date)){
                            dateText.setText(Utilities.formatDateTime(publish_date, "yyyy-MM-dd hh:mm:ss",
                                "yyyy-MM-dd"));
                        }
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    // Content has its own try, so a failed date or content step still lets the
                    // view swap below run.
                    try {
                        tv_content.setText(Html.fromHtml((String) articles.get(0).get("content")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only these two product names send the subscribe request for article 0.
                    if ("上证早知道".equals(factory.activity.getProductName())
                            || "上证决策参考".equals(factory.activity.getProductName())) {
                        factory.startSubscribeTask(context, articles);
                    }
                    // Shows the article pane and hides both the list and the layout, whatever
                    // happened to the date and content.
                    sv.setVisibility(View.VISIBLE);
                    factory.activity.getListView().setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
