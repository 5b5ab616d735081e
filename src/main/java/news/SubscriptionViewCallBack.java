package news;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.adapters.InfoGuShiTongAdapter;
import com.jalvirex.garlalin.tools.SubscriptionHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a full-edition result on InfoSubscriptionActivity. It dismisses the progress dialog first,
 * then handles the result code: 2 shows a network toast and 333 a "no more" toast. Any other code
 * parses product_id from the bundle. Products 2, 3 and 14 show the first article as HTML text.
 * Other products replace the cached "guShiTongList" with every row and refresh the list. Both
 * paths act only when the first row's date differs from the date on screen. They then move
 * currentPage one step and record the raw date in dateMap.
 */
class SubscriptionViewCallBack implements CallBack.MessageCallBack {

    final SubscriptionCallBackFactory factory;

    SubscriptionViewCallBack(SubscriptionCallBackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int resultCode, Bundle data) {
        try {
            // Runs before the code check, so the dialog closes for every result code.
            if (context instanceof InfoSubscriptionActivity) {
                ((InfoSubscriptionActivity) context).getProgressDialog().dismiss();
            }
            if (resultCode == 2) {
                Toast.makeText(context, "网络不给力，请重试", Toast.LENGTH_SHORT).show();
            } else if (333 == resultCode) {
                Toast.makeText(context, "对不起，已经没有资讯了", Toast.LENGTH_SHORT).show();
            } else {
                // A null bundle or missing product_id throws into the outer catch, after the
                // dialog is already closed.
                short productId = Short.valueOf(data.getString("product_id"));
                if (2 != productId && 3 != productId && 14 != productId) {
                    ArrayList<HashMap<String, Object>> dd = (ArrayList<HashMap<String, Object>>) data
                            .getParcelableArrayList("list").get(0);

                    // The cached list is edited in place below; if it is absent, clear throws into
                    // the outer catch.
                    ArrayList<HashMap<String, Object>> strArr = (ArrayList<HashMap<String, Object>>) factory.memberCache
                            .getCacheItem("guShiTongList");
                    // Exact class comparison, so a subclass activity is left untouched.
                    if (context.getClass().equals(InfoSubscriptionActivity.class)) {
                        InfoSubscriptionActivity activity = (InfoSubscriptionActivity) context;
                        TextView tv_title_dy = (TextView) activity.findViewById(R.id.tv_title_dy);
                        ListView gushiList = activity.getListView();
                        InfoGuShiTongAdapter adapter = activity.getAdapter();
                        String title = activity.getIntent().getStringExtra("productName");
                        TextView dateText = activity.getDateText();

                        // Only the first row's date is used, reduced to the date-only pattern and
                        // compared with the displayed text.
                        String dateTimeItem = Utilities.formatDateTime((String) dd.get(0).get("publish_date"),
                                "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd");
                        // Example: pageSize 1 with currentPage 3 gives page 4, and dateMap[4]
                        // holds the raw publish_date. Any other pageSize steps back to 2. A result
                        // for the date already shown changes nothing.
                        if (!dateTimeItem.equals(dateText.getText().toString())) {
                            if (1 == activity.pageSize) {
                                activity.currentPage++;
                            } else {
                                activity.currentPage--;
                            }
                            activity.dateMap.put(activity.currentPage, dd.get(0).get("publish_date"));

                            // clear plus addAll keeps the same cached list object, then the
                            // adapter is notified.
                            strArr.clear();
                            strArr.addAll(dd);
                            adapter.notifyDataSetChanged();
                            tv_title_dy.setText(title);
                            dateText.setText(dateTimeItem);
                            // Jumps back to the first row of the new day's list.
                            gushiList.setSelection(0);
                        }

                    }

                } else {

                    ArrayList<HashMap<String, Object>> dd = (ArrayList<HashMap<String, Object>>) data
                            .getParcelableArrayList("list").get(0);

                    if (context.getClass().equals(InfoSubscriptionActivity.class)) {
                        InfoSubscriptionActivity activity = (InfoSubscriptionActivity) context;
                        TextView tv_title_dy = (TextView) activity.findViewById(R.id.tv_title_dy);
                        TextView tv_content = (TextView) activity.findViewById(R.id.text);
                        String dateTimeItem = Utilities.formatDateTime((String) dd.get(0).get("publish_date"),
                                "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd");
                        TextView dateText = activity.getDateText();
                        if (!dateTimeItem.equals(dateText.getText().toString())) {
                            if (1 == activity.pageSize) {
                                activity.currentPage++;
                            } else {
                                activity.currentPage--;
                            }
                            activity.dateMap.put(activity.currentPage, dd.get(0).get("publish_date"));

                            // As in ArticleDetailCallBack, only these two product names send the
                            // subscribe request for the first article.
                            if ("上证早知道".equals(activity.getProductName())
                                    || "上证决策参考".equals(activity.getProductName())) {
                                factory.startSubscribeTask(context, dd);
                            }
                            try {
                                // The header comes from the product id; only a
                                // NumberFormatException is caught here.
                                tv_title_dy.setText(SubscriptionHelper.getSseServiceName(productId));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            dateText.setText(dateTimeItem);
                            tv_content.setText(Html.fromHtml((String) dd.get(0).get("content")));
                            // Resets the scroll so the new article is read from the top.
                            activity.getScrollView().scrollTo(0, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
