/*
 * Background task that posts its parameters unchanged, maps each reply row to a
 * ValmelioDapanEntity and sends the list, nested as element 0 under "list" with key "true" and
 * msgWhat 1, to DapanListCallBack. That callback copies the rows into the cached list shown on the
 * market screen. A nonzero error code is logged and reported with key "false". A null body or an
 * exception is only logged, so the screen keeps its old rows.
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
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获取大盘数据的异步线程
 */
public class ValmelioDapanTask implements CallBack.SchedulerCallBack {
    private int pageNo;
    private String responseText;
    public ArrayList dapanList;

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    private Parameter parameter = null;
    private String url = null;
    private byte[] responseBytes = null;

    public ValmelioDapanTask(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        try {
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));

                DebugLog.log("data-大盘", responseText);


                MyCustResult myCustResult = new MyCustResult(responseText);
                int errorCode = myCustResult.errorCode();
                String errorMessage = myCustResult.errorMessage();

                // 判断请求是否成功，errorCode代表请求结果码
                if(errorCode == 0) {
                    // A fresh list is built on each run; the receiver copies its rows into the
                    // cached list rather than keeping this instance.
                    dapanList = new ArrayList();
                    if (null != myCustResult) {
                        if (myCustResult.size() > 0) {
                            for (int i = 0; i < myCustResult.size(); i++) {

                                Map mapItem = myCustResult.getResult(i);

                                ValmelioDapanEntity valmelio = new ValmelioDapanEntity();

                                // Column order matches the stock list tasks: 0 name, 1 code, 2
                                // current price, 3 setZuiGaoJia, 4 setZuiDiJia, 5 opening price, 6
                                // yesterday price, and so on up to 17. Values stay strings, so a
                                // row whose column "2" holds 3050.12 gets current price "3050.12",
                                // and a missing column becomes "null".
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

                                dapanList.add(valmelio);
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");
                    ArrayList list = new ArrayList();
                    // Nested as element 0 because DapanListCallBack reads wrapper.get(0).
                    list.add(dapanList);
                    bundle.putParcelableArrayList("list", list);

                    ValmelioDapanCallFactory valmelioCallBackFactory = new ValmelioDapanCallFactory();

                    // DapanListCallBack does not check msgWhat; it relies on the "list" entry and
                    // the cache.
                    action.transferAction(1, bundle, valmelioCallBackFactory.getCallBack());// 传到主界面
                } else {
                    // On a nonzero error code, the server's error message is logged before key
                    // "false" is sent.
                    Logger.info(ValmelioDapanTask.class, errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    // Errors go to ValmelioCallBackFactory's refresh callback, not to the Dapan
                    // callback, with key "false".
                    action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());

                }
            } else {
                // A null body is only logged, with no message to the UI.
                Logger.info(ValmelioDapanTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException uee) {
            Logger.info(ValmelioDapanTask.class, "将JSON字符编码转换成gbk格式时出现异常", uee);
        } catch (Exception e) {
            // Exceptions, such as a row-mapping failure, are logged and no message is sent.
            Logger.info(ValmelioDapanTask.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
