/*
 * Fetches share-point settings, balances and redemption history from a remote info service, and
 * submits point redemption orders. Each public method posts a Parameter tagged with a funcid to
 * ConfigStore.getInfoUrl() on a background thread. It decodes the byte response with the
 * configured charset into DefaultResults and reports back to the caller through an Android
 * Handler, using numeric message codes. The settings map is shared through the DataCache singleton
 * under one cache key, and later calls only rebuild it when the cache has none. Methods that need
 * a user return early when UserSession has no user or login id.
 */
package cn.sharesdk.onekeyshare.androidshare;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.account.ThreadPoolManager;
import app.account.UserSession;

import app.callback.CompletionCallback;
import app.callback.Task;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享积分实现类
 */
public class SharePoint {


    /**
     * Cache key for the settings map; the map's keys are the three constants below, which are also
     * the field names read from the settings response.
     */
    final static public String SHARE_POINT_MAP_CACHE_ITEM = "sharePointMap";

    //分享一次积分数量
    final static public String EVERY_SHARE_POINT = "everysharepoint";
    //分享一天最大分享积分
    final static public String ONEDAY_MAX_POINT = "onedaymaxpoint";
    //积分兑换现金比例
    final static public String POINT_TOP_RICE = "pointtoprice";

    final static public String OWN_POINT = "sharePoint";

    /**
     * 查看自己拥有的积分
     * @param getSetting 是否获取积分限制相关信息
     */
    public static void getSharePointByLoginId(final Handler handler,final boolean getSetting){
        // A plain Thread runs the optional settings fetch synchronously, so it finishes before the
        // balance request is handed to the pool. An UnsupportedEncodingException from that fetch
        // is caught at the outer level, so no balance request is queued and no message is sent.
        new Thread() {
            @Override
            public void run() {
                try {
                    if(getSetting) {
                        getSharePointSetting();
                    }
                    ThreadPoolManager.getInstance().execute(new Task() {
                        @Override
                        public void run() {
                            String requestUrl = ConfigStore.getInfoUrl();
                            Parameter mapParameter = new Parameter();
                            mapParameter.addParameter("funcid", "205060");
                            UserEntity ue = UserSession.getInstance().getUser();
                            // Without a logged-in user the task ends here and the handler gets no
                            // message at all.
                            if(ue==null||ue.getLoginid()==null){
                                return;
                            }
                            mapParameter.addParameter("login_id", ue.getLoginid());
                            //加入用户参数
                            UserSession.getInstance().addUserParameters(mapParameter);
                            try {
                                HttpRequest http = new HttpRequest();
                                byte[] data = http.post(requestUrl, mapParameter);
                                // A null response also leaves the handler without any message.
                                if(data!=null) {
                                    String jsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                                    DefaultResults results = new DefaultResults(
                                            jsonStr);
                                    // The balance stays null unless errorCode is 0, and null is
                                    // reported as 0. A failed query therefore looks like a zero
                                    // balance under what 1000. A non-numeric value makes parseInt
                                    // throw NumberFormatException, which is not caught here.
                                    String aliveSharePointStr= null;
                                    if (results.errorCode() == 0) {
                                        aliveSharePointStr = results.getString("point_available");
                                    }
                                    //返回结果
                                    Message message = new Message();
                                    message.what = 1000;
                                    message.arg1 = Integer.parseInt(aliveSharePointStr==null?"0":aliveSharePointStr);
                                    handler.sendMessage(message);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new CompletionCallback() {
                        // The completion callback does nothing; results reach the caller only
                        // through the handler messages sent inside run.
                        @Override
                        public void handler() {

                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


    /**
     * 获取积分策略
     */
    public static void getSharePointSettingInfo(final Handler handler){
        // The settings fetch runs on the pool, and the caller is expected to read the cached map
        // after receiving the message.
        ThreadPoolManager.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    getSharePointSetting();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    if(handler!=null){
                        // Sent from finally, so 10000 arrives whether the map was built, already
                        // cached, skipped for a failed response, or the charset was rejected.
                        handler.sendEmptyMessage(10000);
                    }
                }
            }
        }, new CompletionCallback() {
            @Override
            public void handler() {

            }
        });
    }

    /**
     * 获取分享配置
     */
    static void getSharePointSetting() throws UnsupportedEncodingException {
        // Blocks on the network, so each shown caller runs it on a background thread. The charset
        // comes from the "system"/"CHARSET" config entry, and an unknown name propagates
        // UnsupportedEncodingException to the caller.
        String requestUrl = ConfigStore.getInfoUrl();
        Parameter mapParameter = new Parameter();
        mapParameter.addParameter("funcid", "205058");
        HttpRequest http = new HttpRequest();

        MemberCache mc = DataCache.getInstance().getCache();
        Map<String,String> sharePointMap = (Map<String,String>) mc
                .getCacheItem(SHARE_POINT_MAP_CACHE_ITEM);
        // The post happens before the cache check, so the request is sent even when a cached map
        // exists; its response is then ignored.
        byte[] data = http.post(requestUrl, mapParameter);
        //如果缓存为空
        if(sharePointMap==null||sharePointMap.isEmpty()) {

            if(data!=null) {

                String jsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(
                        jsonStr);

                if (results.errorCode() == 0) {
                    // The map is only created for a successful, non-empty result. Otherwise the
                    // cache stays empty and the next call tries again.
                    if (results != null && results.size() > 0) {
                        sharePointMap = new HashMap<String, String>();
                        sharePointMap.put(EVERY_SHARE_POINT, results.getString(EVERY_SHARE_POINT));
                        sharePointMap.put(ONEDAY_MAX_POINT, results.getString(ONEDAY_MAX_POINT));
                        sharePointMap.put(POINT_TOP_RICE, results.getString(POINT_TOP_RICE));
                        // Stored in the shared MemberCache, so every later reader of this key gets
                        // this same map instance.
                        mc.addCacheItem(SHARE_POINT_MAP_CACHE_ITEM, sharePointMap);
                    }
                }
            }
        }
    }

    /**
     * 保存分享成功信息
     */
    public static void saveSharePointInfo(final Handler handler){
        ThreadPoolManager.getInstance().execute(new Task() {
            @Override
            public void run() {
                // 100 is the failure code and becomes 101 only when the server returns errorCode
                // 0.
                int msg = 100;
                String requestUrl = ConfigStore.getInfoUrl();
                Parameter mapParameter = new Parameter();
                mapParameter.addParameter("funcid", "205059");
                UserEntity ue = UserSession.getInstance().getUser();
                if(ue==null||ue.getLoginid()==null){
                    return;
                }
                mapParameter.addParameter("login_id", ue.getLoginid());
                //加入用户参数
                UserSession.getInstance().addUserParameters(mapParameter);
                try {
                    HttpRequest http = new HttpRequest();
                    byte[] data = http.post(requestUrl, mapParameter);
                    if(data!=null) {
                        String jsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                        DefaultResults results = new DefaultResults(jsonStr);
                        if (results.errorCode() == 0) {
                            msg = 101;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    if(handler!=null) {
                        // Because this is in finally, a null response or a charset error still
                        // reports 100; only the early missing-user return sends nothing.
                        handler.sendEmptyMessage(msg);
                    }
                }
            }
        }, new CompletionCallback() {
            @Override
            public void handler() {

            }
        });
    }


    /**
     * 获取我的积分兑换历史
     */
    public static void getMySharePointHistory(final Handler handler){
        ThreadPoolManager.getInstance().execute(new Task() {
            @Override
            public void run() {
                String requestUrl = ConfigStore.getInfoUrl();
                Parameter mapParameter = new Parameter();
                mapParameter.addParameter("funcid", "205062");
                UserEntity ue = UserSession.getInstance().getUser();
                if (ue == null || ue.getLoginid() == null) {
                    return;
                }
                // The history query identifies the user by user_id, while the balance queries send
                // login_id.
                mapParameter.addParameter("user_id", ue.getUserid());
                //加入用户参数
                UserSession.getInstance().addUserParameters(mapParameter);
                List<Map<String,String>> historyList = null;
                String aliveSharePointStr= null;
                try {
                    HttpRequest http = new HttpRequest();
                    byte[] data = http.post(requestUrl, mapParameter);
                    // Returning inside the try still runs finally, so the handler gets obj null
                    // and what -1.
                    if(data==null) {
                        return;
                    }
                    String jsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                    DefaultResults results = new DefaultResults(jsonStr);
                    if (results.errorCode() == 0) {
                        historyList = new ArrayList<Map<String,String>>();
                        try {
                            // The loop reads the current row before calling next(), so it relies
                            // on the result already being on the first row after errorCode 0. Each
                            // row becomes a map with pid, subscribe_type and dates cut to their
                            // first 10 characters, such as a yyyy-MM-dd prefix.
                            do {
                                String productId = results.getString("product_id");
                                String type = results.getString("type");
                                String begin_date = results.getString("begin_date");
                                String end_date = results.getString("end_date");
                                Map<String, String> prmap = new HashMap<String, String>();
                                //商品ID
                                prmap.put("pid", productId);
                                //报刊类型
                                prmap.put("subscribe_type", type);
                                //起始日期
                                prmap.put("begin_date", begin_date.substring(0,10));
                                //结束日期
                                prmap.put("end_date", end_date.substring(0,10));
                                historyList.add(prmap);
                            } while (results.next());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A fresh Parameter for the balance query keeps the history funcid and user_id
                    // from being sent along.
                    mapParameter.clearParameter();
                    mapParameter = new Parameter();
                    mapParameter.addParameter("funcid", "205060");
                    ue = UserSession.getInstance().getUser();
                    if(ue==null||ue.getLoginid()==null){
                        // This return also passes through finally: the history list is delivered
                        // with what -1.
                        return;
                    }
                    mapParameter.addParameter("login_id", ue.getLoginid());
                    //加入用户参数
                    UserSession.getInstance().addUserParameters(mapParameter);
                    http = new HttpRequest();
                    data = http.post(requestUrl, mapParameter);
                    if(data!=null) {
                        String pointJsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                        DefaultResults pointResults = new DefaultResults(
                                pointJsonStr);
                        if (pointResults.errorCode() == 0) {
                            aliveSharePointStr = pointResults.getString("point_available");
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    //返回结果
                    if(handler!=null) {
                        Message message = new Message();
                        // what carries the balance itself, with -1 meaning unknown. obj is null
                        // when the history request failed or returned a nonzero errorCode, and an
                        // empty list when it succeeded with no rows.
                        message.obj = historyList;
                        if (aliveSharePointStr != null)
                            message.what = Integer.parseInt(aliveSharePointStr);
                        else
                            message.what = -1;
                        handler.sendMessage(message);
                    }
                }
            }
        }, new CompletionCallback() {
            @Override
            public void handler() {

            }
        });

    }


    /**用户申请积分抵钱
     */
    public static void sharePointOrder(final Handler pointAddHander, final String userid, final String pid, final String orderCyle, final String orderSum, final String orderData){
        // The order fields are sent exactly as passed, with no validation. operator and from are
        // fixed values identifying the client and screen.
        ThreadPoolManager.getInstance().execute(new Task() {
            @Override
            public void run() {
                String requestUrl = ConfigStore.getInfoUrl();
                Parameter mapParameter = new Parameter();
                mapParameter.addParameter("funcid", "205061");
                UserEntity ue = UserSession.getInstance().getUser();
                if (ue == null || ue.getLoginid() == null) {
                    return;
                }
                mapParameter.addParameter("login_id", ue.getLoginid());
                mapParameter.addParameter("user_id", userid);
                mapParameter.addParameter("product_id", pid);
                mapParameter.addParameter("subscribe_type", orderCyle);
                mapParameter.addParameter("subscribe_num", orderSum);
                mapParameter.addParameter("begin_date", orderData);
                mapParameter.addParameter("operator", "android");
                mapParameter.addParameter("from", "SharePointActivity");
                //加入用户参数
                UserSession.getInstance().addUserParameters(mapParameter);
                // -5 is the failure code; 0 means the server accepted the order.
                int msg = -5;
                try {
                    HttpRequest http = new HttpRequest();
                    byte[] data = http.post(requestUrl, mapParameter);
                    if (data != null) {
                        String jsonStr = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
                        DefaultResults results = new DefaultResults(jsonStr);
                        if (results.errorCode() == 0) {
                            // msg is set before the refresh calls, so even if they throw a runtime
                            // exception, finally still reports 0.
                            msg = 0;
                            Log.e("sharePoint", "积分支付成功... ");
                            //重新获取订阅信息
                            UserSession.getInstance().refreshSubscriptions();
                            MyApplication.isUpdateChecked= true;
                            Parameter parameter = new Parameter();
                            // 记录订阅报纸信息的查询者类名
                            parameter.addParameter("from", getClass().getName());
                            MyApplication.isUpdateChecked= true;
                            UserSession.getInstance().refreshSubscriptions();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    if(pointAddHander!=null) {
                        // The caller's handler sees what -5 or 0; a missing user returns before
                        // the try, so no message is sent in that case.
                        pointAddHander.sendEmptyMessage(msg);
                    }
                }
            }
        }, new CompletionCallback() {
            @Override
            public void handler() {

            }
        });

    }


}
