/*
 * Splash screen that starts push, launches DeviceReportThread, wipes per-user cached state and
 * then asks UserSession to log in with LaunchHandler, whose messages lead to enterMainScreen.
 * enterMainScreen picks the user guide or the main screen by comparing stored and current version
 * codes, records the current code and finishes the activity. fetchStartupData, called from the
 * report thread, decides whether to reload the stored stock list. The member cache is the store
 * through which the report thread and DeviceInfoCallBack exchange device values.
 */
package com.jalvirex.garlalin.launch.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.account.AppStarter;
import app.account.NetManager;
import app.account.ThreadPoolManager;
import app.account.TimeManager;
import app.account.UserSession;

import app.articledb.StockInfoDao;

import app.valmelio.StockSearchTask;

import app.ids.LatestNewsManager;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.UserGuideActivity;
import com.jalvirex.garlalin.sn.baidu.push.PushHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BasicActivity {
    /**
     * Set to this activity in onCreate; the report thread builds its SortedIdsTask with it.
     */
    Context context;
    private AppStarter versionInfo = AppStarter.getInstance();
    private NetManager configManager = NetManager.getInstance();
    ThreadPoolManager requestManager = ThreadPoolManager.getInstance();
    UserSession pushManager = UserSession.getInstance();
    /**
     * Taken from the DataCache singleton, so it is the same cache that clearSessionCache wipes.
     */
    MemberCache memberCache = DataCache.getInstance().getCache();
    private TimeManager timeManager;
    /**
     * Passed to performLogin, and it also receives message 0 from LaunchHandlerCallBack.
     */
    Handler handler = new LaunchHandler(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and the no-title feature are set before setContentView, since
        // requestWindowFeature must come before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity);
        this.context = this;
        TimeManager.getInstance().syncTime();
        // Read after syncTime; fetchStartupData takes the current date from this manager.
        this.timeManager = TimeManager.getInstance();
        MyApplication.isInitialized = false;
        TextView tv = (TextView) findViewById(R.id.tv_version);
        String versionName = AppStarter.getVersionName();
        // Drops the last dot-separated part of the version name, so 3.2.1 is shown as 3.2.
        tv.setText("\u7248\u672c: V" + versionName.substring(0, versionName.lastIndexOf(".")));
        LatestNewsManager.getInstance().setContext(this.context);
        // Push start and the report thread are each wrapped in their own catch, so a failure in
        // either still lets the cache wipe and login run.
        try {
            PushHelper.startPush(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new DeviceReportThread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache is wiped before login, so the session starts with empty per-user lists.
        clearSessionCache();
        UserSession.getInstance().performLogin(this.handler, null);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void enterMainScreen() {
        Intent intent;
        SharedPreferences updatePrefer = getApplication().getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
        int curVersionCode = AppStarter.getVersionCode(this);
        // A missing stored code reads as 0, so a first install (0 below the current code) goes to
        // the guide; an upgrade from code 5 to 6 also shows the guide, while equal codes go
        // straight to the main screen.
        int historyVersionCode = updatePrefer.getInt("versionCode", 0);
        if (historyVersionCode < curVersionCode) {
            intent = new Intent(getApplication(), UserGuideActivity.class);
        } else {
            MyApplication.isSyncing = true;
            intent = new Intent(getApplication(), MainActivity.class);
            intent.putExtra("fromLaunch", "000");
        }
        startActivity(intent);
        // The current code is saved after either branch, so the guide appears once per version
        // code.
        SharedPreferences.Editor editor = updatePrefer.edit();
        editor.putInt("versionCode", curVersionCode);
        editor.commit();
        DebugLog.log("entermain", "entermain");
        finish();
    }

    final void fetchStartupData() {
        boolean hasStockData = false;
        try {
            StockInfoDao dao = new StockInfoDao(this);
            // More than 1000 stored rows counts as having stock data; a read failure leaves
            // hasStockData false and so favours a reload.
            if (dao.count() > 1000) {
                hasStockData = true;
            }
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String currentDate = Utilities.parseDateTimeToString(this.timeManager.getCurrentDate(), false);
        // Spaces are removed so the string can both be split on dashes and serve as the preference
        // key.
        if (currentDate.contains(" ")) {
            currentDate = currentDate.replace(" ", "");
        }
        String[] datearr = currentDate.split("-");
        // The third dash-separated field is parsed as the day of month; "12" gives 12, and 12 % 3
        // == 0 meets the reload rule.
        int dayOfMonth = Integer.parseInt(datearr[2]);
        SharedPreferences sharedPreferences = getSharedPreferences("update_data", Context.MODE_WORLD_WRITEABLE);
        // A true flag stored under today's string suppresses the reload; the default is false.
        boolean ischeck = sharedPreferences.getBoolean(currentDate, false);
        // reload the stock list on every third day of the month or when few rows are stored, unless today is flagged
        if ((dayOfMonth % 3 == 0 || !hasStockData) && !ischeck) {
            Parameter parm = new Parameter();
            parm.addParameter("save_to_db", "");
            parm.addParameter("context", this);
            parm.addParameter("funcno", "20007");
            parm.addParameter("version", "1");
            parm.addParameter("type", "0:9:2:18");
            parm.addParameter("q", "");
            parm.addParameter("count", "-1");
            // The parameters ask for the search result to be saved to the database, with this
            // activity as the context.
            startTask(new StockSearchTask(parm));
        }
    }

    private void clearSessionCache() {
        try {
            MyApplication.isSyncing = true;
            if (UserSession.getInstance().getUser() != null) {
                // The subscriptions list is emptied in place before user.clear() drops the
                // reference, so any other holder of the same list also sees it empty.
                List subscriptions = UserSession.getInstance().getUser().getSubscriptions();
                if (subscriptions != null) {
                    subscriptions.clear();
                }
            }
            MemberCache cache = DataCache.getInstance().getCache();
            cache.addCacheItem("loginList", null);
            cache.addCacheItem("unique_key", "");
            LatestNewsManager latestNews = LatestNewsManager.getInstance();
            if (!(latestNews == null || latestNews.productNews == null)) {
                latestNews.productNews.clear();
            }
            if (UserSession.getInstance().getUser() != null) {
                UserSession.getInstance().getUser().clear();
            }
            // These four cached lists are emptied in place rather than replaced, so they stay in
            // the cache; a missing entry is skipped. The broad catch also covers a cached value
            // that is not an ArrayList.
            ArrayList infoMacroscopicList = (ArrayList) cache.getCacheItem("infoMacroscopicList");
            ArrayList infoTradeList = (ArrayList) cache.getCacheItem("infoTradeList");
            ArrayList infoSingleList = (ArrayList) cache.getCacheItem("infoSingleList");
            ArrayList attentionList = (ArrayList) cache.getCacheItem("attentionList");
            if (infoMacroscopicList != null) {
                infoMacroscopicList.clear();
            }
            if (infoTradeList != null) {
                infoTradeList.clear();
            }
            if (infoSingleList != null) {
                infoSingleList.clear();
            }
            if (attentionList != null) {
                attentionList.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
