/*
 * Polls real-time articles (product 4) for BootService on each timer tick. Unless shouldPush(4)
 * says skip, the task posts funcid 205033 with lastDate as start_date, stores the rows in
 * service.realtimeList and examines only the first row. When that row has product_id 4 and
 * isEarlier(lastDate, its publish_date) holds, the date is saved and becomes lastDate. One
 * notification is then shown, with a product-list update using the title while the app runs.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.InfoNotificationHelper;
import com.jalvirex.garlalin.tools.TimeUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class RealtimeQuoteTask extends TimerTask {
    byte[] responseBytes = null;
    String response;
    /**
     * In-memory copy of the stored date, seeded from service.realtimeTime and sent as start_date
     * on the next request.
     */
    String lastDate;
    final String infoUrl;
    final BootService service;

    RealtimeQuoteTask(BootService service, String infoUrl) {
        this.lastDate = service.realtimeTime;
        this.service = service;
        this.infoUrl = infoUrl;
    }
    @Override
    public void run() {
        DebugLog.d("BootService", "实时速递run");
        if (service.shouldPush(4)) {
            return;
        }
        String date = lastDate;
        Parameter params;

        params = new Parameter();
        params.addParameter("funcid", "205033");
        params.addParameter("start_date", date);
        UserSession.getInstance().addUserParameters(params);
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, params);
            DebugLog.d("BootService", "实时速递run " + "buffer＝" + responseBytes);
            if (responseBytes != null) {
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.d("BootService", "实时速递推送:" + response);
                DefaultResults result = new DefaultResults(response);
                int errorCode = result.errorCode();
                service.errorMessage = result.errorMessage();

                if (errorCode == 0 && result.size() != 0) {

                    service.realtimeList = new ArrayList();
                    do {
                        Map map = new HashMap();
                        map.put("article_id", result.getString("article_id"));
                        map.put("title", result.getString("title"));
                        map.put("publish_date", result.getString("publish_date"));
                        map.put("product_id", result.getString("product_id"));
                        service.realtimeList.add(map);
                    } while (result.next());
                    // Only the first row is examined; later rows stay in realtimeList but get no
                    // notification.
                    HashMap realtimeMap1 = (HashMap) service.realtimeList.get(0);
                    String realtimeDate = (String) realtimeMap1.get("publish_date");
                    String runStatus = CommonUtils.getAppRunningState(service.getApplicationContext());
                    boolean isUpdate = TimeUtils.isEarlier(date, realtimeDate);
                    // If the first row belongs to another product, nothing is notified and
                    // lastDate stays, so the same response can come back next tick.
                    if (((String) realtimeMap1.get("product_id")).equals(String.valueOf(4))) {
                        if (runStatus.equals("true")) {
                            if (isUpdate) {
                                // The date is saved before updateProductList runs, so if that call
                                // throws, the catch logs it, no notification appears for this
                                // article and it is not retried.
                                service.writeFile(realtimeDate, service.realtimeTimeFile);
                                lastDate = realtimeDate;
                                service.updateProductList(String.valueOf(4), (String) realtimeMap1.get
                                        ("publish_date"), (String) realtimeMap1.get("title"));
                                InfoNotificationHelper.showArticleNotification(service.getApplicationContext(), realtimeMap1, 4, "isExist");
                            }
                        } else if (runStatus.equals("false")) {
                            if (isUpdate) {
                                lastDate = realtimeDate;
                                service.writeFile(realtimeDate, service.realtimeTimeFile);
                                InfoNotificationHelper.showArticleNotification(service.getApplicationContext(), realtimeMap1, 4, "notExist");
                            }
                        }
                    }
                }
            } else {
                // No bytes came back: errorMessage is set and lastDate stays unchanged.
                service.errorMessage = "获取数据失败";
                Logger.info(BootService.class, service.errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(BootService.class, "拉取股时通数据", e);
        } catch (Exception e) {
            Logger.info(BootService.class, "拉取股时通数据", e);
        }
    }
}
