/*
 * Renders an article's detail from the first map in the list that InfoDetailMessageCallBack
 * unwraps, and starts the follow-up scheduler tasks. For InfoActivity it fills the title, date and
 * HTML content, scrolls to the top and reports the view through BrowseReportRequest. It then picks
 * a quote task from the article's stock codes and index ids and starts OtherPeopleFetcher. For
 * ExpressDetailActivity only the OtherPeopleFetcher request is made. The callback sets articleId
 * before each render, and the quote tasks receive it.
 */
package news;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import app.account.UserSession;

import java.util.ArrayList;
import java.util.Map;

public class InfoDetailLoader {

    /**
     * Written by InfoDetailMessageCallBack just before each render and read only when a quote task
     * is built.
     */
    String articleId;
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    /**
     * The returned callback holds this loader, so the articleId it stores is the one the following
     * render uses.
     */
    public CallBack.MessageCallBack newCallBack() {
        return new InfoDetailMessageCallBack(this);
    }

    private LinearLayout layoutPeople;
    private LinearLayout layoutStock;
    private LinearLayout layoutComments;
    private LinearLayout layoutRelated;
    private LinearLayout layoutShare;
    private LinearLayout layoutIndex;

    /**
     * Acts only for key "true" and a context whose class is exactly InfoActivity; other keys and
     * subclasses do nothing. Only NumberFormatException is caught here. Other failures, such as a
     * missing map entry or an empty list, propagate to the callback, which logs them.
     */
    final void showInfoDetail(Context context, String key, ArrayList parcelableArrayList) {
        try {
            if (key.equals("true")) {
                if (context.getClass().equals(InfoActivity.class)) {
                    InfoActivity activity = (InfoActivity) context;
                    if (activity != null) {
                        activity.findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
                        TextView info_item_title = (TextView) activity.findViewById(R.id.info_item_title);
                        TextView info_item_date = (TextView) activity.findViewById(R.id.info_item_date);
                        TextView info_item_content = (TextView) activity.findViewById(R.id.info_item_content);
                        LinearLayout infoitem_layout = (LinearLayout) activity.findViewById(R.id.infoitem_layout);
                        LinearLayout lay_info = (LinearLayout) activity.findViewById(R.id.lay_info);
                        activity.findViewById(R.id.share).setVisibility(View.VISIBLE);
                        ScrollView scrollview = activity.getScrollView();
                        layoutPeople = (LinearLayout) activity.findViewById(R.id.lay_other_people);

                        LinearLayout lay_stockInfo = activity.getStockLayout();
                        ListView other_infoList = activity.getStockListView();
                        // Every value comes from the first map of the list, so the list must hold
                        // at least one map or get(0) throws.
                        info_item_title.setText((CharSequence) ((Map) parcelableArrayList.get(0)).get("title"));
                        info_item_date.setText((CharSequence) ((Map) parcelableArrayList.get(0)).get("publish_date"));

                        // The content is markup, so Html.fromHtml turns it into styled text before
                        // it is set on the view.
                        Spanned spanned = Html.fromHtml((String) ((Map) parcelableArrayList.get(0)).get("content"));

                        info_item_content.setText(spanned);
                        String product_id = (String) ((Map) parcelableArrayList.get(0)).get("product_id");
                        // Resets the scroll so that a newly bound article starts at its top.
                        scrollview.scrollTo(0, 0);
                        infoitem_layout.setVisibility(View.GONE);
                        lay_info.setVisibility(View.VISIBLE);

                        // Runs before the quote tasks. It catches its own exceptions, so a failure
                        // there does not stop the rest of the rendering.
                        loadUserState(parcelableArrayList, activity);

                        // Both entries must be present. A missing one casts to null and toString()
                        // then throws, which skips everything below.
                        String stock_code = ((String) ((Map) parcelableArrayList.get(0)).get("stock_codes")).toString().trim();
                        String index_ids = ((String) ((Map) parcelableArrayList.get(0)).get("index_ids")).toString().trim();
                        // Picks the quote task. With no codes and no ids, the quote views are
                        // hidden. Codes without SH:000001 start ValmelioSingleTask with funcno
                        // 20000. Codes containing it start DapanFetcher when there are no index
                        // ids, and otherwise ValmelioTradeTask with funcno 20100 on the ids. Ids
                        // alone also start ValmelioTradeTask. For example, stock_codes "SH:000001"
                        // with index_ids "5,7" starts only ValmelioTradeTask.
                        if (stock_code.equals("") && index_ids.equals("")) {
                            lay_stockInfo.setVisibility(View.GONE);
                            other_infoList.setVisibility(View.GONE);
                        } else {
                            if (!stock_code.equals("")) {
                                // contains is a substring test, so SH:000001 anywhere in the list
                                // sends all codes down this branch. When index ids exist, the
                                // stock codes are then not requested at all.
                                if (!stock_code.contains("SH:000001")) {
                                    stock_code = CommonUtils.joinWithPipe(stock_code, ",").trim();
                                    Parameter pa = new Parameter();
                                    pa.addParameter("funcno", "20000");
                                    pa.addParameter("version", "1");
                                    pa.addParameter("stock_list", stock_code);

                                    // Only this single-stock request sends a field list; the
                                    // DapanFetcher and ValmelioTradeTask requests send none.
                                    pa.addParameter("field",
                                            "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                    CallBack.SchedulerCallBack task = new ValmelioSingleTask(pa,
                                            articleId);

                                    activity.startTask(task);
                                } else {
                                    if (index_ids.equals("")) {
                                        stock_code = CommonUtils.joinWithPipe(stock_code, ",").trim();
                                        Parameter pa = new Parameter();
                                        pa.addParameter("funcno", "20000");
                                        pa.addParameter("version", "1");
                                        pa.addParameter("stock_list", stock_code);
                                        CallBack.SchedulerCallBack task = new DapanFetcher(pa, articleId);
                                        activity.startTask(task);
                                    } else {
                                        index_ids = CommonUtils.joinWithPipe(index_ids, ",").trim();
                                        Parameter pa = new Parameter();
                                        pa.addParameter("funcno", "20100");
                                        pa.addParameter("version", "1");
                                        pa.addParameter("bk_list", index_ids);

                                        CallBack.SchedulerCallBack task = new ValmelioTradeTask(pa, articleId);
                                        activity.startTask(task);
                                    }
                                }
                            } else {
                                if (!index_ids.equals("")) {
                                    index_ids = CommonUtils.joinWithPipe(index_ids, ",").trim();
                                    Parameter pa = new Parameter();
                                    pa.addParameter("funcno", "20100");
                                    pa.addParameter("version", "1");
                                    pa.addParameter("bk_list", index_ids);

                                    CallBack.SchedulerCallBack task = new ValmelioTradeTask(pa, articleId);
                                    activity.startTask(task);
                                }
                            }


                            // The stock layout is shown in every non-empty case. The list view
                            // keeps whatever visibility it already had, because it is hidden only
                            // in the empty case above.
                            lay_stockInfo.setVisibility(View.VISIBLE);
                        }

                        String product_and_date = null;
                        StringBuilder sb = new StringBuilder();
                        // With no product_id the user's own product-and-date text is used.
                        // Otherwise the value is built as id, start date and end date joined by
                        // commas. For example, product_id "12" gives "12," followed by the default
                        // subscription date, a comma and the end date text for product 12.
                        if (Utilities.isEmptyAsString(product_id)) {
                            product_and_date = SubscriptionHelper.getUserProductIdAndDate();
                        } else {
                            // A non-numeric product_id makes Integer.valueOf throw
                            // NumberFormatException. The catch then skips the OtherPeopleFetcher
                            // request, after the view report and the quote task have already been
                            // started.
                            String end_date = SubscriptionHelper
                                    .getCurrentEndDateText(Integer.valueOf(product_id));
                            sb.append(product_id).append(",")
                                    .append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",")
                                    .append(end_date);
                            product_and_date = sb.toString();
                        }
                        Parameter parameter = new Parameter();
                        // loadRelatedInfo builds this same request for ExpressDetailActivity, so
                        // the two must be changed together.
                        parameter.addParameter("funcid", "205052");
                        parameter.addParameter("article_id",
                                ((Map) parcelableArrayList.get(0)).get("article_id"));
                        parameter.addParameter("rows", "5");
                        parameter.addParameter("product_and_date", product_and_date);

                        CallBack.SchedulerCallBack task = new OtherPeopleFetcher(parameter);
                        activity.startTask(task);

                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the article view with funcid 205003 and operate 0 in every branch. user_id is added
     * only when the session has a user whose id is not null, and the two other branches build the
     * same request without it. Any exception is printed and swallowed.
     */
    private void loadUserState(ArrayList parcelableArrayList, InfoActivity activity) {
        try {
            UserEntity userEntity = UserSession.getInstance().getUser();
            if (userEntity == null) {

                Parameter params = new Parameter();
                params.addParameter("funcid", "205003");
                params.addParameter("article_id", ((Map) parcelableArrayList.get(0)).get("article_id"));
                params.addParameter("operate", "0");
                CallBack.SchedulerCallBack task = new BrowseReportRequest(params);
                activity.startTask(task);

            } else {

                if (userEntity.getUserid() != null) {
                    Parameter params = new Parameter();
                    params.addParameter("funcid", "205003");
                    params.addParameter("article_id", ((Map) parcelableArrayList.get(0)).get("article_id"));
                    params.addParameter("operate", "0");
                    params.addParameter("user_id", userEntity.getUserid());

                    CallBack.SchedulerCallBack task = new BrowseReportRequest(params);
                    activity.startTask(task);
                } else {

                    Parameter params = new Parameter();
                    params.addParameter("funcid", "205003");
                    params.addParameter("article_id", ((Map) parcelableArrayList.get(0)).get("article_id"));
                    params.addParameter("operate", "0");
                    CallBack.SchedulerCallBack task = new BrowseReportRequest(params);
                    activity.startTask(task);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like showInfoDetail, this acts only on key "true". It uses instanceof, so subclasses of
     * ExpressDetailActivity are handled too. Every exception is caught and printed.
     */
    public void showExpressDetail(Context context, String key, ArrayList parcelableArrayList) {
        try {
            if (key.equals("true")) {
                if (context instanceof ExpressDetailActivity) {

                    loadRelatedInfo(parcelableArrayList, (ExpressDetailActivity) context);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same product_and_date value and funcid 205052 request as the end of
     * showInfoDetail, then starts OtherPeopleFetcher. Only NumberFormatException is caught here;
     * other exceptions fall through to showExpressDetail's catch.
     */
    private void loadRelatedInfo(ArrayList parcelableArrayList, ExpressDetailActivity context) {
        try {
            ExpressDetailActivity activity = context;
            String product_and_date = null;
            String product_id = (String) ((Map) parcelableArrayList.get(0)).get("product_id");
            StringBuilder sb = new StringBuilder();
            if (Utilities.isEmptyAsString(product_id)) {
                product_and_date = SubscriptionHelper.getUserProductIdAndDate();
            } else {
                String end_date = SubscriptionHelper
                        .getCurrentEndDateText(Integer.valueOf(product_id));
                sb.append(product_id).append(",")
                        .append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",")
                        .append(end_date);
                product_and_date = sb.toString();
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("funcid", "205052");
            parameter.addParameter("article_id",
                    ((Map) parcelableArrayList.get(0)).get("article_id"));
            parameter.addParameter("rows", "5");
            parameter.addParameter("product_and_date", product_and_date);

            CallBack.SchedulerCallBack task = new OtherPeopleFetcher(parameter);
            activity.startTask(task);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
