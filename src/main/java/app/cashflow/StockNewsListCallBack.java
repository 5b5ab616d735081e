/*
 * Fetches a list of stock news and routes it by the funcNo parameter. handler posts the caller's
 * Parameter to the T info URL, checks error_no, and reads the items from the "data" member of the
 * first element of "results". Each item becomes a StkNewsInfo with a time label built from
 * gathertime through TimeUtils. funcNo 200100 and 200102 each refresh StockActivity's preview and
 * fill the News1 and News2 cache keys respectively. 200104 only fills News3, the key that
 * StockNewsCallBack also writes. Success and the code 2 failures carry flag 2, while server errors
 * carry error_code and msg instead.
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
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.TimeUtils;

import app.finance.callback.ActionFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockNewsListCallBack implements CallBack.SchedulerCallBack {
    /**
     * Per-request state, overwritten on each handler call.
     */
    private String requestUrl = null;
    private byte[] responseBytes = null;
    private Parameter parameter;
    private String responseText;
    /**
     * Shared cache; readers find the news lists here under the key chosen by funcNo.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    public StockNewsListCallBack(Parameter parameter) {
        this.parameter = parameter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handler(MessageAction msgAction) {
        requestUrl = ConfigStore.getInfoUrlT();
        ActionFactory actionFactory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(requestUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject object = new JSONObject(responseText);

                int errorNo = object.getInt("error_no");
                String errorInfo = object.getString("error_info");

                if (errorNo == 0) {
                    JSONArray array = object.getJSONArray("results");
                    List<StkNewsInfo> stkNewsInfos = new ArrayList<StkNewsInfo>();
                    if (array.length() > 0) {
                        // Only the first element of results is read; any further elements are
                        // ignored.
                        JSONObject firstResult = array.getJSONObject(0);
                        // A first element without a "data" array throws and is reported as code 2.
                        JSONArray newsArray = firstResult.getJSONArray("data");
                        if (newsArray.length() > 0) {
                            for (int i = 0; i < newsArray.length(); i++) {
                                JSONObject jsonObject = newsArray.getJSONObject(i);
                                StkNewsInfo stkNewsInfo = new StkNewsInfo();
                                String guid = jsonObject.getString("guid");
                                String author = jsonObject.getString("author");
                                String title = jsonObject.getString("title");
                                String articleid = jsonObject.getString("articleid");
                                String source = jsonObject.getString("source");
                                String gathertime_e = jsonObject.getString("gathertime");
                                String lastmodifytime = jsonObject.getString("lastmodifytime");
                                String createdate = jsonObject.getString("createdate");
                                String gatheruptime = jsonObject.getString("gatheruptime");

                                String newHead = "";
                                // Items with an empty gathertime are dropped from the list.
                                if (gathertime_e.length() > 0) {
                                    // A result of -1 gives "昨天" when isRecent holds and otherwise
                                    // the first ten characters. A result of 0 gives characters 11
                                    // to 15, and 1 gives the first ten. Other results leave the
                                    // label empty, and strings that are too short throw, ending in
                                    // code 2.
                                    switch (TimeUtils.compareWithToday(gathertime_e)) {
                                        case -1:
                                            if (TimeUtils.isRecent(gathertime_e)) newHead += "昨天";
                                            else newHead += gathertime_e.substring(0, 10);
                                            break;
                                        case 0:
                                            newHead += gathertime_e.substring(11, 16);
                                            break;
                                        case 1:
                                            newHead += gathertime_e.substring(0, 10);
                                            break;
                                    }
                                    if (articleid != null) stkNewsInfo.setArticleid(articleid);
                                    if (author != null) stkNewsInfo.setAuthor(author);
                                    if (createdate != null) stkNewsInfo.setCreatedate(createdate);
                                    if (gathertime_e != null) stkNewsInfo.setGathertime(gathertime_e);
                                    // The computed label is stored in gatheruptime in place of the
                                    // server's gatheruptime value.
                                    if (gatheruptime != null) stkNewsInfo.setGatheruptime(newHead);
                                    if (guid != null) stkNewsInfo.setGuid(guid);
                                    if (lastmodifytime != null)
                                        stkNewsInfo.setLastmodifytime(lastmodifytime);
                                    if (source != null) stkNewsInfo.setSource(source);
                                    if (title != null) stkNewsInfo.setTitle(title);
                                    stkNewsInfos.add(stkNewsInfo);
                                }
                            }
                        }
                    }
                    // This check reads funcNo with a capital N. A value other than the three
                    // listed caches nothing but still reports success.
                    if (parameter.getString("funcNo").equals("200100")) {
                        StockActivity.getInstance().fillNewsPreview(stkNewsInfos);
                        memberCache.addCacheItem("StockDetailsActivityNews1Request", stkNewsInfos);
                    } else if (parameter.getString("funcNo").equals("200102")) {
                        StockActivity.getInstance().fillNewsPreview(stkNewsInfos);
                        memberCache.addCacheItem("StockDetailsActivityNews2Request", stkNewsInfos);
                    } else if (parameter.getString("funcNo").equals("200104")) {
                        memberCache.addCacheItem("StockDetailsActivityNews3Request", stkNewsInfos);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    // flag 2 is sent even when no items survived parsing.
                    msgAction.transferAction(0, bundle, actionFactory.createCallBack());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    msgAction.transferAction(1, bundle, actionFactory.createCallBack());
                }
            } else {
                // The no-response failure also carries flag 2, the same flag as on success.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                Logger.info(PriceLogTag.class, "获取数据失败");
                msgAction.transferAction(2, bundle, actionFactory.createCallBack());
            }
        } catch (Exception e) {
            Logger.info(PriceLogTag.class, "异常", e);
            // Exceptions, including a missing key in any item, also report code 2 with flag 2.
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            msgAction.transferAction(2, bundle, actionFactory.createCallBack());
        }
    }
}
