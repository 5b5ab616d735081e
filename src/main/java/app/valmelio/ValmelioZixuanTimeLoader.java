/*
 * Loads one page of intraday points, appends them to a list kept in the shared member cache, and
 * advances a page counter there. The handler posts the parameters, parses each row into a
 * TradePoint and adds it to the cached valmelioZixuanTimeList. It then stores the list back,
 * increments curPage and signals the chart through TimeChartCallBackFactory2. A nonzero result
 * code instead signals TimeChartCallBackFactory with key false. A null reply or an exception is
 * only logged.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.chart.TradePoint;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 *
 * 指数/个股/市场 分时的数据获取
 **/
public class ValmelioZixuanTimeLoader implements CallBack.SchedulerCallBack {

    /**
     * This process-wide cache carries the time list and the page counter from one call to the
     * next.
     */
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter params = null;
    private String url = null;
    private String responseText;
    private byte[] responseBytes = null;
    public ArrayList timeList;
    private int curPage;

    public ValmelioZixuanTimeLoader(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        try {
            responseBytes = new HttpRequest().post(url, params);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("自选josn数据：ValmelioDapanTimeCustRequest", responseText);
                MyCustResult myCustResult = new MyCustResult(responseText);
                int resultCode = myCustResult.errorCode();
                String msg = myCustResult.errorMessage();
                if (resultCode == 0) {
                    // Points build up across calls because the new rows are appended to the list
                    // already in the cache. For example, a cached list of 240 points plus a 60-row
                    // reply holds 300 afterwards.
                    timeList = (ArrayList) memberCache.getCacheItem("valmelioZixuanTimeList");
                    if (myCustResult != null) {
                        if (myCustResult.size() > 0) {

                            for (int i = 0; i < myCustResult.size(); i++) {

                                Map<String, Object> map = myCustResult.getResult(i);

                                TradePoint tradePoint = new TradePoint();

                                // Position ("0") and count ("3") are parsed as int, and price
                                // ("1") and volume ("2") as float. A missing value becomes the
                                // text "null", and the parse throws NumberFormatException, which
                                // the outer catch logs.
                                tradePoint.setPosition(Integer.parseInt("" + map.get("0")));
                                tradePoint.setPrice(Float.parseFloat("" + map.get("1")));
                                tradePoint.setVolume(Float.parseFloat("" + map.get("2")));
                                tradePoint.setCount(Integer.parseInt("" + map.get("3")));
                                timeList.add(tradePoint);
                            }
                        }
                    }
                    // The same list instance is written back, so the entry stays present even when
                    // the reply had no rows.
                    memberCache.addCacheItem("valmelioZixuanTimeList", timeList);
                    // The counter goes up by one only on result code zero, for example from 2 to
                    // 3. Failures leave it unchanged.
                    curPage = memberCache.getIntegerCacheItem("curPage");
                    curPage++;
                    DebugLog.log("curPage", "" + curPage);
                    memberCache.addCacheItem("curPage", curPage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");//表明exe==0.
                    // Success goes to TimeChartCallBackFactory2 with key true, while failure below
                    // goes to TimeChartCallBackFactory with key false.
                    action.transferAction(1, bundle, new TimeChartCallBackFactory2().createCallBack());

                } else {
                    Logger.info(ValmelioZixuanTimeLoader.class, msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    action.transferAction(1, bundle, new TimeChartCallBackFactory().createMessageCallBack());

                }
            } else {
                // A null reply is only logged; no message reaches the chart, and curPage stays the
                // same.
                Logger.info(ValmelioZixuanTimeLoader.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ValmelioZixuanTimeLoader.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ValmelioZixuanTimeLoader.class, "获取资讯要闻信息时出现异常", e);
        }

    }
}
