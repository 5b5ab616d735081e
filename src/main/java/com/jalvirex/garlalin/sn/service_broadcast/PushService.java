package com.jalvirex.garlalin.sn.service_broadcast;

import android.content.Intent;
import android.os.IBinder;

import app.account.TimeManager;
import app.account.UserSession;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

/**
 * Fetches the user's subscriptions and decides, per product, what the push check returns. Restarts
 * BootService when destroyed.
 */
public class PushService extends BasicService {

    String infoUrl = ConfigStore.getInfoUrl();
    private byte[] responseBytes = null;
    private String responseText;
    /**
     * Limits the subscription fetches triggered from shouldNotifyProduct to three per service
     * instance.
     */
    private int retryCount = 0;
    MemberCache cache = DataCache.getInstance().getCache();

    private Parameter requestParams = new Parameter();
    private TimerTask pollTask;

    /**
     * Static, so shared by all instances. fetchSubscriptions appends to it without clearing it.
     */
    static private List subscriptions;
    static private HashMap loginInfo;

    static {
        subscriptions = new ArrayList();
    }

    public PushService() {
        this.pollTask = new ArticlePollTask(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void fetchSubscriptions() {
        // Nothing is fetched unless loginInfo holds at least two entries.
        if (loginInfo == null || loginInfo.size() < 2)
            return;

        String userid = (String) loginInfo.get("user_id");
        // requestParams is reused across calls, so earlier parameters are cleared first.
        requestParams.clearParameter();
        requestParams.addParameter("user_id", userid);
        requestParams.addParameter("funcid", "205037");
        UserSession.getInstance().addUserParameters(requestParams);

        // Network and decoding failures are swallowed. The list keeps whatever was added before
        // the failure.
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, requestParams);
            if (responseBytes != null) {

                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                DefaultResults rtnObj = new DefaultResults(
                        responseText);

                int errorCode = rtnObj.errorCode();

                Logger.info(BootService.class, "我的订阅返回结果：" + responseText);

                if (errorCode == 0 && rtnObj.size() > 0)
                {
                    boolean hasNextEntity = true;

                    while (hasNextEntity)
                    {
                        MySubscriptionEntity entity = new MySubscriptionEntity();
                        entity.setProductId(rtnObj.getInteger("product_id"));
                        entity.setType(rtnObj
                                .getString("type").charAt(0));
                        entity.setUserId(rtnObj
                                .getInteger("user_id"));
                        entity.setEndDate(rtnObj
                                .getString("end_date"));
                        entity.setStartDate(rtnObj
                                .getString("begin_date"));
                        entity.setSubscribeDate(rtnObj
                                .getString("subscribe_date"));

                        subscriptions.add(entity);
                        hasNextEntity = rtnObj
                                .next();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
        }
    }

    private void updateProList(String product_id, String article_title, String article_date) {

        CoreApplication.TaskScheduler scheduler = ((CoreApplication) getApplication()).getScheduler();

        // "prolist" maps a product id to [title, date].
        HashMap<String, ArrayList> productList = (HashMap) cache.getCacheItem("prolist");

        if (productList != null) {
            ArrayList al = productList.get(product_id);
            // Example: [oldTitle, oldDate] becomes [newTitle, oldDate], then [newTitle, newDate,
            // oldDate], then the trailing oldDate is removed.
            al.set(0, article_title);
            al.add(1, article_date);
            if (al.size() > 2) {
                al.remove(al.size() - 1);
            }
            scheduler.start(new RefreshSchedulerCallBack(this));
        }
    }

    /**
     * With colons removed, the time parses as a number, so 08:00 becomes 800. This window is 08:00
     * to 21:00 inclusive.
     */
    private static boolean isTradingHours() {
        Date date = TimeManager.getInstance().getCurrentDate();
        String time_str = Utilities.parseTimeToString(date, false);
        time_str = time_str.replace(":", "");
        int time_int = Integer.parseInt(time_str);

        return (time_int >= 800 && time_int <= 2100);

    }

    private static boolean isMorningWindow() {
        Date date = TimeManager.getInstance().getCurrentDate();
        String time_str = Utilities.parseTimeToString(date, false);
        time_str = time_str.replace(":", "");
        int time_int = Integer.parseInt(time_str);

        // Exclusive bounds: 08:51 through 09:19.
        return (time_int > 850 && time_int < 920);
    }

    private static boolean isInEveningWindow() {
        Date date = TimeManager.getInstance().getCurrentDate();
        String time_str = Utilities.parseTimeToString(date, false);
        time_str = time_str.replace(":", "");
        int time_int = Integer.parseInt(time_str);

        // Exclusive bounds: 20:01 through 22:59.
        return (time_int > 2000 && time_int < 2300);
    }

    private boolean shouldNotifyProduct(int productId) {

        // Products 14, 2, 3 and 4 return true outside their time window. Inside it, and for other
        // ids, the checks below decide.
        switch (productId) {
            case 14:
                if (!isMorningWindow())
                    return true;
                break;
            case 2:
                if (!isInEveningWindow())
                    return true;
                break;
            case 3:
                if (!isInEveningWindow())
                    return true;
                break;
            case 4:
                if (!isTradingHours()) {
                    return true;
                }
                break;
        }

        // Returns true when no login info is held.
        if (loginInfo == null)
            return true;

        loginInfo = (HashMap) cache.getCacheItem("loginList");
        String enableStopNoti = (String) loginInfo.get("head_notice");

        // A head_notice of "1" returns true.
        if (enableStopNoti.equals("1"))
            return true;

        // With subscriptions loaded, only product 4 of type '0' returns true. Any other product,
        // subscribed or not, returns false.
        if (subscriptions != null && subscriptions.size() >= 1) {
            for (MySubscriptionEntity entity : (List<MySubscriptionEntity>) subscriptions) {
                if (entity.getProductId() == productId) {
                    if (entity.getProductId() == 4 &&
                            entity.getType() == '0') {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        // With no subscriptions, a fetch is started (at most three times in all) and this call
        // returns true.
        if (retryCount < 3) {
            fetchSubscriptions();
            retryCount++;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starting BootService from onDestroy brings the background work back after this service
        // is stopped.
        Intent restartService = new Intent();
        restartService.setClass(this, BootService.class);
        startService(restartService);
        DebugLog.verbose(getClass().getSimpleName(), "Service is restarting");
    }
}
