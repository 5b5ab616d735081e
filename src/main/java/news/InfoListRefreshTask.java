/*
 * Refreshes an info list in the scheduler, skipping the request when there is no network. Results
 * go to a new AttentionRefreshCallBack as message 1, and the key tells the outcome. "true" carries
 * the rows, "false" means the reply had none, and "ref-net" covers no network, a null reply, an
 * unexpected error code and an exception. Code -2 instead sends message 4 with no data to the
 * LoginCallBackProvider callback.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.NetManager;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.util.ArrayList;

public class InfoListRefreshTask implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;

    private String url;

    private String errorMessage;

    private byte[] responseBytes;

    private String responseText;

    private ArrayList entities;
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    public InfoListRefreshTask(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {

        url = ConfigStore.getInfoUrl();

        //添加用户参数
        UserSession.getInstance().addUserParameters(parameter);
        // Without a network no request is sent. The UI gets message 1 with key "ref-net", as after
        // a failed request.
        if (NetManager.getInstance().isNetworkConnected()) {
            try {
                HttpRequest request = new HttpRequest();
                responseBytes = request.post(url, parameter);
                if (responseBytes != null) {
                    responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.debug("关注", responseText);
                    DefaultResults results = new DefaultResults(responseText);
                    int errorCode = results.errorCode();
                    errorMessage = results.errorMessage();

                    // Non-zero codes other than -2 send "ref-net", so the refresh stops.
                    if (errorCode == 0) {
                        // Each reply row becomes one InfoListEntity, and the paging values
                        // cur_page and total_page are copied onto every row.
                        entities = new ArrayList();
                        if (results.size() > 0) {
                            do {
                                InfoListEntity item = new InfoListEntity();
                                item.setTitle(results.getString("title"));
                                item.setCategory(results.getInteger("category"));
                                item.setArticle_id(results.getInteger("article_id"));
                                item.setCur_page(results.getInteger("cur_page"));
                                item.setTotal_page(results.getInteger("total_page"));
                                item.setStock_codes(results.getString("stock_codes"));
                                item.setTime(results.getString("publish_date"));
                                item.setProduct_id(results.getInteger("product_id"));
                                item.setDirection(results.getInteger("direction"));
                                item.setKeyword(results.getString("keyword"));
                                item.setIndex_ids(results.getString("index_ids"));
                                entities.add(item);
                            } while (results.next());
                            Bundle data = new Bundle();
                            data.putString("key", "true");

                            ArrayList parcelableEntities = new ArrayList();
                            // The entity list travels as the single element of "list", the same
                            // wrapping the other tasks in this package use.
                            parcelableEntities.add(entities);

                            data.putParcelableArrayList("list", parcelableEntities);

                            action.transferAction(1, data, new AttentionRefreshCallBack());

                        } else {
                            // Key "false" goes out without a "list" entry, so the callback gets no
                            // list to read in this case.
                            Bundle data = new Bundle();
                            data.putString("key", "false");
                            action.transferAction(1, data, new AttentionRefreshCallBack());
                        }

                    } else if (-2 == errorCode) {
                        action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                    } else {
                        sendRefreshFailed(action);
                    }
                } else {
                    // errorMessage keeps the failure text on the task only; the screen just sees
                    // "ref-net".
                    errorMessage = "获取数据失败";
                    Logger.info(InfoListRefreshTask.class, errorMessage);
                    sendRefreshFailed(action);
                }
            } catch (Exception e) {
                // Parsing or decoding failures, such as an unknown charset name, end the refresh
                // the same way as a lost network.
                Logger.info(InfoListRefreshTask.class, "关注下拉刷新异常!", e);
                sendRefreshFailed(action);
            }
        } else {
            sendRefreshFailed(action);
        }

    }

    /**
     * Shared by the no-network, null-reply, error-code and exception paths. It sends only the key,
     * with no "list" entry.
     */
    private void sendRefreshFailed(MessageAction action) {
        Bundle data = new Bundle();
        data.putString("key", "ref-net");
        action.transferAction(1, data, new AttentionRefreshCallBack());
    }

}
