/*
 * Fetches a stock's shareholder list with function code 200007 from the ConfigStore T info URL and
 * stores it on the StockActivity instance through setFundHolders. Each element of results is an
 * object whose sh_names, pctof_total_shares and hold_sum_change strings fill one ShareHolderInfo.
 * Outcomes go to the MessageAction with an ActionFactory callback: 0 after the list is stored, 1
 * with error_code and msg for a nonzero error_no, and 2 for a null reply or any exception. The
 * code 0 and code 2 Bundles carry flag 6; the code 1 Bundle does not.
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
 * 股东列表异步调用
 *
 */
public class ShareHolderListTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;


    public ShareHolderListTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlT();
        this.params.addParameter("funcNo", "200007"); //功能号
        ActionFactory factory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                String response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                // Keys are snake_case error_no and error_info; a reply without them throws and is
                // reported as code 2 with flag 6.
                int errorNo = jsonObject.getInt("error_no");
                String errorInfo = jsonObject.getString("error_info");
                if (errorNo == 0) {//通信成功
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    List<ShareHolderInfo> shs = new ArrayList<>();
                    // An empty results array skips the loop, and an empty list is stored before
                    // success is reported.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ShareHolderInfo shareHolderInfo = new ShareHolderInfo();
                        shareHolderInfo.setShNames(object.getString("sh_names"));
                        shareHolderInfo.setPctofTotalShares(object.getString("pctof_total_shares"));
                        shareHolderInfo.setHoldSumChange(object.getString("hold_sum_change"));
                        shs.add(shareHolderInfo);
                    }
                    // The list is stored before code 0 is sent, so the receiver can read it from
                    // StockActivity when the callback runs.
                    StockActivity.getInstance().setFundHolders(shs);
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
