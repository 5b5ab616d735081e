/*
 * Runs in the background and polls the server for new articles of several products. onCreate
 * restores, for each product, the last handled publish time from a private file, or stores the
 * current time on first run. It then starts five timers that each run one polling task every
 * second. A task such as RealtimeQuoteTask asks shouldPush whether to skip, based on time-of-day
 * windows, the cached login entry, the user's notice setting and subscriptions fetched on demand.
 * On new data the task notifies and calls updateProductList, which edits the cached product list
 * and triggers adapter refreshes through refreshHandler. onDestroy stops the timers, clears
 * subscription state and starts the service again.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.account.ThreadPoolManager;
import app.account.UserSession;
import app.sync.SortedIdsTask;

import com.jalvirex.adf.core.BasicService;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BootService extends BasicService {
    /**
     * Key of the extra put on the self-restart intent in onDestroy.
     */
    private static final String ACTION_CREATE = "CREATE";
    /**
     * Product ids that shouldPush switches on to pick a time window; any other id passes the time
     * check untouched.
     */
    private static final int TYPE_REALTIME = 4;
    private static final int TYPE_EARLY = 2;
    private static final int TYPE_DECISION = 3;
    private static final int TYPE_STOCK = 13;
    private static final int TYPE_AUCTION = 14;
    /**
     * Names of private files, one per product, each holding a publish time that writeFile stores
     * with a trailing line separator.
     */
    final String stockTimeFile = "garlalin_time5.bin";
    final String realtimeTimeFile = "garlalin_time4.bin";
    final String decisionTimeFile = "garlalin_time3.bin";
    final String earlyTimeFile = "garlalin_time2.bin";
    final String auctionTimeFile = "garlalin_time6.bin";
    /**
     * Shared member cache; shouldPush reads "loginList" from it and updateProductList reads
     * "prolist".
     */
    MemberCache cache = DataCache.getInstance().getCache();
    /**
     * Static, so it is shared by every instance of the service; loadSubscriptions appends to it
     * and only onDestroy clears it.
     */
    private static List subscriptions = new ArrayList();
    /**
     * 当前登录用户的信息,
     * 从MemberCache中来
     */
    private static HashMap loginCache;
    /**
     * Reused by loadSubscriptions, which clears it before building each request.
     */
    private Parameter params = new Parameter();
    /**
     * Last error text set by the polling tasks, either from the server result or a fixed message
     * when no bytes came back.
     */
    String errorMessage;
    /**
     * 绑定当前服务器
     */
    private String infoUrl = ConfigStore.getInfoUrl();
    /**
     * 消息体
     */
    private String response;
    private byte[] responseBytes = null;
    /**
     * 获取订阅信息的次数
     */
    private int fetchCount = 0;
    /**
     * Set by polling tasks to the rows of their latest response; RealtimeQuoteTask and
     * DecisionReferenceTask replace realtimeList and decisionList with a new list on each
     * non-empty response, each element a map of string fields.
     */
    public ArrayList realtimeList;
    public ArrayList<Map<String, String>> earlyList;
    public ArrayList specialSupplyList;
    public ArrayList decisionList;
    public ArrayList<Map<String, String>> stockList;
    /**
     * One Timer per polling task, each Timer having its own background thread, so a slow HTTP call
     * in one task does not hold back the others; all five are cancelled in onDestroy.
     */
    Timer stockTimer, decisionTimer, realtimeTimer, earlyTimer, auctionTimer;

    /**
     * Handler() binds to the Looper of the creating thread, and Android services are constructed
     * on the main thread, so messages sent here are handled there.
     */
    Handler refreshHandler = new RefreshHandler(this);

    public BootService() {
    }

    /**
     * 是否需要推送的时间段：早知道，决策参考
     * 8:00-11:00, 20:00-23:00
     */
    @SuppressWarnings("deprecation")
    private static boolean isInPushWindow() {
        // The clock is read as digits, so 9:30 becomes 930 and 20:15 becomes 2015; both windows
        // are inclusive, 800..1100 and 2000..2300.
        int minute = Integer.parseInt(Utilities.parseTimeToString(new Date(), false).replace(":", ""));
        if (minute < 800 || minute > 1100) {
            if (minute < 2000 || minute > 2300)
                return false;
            else
                return true;
        } else {
            return true;
        }
    }

    /**
     * 是否处于集合竞价时间段
     */
    private static boolean isCallAuctionTime() {
        int minute = Integer.parseInt(Utilities.parseTimeToString(new Date(), false).replace(":", ""));
        // Strict bounds, so 8:50 (850) and 9:20 (920) themselves fall outside the window.
        if (minute > 850 && minute < 920) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否在夜盘时间段之内
     * 20:00-23:00
     */
    final boolean isNightSession() {
        int minute = Integer.parseInt(Utilities.parseTimeToString(new Date(), false).replace(":", ""));
        // Inclusive bounds, so 23:00 still counts and 23:01 (2301) does not.
        if (minute < 2000 || minute > 2300)
            return false;
        else
            return true;
    }

    /**
     * 是否在早盘时间段之内
     * 8:00 - 11:00
     */
    private boolean isMorningSession() {
        int minute = Integer.parseInt(Utilities.parseTimeToString(new Date(), false).replace(":", ""));
        if (minute < 800 || minute > 1100)
            return false;
        else
            return true;

    }

    /**
     * 获取用户订阅的产品列表
     */
    private void loadSubscriptions() {
        DebugLog.d("BootService", "getMySubscriptionInfo.size=" + (loginCache == null ? "null" : loginCache.size() + ""));
        // Requires the login entry to hold at least two values; otherwise nothing is requested and
        // subscriptions stays as it is.
        if (loginCache != null && loginCache.size() >= 2) {
            String userId = (String) loginCache.get("user_id");
            // params is a field reused across calls, so the values from the previous request are
            // removed first.
            params.clearParameter();
            params.addParameter("user_id", userId);
            params.addParameter("funcid", "205037");
            UserSession.getInstance().addUserParameters(params);
            try {
                HttpRequest httpRequest = new HttpRequest();
                responseBytes = httpRequest.post(infoUrl, params);
                if (responseBytes != null) {
                    // Decodes with the charset named in the system config; an unknown name throws
                    // UnsupportedEncodingException, which is swallowed below.
                    response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.d("BootService", "获取订阅产品.mResponse=" + response);
                    DefaultResults result = new DefaultResults(response);
                    // Only a zero error code with at least one row is read; the do/while handles
                    // the current row before next() moves on, so the first row is not skipped.
                    if (result.errorCode() == 0 && result.size() > 0) {
                        do {
                            MySubscriptionEntity entity = new MySubscriptionEntity();
                            entity.setProductId(result.getInteger("product_id"));
                            // charAt(0) throws on an empty type; the catch below swallows it,
                            // keeping the entities added before that row.
                            entity.setType(result.getString("type").charAt(0));
                            entity.setUserId(result.getInteger("user_id"));
                            entity.setEndDate(result.getString("end_date"));
                            entity.setStartDate(result.getString("begin_date"));
                            entity.setSubscribeDate(result.getString("subscribe_date"));
                            // Appends to the static list; shouldPush stops at the first entry
                            // whose product id matches.
                            subscriptions.add(entity);
                        } while (result.next());
                    }
                }
            } catch (UnsupportedEncodingException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Puts a new article at the head of the cached "prolist" entry for type. Index 0 takes the
     * time, the introduction is inserted at index 1, and the list is cut by one when longer than
     * two. For example, [t, a, b] becomes [time, intro, a] and [t] becomes [time, intro]. If the
     * cache held a product list, the scheduler is then started with RefreshSchedulerCallBack. In
     * every case SortedIdsTask is run on the pool with RefreshCallBack; both paths end in an
     * adapter refresh.
     */
    final void updateProductList(String type, String time, String introduction) {
        CoreApplication application = (CoreApplication) this.getApplication();
        CoreApplication.TaskScheduler scheduler = application.getScheduler();
        HashMap proList = (HashMap) cache.getCacheItem("prolist");
        if (proList != null) {
            // get(type) must return a non-empty list, because set(0) on an empty list throws
            // IndexOutOfBoundsException.
            ArrayList itemList = (ArrayList) proList.get(type);
            itemList.set(0, time);
            itemList.add(1, introduction);
            if (itemList.size() > 2) {
                itemList.remove(itemList.size() - 1);
            }
            scheduler.start(new RefreshSchedulerCallBack(this));
        }
        ThreadPoolManager.getInstance().execute(new SortedIdsTask(getApplicationContext(), true), new RefreshCallBack(this));
    }

    /**
     * 判断是否需要推送，返回true表示不需要推送
     * -->是否在推送时间段
     * -->用户是否登陆
     * -->用户是否订阅了某种服务
     * -->用户的订阅类型
     */
    boolean shouldPush(int productId) {
        // true means skip. The time gate comes first: ids 2 and 3 need the morning or evening
        // window, 4 and 13 need 8:00-21:00, and 14 needs the call-auction window. isPush stays
        // true unless the anonymous rule below clears it.
        boolean isPush = true;
        switch (productId) {
            case TYPE_EARLY:
                if (!isInPushWindow()) {
                    DebugLog.d("BootService", "早知道不需要推送");
                    return true;
                }
                break;
            case TYPE_DECISION:
                if (!isInPushWindow()) {
                    DebugLog.d("BootService", "决策参考不需要推送");
                    return true;
                }
                break;
            case TYPE_REALTIME:
            case TYPE_STOCK:

                if (!isDaytimeWindow()) {
                    DebugLog.d("BootService", "股时通和特供不需要推送");
                    return true;
                }
                break;
            case TYPE_AUCTION:

                if (!isCallAuctionTime()) {
                    return true;
                }
                break;
        }
        //加载当前登入用户的实时状态
        loginCache = (HashMap) cache.getCacheItem("loginList");
        if (loginCache == null) {
            //没有登入的用户
            if (TYPE_EARLY == productId || TYPE_DECISION == productId) {
                if (!isNightSession()) {
                    DebugLog.d("BootService", "早知道和决策参考需要推送");
                    isPush = false;
                }
            } else {
                isPush = true;
            }
        } else {
            //登入用户的推送状态
            String status = String.valueOf(UserSession.getInstance().getUser().getHead_notice());
            //不需要推送
            if (status.equals("1")) {
                DebugLog.d("BootService", "没有设置需要推送也不推送");
                return true;
            }
            // With no subscriptions yet, up to four ticks try loadSubscriptions (fetchCount 0 to
            // 3); the tick that loads still returns true, so pushing starts on the next tick at
            // the earliest.
            if (subscriptions == null || subscriptions.size() < 1) {
                if (fetchCount < 4) {
                    loadSubscriptions();
                    fetchCount += 1;
                }
                DebugLog.d("BootService", "如果没有订阅，也不需要推送" + fetchCount + ",size=" + subscriptions.size());
                return true;
            }
            Iterator it = subscriptions.iterator();
            while (it.hasNext()) {
                MySubscriptionEntity entity = (MySubscriptionEntity) it.next();
                // The first entry with the same product id decides: product 4 with type '0' is
                // skipped and any other match is pushed; with no match the code falls through to
                // isPush, still true on this branch.
                if (entity.getProductId() == productId) {
                    if (entity.getProductId() == 4 && entity.getType() == '0') {
                        return true;
                    }
                    DebugLog.d("BootService", "需要推送");
                    return false;
                }
            }
        }
        return isPush;
    }

    final boolean isLoggedIn() {
        // Reflects the loginCache read by the most recent shouldPush call, not the cache at this
        // moment.
        return loginCache != null;
    }

    //保存第一次打开程序时的时间
    String stockTime, realtimeTime, decisionTime, earlyTime, auctionTime;

    @Override
    public void onCreate() {
        super.onCreate();
        //实时速递
        //没有保存过时间时写入当前时间
        String realtimeTimeRet = readFile(realtimeTimeFile);
        // Default value for every product file that does not exist yet.
        String currentTime = Utilities.parseDateTimeToString(new Date(), true);
        // readFile returns null when the file cannot be opened, as on first run; the file is then
        // created with the current time.
        if (realtimeTimeRet == null) {
            writeFile(currentTime, realtimeTimeFile);
            realtimeTime = currentTime;
        } else {
            // Reads the file a second time and trims the line separator that writeFile's println
            // appended.
            realtimeTime = readFile(realtimeTimeFile).trim();
        }
        String te_read_first = readFile(stockTimeFile);
        DebugLog.d("BootService1", "te_read_first=" + te_read_first);
        if (te_read_first == null) {
            writeFile(currentTime, stockTimeFile);
            stockTime = currentTime;
            DebugLog.d("BootService1", "te_file_time=" + stockTime);
        } else {
            stockTime = readFile(stockTimeFile).trim();
            DebugLog.d("BootService1", "te_file_time=" + stockTime + "---");
        }
        String earlyTimeRet = readFile(earlyTimeFile);
        if (earlyTimeRet == null) {
            writeFile(currentTime, earlyTimeFile);
            earlyTime = currentTime;
        } else {
            earlyTime = readFile(earlyTimeFile).trim();
        }

        //决策参考
        String decisionTimeRet = readFile(decisionTimeFile);
        if (decisionTimeRet == null) {
            writeFile(currentTime, decisionTimeFile);
            decisionTime = currentTime;
        } else {
            decisionTime = readFile(decisionTimeFile).trim();
        }
        String auctionTimeRet = readFile(auctionTimeFile);
        if (auctionTimeRet == null) {
            writeFile(currentTime, auctionTimeFile);
            auctionTime = currentTime;
        } else {
            auctionTime = readFile(auctionTimeFile).trim();
        }
        // RealtimeQuoteTask and DecisionReferenceTask copy realtimeTime and decisionTime in their
        // constructors, so the reads above must finish before the tasks are built.
        final String infoUrl = ConfigStore.getInfoUrl();
        stockTimer = new Timer();
        decisionTimer = new Timer();
        realtimeTimer = new Timer();
        earlyTimer = new Timer();
        auctionTimer = new Timer();
        TimerTask qbRealTimeQuote = new RealtimeQuoteTask(this, infoUrl);
        TimerTask qbDecisionPicking = new DecisionReferenceTask(this, infoUrl);
        TimerTask qbEarlyKnow = new EarlyNoticeTask(this, infoUrl);
        TimerTask qbSpecialSupply = new SpecialSupplyTask(this, infoUrl);
        TimerTask qbStockNotices = new StockNoticeTask(this, infoUrl);
        // Delay 0 and period 1000 ms: each task runs at once on its timer's thread, then about
        // once a second; Timer.schedule uses fixed delay, so a slow run pushes back the next one.
        realtimeTimer.schedule(qbRealTimeQuote, 0, 1000);
        earlyTimer.schedule(qbSpecialSupply, 0, 1000);
        decisionTimer.schedule(qbDecisionPicking, 0, 1000);
        stockTimer.schedule(qbEarlyKnow, 0, 1000);
        auctionTimer.schedule(qbStockNotices, 0, 1000);
    }

    /**
     * 8:00 - 21:00
     */
    private static boolean isDaytimeWindow() {
        // Inclusive bounds 800..2100, so 21:00 passes and 21:01 (2101) does not.
        int minute = Integer.parseInt(Utilities.parseTimeToString(new Date(), false).replace(":", ""));
        if (minute < 800 || minute > 2100)
            return false;
        else
            return true;
    }

    /**
     * Reads the whole private file in 1024-byte chunks, decoding each chunk with the default
     * charset. Returns "" for an empty file and null on any exception, which onCreate takes to
     * mean the file is absent.
     */
    public String readFile(String filename) {
        FileInputStream fin = null;
        try {
            fin = openFileInput(filename);
            int length;
            byte[] buffer = new byte[1024];
            StringBuilder builder = new StringBuilder("");
            while ((length = fin.read(buffer)) > 0) {//.read(buffer)：返回每次读取的字节数
                String msg = new String(buffer, 0, length);
                builder.append(msg);
            }
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception ignore) {
                }
            }
        }
        return null;
    }

    /**
     * MODE_PRIVATE replaces the file rather than appending; println adds a line separator;
     * failures are only printed, so the stored time can lag behind a task's lastDate.
     */
    public void writeFile(String msg, String filename) {
        try {
            FileOutputStream fout = openFileOutput(filename, MODE_PRIVATE);
            PrintStream p = new PrintStream(fout);
            p.println(msg);
            p.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(BootService.class, "onBind");
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 0 is START_STICKY_COMPATIBILITY; super is not called, so onStart below is not reached
        // through this path.
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info(BootService.class, "onStart");
        super.onStart(intent, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Kept in a try so that a timer left null by a failed onCreate does not stop the restart
        // below.
        try {
            stockTimer.cancel();
            decisionTimer.cancel();
            realtimeTimer.cancel();
            earlyTimer.cancel();
            auctionTimer.cancel();
            // Resetting fetchCount and clearing the static list lets the next instance load
            // subscriptions from scratch.
            fetchCount = 0;
            subscriptions.clear();
        } catch (Exception ignore) {
        }
        //重新启动服务
        Intent start_Intent = new Intent();
        // A fresh instance of this service is started right after destruction, so stopping it
        // leads to a restart.
        start_Intent.putExtra(ACTION_CREATE, 22);
        start_Intent.setClass(this, BootService.class);
        this.startService(start_Intent);
        DebugLog.d("BootService", "Service is restarting");
    }
}
