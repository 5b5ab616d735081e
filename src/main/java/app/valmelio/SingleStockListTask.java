/*
 * Background task that fetches a page of stock quotes and turns each row into a
 * ValmelioSingleEntity whose eighteen fields are all strings. When "from" names
 * SingleStockSearchActivity, the result goes to the search screen's callbacks. Otherwise the
 * nested list, the paging values and "type" go to ValmelioCallBackFactory's refresh callback, with
 * msgWhat 2 for funcno 21100 and 1 for any other funcno. Error codes -110 and -111 send key "net",
 * and other error codes send key "false". A null body or an exception is only logged, so no
 * message is sent.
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
import com.jalvirex.garlalin.activitys.SingleStockSearchActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获取个股列表数据的异步线程
 */
public class SingleStockListTask implements CallBack.SchedulerCallBack {
    private String responseText;
    public ArrayList stockList;

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    private Parameter parameter = null;
    private String url = null;
    private byte[] responseBytes = null;

    public SingleStockListTask(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        // "name" is read and then removed before the post, so the request goes without it; the
        // value is returned to the callback under "name".
        String type = parameter.getString("name");
        parameter.removeParameter("name");
        try {
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));

                DebugLog.log("行情，个股列表数据data", responseText);


                MyCustResult myCustResult = new MyCustResult(responseText);
                int errorCode = myCustResult.errorCode();
                String errorMessage = myCustResult.errorMessage();


                // 判断请求是否成功，errorCode代表请求结果码
                if (errorCode == 0) {
                    stockList = new ArrayList();
                    if (null != myCustResult) {
                        if (myCustResult.size() > 0) {
                            for (int i = 0; i < myCustResult.size(); i++) {

                                Map mapItem = myCustResult.getResult(i);

                                ValmelioSingleEntity valmelio = new ValmelioSingleEntity();

                                // Columns by string index: 0 name, 1 code, 2 current price, 3
                                // setZuiGaoJia, 4 setZuiDiJia, 5 opening price, 6 yesterday price,
                                // 7 total amount, 8 setZongLiang, 9 market code, 10 code type, 11
                                // to 17 the remaining setters in order. Every value is kept as
                                // text via + "", so a missing column becomes the string "null"
                                // rather than an exception.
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
                        }
                    }
                    Bundle bundle = new Bundle();
                    ValmelioCallBackFactory valmelioCallBackFactory = new ValmelioCallBackFactory();

                    // A request from SingleStockSearchActivity expects one stock. Only the first
                    // row goes, under "data", to the detail callback; with no row the search
                    // screen gets an empty result and shows its hint.
                    if(null != parameter.getString("from") && parameter.getString("from").equals(SingleStockSearchActivity.class.getName())){
                        if (stockList.isEmpty()) {
                            ArrayList data = new ArrayList();
                            // Even with no rows, the empty list is nested in another list under
                            // "data" and sent with ResultDispatchFactory.RESULT_SUCCESS.
                            data.add(stockList);
                            bundle.putSerializable("data", data);
                            action.transferAction(ResultDispatchFactory.RESULT_SUCCESS, bundle, new ResultDispatchFactory().createCallBack());
                        } else {
                            // The first entity is cast to Serializable. If ValmelioSingleEntity
                            // does not implement it, the ClassCastException is only logged and no
                            // message is sent.
                            bundle.putSerializable("data", (Serializable) stockList.get(0));
                            action.transferAction(1, bundle, valmelioCallBackFactory.newDetailCallBack());
                        }
                    } else {
                        bundle.putString("key", "true");
                        ArrayList list = new ArrayList();
                        list.add(stockList);
                        bundle.putParcelableArrayList("list", list);
                        // The removed "name" value is returned here, along with the caller's
                        // "type".
                        bundle.putString("name" , type);
                        bundle.putString("type", parameter.getString("type"));
                        // curPage must be a decimal integer string; for example, "3" is stored as
                        // 3 under "1&2". A missing or non-numeric value throws, the outer catch
                        // only logs it, and no message is sent.
                        bundle.putInt("1&2", Integer.parseInt(parameter.getString("curPage")));
                        // funcno must be present; if getString returns null, the
                        // NullPointerException is logged and no message is sent.
                        if (parameter.getString("funcno").equals("21100")) {
                            action.transferAction(2, bundle, valmelioCallBackFactory.newRefreshCallBack());
                        } else {
                            action.transferAction(1, bundle, valmelioCallBackFactory.newRefreshCallBack());
                        }
                    }
                }  else if (errorCode == -110 || errorCode == -111) {
                    // Error codes -110 and -111 send key "net", so the refresh callback can tell
                    // this case apart from the "false" sent for other error codes.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "net");
                    action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
                } else {
                    Logger.info(SingleStockListTask.class, errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
                }
            } else {
                // A null body is only logged, and no callback hears of it.
                Logger.info(SingleStockListTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException uee) {
            Logger.info(SingleStockListTask.class, "将JSON字符编码转换成gbk格式时出现异常", uee);
        } catch (Exception e) {
            // Every other exception, including parse or missing-parameter failures, is logged and
            // no message is sent.
            Logger.info(SingleStockListTask.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
