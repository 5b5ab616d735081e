/*
 * Checks connectivity, then posts the industry-info list request and maps each row into an
 * InfoListEntity. Every result goes to an ArticleCallbackFactory callback as code 1 with a "key"
 * string. The key is "true" with the list, "no_data" for zero rows, and "ref-net" for no network,
 * failing error codes, a null response or any exception. Only error code -2 leaves this scheme and
 * goes to the login callback as code 4. A caller can therefore always expect one callback, except
 * when the row count is negative.
 */
package news;

import android.os.Bundle;

import app.account.NetManager;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 
 * 行业咨询二次请求
 */
public class IndustryInfoListRequest implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    String responseText;
    String infoUrl = null;
    private int pageFlag;
    private String errorMessage;

    private Parameter parameter = null;

    private byte[] responseBytes = null;

    public ArrayList entities;

    public IndustryInfoListRequest(Parameter parameter) {

        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {

        infoUrl = ConfigStore.getInfoUrl();
        UserSession.getInstance().addUserParameters(parameter);

        /*--判断网络是否连接--*/
        boolean networkCheck = NetManager.getInstance().isNetworkConnected();

        // With no connection, no HTTP request is made and the reply is the same "ref-net" bundle
        // sendRefreshFailed builds.
        if (networkCheck) {

            try {

                responseBytes = new HttpRequest().post(infoUrl, parameter);

                if (responseBytes != null) {
                    responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.debug("行业第二次数据",responseText);
                    /*--请求报文结果集数据(此数据含报文头和报文体信息)--*/
                    DefaultResults results = new DefaultResults(responseText);

                    /*--报文体错误码--*/
                    int errorCode = results.errorCode();

                    /*--错误信息提示--*/
                    errorMessage = results.errorMessage();

                    // 0 means success and -2 routes to the login callback with code 4. Any other
                    // code sends "ref-net" so the list stops refreshing.
                    if (errorCode == 0) {

                        entities = new ArrayList();
                        // Rows are added in cursor order; do-while reads the current row before
                        // advancing.
                        if (results != null && results.size() > 0) {
                            do {
                                InfoListEntity info = new InfoListEntity();
                                info.setTitle(results.getString("title"));
                                // Numeric fields are read with getInteger, text fields with
                                // getString.
                                info.setCategory(results.getInteger("category"));
                                info.setArticle_id(results.getInteger("article_id"));
                                info.setCur_page(results.getInteger("cur_page"));
                                info.setTotal_page(results.getInteger("total_page"));
                                info.setStock_codes(results.getString("stock_codes"));
                                // The server's publish_date is stored through setTime.
                                info.setTime(results.getString("publish_date"));
                                info.setProduct_id(results.getInteger("product_id"));
                                info.setDirection(results.getInteger("direction"));
                                info.setKeyword(results.getString("keyword"));
                                info.setIndex_ids(results.getString("index_ids"));
                                entities.add(info);
                            } while (results.next());

                            Bundle b = new Bundle();
                            // "true" tells the receiver that element 0 of "list" holds the
                            // entities.
                            b.putString("key", "true");
                            ArrayList wrapper = new ArrayList();
                            wrapper.add(entities);
                            b.putParcelableArrayList("list", wrapper);
                            action.transferAction(1, b,
                                    new ArticleCallbackFactory().createCallBack());
                        } else if (results.size() == 0) {

                            Bundle b = new Bundle();
                            // Zero rows is a success with key "no_data", kept apart from the
                            // failure key "ref-net".
                            b.putString("key", "no_data");
                            action.transferAction(1, b,
                                    new ArticleCallbackFactory().createCallBack());

                        }
                    } else if (-2 == errorCode) {

                        action.transferAction(4, null, new LoginCallBackProvider()
                                .getCallBack());
                    } else {
                        // Logged under the SingleInfoLoader class tag.
                        Logger.info(SingleInfoLoader.class, errorMessage);
                        sendRefreshFailed(action);
                    }
                } else {
                    errorMessage = "获取数据失败";
                    Logger.info(SingleInfoLoader.class, errorMessage);
                    sendRefreshFailed(action);
                }
            } catch (UnsupportedEncodingException e) {
                // Charset and other exceptions are not logged; both send "ref-net".
                sendRefreshFailed(action);
            } catch (Exception e) {
                sendRefreshFailed(action);
            }

        } else {

            Bundle b = new Bundle();
            b.putString("key", "ref-net");
            action.transferAction(1, b, new ArticleCallbackFactory()
                    .createCallBack());
        }

    }

    /**
     * Builds the "ref-net" reply used for every failure other than a login error, with a new
     * callback factory each time.
     */
    private void sendRefreshFailed(MessageAction action) {
        Bundle b = new Bundle();
        b.putString("key", "ref-net");
        action.transferAction(1, b, new ArticleCallbackFactory().createCallBack());
    }
}
