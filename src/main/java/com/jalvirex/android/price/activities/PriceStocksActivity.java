/*
 * Shows a paged list of stocks for the category given by the "type" and "title" intent extras,
 * with a popup of category choices. requestStocks sends the page number, page size 15 and sort
 * order to a PriceStocksLoader task. Pull-down resets to page 1 and load-more moves to the next
 * page, as does toggling the sort order between 0 and 1. Loaded rows reach the list through
 * appendStocks followed by updateList, which ends the matching pull state.
 */
package com.jalvirex.android.price.activities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.views.customlistview.CustomListView;

import app.cashflow.PriceStocksLoader;
import app.price.listeners.PriceStocksListener;

import java.util.ArrayList;
import java.util.List;

public class PriceStocksActivity extends BasicActivity implements
        CustomListView.LoadListener {

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_ALT = 2;

    // 上海A股
    public TextView shAText;

    // 深圳A股

    public TextView szAText;

    // 创业板

    public TextView cybText;

    // 标题文字

    public TextView titleText;

    // 上海B股

    public TextView shBText;

    // 类别文字

    public TextView typeText;

    // 深圳B股

    public TextView szBText;

    // 分类区域

    public LinearLayout typeLayout;

    // 弹出层文字

    public TextView zxbText;

    public TextView sanbanText;
    public ImageView backImage;

    // pageSize
    private static final int PAGE_SIZE = 15;

    // 股票数据集合对象

    public List<PriceInfo> stocks;

    // 点击监听器

    public PriceStocksListener clickListener;

    // 当前页码

    public int pageNo;

    //  点击类别

    public String type;

    public String title;

    /** 列表控件 */
    private CustomListView listView;

    // 排序箭头

    private ImageView sortArrow;

    // 列表adapter

    private PriceHuShenListViewAdapter adapter;
    // 排序规则

    public int sortOrder = 0;
    // 弹出层

    public PopupWindow popupWindow;

    private View popupView;

    private LayoutInflater inflater;

    static PriceStocksActivity instance = null;

    /**
     * Sets defaults before onCreate: an empty list, page 1, empty type and title, and descending
     * order 0.
     */
    public PriceStocksActivity() {
         stocks = new ArrayList();
         clickListener = new PriceStocksListener();
         pageNo = 1;
         type = "";
         title = "";
         sortOrder = 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.price_stocks);

        instance = this;

        // A missing "type" extra is null here and is later sent as the text "null".
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");

        inflater = LayoutInflater.from(this);

        // The adapter wraps the stocks list itself, so later changes to that list appear once
        // notifyDataSetChanged runs.
        adapter = new PriceHuShenListViewAdapter(this, stocks);

        // initViews needs the adapter above, and requestStocks runs only after the views exist.
        initViews();

        requestStocks();
    }

    public void initViews() {

        // 创建弹出层
        popupView = inflater.inflate(R.layout.price_stock_popupwindow, null);

        szAText = (TextView) popupView.findViewById(R.id.stock_sz_a);
        szBText = (TextView) popupView.findViewById(R.id.stock_sz_b);
        shAText = (TextView) popupView.findViewById(R.id.stock_sh_a);
        shBText = (TextView) popupView.findViewById(R.id.stock_sh_b);
        zxbText = (TextView) popupView.findViewById(R.id.stock_zxb);
        cybText = (TextView) popupView.findViewById(R.id.stock_cyb);
        sanbanText = (TextView) popupView.findViewById(R.id.stock_sanban);


        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        typeText = (TextView) findViewById(R.id.stock_type);
        listView = (CustomListView) findViewById(R.id.customListView);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        sortArrow = (ImageView) findViewById(R.id.up_down);
        // The arrow follows sortOrder, where 1 shows up and 0 shows down; any other value leaves
        // the layout's image.
        if(sortOrder==1)
        {
            sortArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
        }
        else if(sortOrder==0)
        {
            sortArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
        }
        typeLayout = (LinearLayout) findViewById(R.id.type_linearlayout);
        backImage = (ImageView) findViewById(R.id.stocks_goback);
        titleText = (TextView) findViewById(R.id.stocks_title);
        titleText.setText(title);

        registerClickListeners();
    }

    /** 注册各控件监听 */
    private void registerClickListeners() {
        // All views send clicks to one PriceStocksListener; the list view alone uses a different
        // code.
        registerListener(7974913, typeText, clickListener);
        registerListener(7974913, szAText, clickListener);
        registerListener(7974913, szBText, clickListener);
        registerListener(7974913, shAText, clickListener);
        registerListener(7974913, shBText, clickListener);
        registerListener(7974913, zxbText, clickListener);
        registerListener(7974913, cybText, clickListener);
        registerListener(7974913, sanbanText, clickListener);
        registerListener(7974913, typeLayout, clickListener);
        registerListener(7974916, listView, clickListener);
        registerListener(7974913, backImage, clickListener);
    }

    public void requestStocks()
    {
        Parameter params = new Parameter();
        params.addParameter("version", String.valueOf("1"));
        // "sort" is always "1" and only "order" changes. Page 3, for example, sends curPage "3"
        // and rowOfPage "15".
        params.addParameter("sort", String.valueOf("1"));
        params.addParameter("order", String.valueOf(sortOrder));
        params.addParameter("curPage", String.valueOf(pageNo));
        params.addParameter("rowOfPage", String.valueOf(PAGE_SIZE));
        params.addParameter("type", String.valueOf(type));
        String fieldqs = String.valueOf("22:23:24:2:1:21:12");
        params.addParameter("field", fieldqs);
        startTask(new PriceStocksLoader(params));
    }
    /** 点击排序按钮 后调用的方法*/
    public void toggleSortOrder()
    {
        // Flips the order between 0 and 1 and swaps the arrow; any other value is left unchanged
        // but still causes a new request.
        if(sortOrder==1)
        {
            sortOrder = 0;
            sortArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
        }
        else if(sortOrder==0)
        {
            sortOrder = 1;
            sortArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
        }
        // The new order is requested from page 1, so appendStocks replaces the rows rather than
        // adding to them.
        pageNo = 1;
        requestStocks();
    }

    /** 追加股票列表 */
    public void appendStocks(final List stocks) {
        // Page 1 replaces the contents and later pages append. Call this before updateList. The
        // loader calls it on its own thread; the shown list changes on the main thread.
        final int page = pageNo;
        // The page is captured before posting, so a later change to pageNo does not affect whether
        // the rows are cleared. The passed list is read later on the main thread, so the caller
        // must not change it afterwards.
        runOnUiThread(new Runnable() { public void run() {
        if(page==1)
        {
            PriceStocksActivity.this.stocks.clear();
        }
        for (int i = 0; i < stocks.size(); i++)
        {
            PriceStocksActivity.this.stocks.add((PriceInfo) stocks.get(i));
        }
        }});
    }

    /** 更新股票列表 */
    public void updateList() {
        adapter.notifyDataSetChanged();
        // Page 1 ends a pull-down refresh and re-enables load-more; later pages end load-more and
        // re-enable pull-down.
        if(pageNo==1)
        {
            listView.enableToPullDowning();
            listView.setPullLoadEnable(true);
            listView.stopRefresh();
        }
        else
        {
            listView.enableToPullDowning();
            listView.stopLoadMore();
            listView.setPullRefreshEnable(true);
        }
    }


        @Override
        public void onRefresh() {
        // A pull-down always starts again at page 1 with the current sort order.
        pageNo = 1;
        requestStocks();

    }


        @Override
        public void onLoadMore() {
        // The page number goes up before the request, and appendStocks then adds the new rows to
        // the existing ones.
        pageNo++;
        requestStocks();

    }
    public static  PriceStocksActivity getInstance() {
        if (instance != null)
            return instance;
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only closes this screen, unlike the double-press exit in the other price
        // activities.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
