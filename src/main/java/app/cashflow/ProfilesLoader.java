/*
 * Requests a company profile by HTTP POST to the URL from getInfoUrlT and delivers it as a
 * Parcelable ProfilesInfo stored in a bundle under "profilesInfo". handler decodes the reply with
 * the configured charset, checks error_no and error_info, and reads the results array as JSON
 * objects keyed by field name. Each path ends in one transferAction call with a new
 * StockProfileMessageCallback. The code is 0 with the profile, 1 for the two specially handled
 * error numbers, and 2 otherwise. Response state lives in fields, so each call overwrites the last
 * call's values.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.ProfilesInfo;

import app.finance.callback.StockProfileMessageCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 个股概况
 * 采用http请求实现
 */
public class ProfilesLoader
        implements CallBack.SchedulerCallBack {
    /**
     * A bundle is assigned here only on success. Failure paths pass their own new, empty bundles.
     */
    private Bundle bundle;
    /**
     * 参数们
     */
    private Parameter param;
    /**
     * 默认实例化创建
     */
    private HttpRequest httpRequest;
    /**
     * 请求到的数据
     */
    private String responseText;
    private byte[] responseBytes;
    private JSONObject responseJson;
    private JSONArray results;
    private JSONObject item;
    private ProfilesInfo profilesInfo;

    private int errorNo;
    private String errorInfo;


    public ProfilesLoader(Parameter param) {
        this.param = param;
        // One HttpRequest is created per loader and reused on every handler call, while the quote
        // loaders build one per call.
        this.httpRequest = new HttpRequest();
    }

    @Override
    public void handler(MessageAction action) {
        String url = ConfigStore.getInfoUrlT();
        try {
            responseBytes = httpRequest.post(url, param);
            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                responseJson = new JSONObject(responseText);
                // The keys are snake-case error_no and error_info, not errorNo and errorInfo as in
                // the quote loaders. A missing key throws, which ends in code 2.
                errorNo = responseJson.getInt("error_no");
                errorInfo = responseJson.getString("error_info");
                if (0 == errorNo) {

                    results = responseJson.getJSONArray("results");
                	
                    // An empty results array counts as no data and goes to code 2 rather than
                    // sending an empty profile.
                    if (results.length() > 0) {
                        /**
                         * 0: 中文名称
                         * 1: 上市日期
                         * 2: 所在城市
                         * 3: 核心业务
                         * 4: 行业分类
                         * 5: 发行价格
                         * 6: 发行股票
                         */
                        for (int i = 0; i < results.length(); i++) {
                            // Each item is read by key rather than by position. A missing field
                            // makes getString throw, which ends in code 2.
                            item = results.getJSONObject(i);
			                           
                            //构建数据
                            String chi_name = item.getString("chi_name");
                            String listed_date = item.getString("listed_date");
                            String city_name = item.getString("city_name");
                            String core_business = item.getString("core_business");
                            String one_level_name  = item.getString("one_level_name");
                            String c_issue_price = item.getString("c_issue_price");
                            String issue_share_on = item.getString("issue_share_on");
                            /**
                             * 数据封装在ProfilesInfo
                             */
                            profilesInfo = new ProfilesInfo(chi_name,listed_date,city_name,core_business,one_level_name,c_issue_price,issue_share_on);
                        }

                        bundle = new Bundle();
                        bundle.putParcelable("profilesInfo", profilesInfo);
                        action.transferAction(0, bundle, new StockProfileMessageCallback());
                    } else {
                        //没有数据
                        action.transferAction(
                                2,
                                new Bundle(), new StockProfileMessageCallback());
                    }

                } else if (-110 == errorNo || -111 == errorNo) {
                	// error_no -110 or -111 gives code 1 with an empty bundle; any other non-zero
                	// value gives code 2 with an empty bundle.
                	action.transferAction(1, new Bundle(), new StockProfileMessageCallback());
                } else {
                    // Any other non-zero error number, e.g. -1, lands here with code 2.
                    action.transferAction(2,
                            new Bundle(), new StockProfileMessageCallback());
                }
            } else {
                //没有返回数据
                action.transferAction(2,
                        new Bundle(), new StockProfileMessageCallback());
            }
        } catch (Exception e) {
            // Exceptions from the post, charset decoding or JSON parsing all end here. The
            // callback still gets code 2 with an empty bundle rather than null.
            Logger.info(getClass(), "获取个股分时图明细信息异常！", e);
            action.transferAction(2,
                    new Bundle(), new StockProfileMessageCallback());
        }

    }
}
