/*
 * Loads news items for a stock from the T info URL and hands them to the stock screen and the
 * cache. handler posts the caller's Parameter as given and reads an error_no/error_info envelope.
 * Each object in "results" becomes a StkNewsInfo with a short display label derived from its
 * gathertime through TimeUtils. The list goes to StockActivity.fillNewsPreview and into the member
 * cache under the News3 key. The outcome is sent through transferAction with code 0, 1 or 2 and an
 * ActionFactory callback.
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

public class StockNewsCallBack implements CallBack.SchedulerCallBack {

    /**
     * Per-request state, replaced on each handler call.
     */
    private String requestUrl = null;
    private byte[] responseBytes = null;
    private Parameter parameter;
    private String responseText;
    private MemberCache memberCache = DataCache.getInstance().getCache();

    public StockNewsCallBack(Parameter parameter) {
        this.parameter = parameter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handler(MessageAction msgAction) {
        // Unlike the quote callbacks, no funcno is added here; the Parameter is posted exactly as
        // the caller built it.
        requestUrl = ConfigStore.getInfoUrlT();
        ActionFactory actionFactory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(requestUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject object = new JSONObject(responseText);

                // This endpoint uses snake_case error keys; a reply without error_no throws and is
                // reported as code 2.
                int errorNo = object.getInt("error_no");
                String errorInfo = object.getString("error_info");

                if (errorNo == 0) {
                    JSONArray newsArray = object.getJSONArray("results");
                    List<StkNewsInfo> stkNewsInfos = new ArrayList<StkNewsInfo>();
                    if (newsArray.length() > 0) {
                        for (int i = 0; i < newsArray.length(); i++) {
                            JSONObject jsonObject = newsArray.getJSONObject(i);
                            StkNewsInfo stkNewsInfo = new StkNewsInfo();
                            // getString throws for a missing key, so one incomplete item aborts
                            // the whole list and ends in code 2.
                            String guid = jsonObject.getString("guid");
                            String author = jsonObject.getString("author");
                            String title = jsonObject.getString("title");
                            String articleid = jsonObject.getString("articleid");
                            String source = jsonObject.getString("source");
                            String gathertime_e = jsonObject.getString("gathertime");
                            String lastmodifytime = jsonObject.getString("lastmodifytime");
                            String createdate = jsonObject.getString("createdate");
                            String gatheruptime = jsonObject.getString("gatheruptime");
                            // newHead becomes the short time label stored for the item.
                            String newHead = "";
                            // Items with an empty gathertime are skipped and never reach the list.
                            if (gathertime_e.length()>0) {
                                // A result of -1 gives "昨天" when isRecent holds and otherwise the
                                // first ten characters. A result of 0 gives characters 11 to 15,
                                // and 1 gives the first ten characters. Any other result leaves
                                // the label empty. substring throws on a string that is too short
                                // (under 16 characters for the 0 case), which ends in code 2.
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
                                if (articleid!=null)stkNewsInfo.setArticleid(articleid);
                                if (author!=null)stkNewsInfo.setAuthor(author);
                                if (createdate!=null)stkNewsInfo.setCreatedate(createdate);
                                if (gathertime_e!=null)stkNewsInfo.setGathertime(gathertime_e);
                                // The gatheruptime field receives the computed label, not the
                                // server's gatheruptime value.
                                if (gatheruptime!=null)stkNewsInfo.setGatheruptime(newHead);
                                if (guid!=null)stkNewsInfo.setGuid(guid);
                                if (lastmodifytime!=null)stkNewsInfo.setLastmodifytime(lastmodifytime);
                                if (source!=null)stkNewsInfo.setSource(source);
                                if (title!=null)stkNewsInfo.setTitle(title);
                                stkNewsInfos.add(stkNewsInfo);
                            }
                        }
                    }
                    // The preview receives the list even when it is empty.
                    StockActivity.getInstance().fillNewsPreview(stkNewsInfos);
                    // StockNewsListCallBack writes the same key for funcNo 200104, so whichever
                    // callback runs last sets the cached list.
                    memberCache.addCacheItem("StockDetailsActivityNews3Request", stkNewsInfos);
                    Bundle bundle = new Bundle();
                    // flag 2 marks the result as news rather than a quote.
                    bundle.putInt("flag", 2);
                    msgAction.transferAction(0, bundle, actionFactory.createCallBack());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    msgAction.transferAction(1, bundle, actionFactory.createCallBack());
                }
            } else {
                Logger.info(PriceLogTag.class, "获取数据失败");
                msgAction.transferAction(2, null, actionFactory.createCallBack());
            }
        } catch (Exception e) {
            // Failure codes carry no bundle here, so the receiver gets no flag with them.
            Logger.info(PriceLogTag.class, "异常", e);
            msgAction.transferAction(2, null, actionFactory.createCallBack());
        }
    }
}
