/*
 * Background task that fetches a page of stock quotes for list screens and maps each row to a
 * ValmelioSingleEntity. The list is sent under "list" with key "true" to
 * ValmelioListCallBackFactory's load-more callback, with msgWhat 2 when funcno is 21100 and 1
 * otherwise. Error codes -110 and -111, any other error code, and a null body all send key "two"
 * with msgWhat 1 to that same callback. Only an exception ends with a log line and no message.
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
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获取股票列表数据的异步线程
 */
public class ValmelioStockListTask implements CallBack.SchedulerCallBack {
    private int pageNo;
    private String responseText;
    public ArrayList stockList;

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    private Parameter parameter = null;
    private String url = null;
    private byte[] responseBytes = null;

    public ValmelioStockListTask(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        try {
            responseBytes = new HttpRequest().post(url, parameter);
            // A null body is sent as key "two", like an error code.
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));

                DebugLog.log("data11", responseText);

                MyCustResult myCustResult = new MyCustResult(responseText);
                int errorCode = myCustResult.errorCode();
                String errorMessage = myCustResult.errorMessage();

                // 判断请求是否成功，errorCode代表请求结果码
                if(errorCode == 0){
                    // There is no size guard: an empty result leaves the loop unrun, and an empty
                    // list is still sent with key "true".
                    stockList = new ArrayList();

                    for (int i = 0 ; i < myCustResult.size() ; i++) {

                        Map mapItem = myCustResult.getResult(i);

                        ValmelioSingleEntity valmelio = new ValmelioSingleEntity();

                        // Columns by string index, the same order as the other list tasks: 0 name,
                        // 1 code, 2 current price, up to 17 for setFlowvalue. Values are kept as
                        // text via + "", so a missing column becomes "null".
                        valmelio.setStock_name(mapItem.get("0") + "");
                        valmelio.setStock_code(mapItem.get("1") + "");
                        valmelio.setCurrent_price(mapItem.get("2") + "");
                        valmelio.setZuiGaoJia(mapItem.get("3") + "");
                        valmelio.setZuiDiJia(mapItem.get("4") + "");
                        valmelio.setOpening_price(mapItem.get("5") + "");
                        valmelio.setYesterday_price(mapItem.get("6") + "");
                        valmelio.setTotal_amount(mapItem.get("7") + "");
                        valmelio.setZongLiang(mapItem.get("8") + "");
                        valmelio.setMarket_code(mapItem.get("9") + "");
                        valmelio.setCode_type(mapItem.get("10") + "");

                        valmelio.setChange(mapItem.get("11") + "");
                        valmelio.setPriceChange(mapItem.get("12") + "");

                        valmelio.setTurnover(mapItem.get("13") + "");
                        valmelio.setPe(mapItem.get("14") + "");
                        valmelio.setNetW(mapItem.get("15") + "");
                        valmelio.setGdp(mapItem.get("16") + "");
                        valmelio.setFlowvalue(mapItem.get("17") + "");

                        stockList.add(valmelio);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");
                    ArrayList list = new ArrayList();
                    // The row list is nested as the only element of the outer list stored under
                    // "list".
                    list.add(stockList);
                    bundle.putParcelableArrayList("list", list);
                    ValmelioListCallBackFactory valmelioListCallBackFactory = new ValmelioListCallBackFactory();

                    // funcno must be present; if getString returns null, the exception is only
                    // logged and no message is sent, unlike the failure branches below.
                    if (parameter.getString("funcno").equals("21100")) {
                        action.transferAction(2, bundle, valmelioListCallBackFactory.newLoadMoreCallBack());
                    } else{
                        action.transferAction(1, bundle, valmelioListCallBackFactory.newLoadMoreCallBack());
                    }

                } else if(errorCode == -110 || errorCode == -111){
                    // These codes send the same "two" message as other errors but write no log
                    // line.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "two");
                    action.transferAction(1, bundle, new ValmelioListCallBackFactory()
                            .newLoadMoreCallBack());
                } else {
                    // Logs the numeric code together with the server message before sending "two".
                    Logger.info(ValmelioStockListTask.class, "获取数据失败: " + errorCode + " " + errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "two");
                    action.transferAction(1, bundle, new ValmelioListCallBackFactory()
                            .newLoadMoreCallBack());
                }
            } else {
                Logger.info(ValmelioStockListTask.class, "获取数据失败");
                Bundle bundle = new Bundle();
                bundle.putString("key", "two");
                action.transferAction(1, bundle, new ValmelioListCallBackFactory()
                        .newLoadMoreCallBack());
            }
        } catch (UnsupportedEncodingException uee) {
            // An encoding failure is only logged, so the list screen gets no "two" message in this
            // case.
            Logger.info(ValmelioStockListTask.class, "将JSON字符编码转换成gbk格式时出现异常", uee);
        } catch (Exception e) {
            // Any other exception, such as a missing funcno, is logged without telling the
            // callback.
            Logger.info(ValmelioStockListTask.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
