/*
 * Static helpers for pushed information articles. updateInfoCache writes a new article into
 * LatestNewsManager's per-product lists and raises the InfoProductManager unread count.
 * fetchArticle loads one article over HTTP, hands it to the matching list fragment on the main
 * thread, and stores it through FtInfoDao. The notification methods turn a push map into a system
 * notification whose tap opens InfoActivity or InfoSubscriptionActivity. They choose the target
 * either from fixed product ids or from the product record InfoProductManager returns. All of them
 * share those singletons and MainActivity's static instance rather than state of their own.
 */
package com.jalvirex.garlalin.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import app.account.InfoProductManager;
import app.ids.LatestNewsManager;
import app.account.UserSession;
import app.articledb.FtInfoDao;
import infopage.InfoPageHolder;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class InfoNotificationHelper {

    private static int lastNotificationId = -1;

    /**
     * Builds a fixed sample push with publish date, title, introduction and article id 13874. It
     * sends the push through showArticleNotification as product 2 with the main activity marked
     * present, so it opens InfoSubscriptionActivity with the date extra.
     */
    public static void showTestNotification(Context context) {
        Map<String, String> pushInfo = new HashMap<String, String>();
        pushInfo.put("publish_date", "2015-04-25");
        pushInfo.put("title", "测试消息");
        pushInfo.put("introduction", "哈哈哈哈哈哈测试啊");
        pushInfo.put("article_id", "13874");
        showArticleNotification(context, pushInfo, 2, "true");
    }

    /**
     * Each product's list in productNews holds the latest article id at index 0 and the position
     * at index 1. This method rewrites both entries, adds one unread for the product, then calls
     * sortByLatestDate on the same map.
     */
    public static void updateInfoCache(String productId, String articleId, String position, Context context) {
        try {
            HashMap<String, ArrayList<String>> productNews = LatestNewsManager.getInstance().productNews;
            // Only an existing, non-empty map is updated; otherwise the finally block's view
            // refresh is all that happens.
            if (productNews != null && !productNews.isEmpty()) {
                final ArrayList<String> strings = productNews.get(productId);
                // Trace for [7, p0]: set(0, 9) gives [9, p0], add(1, p1) gives [9, p1, p0], and
                // removing the last entry leaves [9, p1]. A one-entry list [7] becomes [9, p1]
                // with nothing removed.
                strings.set(0, articleId);
                strings.add(1, position);
                if (strings.size() > 2) {
                    strings.remove(strings.size() - 1);
                }
                ArrayList<InformationProductEntity> arrayList = InfoProductManager.getInstance().getProducts();
                if (arrayList != null) {
                    // Every entry whose product id, as a string, equals productId gets one more
                    // unread, so repeated ids are each bumped.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (productId.equals(String.valueOf(arrayList.get(i).getProductId()))) {
                            InformationProductEntity product = arrayList.get(i);
                            arrayList.get(i).setUnreadcount(product.getUnreadcount() + 1);
                        }
                    }
                }
                CommonUtils.sortByLatestDate(LatestNewsManager.getInstance().productNews);
            }
        } catch (Exception e) {
            // ignored.
        } finally {
            // Runs whether the update succeeded or an exception was swallowed, so the subscription
            // view is always asked to refresh.
            LatestNewsManager.getInstance().toggleSubscriptionView();
        }
    }

    /**
     * post returns the response bytes directly, so this method blocks until the request finishes.
     * List changes go to the main thread through runOnUiThread, while the database write happens
     * on the calling thread.
     */
    public static void fetchArticle(String articleId) {
        try {
            String url = ConfigStore.getInfoUrl();
            Parameter parameter = new Parameter();
            // Request code 205001; the two specific failure codes checked below begin with the
            // same digits.
            parameter.addParameter("funcid", "205001");
            parameter.addParameter("article_id", articleId);
            // User session fields are added to the same Parameter after the article fields.
            UserSession.getInstance().addUserParameters(parameter);
            HttpRequest request = new HttpRequest();
            byte[] bs = request.post(url, parameter);
            // The body is decoded with the charset configured under system/CHARSET before
            // DefaultResults parses it.
            String str = new String(bs, ConfigStore.getConfigValue("system", "CHARSET"));
            DefaultResults results = new DefaultResults(str);
            int errorCode = results.errorCode();
            results.errorMessage();
            if (errorCode == 0) { // 获取单条资讯成功
                InfoListEntity infoListEntity = new InfoListEntity();

                infoListEntity.setTitle(results.getString("title"));
                infoListEntity.setCategory(results.getInteger("category"));
                infoListEntity.setArticle_id(results.getInteger("article_id"));
                infoListEntity.setCur_page(results.getInteger("cur_page"));
                infoListEntity.setTotal_page(results.getInteger("total_page"));
                infoListEntity.setStock_codes(results.getString("stock_codes"));
                // The entity's time comes from publish_date.
                infoListEntity.setTime(results.getString("publish_date"));
                infoListEntity.setProduct_id(results.getInteger("product_id"));
                infoListEntity.setDirection(results.getInteger("direction"));
                infoListEntity.setKeyword(results.getString("keyword"));
                infoListEntity.setIndex_ids(results.getString("index_ids"));

                try {
                    // Category picks the list: 1 macroscopic, 2 trade, 3 single. Any other value
                    // updates no list, but the article is still saved below.
                    int category = infoListEntity.getCategory();
                    final MainActivity mainActivity = MainActivity.getInstance();
                    // The list step needs both MainActivity's instance and its info page holder;
                    // without them it is skipped and only the database write runs.
                    if (null != mainActivity) {
                        final InfoPageHolder fragmentCache = mainActivity.getInfoPageHolder();
                        if (fragmentCache != null) {
                            final MemberCache temporaryCache = DataCache.getInstance().getCache();
                            //add to macroscopic list if not already in the macroscopic list
                            if (category == 1) {
                                // The contains check keeps an article already in the cached list
                                // from being added twice. The check runs on this thread, while the
                                // insert runs later on the UI thread.
                                List<InfoListEntity> macroscopicList = (List<InfoListEntity>) temporaryCache.getCacheItem("infoMacroscopicList");
                                if (!macroscopicList.contains(infoListEntity)) {
                                    mainActivity.runOnUiThread(new MacroscopicListUpdater(fragmentCache, infoListEntity));
                                }
                            } else if (category == 2) { //add to trade list if not already in the trade list
                                List<InfoListEntity> tradeList = (List<InfoListEntity>) temporaryCache.getCacheItem("infoTradeList");
                                if (!tradeList.contains(infoListEntity)) {
                                    mainActivity.runOnUiThread(new TradeListUpdater(fragmentCache, infoListEntity));
                                }
                            } else if (category == 3) { //add to single info list if not already in the single list
                                List<InfoListEntity> singleList = (List<InfoListEntity>) temporaryCache.getCacheItem("infoSingleList");
                                if (!singleList.contains(infoListEntity)) {
                                    mainActivity.runOnUiThread(new AddInfoRunnable(fragmentCache, infoListEntity));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in the list step is printed and does not stop the database write.
                    e.printStackTrace();
                }

                FtInfoDao ftInfoDao = FtInfoDao.getInstance();
                // Write order is beginWrite, insertOrUpdate, commitAndClose, then closeDatabase;
                // this runs for every errorCode 0 response.
                ftInfoDao.beginWrite();
                ftInfoDao.insertOrUpdate(infoListEntity, true);
                ftInfoDao.commitAndClose();
                ftInfoDao.closeDatabase();
            } else if (-20500201 == errorCode) {
                // Other nonzero codes are dropped without a log.
                DebugLog.log("获取文章异常", "BootService无对应的资讯信息");
            } else if (-20500202 == errorCode) {
                DebugLog.log("获取文章异常", "BootService资讯详情调用异常");
            }

        } catch (Exception e) {
            // ignored.
        }
    }


    /**
     * Posts the notification for a pushed article and starts an ArticleReadThread with the push
     * map. pushInfo must hold a decimal article_id. Products 2, 3 and 14 show the introduction
     * text, 4 and 13 show the title.
     */
    public static void showArticleNotification(Context context, Map<String, String> pushInfo, int productId, String mainactivityIsExist) {
        DebugLog.log("context.getPackageName()", context.getPackageName());
        String dateStr = pushInfo.get("publish_date");
        final String title = pushInfo.get("title");

        new ArticleReadThread(pushInfo).start();
        // Default text used when no introduction is pushed. The body is push[0] followed by
        // push[1] when there are two or more elements: {"A","B"} gives "AB", and a one-element
        // array gives "A".
        String[] push = {"最新消息！", ""};
        if (pushInfo.get("introduction") != null) {
            push = CommonUtils.splitLines(pushInfo.get("introduction"));
        }
        Intent intent = null;
        // Products 4 and 13 open InfoActivity, while 2, 3 and 14 open InfoSubscriptionActivity.
        // All carry the publish date except 4.
        if (productId == 4) {
            intent = new Intent(context, InfoActivity.class);
            intent.putExtra("productName", "示例实时速递");
            intent.putExtra("product_id", String.valueOf(4));
        } else if (productId == 2) {
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("product_id", String.valueOf(2));
            intent.putExtra("productName", "示例早知道");
            intent.putExtra("date", dateStr);
        } else if (productId == 3) {
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("product_id", String.valueOf(3));
            intent.putExtra("productName", "示例决策参考");
            intent.putExtra("date", dateStr);
        } else if (productId == 13) { // 特供
            intent = new Intent(context, InfoActivity.class);
            intent.putExtra("productName", "示例特供");
            intent.putExtra("product_id", String.valueOf(13));
            intent.putExtra("date", dateStr);
        } else if (productId == 14) { //盘前宝
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("productName", "示例盘前宝");
            intent.putExtra("product_id", String.valueOf(14));
            intent.putExtra("date", dateStr);
        }
        // NEW_TASK lets the activity start from a non-activity context such as a service or
        // receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The string id is parsed to an int extra; a non-numeric value throws
        // NumberFormatException before anything is posted.
        intent.putExtra("article_id", Integer.parseInt(pushInfo.get("article_id")));
        intent.putExtra("mainactivity_isExist", mainactivityIsExist); //向子Activity传递mainActivity是否存在
        intent.putExtra("push", true); // the intent is launched from push.
        intent.putExtra("from", "from_notification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.logo, "新消息!", System.currentTimeMillis());

        // Auto-cancel removes the notification when it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The request code is the fixed R.string.app_name with FLAG_UPDATE_CURRENT. Calls that
        // target the same activity therefore reuse one PendingIntent and overwrite its extras with
        // the latest article.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (productId == 2) {
            notification.tickerText = "示例早知道: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例早知道", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);

        } else if (productId == 3) {
            notification.tickerText = "示例决策参考: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例决策参考", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);
        } else if (productId == 4) {
            notification.tickerText = "示例实时速递: " + title;
            notification.setLatestEventInfo(context, "示例实时速递", title, contentIntent);
        } else if (productId == 13) {
            notification.tickerText = "示例特供: " + title;
            notification.setLatestEventInfo(context, "示例特供", title, contentIntent);
        } else if (productId == 14) {
            notification.tickerText = "示例盘前宝: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例盘前宝", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);
        }
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_ALL;
        // The id is fixed at 10000, so each new article notification replaces the one shown
        // before.
        notificationManager.notify(10000, notification);
    }

    /**
     * Posts a notification whose tap broadcasts the given intent, with the title as ticker text.
     */
    public static void showPushNotification(Context context, Intent intent, String title) {

        // Request code 200 with FLAG_UPDATE_CURRENT means calls with equal intents share one
        // PendingIntent, and the latest extras win.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder build = new NotificationCompat.Builder(context);
        build.setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())
                .setTicker(title)
                .setAutoCancel(true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.logo);

        Notification notification = build.getNotification();
        // FLAG_ONGOING_EVENT is added to the flags the builder set.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // Get an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // A random id makes each call post a separate notification instead of replacing the
        // previous one; collisions are possible but unlikely.
        Random random = new Random();
        int id = random.nextInt();
        mNotifyMgr.notify(id, notification);
    }

    /**
     * Background variant of showArticleNotification. It starts an ArticleReportThread and sends no
     * date or push extras. It keys both the PendingIntent request code and the notification id on
     * the article id, so article_id "13874" gives request code 13874 and notification id 13874,
     * and a repeat push of that article replaces its own notification.
     */
    public static void showBackgroundArticleNotification(Context context, Map<String, String> pushInfo, int productId, String mainactivityIsExist) {
        context = context.getApplicationContext();
        String dateStr = pushInfo.get("publish_date");
        final String title = pushInfo.get("title");

        new ArticleReportThread(pushInfo).start();
        String[] push = {"最新消息！", ""};
        if (pushInfo.get("introduction") != null) {
            push = CommonUtils.splitLines(pushInfo.get("introduction"));
        }
        Intent intent = null;
        if (productId == 4) {
            intent = new Intent(context, InfoActivity.class);
            intent.putExtra("productName", "示例实时速递");
            intent.putExtra("product_id", String.valueOf(4));
        } else if (productId == 2) {
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("product_id", String.valueOf(2));
            intent.putExtra("productName", "示例早知道");
        } else if (productId == 3) {
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("product_id", String.valueOf(3));
            intent.putExtra("productName", "示例决策参考");
        } else if (productId == 13) { // 特供
            intent = new Intent(context, InfoActivity.class);
            intent.putExtra("productName", "示例特供");
            intent.putExtra("product_id", String.valueOf(13));
        } else if (productId == 14) { //盘前宝
            intent = new Intent(context, InfoSubscriptionActivity.class);
            intent.putExtra("productName", "示例盘前宝");
            intent.putExtra("product_id", String.valueOf(14));
        }
        // CLEAR_TOP removes any activities above an existing instance of the target in its task
        // before delivering the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("article_id", Integer.parseInt(pushInfo.get("article_id")));
        intent.putExtra("mainactivity_isExist", mainactivityIsExist); //向子Activity传递mainActivity是否存在
        intent.putExtra("from", "from_notification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.logo, "新消息!", System.currentTimeMillis());

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // A request code per article gives each notification its own PendingIntent, so tapping an
        // older one opens that article.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                Integer.parseInt(pushInfo.get("article_id")), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (productId == 2) {
            notification.tickerText = "示例早知道: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例早知道", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);

        } else if (productId == 3) {
            notification.tickerText = "示例决策参考: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例决策参考", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);
        } else if (productId == 4) {
            notification.tickerText = "示例实时速递: " + title;
            notification.setLatestEventInfo(context, "示例实时速递", title, contentIntent);
        } else if (productId == 13) {
            notification.tickerText = "示例特供: " + title;
            notification.setLatestEventInfo(context, "示例特供", title, contentIntent);
        } else if (productId == 14) {
            notification.tickerText = "示例盘前宝: " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, "示例盘前宝", push[0] + (push.length < 2 ? "" : push[1]), contentIntent);
        }
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_ALL;
        notificationManager.notify(Integer.parseInt(pushInfo.get("article_id")), notification);
    }

    /**
     * Looks up the product named by pushInfo's product_id and returns without posting when it is
     * unknown. A product whose fullRead is '1' opens InfoSubscriptionActivity with introduction
     * text; any other opens InfoActivity with the title. type serves as both request code and
     * notification id, so a later notification of the same type replaces the earlier one and
     * overwrites its extras.
     */
    public static void showProductNotification(Context context, Map<String, String> pushInfo, int type, String mainactivityIsExist) {
        String dateStr = pushInfo.get("publish_date");
        final String title = pushInfo.get("title");
        String[] push = {"最新消息！", ""};
        if (pushInfo.get("introduction") != null) {
            push = CommonUtils.splitLines(pushInfo.get("introduction"));
        }

        // product_id must be a decimal integer string, or parseInt throws.
        InformationProductEntity product = InfoProductManager.getInstance().getProductById(Integer.parseInt(pushInfo.get("product_id")));
        if (product == null) {
            return;
        }
        Intent intent = null;

        // fullRead is compared with the char '1', not the digit 1.
        if (product.getFullRead() == '1')
            intent = new Intent(context, InfoSubscriptionActivity.class);
        else
            intent = new Intent(context, InfoActivity.class);

        if (product != null) {
            intent.putExtra("productName", product.getProductName());
            intent.putExtra("product_id", String.valueOf(product.getProductId()));
            intent.putExtra("article_id", Integer.parseInt(pushInfo.get("article_id")));

        }
        intent.putExtra("date", dateStr);
        intent.putExtra("mainactivity_isExist", mainactivityIsExist); //向子Activity传递mainActivity是否存在
        // SINGLE_TOP delivers the intent to the target activity if it is already on top, instead
        // of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", "from_notification");
        PendingIntent contentIntent = PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification is created empty and then filled field by field.
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.logo;
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        if (product.getFullRead() == '1') {
            notification.tickerText = product.getProductName() + ": " + push[0] + (push.length < 2 ? "" : push[1]);
            notification.setLatestEventInfo(context, product.getProductName(), push[0] + (push.length < 2 ? "" : push[1]), contentIntent);
        } else {
            notification.tickerText = product.getProductName() + ": " + title;
            notification.setLatestEventInfo(context, product.getProductName(), title, contentIntent);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(type, notification);
    }
}
