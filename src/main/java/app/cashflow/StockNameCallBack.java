/*
 * Downloads the stock name list and either stores it in the local database or notifies the screen.
 * handler adds funcno 20007, posts the Parameter to the S info URL and wraps the decoded reply in
 * MyCustResult, whose rows are maps keyed by column-index strings. When the Parameter carries
 * save_to_db, the Context is taken out of it first and later used to build the StockDao that
 * receives the rows. Otherwise success goes out as transferAction code 0. Non-zero error numbers
 * are reported with code 1 or 2 through a NameListResult callback.
 */
package app.cashflow;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.finance.callback.NameListResult;
import app.history.StockDao;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StockNameCallBack implements CallBack.SchedulerCallBack {

    /**
     * Set only when save_to_db is present; StockDao is built with it.
     */
    private Context context;
    private Parameter parameter = null;
    private String requestUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    public StockNameCallBack(Parameter parameter) {
        this.parameter = parameter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handler(MessageAction msgAction) {

        requestUrl = ConfigStore.getInfoUrlS();
        parameter.addParameter("funcno", "20007");
        // The Context is removed before the post so the request carries only the plain parameters.
        // save_to_db itself stays in the Parameter and is checked again after the reply.
        if (parameter.isExistKey("save_to_db")) {
            context = (Context) parameter.getObject("context");
            parameter.removeParameter("context");
        }
        NameListResult actionFactory = new NameListResult();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(requestUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                MyCustResult result = new MyCustResult(responseText);
                int errorNo = result.errorCode();
                String errorInfo = result.errorMessage();
                if (errorNo == 0) {
                    List<PriceInfo> priceInfos = new ArrayList<>();
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            // Row maps use the string keys "0" to "5". A missing key makes
                            // toString throw and a non-numeric "5" makes Double.valueOf throw;
                            // both end in code 2.
                            Map<String, Object> map = result.getResult(i);
                            PriceInfo priceInfo = new PriceInfo();
                            priceInfo.setName(map.get("0").toString());
                            priceInfo.setCode(map.get("2").toString());
                            priceInfo.setMarket(map.get("1").toString());
                            priceInfo.setPyname(map.get("3").toString());
                            priceInfo.setType(map.get("4").toString());
                            // Column 5 is parsed as a number and stored as the open value.
                            priceInfo.setOpen(Double.valueOf(map.get("5").toString()));
                            priceInfos.add(priceInfo);
                        }
                    }
                    // On the save path recreateTable runs before insertAll, and no transferAction
                    // is sent at all.
                    if (parameter.isExistKey("save_to_db")) {
                        StockDao dao = new StockDao(context);
                        //创建表
                        dao.recreateTable();
                        dao.insertAll(priceInfos);
                        DebugLog.log("stock_name_sql", "---表创建完成---over");
                    } else {
                        msgAction.transferAction(0, null, actionFactory.createCallBack());
                    }
                } else if (errorNo == -110 || errorNo == -111) {
                    msgAction.transferAction(2, null, actionFactory.createCallBack());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    msgAction.transferAction(1, bundle, actionFactory.createCallBack());
                }
            } else {
                msgAction.transferAction(2, null, actionFactory.createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(StockNameCallBack.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            msgAction.transferAction(2, null, actionFactory.createCallBack());
        }
    }
}
