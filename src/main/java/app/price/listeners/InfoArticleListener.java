/*
 * Handles clicks on the article screen, and register picks the handler by view-type id: plain
 * clicks go to onClick and list-row clicks to onItemClick. Row clicks open ArticleDetailActivity
 * for an entry of the other-people list cached at construction. The return button either finishes
 * the activity or, when the screen was opened from a notification without a main activity, starts
 * a NewsSortTask. setActivity must be called before any click, since both handlers use the
 * activity field directly.
 */
package app.price.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.ArticleDetailActivity;
import com.jalvirex.garlalin.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import news.NewsSortTask;

import java.util.ArrayList;

public class InfoArticleListener extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final int VIEW_TYPE_CLICK = 1;
    public static final int VIEW_TYPE_ITEM_CLICK = 2;
    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;
    private ListView firstListView, secondListView;
    private ArrayList infoList;
    private TextView titleView;
    private ImageView imageView;
    private ScrollView scrollView;
    private Activity activity;
    private ProgressBar loadingBar;
    private ProgressBar refreshBar;
    private String articleId;
    DataCache dataCache = DataCache.getInstance();
    MemberCache cache = dataCache.getCache();
    int currentPage = 1;
    int currentType = 1;

    /**
     * These lists are read from the shared cache once, when the listener is created; later cache
     * updates are not seen unless a new listener is made.
     */
    private ArrayList dapanList = (ArrayList) cache
            .getCacheItem("stockDapanLiat");
    private ArrayList tradeList = (ArrayList) cache
            .getCacheItem("stockTradeList");
    private ArrayList singleList = (ArrayList) cache
            .getCacheItem("stockSingleList");
    /**
     * onItemClick indexes this snapshot with the clicked row position, so the rows must line up
     * with its order.
     */
    private ArrayList otherPeopleList = (ArrayList) cache.getCacheItem("otherPeopleList");

    public void setContentLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFirstListView(ListView listView) {
        this.firstListView = listView;
    }
    public void setSecondListView(ListView listView) {
        this.secondListView = listView;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setRefreshBar(ProgressBar refreshBar) {
        this.refreshBar = refreshBar;
    }

    public void setLoadingBar(ProgressBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    public void setEmptyLayout(LinearLayout empty_list) {
        this.emptyLayout = empty_list;
    }

    @Override
    public void register(int viewTypeId, View view) {
        // VIEW_TYPE_ITEM_CLICK requires a ListView or the cast throws; other ids are ignored.
        switch (viewTypeId) {
        case VIEW_TYPE_CLICK:
            view.setOnClickListener(this);
            break;
        case VIEW_TYPE_ITEM_CLICK:
            ((ListView)view).setOnItemClickListener(this);
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The product id is trimmed before comparison, so " 3 " matches the "3" branch. Ids 2, 3
        // and 4 each pick a fixed title; any other id leaves the name null, and it is passed on as
        // null.
        String product_id = (( InfoActivityOtherPeopleEntity)otherPeopleList.get(position)).getProduct_id().trim();
        String product_name = null;
        if (product_id.equals("2")) {
            product_name = "上证早知道";
        } else if (product_id.equals("3")) {
            product_name = "上证决策参考";
        } else if (product_id.equals("4")) {
            product_name = "上证实时速递";
        }else if (product_id.equals("4")) {
            product_name = "上证实时速递";
        }
      
        // The intent carries the article id, the untrimmed product id, the chosen title and a
        // "from" value of from_mainactivity.
        if (otherPeopleList.size() != 0) {
            Intent ti = new Intent(activity, ArticleDetailActivity.class);
            DebugLog.log("article_id", ((

                    InfoActivityOtherPeopleEntity) otherPeopleList.get(position)).getArticle_id());
            ti.putExtra("article_id", ((
                    InfoActivityOtherPeopleEntity) otherPeopleList.get(position)).getArticle_id());
            ti.putExtra("product_id", ( (InfoActivityOtherPeopleEntity) otherPeopleList
                    .get(position)).getProduct_id());
            ti.putExtra("productName", product_name);
            ti.putExtra("from", "from_mainactivity");
            activity.startActivity(ti);
        }
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both values are reloaded on every click, from the cache and the launching intent, before
        // the view id is examined.
        infoList = (ArrayList) cache.getCacheItem("infolist");
        articleId = activity.getIntent().getStringExtra("article_id");
        switch (id) {
        case R.id.img_return:
            String from = activity.getIntent().getStringExtra("from");
            String mainactivity_isExist = activity.getIntent().getStringExtra("mainactivity_isExist");
            // Both extras are null-checked first, and if either is missing the else branch
            // finishes the activity. Example: from = "from_notification" with mainactivity_isExist
            // = "notExist" starts NewsSortTask(0, context) and leaves this activity open, while
            // "isExist" or any other combination just finishes it.
            if (from != null && mainactivity_isExist != null && from.equals("from_notification") && mainactivity_isExist.equals("isExist")) {
                activity.finish();
            } else if (from != null && mainactivity_isExist != null&& from.equals("from_notification") && mainactivity_isExist.equals("notExist")) {
                getTaskScheduler().start(new NewsSortTask(0, getContext()));
            } else{
                activity.finish();
            }
            break;
        default:
            break;
        }

    }
}
