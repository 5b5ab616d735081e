/*
 * Runs a fuzzy stock search on the server and either shows the matches or, when save_to_db is set,
 * stores them in the local stock table. The handler posts the parameters and turns each reply row
 * into a StockInfoEntity, then branches on save_to_db. The store path recreates the table, inserts
 * all rows inside a begin/end transaction pair and marks the current date in the update_data
 * preferences. The display path sends the wrapped list to ResultDispatchCallBack. Failures map to
 * RESULT_ERROR with code and message, or to RESULT_NETWORK_ERROR for codes -110 and -111, a null
 * reply, or any exception except an unsupported charset.
 */
package app.valmelio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.StockInfoEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import app.account.TimeManager;
import app.articledb.StockInfoDao;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个股模糊搜索
 **/
public class StockSearchTask
        implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter params = null;
    private String url = null;
    private String responseText;
    private byte[] responseBytes = null;
    private TimeManager timeHelper = TimeManager.getInstance();
    /**
     * Set only when save_to_db is present; the store branch below uses it for both the DAO and the
     * preferences.
     */
    private Context context;

    public StockSearchTask(Parameter params) {
        this.params = params;

    }

    @Override
    public void handler(MessageAction action) {
        url = ConfigStore.getInfoUrlS();

        // The context is taken out of the parameters before posting so it is not sent with the
        // request; it is kept in the field for later use.
        if(params.isExistKey("save_to_db")){
            context = (Context) params.getObject("context");
            params.removeParameter("context");
        }

        // One factory serves every outcome; each transferAction below asks it for a new callback.
        ResultDispatchFactory resultDispatchFactory = new ResultDispatchFactory();
        try {
            responseBytes = new HttpRequest().post(url, params);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info(StockSearchTask.class, "个股搜索结果：" + responseText);
                MyCustResult myCustResult = new MyCustResult(responseText);
                int resultCode = myCustResult.errorCode();
                String msg = myCustResult.errorMessage();
                if (resultCode == 0) {

                    List<StockInfoEntity> results = new ArrayList<>();

                    if (myCustResult != null) {
                        if (myCustResult.size() > 0) {

                            // Columns are read by position key: "0" name, "1" market, "2" code,
                            // "3" abbreviation, "4" type. Note that code comes from "2" and market
                            // from "1". A missing column makes toString throw, and the outer catch
                            // turns that into RESULT_NETWORK_ERROR.
                            for (int i = 0; i < myCustResult.size(); i++) {

                                Map<String, Object> map = myCustResult.getResult(i);
                                StockInfoEntity stockInfoEntity = new StockInfoEntity();
                                stockInfoEntity.setStockname(map.get("0").toString());
                                stockInfoEntity.setStockcode(map.get("2").toString());
                                stockInfoEntity.setStockmarket(map.get("1").toString());
                                stockInfoEntity.setAbbreviation(map.get("3").toString());
                                stockInfoEntity.setType(map.get("4").toString());
                                results.add(stockInfoEntity);

                            }
                        }
                    }

                    // This checks the same flag as above, so context has been set whenever this
                    // branch runs. On success this path sends no message to the UI.
                    if(params.isExistKey("save_to_db")){

                        StockInfoDao stockInfoDao = new StockInfoDao(context);
                        stockInfoDao.recreateTable();
                        stockInfoDao.beginTransaction();
                        stockInfoDao.insertAll(results);
                        stockInfoDao.endTransaction();

                        String time = Utilities.parseDateTimeToString(timeHelper.getCurrentDate(), false);

                        // Spaces are removed so the preference key holds none; the key is set to
                        // true after each stored refresh.
                        if(time.contains(" "))
                            time = time.replace(" ", "");

                        SharedPreferences sharedPreferences = context.getSharedPreferences("update_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(time, true);
                        // commit writes the preference synchronously before the handler returns;
                        // its boolean result is not checked.
                        editor.commit();

                    } else {
                        // On the display path the list is wrapped one level, which matches the
                        // get(0) in ResultDispatchCallBack.
                        Bundle bundle = new Bundle();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(results);
                        bundle.putSerializable("data", arrayList);
                        action.transferAction(ResultDispatchFactory.RESULT_SUCCESS, bundle, resultDispatchFactory.createCallBack());

                    }

                } else {

                    // These two codes are shown as a network problem with no bundle, and the
                    // return skips the generic error message below.
                    if(resultCode == -110 || resultCode == -111){

                        action.transferAction(ResultDispatchFactory.RESULT_NETWORK_ERROR, null, resultDispatchFactory.createCallBack());

                        return;

                    }

                    Logger.info(StockSearchTask.class, msg);
                    Bundle bundle = new Bundle();
                    // The code is stored as text, and ResultDispatchCallBack puts it into the
                    // prompt together with msg.
                    bundle.putString("error_code", String.valueOf(resultCode));
                    bundle.putString("msg", msg);
                    action.transferAction(ResultDispatchFactory.RESULT_ERROR, bundle, resultDispatchFactory.createCallBack());
                }
            } else {
                Logger.info(StockSearchTask.class, "获取数据失败");
                // A null reply is reported to the UI as a network error.
                action.transferAction(ResultDispatchFactory.RESULT_NETWORK_ERROR, null, resultDispatchFactory.createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            // This branch only logs, so an unsupported charset sends nothing to the UI, unlike
            // every other exception.
            Logger.info(StockSearchTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            e.printStackTrace();
            action.transferAction(ResultDispatchFactory.RESULT_NETWORK_ERROR, null, resultDispatchFactory.createCallBack());
        }

    }

}
