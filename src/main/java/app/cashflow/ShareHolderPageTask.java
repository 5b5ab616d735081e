/*
 * Fetches the circulating-shareholder page with function code 200006 from the ConfigStore T info
 * URL and stores it on the StockActivity instance through setCirculatingHolders. Each results
 * element is an object whose sh_names, pctof_total_shares and hold_sum_change strings fill one
 * ShareHolderInfo, in reply order. The MessageAction receives code 0 after storing, 1 with
 * error_code and msg for a nonzero error_no, or 2 for a null reply or any exception, each with an
 * ActionFactory callback. Only the code 0 and code 2 Bundles carry flag 6.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ShareHolderInfo;

import app.finance.callback.ActionFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流通股东列表异步调用
 *
 */
public class ShareHolderPageTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;


    public ShareHolderPageTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlT();
        this.params.addParameter("funcNo", "200006"); //功能号
        ActionFactory factory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                String response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                // A reply missing error_no or error_info throws here and is reported as code 2,
                // not code 1.
                int errorNo = jsonObject.getInt("error_no");
                String errorInfo = jsonObject.getString("error_info");
                if (errorNo == 0) {//通信成功
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    List<ShareHolderInfo> cshs = new ArrayList<>();
                    // A missing field in any element throws, and the list is then never stored, so
                    // a partly parsed page is not set on StockActivity.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ShareHolderInfo shareHolderInfo = new ShareHolderInfo();
                        shareHolderInfo.setShNames(object.getString("sh_names"));
                        shareHolderInfo.setPctofTotalShares(object.getString("pctof_total_shares"));
                        shareHolderInfo.setHoldSumChange(object.getString("hold_sum_change"));
                        cshs.add(shareHolderInfo);
                    }
                    // Setting the list before code 0 is sent lets the callback read the fresh list
                    // from StockActivity.
                    StockActivity.getInstance().setCirculatingHolders(cshs);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 6);
                    action.transferAction(0, bundle, factory.createCallback());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    action.transferAction(1, bundle, factory.createCallback());
                }
            } else {
                Logger.info(PriceLogTag.class, "获取数据失败");
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 6);
                action.transferAction(2, bundle, factory.createCallback());
            }
        } catch (Exception e) {
            Logger.info(PriceLogTag.class, "异常", e);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 6);
            action.transferAction(2, bundle, factory.createCallback());
        }
    }

}
