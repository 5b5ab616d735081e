/*
 * Posts the request parameters, with the session's user parameters added, to the configured info
 * URL after a fixed delay. A successful reply is parsed into InfoListEntity rows held in entities,
 * and any error message is kept in errorMessage. Error code -2 passes control to the login
 * callback through the action. Apart from that hand-off, handler sends nothing to the action: the
 * bundles it builds stay local. Each call replaces entities only when the reply's code is 0.
 */
package news;

import android.os.Bundle;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DecisionReferenceRequest implements CallBack.SchedulerCallBack {

    /**
     * 用来存放结果缓存文件
     */
    DataCache dataCache = DataCache.getInstance();

    /**
     * 获得默认缓存
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * 用来存放请求URL的变量初始化为null
     */
    String infoUrl = null;

    /**
     * 公共入参
     */
    private Parameter parameter = null;

    /**
     * Raw bytes of the latest reply; stays null until a post returns.
     */
    private byte[] responseBytes = null;

    /**
     * 用来存储请求结果的字符串
     */
    String responseText;

    /**
     * 存放刷新结果
     */
    public ArrayList entities;

    /**
     * 错误消息
     */
    private String errorMessage;

    private int loadType;

    /**
     * 构造函数
     */
    public DecisionReferenceRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // 获取请求url
        infoUrl = ConfigStore.getInfoUrl();
        UserSession.getInstance().addUserParameters(parameter);

        try {
            // Blocks the calling thread for 20000 ms, that is 20 seconds, before posting. An
            // interrupt during the wait lands in the generic catch below, and the request is
            // skipped.
            Thread.sleep(20000);
            responseBytes = new HttpRequest().post(infoUrl, parameter);
            if (responseBytes != null) {
                // Decodes with the charset named in the system config. An unknown name throws
                // UnsupportedEncodingException, which the first catch ignores.
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("决策参考数据", responseText);
                DefaultResults results = new DefaultResults(responseText);

                int errorCode = results.errorCode();
                errorMessage = results.errorMessage();
                // Only code 0 rebuilds entities. A reply with any other code except -2 leaves
                // entities as it was.
                if (errorCode == 0) {
                    entities = new ArrayList();
                    // results was just constructed, so only size() decides. The do-while reads the
                    // current row before calling next(), so a one-row reply runs the body once.
                    if (results != null && results.size() > 0) {
                        do {
                            InfoListEntity entity = new InfoListEntity();
                            entity.setTitle(results.getString("title"));
                            entity.setCategory(results.getInteger("category"));
                            entity.setArticle_id(results
                                    .getInteger("article_id"));
                            entity.setStock_codes(results
                                    .getString("stock_codes"));
                            entity.setTime(results.getString("publish_date"));
                            entity.setProduct_id(results
                                    .getInteger("product_id"));
                            entity.setDirection(results.getInteger("direction"));
                            entity.setKeyword(results.getString("keyword"));
                            entity.setIndex_ids(results.getString("index_ids"));
                            entity.setTotal_page(results.getInteger("total_page"));
                            entity.setCur_page(results.getInteger("cur_page"));

                            entities.add(entity);

                        } while (results.next());
                        // 定义封装class数据的bundle
                        Bundle data = new Bundle();
                        // 放入封装了解析网络返回结果后数据的data
                        data.putString("key", "true");
                        ArrayList list = new ArrayList();
                        // The row list becomes the single element of an outer list, so a reader
                        // would take element 0 to get the rows.
                        list.add(entities);
                        data.putParcelableArrayList("list", list);

                    } else {
                        DebugLog.log("决", "null--");

                        // On an empty reply, entities stays as the new empty list created above.
                        Bundle data = new Bundle();
                        data.putString("key", "null");
                    }
                } else if (-2 == errorCode) {
                    // Message code 4 with no data carries the login callback.
                    action.transferAction(4, null,
                            new LoginCallBackProvider().getCallBack());
                }
            }
        } catch (UnsupportedEncodingException e) {

        } catch (Exception e) {

        }
    }
}
