/*
 * Loads quote rows for the stocks tied to one news article and passes them to the UI through a
 * MessageAction. The handler posts the parameter to the S info URL, decodes the body with the
 * configured charset and reads rows by index from MyCustResult. Each row becomes a
 * ValmelioSingleEntity. The list travels with the article id and stock_type "single".
 */
package news;

import android.os.Bundle;

import app.valmelio.ValmelioCallBackFactory;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获得资讯要闻每条信息相关股票信息
 */
public class ValmelioSingleTask implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter parameter = null;
    /**
     * Set only on code 0 and public, so the parsed rows stay readable after handler returns.
     */
    public ArrayList entities;
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    private int pageNo;
    /**
     * Null when the one-argument constructor is used, so both bundles then carry a null
     * article_id.
     */
    private String articleId;

    public ValmelioSingleTask(Parameter parameter) {
        this.parameter = parameter;
    }

    public ValmelioSingleTask(Parameter parameter, String id) {
        this.parameter = parameter;
        articleId = id;
    }

    /**
     * Posts the parameter to the S info URL and maps each result row to a ValmelioSingleEntity.
     * Code 0 sends what 1 to the stock callback, and any other code sends key "false" to the
     * refresh callback. A null body or any exception is only logged, so no callback runs.
     */
    @Override
    public void handler(MessageAction action) {
        // Unlike the trade task, this request gets no user session parameters added.
        infoUrl = ConfigStore.getInfoUrlS();
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, parameter);
            if (responseBytes != null) {
                // The charset name comes from config; an unknown name throws
                // UnsupportedEncodingException, which is only logged.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                MyCustResult infosResult = new MyCustResult(responseText);
                int code = infosResult.errorCode();
                String errorMessage = infosResult.errorMessage();
                if (code == 0) {
                    entities = new ArrayList();
                    if (infosResult != null && infosResult.size() > 0) {

                        for (int i = 0; i < infosResult.size(); i++) {
                            // Each row is a Map keyed by column position as a string, from "0" to
                            // "17".
                            Map result = infosResult.getResult(i);
                            ValmelioSingleEntity valmelioSingleEntity = new ValmelioSingleEntity();

                            // 赋值
                            valmelioSingleEntity.setStock_name(result.get("0") + "");
                            // Concatenating with "" turns every value into a String and turns a
                            // missing column into the text "null". For example, a row without key
                            // "1" gives the stock code "null".
                            valmelioSingleEntity.setStock_code(result.get("1") + "");
                            valmelioSingleEntity.setCurrent_price(result.get("2") + "");
                            valmelioSingleEntity.setZuiGaoJia(result.get("3") + "");
                            valmelioSingleEntity.setZuiDiJia(result.get("4") + "");
                            valmelioSingleEntity.setOpening_price(result.get("5") + "");
                            valmelioSingleEntity.setYesterday_price(result.get("6") + "");
                            valmelioSingleEntity.setTotal_amount(result.get("7") + "");
                            valmelioSingleEntity.setZongLiang(result.get("8") + "");
                            valmelioSingleEntity.setMarket_code(result.get("9") + "");
                            valmelioSingleEntity.setCode_type(result.get("10") + "");
                            valmelioSingleEntity.setChange(result.get("11") + "");
                            valmelioSingleEntity.setPriceChange(result.get("12") + "");
                            valmelioSingleEntity.setTurnover(result.get("13") + "");
                            valmelioSingleEntity.setPe(result.get("14") + "");
                            valmelioSingleEntity.setNetW(result.get("15") + "");
                            valmelioSingleEntity.setGdp(result.get("16") + "");
                            valmelioSingleEntity.setFlowvalue(result.get("17") + "");
                            entities.add(valmelioSingleEntity);
                        }
                    }
                    // The entity list is wrapped as the single element of "list", which receivers
                    // unwrap with get(0).
                    Bundle bundle = new Bundle();
                    //这个key 就是判断 数据获得成功
                    bundle.putString("key", "true");
                    // stock_type holds "single" here and "trade" in the trade task; otherwise the
                    // two success bundles have the same keys.
                    bundle.putString("stock_type", "single");
                    bundle.putString("article_id", articleId);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(entities);
                    bundle.putParcelableArrayList("list", arrayList);
                    // Success goes to the stock callback and failure to the refresh callback, both
                    // with what 1.
                    action.transferAction(1, bundle, new StockCallBackProvider().getCallBack());
                } else {
                    Logger.info(ValmelioSingleTask.class, errorMessage);
                    Bundle bundle = new Bundle();
                    // The failure bundle keeps article_id, the same key the success bundle uses.
                    bundle.putString("article_id", articleId);
                    //这个key 就是判断 数据获得成功
                    bundle.putString("key", "false");
                    action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
                }
            } else {
                // A null body sends no message.
                Logger.info(ValmelioSingleTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ValmelioSingleTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ValmelioSingleTask.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
