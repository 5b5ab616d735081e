/*
 * Background task that posts its parameters to the info URL, decodes the reply with the configured
 * charset and turns each result row into a DailyQuote. The parameter "type" picks day, week or
 * month. The quote list is nested as the only element of an outer list under "list1", "list2" or
 * "list3" and sent with msgWhat 1, 2 or 3 to a new KlineCallBack. A nonzero error code, or any
 * exception other than an encoding one, sends msgWhat -1 with key "false" to the time-chart
 * callback instead. Results are kept in instance fields, so each run overwrites them.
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
import com.jalvirex.garlalin.chart.DailyQuote;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获取K线数据的异步线程
 */
public class KlineTask implements CallBack.SchedulerCallBack {
    private int pageNo;
    private String responseText;
    private ArrayList dayList;
    private ArrayList weekList;
    private ArrayList monthList;

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    private Parameter parameter = null;
    private String url = null;
    private byte[] responseBytes = null;

    public KlineTask(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        DebugLog.log("url", url);
        // If getString returns null for "type", the equals checks below throw
        // NullPointerException, and the outer catch sends the -1 failure message.
        DebugLog.log("tyep", parameter.getString("type"));
        try {
            // A null body is only logged further down, and no message reaches the UI.
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));

                DebugLog.log("Kline--data", responseText);


                // MyCustResult parses the reply text; errorCode and errorMessage are read once,
                // before branching, and size() gives the number of rows.
                MyCustResult myCustResult = new MyCustResult(responseText);
                DebugLog.log("myCustResult.size()", myCustResult.size() + "");
                int errorCode = myCustResult.errorCode();
                String errorMessage = myCustResult.errorMessage();

                // 判断请求是否成功，errorCode代表请求结果码
                if (errorCode == 0) {
                    // A type other than day, week or month matches no branch, and no message is
                    // sent.
                    if (parameter.getString("type").equals("day")) {
                        dayList = new ArrayList();
                        if (null != myCustResult) {
                            if (myCustResult.size() > 0) {
                                for (int i = 0; i < myCustResult.size(); i++) {
                                    Map mapItem = myCustResult.getResult(i);

                                    DailyQuote dailyQuote = new DailyQuote();

                                    // Columns are keyed by index as strings: 0 date, 1 open, 2
                                    // high, 3 close, 4 low, 5 volume, 6 amount. Each value is
                                    // turned to text with + "" and then parsed, so 1234 becomes
                                    // "1234" and then 1234. A missing key becomes "null", which
                                    // throws NumberFormatException; the outer catch turns that
                                    // into the failure message.
                                    dailyQuote.setDate(Integer.parseInt(mapItem.get("0") + ""));
                                    dailyQuote.setOpen(Integer.parseInt(mapItem.get("1") + ""));
                                    dailyQuote.setHigh(Integer.parseInt(mapItem.get("2") + ""));
                                    dailyQuote.setClose(Integer.parseInt(mapItem.get("3") + ""));
                                    dailyQuote.setLow(Integer.parseInt(mapItem.get("4") + ""));
                                    dailyQuote.setVolume(Long.parseLong(mapItem.get("5") + ""));
                                    dailyQuote.setAmount(Float.parseFloat(mapItem.get("6") + ""));

                                    dayList.add(dailyQuote);
                                }
                            }
                        }
                        // The list is nested as element 0 of an outer list because KlineCallBack
                        // reads list1.get(0).
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "true");
                        ArrayList list = new ArrayList();
                        list.add(dayList);
                        bundle.putParcelableArrayList("list1", list);
                        // msgWhat 1 is the only value KlineCallBack's switch acts on.
                        action.transferAction(1, bundle, new KlineCallFactory().getCallBack());
                    } else if (parameter.getString("type").equals("week")) {
                        // Week rows are parsed like day rows. There is no size guard here, but an
                        // empty result just gives an empty list, which is still sent.
                        weekList = new ArrayList();
                        for (int i = 0; i < myCustResult.size(); i++) {
                            Map mapItem = myCustResult.getResult(i);

                            DailyQuote dailyQuote = new DailyQuote();

                            dailyQuote.setDate(Integer.parseInt(mapItem.get("0") + ""));
                            dailyQuote.setOpen(Integer.parseInt(mapItem.get("1") + ""));
                            dailyQuote.setHigh(Integer.parseInt(mapItem.get("2") + ""));
                            dailyQuote.setClose(Integer.parseInt(mapItem.get("3") + ""));
                            dailyQuote.setLow(Integer.parseInt(mapItem.get("4") + ""));
                            dailyQuote.setVolume(Long.parseLong(mapItem.get("5") + ""));
                            dailyQuote.setAmount(Float.parseFloat(mapItem.get("6") + ""));

                            weekList.add(dailyQuote);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "true");
                        ArrayList list = new ArrayList();
                        list.add(weekList);
                        bundle.putParcelableArrayList("list2", list);

                        // Sent under "list2" with msgWhat 2, for which KlineCallBack has no case.
                        action.transferAction(2, bundle, new KlineCallFactory().getCallBack());
                    } else if (parameter.getString("type").equals("month")) {
                        monthList = new ArrayList();
                        for (int i = 0; i < myCustResult.size(); i++) {
                            Map mapItem = myCustResult.getResult(i);

                            DailyQuote dailyQuote = new DailyQuote();

                            dailyQuote.setDate(Integer.parseInt(mapItem.get("0") + ""));
                            dailyQuote.setOpen(Integer.parseInt(mapItem.get("1") + ""));
                            dailyQuote.setHigh(Integer.parseInt(mapItem.get("2") + ""));
                            dailyQuote.setClose(Integer.parseInt(mapItem.get("3") + ""));
                            dailyQuote.setLow(Integer.parseInt(mapItem.get("4") + ""));
                            dailyQuote.setVolume(Long.parseLong(mapItem.get("5") + ""));
                            dailyQuote.setAmount(Float.parseFloat(mapItem.get("6") + ""));

                            monthList.add(dailyQuote);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "true");
                        ArrayList list = new ArrayList();
                        list.add(monthList);
                        bundle.putParcelableArrayList("list3", list);


                        // Sent under "list3" with msgWhat 3, which KlineCallBack also leaves to
                        // its default branch.
                        action.transferAction(3, bundle, new KlineCallFactory().getCallBack());
                    }

                } else {
                    // On a nonzero error code, the server's message is logged before the failure
                    // is sent.
                    Logger.info(KlineTask.class, errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    // Failures go to TimeChartCallBackFactory's callback, not to KlineCallBack,
                    // with msgWhat -1 and key "false".
                    action.transferAction(-1, bundle, new TimeChartCallBackFactory().createMessageCallBack());

                }
            } else {
                // A null body only logs here, and the UI is not notified.
                Logger.info(KlineTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException uee) {
            // Encoding failures are only logged. Other exceptions, including parse failures in any
            // row, send the failure message.
            Logger.info(KlineTask.class, "将JSON字符编码转换成gbk格式时出现异常", uee);
        } catch (Exception e) {
            // Any other exception is logged and then reported with the same -1 message as a server
            // error.
            Logger.info(KlineTask.class, "获取资讯要闻信息时出现异常", e);
            Bundle bundle = new Bundle();
            bundle.putString("key", "false");
            action.transferAction(-1, bundle, new TimeChartCallBackFactory().createMessageCallBack());
        }
    }
}
