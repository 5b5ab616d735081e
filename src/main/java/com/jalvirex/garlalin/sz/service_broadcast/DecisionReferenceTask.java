/*
 * Polls decision-reference articles (product 3) for BootService on each timer tick. When
 * shouldPush(3) allows it, the task posts funcid 205034 with lastDate as start_date, stores the
 * rows in service.decisionList and compares the first row's publish_date with lastDate. If that
 * date is newer, each row whose product_id is 3 gets a notification, plus a product-list update
 * while the app runs. The first row's date is then saved to the service's file and becomes
 * lastDate. service.errorMessage is written on every response.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.InfoNotificationHelper;
import com.jalvirex.garlalin.tools.TimeUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class DecisionReferenceTask extends TimerTask {
    byte[] responseBytes = null;
    String response;
    /**
     * Starts as the date onCreate restored and only advances after a newer batch is handled, so
     * any earlier return leaves the same articles to be fetched next tick.
     */
    String lastDate;
    final String infoUrl;
    final BootService service;

    DecisionReferenceTask(BootService service, String infoUrl) {
        this.lastDate = service.decisionTime;
        this.service = service;
        this.infoUrl = infoUrl;
    }
    @Override
    public void run() {
        DebugLog.d("BootService", "决策参考run");
        // true means skip; the call also refreshes the login state that isLoggedIn reads below.
        if (service.shouldPush(3)) {
            return;
        }
        String date = lastDate;
        Logger.info(BootService.class, "决策参考date: " + date);
        // Read before the request; only "true" and "false" lead to notifications, and any other
        // value drops the result without advancing lastDate.
        String runStatus = CommonUtils.getAppRunningState(service.getApplicationContext());
        Parameter params;
        params = new Parameter();
        params.addParameter("funcid", "205034");
        params.addParameter("start_date", date);
        UserSession.getInstance().addUserParameters(params);
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, params);
            if (responseBytes != null) {
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.d("BootService", "决策参考推送:" + response);
                DefaultResults result = new DefaultResults(response);
                int errorCode = result.errorCode();
                service.errorMessage = result.errorMessage();

                // Needs error code 0 and at least one row; otherwise nothing changes except
                // errorMessage.
                if (errorCode == 0 && result.size() != 0) {
                    service.decisionList = new ArrayList();
                    do {
                        Map map = new HashMap();
                        map.put("article_id", result.getString("article_id"));
                        map.put("introduction", result.getString("introduction"));
                        map.put("publish_date", result.getString("publish_date"));
                        map.put("product_id", result.getString("product_id"));
                        service.decisionList.add(map);

                    } while (result.next());
                    // The first row's publish_date serves as the reference date for the whole
                    // batch.
                    Map decisionMap = (Map) service.decisionList.get(0);
                    String decisionDate = (String) decisionMap.get("publish_date");
                    Utilities.parseDateTimeToString(new Date(),
                            true);
                    // Anonymous users get no decision notices in the night window; lastDate stays,
                    // so the rows come back on a later tick.
                    if (!service.isLoggedIn()) {
                        if (service.isNightSession()) {
                            return;
                        }
                    }

                    // Both branches below act only when TimeUtils.isEarlier(date, decisionDate)
                    // returns true.
                    boolean isUpdate = TimeUtils.isEarlier(date, decisionDate);
                    if (runStatus.equals("true")) {
                        if (isUpdate) {
                            // Each matching row calls updateProductList, which inserts at index 1,
                            // so with rows A then B the cached entry ends as [dateB, introB,
                            // introA].
                            for (int i = 0; i < service.decisionList.size(); i++) {
                                if (((String) ((Map) service.decisionList.get(i)).get("product_id")).equals
                                        (String.valueOf(3))) {
                                    HashMap decisionMap1 = (HashMap) service.decisionList.get(i);
                                    service.updateProductList(String.valueOf(3), (String) decisionMap1.get
                                            ("publish_date"), (String) decisionMap1.get
                                            ("introduction"));
                                    InfoNotificationHelper.showArticleNotification(service.getApplicationContext(), decisionMap1, 3, "isExist");
                                }
                            }

                            // Saved even if no row had product_id 3, so the batch is not fetched
                            // again; the file and lastDate move together.
                            service.writeFile(decisionDate, service.decisionTimeFile);
                            lastDate = decisionDate;
                        }
                    } else if (runStatus.equals("false")){
                        // App not running: notifications only, with the "notExist" flag, and the
                        // cached product list is left alone.
                        if (isUpdate) {
                            for (int i = 0; i < service.decisionList.size(); i++) {
                                if (((String) ((Map) service.decisionList.get(i)).get("product_id")).equals
                                        (String.valueOf(3))) {
                                    HashMap decisionMap1 = (HashMap) service.decisionList.get(i);
                                    InfoNotificationHelper.showArticleNotification(service.getApplicationContext(), decisionMap1, 3, "notExist");
                                }
                            }

                            service.writeFile(decisionDate, service.decisionTimeFile);
                            lastDate = decisionDate;
                        }
                    }
                }
            } else {
                // No bytes came back: only the error message is set and lastDate stays.
                service.errorMessage = "获取数据失败";
                Logger.info(BootService.class, service.errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            // An exception thrown inside the loops above lands here before the date is saved, so
            // the same rows are handled again on the next tick.
            Logger.info(BootService.class, "拉取股时通数据", e);
        } catch (Exception e) {
            Logger.info(BootService.class, "拉取股时通数据", e);
        }
    }
}
