/*
 * Fetches a shareholder summary with function code 200005 from the ConfigStore T info URL and
 * stores one ShareHolderInfo on the StockActivity instance through setShareHolderInfo. Only the
 * first element of results is read, filling total_shares, total_sh, avg_share and a_floats. The
 * MessageAction receives code 0 after storing, 1 with error_code and msg for a nonzero error_no,
 * or 2 for a null reply or any exception, each with an ActionFactory callback. Code 0 and code 2
 * carry flag 6 in their Bundle.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 股东总结异步调用
 *
 */
public class ShareHolderSummaryTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;

    public ShareHolderSummaryTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlT();
        this.params.addParameter("funcNo", "200005"); //功能号
        ActionFactory factory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                String response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                // Snake_case error_no and error_info are required; if either is absent, the thrown
                // exception is reported as code 2.
                int errorNo = jsonObject.getInt("error_no");
                String errorInfo = jsonObject.getString("error_info");
                if (errorNo == 0) {//通信成功
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    // Any elements after the first are ignored. An empty results array makes
                    // getJSONObject(0) throw, so the catch reports code 2 with flag 6 and nothing
                    // is stored.
                    JSONObject object = jsonArray.getJSONObject(0);
                    ShareHolderInfo shareHolderInfo = new ShareHolderInfo();
                    shareHolderInfo.setTotalShares(object.getString("total_shares"));
                    shareHolderInfo.setTotalSh(object.getString("total_sh"));
                    shareHolderInfo.setAvgShare(object.getString("avg_share"));
                    shareHolderInfo.setaFloats(object.getString("a_floats"));
                    // The summary is set before code 0 is sent, so the receiver finds it on
                    // StockActivity.
                    StockActivity.getInstance().setShareHolderInfo(shareHolderInfo);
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
