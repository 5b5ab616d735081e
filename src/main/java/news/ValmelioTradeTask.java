/*
 * Loads the industry rows related to one news article and sends them to the UI through a
 * MessageAction. The handler adds the session's user parameters, posts to the S info URL, decodes
 * the body and maps selected columns of each MyCustResult row to a ValmelioTradeEntity. Code 0
 * sends the list with key "true" and stock_type "trade" to the stock callback, and -2 sends what 4
 * to the login callback. Other codes and any exception send key "false" to the refresh callback,
 * and a null body is only logged.
 */
package news;

import android.os.Bundle;

import app.valmelio.ValmelioCallBackFactory;
import app.subscribe.LoginCallBackProvider;
import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 获得资讯要闻每条信息相关行业信息
 */
public class ValmelioTradeTask implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter parameter = null;
    public ArrayList entities;
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    private int pageNo;
    /**
     * Null with the one-argument constructor; it is copied only into the success bundle.
     */
    private String articleId;

    public ValmelioTradeTask(Parameter parameter) {
        this.parameter = parameter;
    }

    public ValmelioTradeTask(Parameter parameter, String id) {
        this.parameter = parameter;
        articleId = id;
    }

    @Override
    public void handler(MessageAction action) {
        infoUrl = ConfigStore.getInfoUrlS();
        UserSession userSession = UserSession.getInstance();
        // Adds the session's user fields to the same Parameter object before it is posted.
        userSession.addUserParameters(parameter);
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("资讯详情，相关股票，行业data", responseText);
                DebugLog.log("d", "---" + "资讯详情，相关股票，行业data" + responseText);
                MyCustResult infosResult = new MyCustResult(responseText);
                int code = infosResult.errorCode();
                String errorMessage = infosResult.errorMessage();
                if (code == 0) {
                    entities = new ArrayList();
                    if (infosResult != null && infosResult.size() > 0) {

                        for (int i = 0; i < infosResult.size(); i++) {
                            // Each row is a Map keyed by column position as a string.
                            Map result = infosResult.getResult(i);
                            ValmelioTradeEntity valmelioTradeEntity = new ValmelioTradeEntity();

                            // 赋值
                            valmelioTradeEntity.setIndustry_name(result.get("0") + "");
                            // Only columns 0, 1, 2, 6, 9, 10 and 13 are read, and the others are
                            // ignored. A missing column becomes the text "null" through the + ""
                            // concatenation.
                            valmelioTradeEntity.setIndustry_code(result.get("1") + "");
                            valmelioTradeEntity.setCurrentprice(result.get("2") + "");
                            valmelioTradeEntity.setYesterdayprice(result.get("6") + "");
                            valmelioTradeEntity.setZhangDieFu(result.get("9") + "");
                            valmelioTradeEntity.setLingZhangGuCode(result.get("10") + "");
                            valmelioTradeEntity.setLingZhangGuName(result.get("13") + "");
                            entities.add(valmelioTradeEntity);
                        }
                    }
                    Bundle bundle = new Bundle();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(entities);
                    //这个key 就是判断 数据获得成功
                    bundle.putString("key", "true");
                    // "trade" is the one value that differs from the single-stock task's success
                    // bundle, which uses "single".
                    bundle.putString("stock_type", "trade");
                    bundle.putString("article_id", articleId);
                    bundle.putParcelableArrayList("list", arrayList);
                    action.transferAction(1, bundle, new StockCallBackProvider().getCallBack());
                } else if (-2 == code) {
                    // Session code -2 redirects with what 4 and no bundle.
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else {
                    Logger.info(ValmelioTradeTask.class, errorMessage);
                    // The failure bundle holds only key "false" and has no article_id, unlike the
                    // single-stock task's failure bundle.
                    Bundle bundle = new Bundle();
                    //这个key 就是判断 数据获得成功
                    bundle.putString("key", "false");
                    action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
                }
            } else {
                // A null body sends nothing, while both exceptions below send key "false".
                Logger.info(ValmelioTradeTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ValmelioTradeTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            // Both catch blocks send the same "false" reply as an error code, so a failed request
            // still reaches the refresh callback.
            Bundle bundle = new Bundle();
            bundle.putString("key", "false");
            action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
        } catch (Exception e) {
            Logger.info(ValmelioTradeTask.class, "获取资讯要闻信息时出现异常", e);
            Bundle bundle = new Bundle();
            bundle.putString("key", "false");
            action.transferAction(1, bundle, new ValmelioCallBackFactory().newRefreshCallBack());
        }
    }
}
