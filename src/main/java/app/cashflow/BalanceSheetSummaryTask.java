/*
 * Posts the stored request parameters to the configured info URL and sends one ZcfzbJInfo summary,
 * built from the reply's "results" array, through the MessageAction with a StockFinanceCallBack.
 * Success goes out as action 0 with the bean under the key zcfzbJInfo. An empty array, a nonzero
 * error_no, a null reply or any exception sends action 2 with an empty bundle.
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
import com.jalvirex.android.price.beans.ZcfzbJInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.finance.callback.StockFinanceCallBack;

public class BalanceSheetSummaryTask  implements CallBack.SchedulerCallBack{

    private Parameter parameter;
    private byte[] responseBytes;
    private String responseText;
    private JSONObject root;
    private JSONObject item;
    private int errorNo;
    private String errorInfo;
    private JSONArray resultArray;
    private MemberCache cache = DataCache.getInstance().getCache();
    private Bundle bundle;
    private HttpRequest request;
    private ZcfzbJInfo summaryInfo;

    /**
     * One HttpRequest is created here and reused by every handler call.
     */
    public BalanceSheetSummaryTask(Parameter parameter){
        this.parameter=parameter;
        //创建http对象
        request=new HttpRequest();
    }
    /**
     * Every nonzero error_no sends action 2.
     */
    @Override
    public void handler(MessageAction messageAction) {

        try
        {
            responseBytes = request.post(ConfigStore.getInfoUrlT(), parameter);
            if(responseBytes!=null)
            {
                responseText = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
                root = new JSONObject(responseText);
                errorNo = root.getInt("error_no");
                // error_info must be present even when error_no is 0, since getString throws
                // without it and the catch block then sends action 2.
                errorInfo = root.getString("error_info");
                if(errorNo == 0)
                {
                        //获取资产负债表简数据
                        resultArray = root.getJSONArray("results");
                        if(resultArray.length()>0){
                            // Each pass replaces summaryInfo, so only the last element is sent:
                            // with three results, the bean holds element 2's values. Every element
                            // is still read, so a missing key in any of them throws and ends in
                            // action 2.
                            for(int i = 0; i<resultArray.length();i++){
                                item = resultArray.getJSONObject(i);
                                String bvps=item.getString("bvps");
                                String roe=item.getString("roe");
                                String totalAsset=item.getString("total_asset");
                                String totalLiab=item.getString("total_liab");
                                String  shequity=item.getString("shequity");
                                // All five strings are read before the constructor runs, in the
                                // order bvps, roe, total_asset, total_liab, shequity.
                                summaryInfo=new ZcfzbJInfo(bvps,roe,totalAsset,totalLiab,shequity);
                            }
                            bundle = new Bundle();
                            bundle.putParcelable("zcfzbJInfo",summaryInfo);
                            messageAction.transferAction(0, bundle, new StockFinanceCallBack());
                        }else{
                            // An empty results array is reported with the same action 2 as a
                            // failed request.
                            messageAction.transferAction(2, new Bundle(), new StockFinanceCallBack());
                        }
                }
                else
                {
                    //增加接口请求异常回调处理
                    messageAction.transferAction(2, new Bundle(), new StockFinanceCallBack());

                }

            }
            else
            {
                messageAction.transferAction(2, new Bundle(), new StockFinanceCallBack());

            }
        }
        catch(Exception ex)
        {
            Logger.info(this.getClass(),"\u83b7\u53d6\u8d44\u4ea7\u8d1f\u503a\u8868\u7b80\u6570\u636e\u5f02\u5e38!",ex);
            //增加异常回调处理
            messageAction.transferAction(2, new Bundle(), new StockFinanceCallBack());
        }
    }
}
