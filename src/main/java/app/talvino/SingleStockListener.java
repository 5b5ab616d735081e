/*
 * Lets the user pick a stock board from a drop-down popup and reloads the stock list for that
 * board. Views are injected through setters before use: anchorView places the popup,
 * popupContentView fills it, and progressDialog is shown while a request runs. A tap on the
 * stock-name view builds and shows the popup. A tap on a board button inside it builds a funcno
 * 21000 request and starts a SingleStockListTask, then closes the popup, shows the dialog and
 * resets the cached page counter. Across board buttons the request differs only in "type" and
 * "name". The sort direction comes from the cached "sort_state" entry.
 */
package app.talvino;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.valmelio.SingleStockListTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;

public class SingleStockListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
    /**
     * Event codes for register: 0 attaches row taps to a ListView, and 1 attaches clicks to any
     * view.
     */
    public static final int TYPE_LIST_ITEM = 0;
    public static final int TYPE_VIEW_CLICK = 1;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private TextView anchorView;
    private TextView stockNameView;
    private TextView stockCodeView;
    private TextView priceView;
    private TextView changeView;
    private TextView changePercentView;
    private TextView volumeView;
    private TextView amountView;
    private TextView highView;
    private TextView lowView;
    /**
     * A new popupWindow replaces the current one each time the stock-name view is tapped. A window
     * passed to setPopupWindow is therefore used only if a board button is tapped before that.
     */
    private PopupWindow popupWindow;
    private View popupContentView;
    /**
     * progressDialog is shown by every board case; this class never dismisses it.
     */
    private ProgressDialog progressDialog;

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * anchorView is the view the popup drops down beneath, at zero x and y offset.
     */
    public void setAnchorView(TextView anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * popupContentView must contain the board buttons handled in onClick, and they must be
     * registered here with type 1 for their taps to arrive.
     */
    public void setPopupContentView(View popupContentView) {
        this.popupContentView = popupContentView;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setStockNameView(TextView stockNameView) {
        this.stockNameView = stockNameView;
    }

    public void setStockCodeView(TextView stockCodeView) {
        this.stockCodeView = stockCodeView;
    }

    public void setPriceView(TextView priceView) {
        this.priceView = priceView;
    }

    public void setChangeView(TextView changeView) {
        this.changeView = changeView;
    }

    public void setChangePercentView(TextView changePercentView) {
        this.changePercentView = changePercentView;
    }

    public void setVolumeView(TextView volumeView) {
        this.volumeView = volumeView;
    }

    public void setAmountView(TextView amountView) {
        this.amountView = amountView;
    }

    public void setHighView(TextView highView) {
        this.highView = highView;
    }

    public void setLowView(TextView lowView) {
        this.lowView = lowView;
    }

    /**
     * Type 0 casts the view to ListView, so passing any other view with that type throws
     * ClassCastException. Unknown types are ignored.
     */
    @Override
    public void register(int type, View view) {
        switch (type) {
        case TYPE_LIST_ITEM:
            ((ListView) view).setOnItemClickListener(this);
            break;
        case TYPE_VIEW_CLICK:
            view.setOnClickListener(this);
            break;
        default:
            break;
        }
    }

    /**
     * Row taps are accepted but have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
@Override
public void onClick(View view) {
    // Example: with no "sort_state" entry, order stays "down" and status is "0". Only the exact
    // string "up" gives "1"; any other cached value, "UP" included, also yields "0".
    String order="down";
    if(memberCache.getCacheItem("sort_state")!=null)
        order=memberCache.getCacheItem("sort_state").toString();
    String status="0";
    if(order.equals("up"))
        status="1";
    // Dispatch is by view id, so one registered listener serves both the stock-name view and every
    // board button inside the popup.
    switch (view.getId()) {
    case R.id.single_stock_name:
            // Width fills the parent and height wraps the content.
            popupWindow = new PopupWindow(popupContentView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(anchorView, 0, 0);
            // Focusable and outside-touchable are set after the window is already showing. The
            // update() call is what applies these settings to the visible window.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        break;
    // Every board case repeats this sequence. popupWindow and progressDialog must be non-null by
    // now, because dismiss and show are called on them directly.
    case R.id.sh_a:
        Parameter parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        // Each board request asks for page 1 with 14 rows, sort fixed at "1", and the direction
        // computed above. The field list is passed through unchanged.
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "9:0");
        parameter.addParameter("name", "沪深A股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        // The task is started first, then the popup is closed and the dialog appears.
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        // The request asks for curPage 1, but the cached "curPage_singstock" counter is set to 0.
        // Right after a board switch the two values therefore differ by one.
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    case R.id.sh_b:
        // The parameter variable declared in the sh_a case is reused here, because all cases share
        // one switch scope. Each case assigns a fresh instance before adding values.
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        // Only "type" and "name" differ from the sh_a request.
        parameter.addParameter("type", "10:1");
        parameter.addParameter("name", "沪深B股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
        //-------深A深B
    case R.id.s_a:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        // Here "type" is a single value rather than a colon-separated pair.
        parameter.addParameter("type", "0");
        parameter.addParameter("name", "深证A股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    case R.id.s_b:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "1");
        parameter.addParameter("name", "深证B股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
        // --------上证A上证B
    case R.id.h_a:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        // Like the cases above, this one sends its own type and name, with everything else
        // identical.
        parameter.addParameter("type", "9");
        parameter.addParameter("name", "上证A股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    case R.id.h_b:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "10");
        parameter.addParameter("name", "上证B股");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    // The last three cases follow the same pattern, each with its own type and name.
    case R.id.zxb:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "2");
        parameter.addParameter("name", "中小板");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    case R.id.cyb:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "18");
        parameter.addParameter("name", "创业板");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    case R.id.sanban:
        parameter = new Parameter();
        parameter.addParameter("funcno", "21000");
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", status);
        parameter.addParameter("rowOfPage", "14");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("type", "17");
        parameter.addParameter("name", "三板");
        parameter.addParameter("field",
                "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
        getTaskScheduler().start(new SingleStockListTask(parameter));
        popupWindow.dismiss();
        progressDialog.show();
        memberCache.addCacheItem("curPage_singstock", 0);
        break;
    // Ids not listed leave the popup, the dialog and the cache untouched.
    default:
        break;
    }
 }
}
