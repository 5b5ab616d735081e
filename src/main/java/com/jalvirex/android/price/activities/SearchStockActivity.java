/*
 * Provides a stock search screen with two modes: a stock-code mode that searches on each text
 * change and otherwise shows saved history, and an information mode with its own edit box and
 * list. onCreate builds the views, then a custom stock keyboard shown as an overlay window, then
 * picks the mode from the fromMain extra, and each step relies on the one before. Typed text flows
 * through SearchTextWatcher to performSearch, which starts a LocalStockSearchTask or falls back to
 * history. Results reach the shared searchResults list through addResults, paged by pageOffset
 * together with SearchLoadMoreListener.
 */
package com.jalvirex.android.price.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.SearchStockListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.StockCodeKeyboard;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.v3.ui.MyListview;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.cashflow.LocalStockSearchTask;
import app.cashflow.SearchStockTask;
import app.history.SearchHistoryDao;
import app.price.listeners.SearchStockListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends BasicActivity {
    /**
     * Paging constants shared with SearchLoadMoreListener through static imports; pages hold ten
     * items and indexing starts at zero.
     */
    public static final int START_INDEX = 0;
    public static final int PAGE_SIZE = 10;
    /**
     * Set in onCreate and read by getInstance, loadHistory and onKeyDown; holds the most recently
     * created activity.
     */
    static SearchStockActivity instance = null;
    private LayoutInflater inflater;
    private KeyboardView keyboardView;
    private LinearLayout keyboardContainer;
    private WindowManager windowManager;
    private LayoutParams layoutParams;
    TextView historyTitle;
    TextView clearHistoryView;
    private LinearLayout historyFooter;
    private TextView searchTypeView;
    EditText infoSearchEdit;
    public SearchStockListViewAdapter adapter;
    public StockCodeKeyboard keyboardHelper;
    public SearchHistoryDao historyStore;
    public Button gobackButton;
    public EditText searchEdit;
    public CustomListView searchListView;
    public ProgressBar progressBar;
    public ImageView searchImage;
    InputMethodManager inputMethodManager;
    ImageButton searchButton;
    MyListview infoListView;
    View searchLayout;
    InfoMacroscopicAdapter infoAdapter;
    /**
     * Starts at PAGE_SIZE, the value addResults treats as the first page; SearchTextWatcher resets
     * it here on every edit and SearchLoadMoreListener adds PAGE_SIZE per load.
     */
    public int pageOffset = PAGE_SIZE;
    /**
     * Backing list given to the adapter in initViews; it is only cleared and refilled in place, so
     * the adapter keeps seeing the same list object.
     */
    public List<PriceInfo> searchResults = new ArrayList<PriceInfo>();
    /**
     * Source list that SearchLoadMoreListener slices into further pages.
     */
    List<PriceInfo> allResults = new ArrayList<PriceInfo>();
    MemberCache memberCache = DataCache.getInstance().getCache();
    private TextWatcher textWatcher = new SearchTextWatcher();
    private SearchStockListener viewListener = new SearchStockListener();
    /**
     * Starts empty, so performSearch shows history until something is typed.
     */
    private String keyword = "";
    public boolean fromMain = false;
    List infoList = new ArrayList();

    XListView.XListViewListener infoPullListener = new SearchStockLoadListener(
            SearchStockActivity.this);
    public View.OnTouchListener touchListener = new SearchStockDismissTouchListener(
            SearchStockActivity.this);
    public Handler handler = new SearchStockHandler(SearchStockActivity.this);
    private CustomListView.LoadListener searchPullListener = new SearchLoadMoreListener(
            SearchStockActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.search_stock_main);
        inflater = LayoutInflater.from(this);
        Intent intent = getIntent();
        fromMain = intent.getBooleanExtra("fromMain", false);
        historyStore = new SearchHistoryDao(this);
        instance = this;
        // initViews must run before the keyboard helper is built, since that helper takes
        // searchEdit, and before initSearchMode, which uses searchTypeView and the other view
        // fields.
        initViews();

        if (keyboardContainer == null) {
            keyboardContainer = (LinearLayout) inflater.inflate(
                    R.layout.keyborarview, null);
            keyboardView = (KeyboardView) keyboardContainer.findViewById(R.id.keyboard_view);
        }

        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            // Overlay window settings: full width, wrapped height, not focusable so the activity
            // keeps input focus, and anchored to the screen bottom.
            layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.TYPE_APPLICATION,
                    LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.BOTTOM;
        }

        keyboardHelper = new StockCodeKeyboard(SearchStockActivity.this, searchEdit, keyboardContainer, "SearchStockActivity");
        initSearchMode();
        // When not opened from main, the keyboard is marked shown so the first back press hides it
        // instead of finishing.
        if (!keyboardHelper.getShown()&&!fromMain) {
            keyboardHelper.setShown(true);
            keyboardHelper.showKeyboard();
        }
        // Adding the overlay can throw; the error is only printed and onCreate carries on.
        try {
            windowManager.addView(keyboardContainer, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchEdit.setOnTouchListener(new SearchStockTouchListener(SearchStockActivity.this));
        loadHistory();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows from searchResults each time the screen comes back to the front.
        adapter.notifyDataSetChanged();
    }

    public void loadHistory() {
        // Clears current results first so old search rows disappear even when no history exists.
        searchResults.clear();
        adapter.notifyDataSetChanged();
        List allList = new ArrayList();
        SearchHistoryDao store = new SearchHistoryDao(instance);
        Long totalCount = store.countHistory();
        // The count is queried again for the range end and turned into an Integer through a
        // string, so listRange asks for every saved entry. With a null or zero count the history
        // title and clear link are hidden; with entries they are shown and copied in order.
        if (totalCount != null && totalCount > 0) {
            allList = store.listRange(0, Integer.valueOf(""
                    + store.countHistory()));

            if (allList != null && allList.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                clearHistoryView.setVisibility(View.VISIBLE);
                for (int i = 0; i < allList.size(); i++) {
                    searchResults.add(i, (PriceInfo) allList.get(i));
                }
                if (searchResults != null && searchResults.size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            historyTitle.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
        }

    }


    /**
     * The tag picks the switch: "zx" moves to "gp" mode, showing the stock keyboard, the stock
     * edit box and the result layout; any other tag, null included, moves to "zx" mode with the
     * info edit box, search button and info list. The label text changes along with the tag.
     */
    public void toggleSearchType() {
        if ("zx".equals(searchTypeView.getTag())) {
            keyboardHelper.showKeyboard();
            searchTypeView.setText("股票");
            searchTypeView.setTag("gp");
            setViewVisibilities(View.GONE, View.VISIBLE,
                    View.GONE, View.GONE, View.VISIBLE);
        } else {
            keyboardHelper.hideKeyboard();
            searchTypeView.setText("资讯");
            searchTypeView.setTag("zx");
            setViewVisibilities(View.VISIBLE, View.GONE,
                    View.VISIBLE, View.VISIBLE, View.GONE);

        }
    }

    /**
     * Applies one visibility value to each of the five mode-dependent views, in parameter order.
     */
    public void setViewVisibilities(int infoVisibility, int editVisibility,
                                    int searchButtonVisibility, int infoListVisibility, int searchLayoutVisibility) {
        infoSearchEdit.setVisibility(infoVisibility);
        searchEdit.setVisibility(editVisibility);
        searchButton.setVisibility(searchButtonVisibility);
        infoListView.setVisibility(infoListVisibility);
        searchLayout.setVisibility(searchLayoutVisibility);
    }

    /**
     * Same two layouts as toggleSearchType, chosen by fromMain: true gives "zx" mode with the
     * keyboard hidden, false gives "gp" mode with it shown.
     */
    public void initSearchMode() {
        if (fromMain) {
            keyboardHelper.hideKeyboard();
            searchTypeView.setText("资讯");
            searchTypeView.setTag("zx");
            setViewVisibilities(View.VISIBLE, View.GONE,
                    View.VISIBLE, View.VISIBLE, View.GONE);
        } else {
            keyboardHelper.showKeyboard();
            searchTypeView.setText("股票");
            searchTypeView.setTag("gp");
            setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        }
    }


    public void initViews() {
        // The footer holding the clear-history link is inflated on its own and later added below
        // the result rows.
        historyFooter = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.search_stock_listview_footer, null);
        clearHistoryView = (TextView) historyFooter
                .findViewById(R.id.tv_clear_history);

        searchTypeView = (TextView) findViewById(R.id.search_type);
        gobackButton = (Button) findViewById(R.id.search_goback);
        searchEdit = (EditText) findViewById(R.id.sesrch_edittext);
        infoSearchEdit = (EditText) findViewById(R.id.sesrch_edittext_info);
        searchButton = (ImageButton) findViewById(R.id.rb_serach);
        infoListView = (MyListview) findViewById(R.id.info_listview);
        infoListView.setXListViewListener(infoPullListener);
        infoListView.setPullLoadEnable(true);
        infoListView.setPullRefreshEnable(false);
        searchLayout = findViewById(R.id.ll_search);
        searchEdit.addTextChangedListener(textWatcher);
        infoAdapter = new InfoMacroscopicAdapter(this, infoList);
        infoListView.setAdapter(infoAdapter);

        // Keep the system soft keyboard hidden; the custom stock keyboard is used instead
        try {
            Method setShowSoftInputOnFocus = searchEdit.getClass().getMethod(
                    "setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(searchEdit, false);
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Both pull gestures start disabled; SearchLoadMoreListener enables load-more only after
        // it returns a full page.
        searchListView = (CustomListView) findViewById(R.id.sesrch_listview);
        searchListView.setPullRefreshEnable(false);
        searchListView.setPullLoadEnable(false);
        searchListView.setXListViewListener(searchPullListener);
        progressBar = (ProgressBar) findViewById(R.id.sesrch_pro);
        searchImage = (ImageView) findViewById(R.id.search_imageview);
        adapter = new SearchStockListViewAdapter(this, searchResults);
        searchListView.addFooterView(historyFooter);
        searchListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each registration passes its event code as given to registerListener, and the single
        // viewListener handles all of them.
        registerListener(7974913, gobackButton, viewListener);
        registerListener(7974916, searchListView, viewListener);
        historyTitle = (TextView) findViewById(R.id.tv_history);
        registerListener(7974913, clearHistoryView, viewListener);
        registerListener(7974913, searchTypeView, viewListener);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.seacher_layout);
        registerListener(7974913, layout, viewListener);
        layout.setOnTouchListener(touchListener);
        searchListView.setOnTouchListener(touchListener);
        searchButton.setOnClickListener(new SearchStockClickListener(SearchStockActivity.this));
        infoListView.setOnItemClickListener(new SearchStockItemClickListener(SearchStockActivity.this));
    }


    public void performSearch() {
        // A non-empty keyword hides the history views, shows the progress bar and starts a local
        // search; an empty one disables load-more, restores history and shows a centered toast.
        if (keyword.length() > 0) {
            historyTitle.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
            searchImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            searchByKeyword(keyword);
        } else if (keyword.length() <= 0) {
            searchListView.setPullLoadEnable(false);
            loadHistory();
            Toast toast = Toast.makeText(this,
                    "请输入搜索内容", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * Builds the request parameters and runs a SearchStockTask; the count parameter asks for up to
     * 40 items.
     */
    public void searchStocks(String keyword) {
        Parameter parms = new Parameter();
        parms.addParameter("version", String.valueOf("1"));
        parms.addParameter("type",
                "0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:64:65:66");
        parms.addParameter("q", String.valueOf(keyword));
        parms.addParameter("count", String.valueOf("40"));
        parms.addParameter("field", String.valueOf("22:23:24:28:21:9"));
        parms.addParameter("is_start", String.valueOf("0"));
        SearchStockTask stockSearch = new SearchStockTask(parms);
        startTask(stockSearch);
    }

    public static SearchStockActivity getInstance() {
        if (instance != null) {
            return instance;
        }
        return null;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Only type 0 is handled. When pageOffset equals PAGE_SIZE the list is replaced, otherwise
     * items are appended; for example, after one load-more pageOffset is 20 and the new page goes
     * after the existing rows.
     */
    public void addResults(int type, List results) {
        switch (type) {
            case 0:
                if (pageOffset == PAGE_SIZE) {
                    searchResults.clear();
                }
                for (int i = 0; i < results.size(); i++) {
                    searchResults.add((PriceInfo) results.get(i));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the custom keyboard if it is marked shown and only finishes on a later
        // press; either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardHelper.getShown()) {
                keyboardHelper.setShown(false);
                keyboardHelper.hideKeyboard();
            } else {
                instance.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Takes down the overlay window added in onCreate before the activity is destroyed.
        windowManager.removeView(keyboardContainer);
        super.onDestroy();
    }


    public void searchByKeyword(String keyword) {
        Parameter parameter = new Parameter();
        parameter.addParameter("key", keyword);
        // The activity itself goes in as the task's context parameter.
        parameter.addParameter("context", this);
        LocalStockSearchTask task = new LocalStockSearchTask(parameter);
        startTask(task);
    }


    /**
     * Merges results through addResults, shows a centered toast when the list is still empty, and
     * notifies the adapter in both cases.
     */
    void displayResults(List results) {
        addResults(0, results);
        if (searchResults == null || searchResults.size() == 0) {
            Toast toast = Toast
                    .makeText(this, "无数据,请检查股票信息输入是否正确！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    class SearchTextWatcher implements TextWatcher {
        String tag = "TAG";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            DebugLog.logDebug(tag, "beforeTextChanged...");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            DebugLog.logDebug(tag, "onTextChanged...");
        }

        @Override
        public void afterTextChanged(Editable s) {
            DebugLog.logDebug(tag, "onTextChanged...");
            // Every edit resets paging to the first page and reruns the search with the whole
            // current text, so clearing the box brings history back.
            pageOffset = PAGE_SIZE;
            keyword = searchEdit.getText().toString();
            performSearch();
        }
    }
}
