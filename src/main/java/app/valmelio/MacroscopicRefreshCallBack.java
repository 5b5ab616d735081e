/*
 * Searches the local stock table for a key and sends the matches to ResultDispatchCallBack, with
 * no network call. The Context stored under context opens a StockInfoDao, and searchStocks runs
 * with the key value. The result is wrapped in an outer list under data and sent with
 * RESULT_SUCCESS.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.entitys.StockInfoEntity;
import app.articledb.StockInfoDao;

import java.util.ArrayList;

/**
 * 本地数据库股票搜索
 **/
public class MacroscopicRefreshCallBack
        implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private Parameter params = null;
    private String url = null;
    private String responseText;
    private byte[] responseBytes = null;

    public MacroscopicRefreshCallBack(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        StockInfoDao stockInfoDao = new StockInfoDao((Context) params.getObject("context"));
        ArrayList<StockInfoEntity> stockInfoEntities = stockInfoDao.searchStocks(params.getString("key"));
        Bundle bundle = new Bundle();
        ArrayList list = new ArrayList();
        // The one-level wrapping matches StockSearchTask's network results, so
        // ResultDispatchCallBack reads both sources with the same get(0).
        list.add(stockInfoEntities);
        bundle.putSerializable("data", list);
        action.transferAction(ResultDispatchFactory.RESULT_SUCCESS, bundle, new ResultDispatchFactory().createCallBack());
    }
}
