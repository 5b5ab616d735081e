/*
 * Background service that, once created, downloads the full stock code list over HTTP and replaces
 * the local stock table with it. onCreate starts a thread that runs loadStockList through
 * DownloadRunnable. loadStockList posts the request, parses the JSON rows into PriceInfo objects,
 * rebuilds the table through StockDao and then stops the service. A null response, a nonzero error
 * code or an exception each retries by a recursive call that shares the retryCount field.
 */
package com.jalvirex.android.price.others;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.history.StockDao;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadStockService extends Service {
    /**
     * Counts the attempts made so far and is shared by the recursive retries of loadStockList. It
     * is never reset, so the limit covers the whole lifetime of the service instance.
     */
    private int retryCount = 0;

    /**
     * Returned from onBind; its getService hands callers this service instance.
     */
    private final IBinder binder = new ServiceBinder();

    /**
     * 此类用来绑定 Service 用的
     */
    public class ServiceBinder extends Binder {
        DownloadStockService getService() {
            return DownloadStockService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DebugLog.info("股票下载", "股票下载开始");

        // The HTTP request and the database work run on a new thread rather than on the thread
        // that calls onCreate.
        new Thread(new DownloadRunnable(this)).start();
    }

    /**
     * 股票代码表的下载，保存到数据库中
     */
    final void loadStockList() {
        Parameter request = new Parameter();
        request.addParameter("save_to_db", "");
        String fields = "22:23:24:28:21:9";
        String type = "0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:64:65:66";
        request.addParameter("funcno", "20007");
        request.addParameter("version", "1"); // 版本号
        request.addParameter("field", String.valueOf(fields));
        request.addParameter("type", type);
        request.addParameter("q", "");
        request.addParameter("count", "-1");
        request.addParameter("funcno", "20007");
        String infoUrl = ConfigStore.getInfoUrl();
        // The count goes up before the check, so calls one through ten make requests and the
        // eleventh stops the service instead.
        retryCount++;
        // 最多尝试10次
        if (retryCount > 10) {
            super.stopSelf();
            return;
        }
        try {
            HttpRequest httpRequest = new HttpRequest();
            byte[] doPost = httpRequest.post(infoUrl, request);
            if (doPost != null) {
                // The response bytes are decoded with the charset read from the system config,
                // then parsed as JSON by MyCustResult.
                String result = new String(doPost, ConfigStore.getConfigValue("system", "CHARSET"));
                MyCustResult cr = new MyCustResult(result);
                int error_no = cr.errorCode();
                String error_info = cr.errorMessage();
                if (0 == error_no) {
                    List<PriceInfo> stockList = new ArrayList<PriceInfo>();
                    if (cr != null && cr.size() > 0) {
                        for (int i = 0; i < cr.size(); i++) {
                            Map map = cr.getResult(i);
                            PriceInfo priceInfo = new PriceInfo();
                            // Each row is a positional array: column 0 is the name, 1 the market,
                            // 2 the code, 3 the pinyin name, 4 the type and 5 the open price.
                            priceInfo.setName(map.get("0").toString());
                            priceInfo.setCode(map.get("2").toString());
                            priceInfo.setMarket(map.get("1").toString());
                            priceInfo.setPyname(map.get("3").toString()); //拼音
                            priceInfo.setType(map.get("4").toString());
                            // A non-numeric value here throws, which lands in the catch below and
                            // retries the whole download.
                            priceInfo.setOpen(Double.valueOf(map.get("5").toString()));

                            stockList.add(priceInfo);
                        }
                    }

                    StockDao stockDao = new StockDao(this);
                    // The table is dropped and rebuilt before insertion, so the stored list is
                    // replaced wholesale, and an empty result leaves the table empty.
                    stockDao.recreateTable(); // 删除然后再创建表
                    stockDao.insertAll(stockList);

                    PriceActivity.getInstance().saveLoadDate();
                    DebugLog.info("股票下载", "股票下载完成");
                    super.stopSelf();
                } else {
                    // A nonzero error code retries by calling this method again on the same
                    // thread, with no delay between attempts.
                    loadStockList();
                }
            } else {
                loadStockList();
            }
        } catch (Exception ex) {
            // Exceptions are logged and then retried the same way.
            DebugLog.error("股票下载",  "解析股票数据异常：" + ex.getMessage());
            loadStockList();
        }
    }
}
