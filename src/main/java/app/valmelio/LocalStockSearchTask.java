package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;

import app.articledb.StockInfoDao;

import java.util.ArrayList;

/**
 * 个股本地搜索：在本地股票表（StockSearchTask 存入的 t_stock_info）中按代码、名称、拼音查找
 * "key"；找到的交给 SingleStockSearchActivity 的结果列表，找不到时改用网络搜索（20007）。
 */
public class LocalStockSearchTask implements CallBack.SchedulerCallBack {

    private Parameter params = null;

    public LocalStockSearchTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        try {
            String key = params.getString("key");
            StockInfoDao dao = new StockInfoDao((Context) params.getObject("context"));
            ArrayList results;
            try {
                results = dao.searchStocks(key);
            } finally {
                dao.close();
            }
            if (results.isEmpty()) {
                Parameter parameter = new Parameter();
                parameter.addParameter("funcno", "20007");
                parameter.addParameter("version", "1");
                parameter.addParameter("type", "0:1:9:10:2:17:18");
                parameter.addParameter("q", key);
                new StockSearchTask(parameter).handler(action);
                return;
            }
            ArrayList data = new ArrayList();
            data.add(results);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            action.transferAction(ResultDispatchFactory.RESULT_SUCCESS, bundle, new ResultDispatchFactory().createCallBack());
        } catch (Exception e) {
            Logger.info(LocalStockSearchTask.class, "本地搜索股票时出现异常", e);
            action.transferAction(ResultDispatchFactory.RESULT_NETWORK_ERROR, null, new ResultDispatchFactory().createCallBack());
        }
    }
}
