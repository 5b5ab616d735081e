/*
 * Fetches one quote record for an index or a single stock, copies it into a ValmelioDapanEntity
 * and hands it to ValmelioJumpCallBack, which opens the matching screen. The handler posts the
 * parameters to the S info URL, decodes the reply with the configured charset and parses it with
 * MyCustResult. On result code zero it builds the entity from the first row and sends a bundle
 * tagged key_dapan true, carrying the caller's type and the nested entity list. A nonzero code
 * sends key_dapan false with no list. A null reply or an exception is only logged.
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
 *
 * 指数/个股/市场 的数据获取
 **/
public class DapanEntityLoader implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter params = null;
    private String url = null;
    private byte[] responseBytes = null;
    private String responseText;
    /**
     * Assigned a new entity only when the result code is zero; other outcomes leave it as it was.
     */
    public ValmelioDapanEntity dapanEntity;

    private int page;

    private String type;

    /**
     * type is copied unchanged into the bundle, where ValmelioJumpCallBack compares it with dapan
     * and gegu to pick the screen.
     */
    public DapanEntityLoader(Parameter params, String type) {
        this.params = params;
        this.type = type;
    }


    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();
        try {

            responseBytes = new HttpRequest().post(url, params);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("data-大盘", responseText);
                MyCustResult myCustResult = new MyCustResult(responseText);
                int resultCode = myCustResult.errorCode();
                String msg = myCustResult.errorMessage();
                if (resultCode == 0) {

                    dapanEntity = new ValmelioDapanEntity();

                    // Only the first row is used, and its columns are keyed "0" through "17" in a
                    // fixed order. Concatenating with "" turns a missing key into the text "null"
                    // instead of throwing, so a short row still yields an entity.
                    Map<String, Object> map = myCustResult.getResult(0);
                    dapanEntity.setStock_name("" + map.get("0"));
                    dapanEntity.setStock_code("" + map.get("1"));
                    dapanEntity.setCurrent_price("" + map.get("2"));
                    dapanEntity.setZuiGaoJia("" + map.get("3"));
                    dapanEntity.setZuiDiJia("" + map.get("4"));
                    dapanEntity.setOpening_price("" + map.get("5"));
                    dapanEntity.setYesterday_price("" + map.get("6"));
                    dapanEntity.setTotal_amount("" + map.get("7"));
                    dapanEntity.setZongLiang("" + map.get("8"));
                    dapanEntity.setMarket_code("" + map.get("9"));
                    dapanEntity.setCode_type("" + map.get("10"));
                    dapanEntity.setChange("" + map.get("11"));
                    dapanEntity.setPriceChange("" + map.get("12"));
                    dapanEntity.setTurnover("" + map.get("13"));
                    dapanEntity.setPe("" + map.get("14"));
                    dapanEntity.setNetW("" + map.get("15"));
                    dapanEntity.setGdp("" + map.get("16"));
                    dapanEntity.setFlowvalue("" + map.get("17"));

                    // 通知UI渲染主线数据
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dapan", "true");//表明exe==0.
                    bundle.putString("type", type);
                    // The entity is wrapped in a list inside a list because
                    // ValmelioJumpCallBack unwraps get(0).get(0).
                    ArrayList entityList = new ArrayList();
                    ArrayList list = new ArrayList();
                    entityList.add(dapanEntity);
                    list.add(entityList);
                    bundle.putParcelableArrayList("dapanlist", list);
                    // The bundle goes with code 1 to the jump callback that ValmelioIntentFactory
                    // creates.
                    action.transferAction(1, bundle, new ValmelioIntentFactory().createCallBack());

                } else {
                    // A nonzero result code still sends a message, with key_dapan false and no
                    // dapanlist.
                    Logger.info(ValmelioDapanTask.class, msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dapan", "false");
                    action.transferAction(1, bundle, new ValmelioIntentFactory().createCallBack());

                }
            } else {
                // A null reply is only logged, and no message is sent.
                Logger.info(ValmelioDapanTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            // String throws this when the configured charset name is not supported.
            Logger.info(ValmelioDapanTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ValmelioDapanTask.class, "获取资讯要闻信息时出现异常", e);
        }

    }


}
