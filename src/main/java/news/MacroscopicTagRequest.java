/*
 * Runs a list request without adding session parameters. It drops the macroscopic_tag_login entry
 * from the Parameter, posts the rest to the info URL, and keeps the parsed rows in entities. Every
 * message it sends uses code 1 and a fresh callback from InfoListCallBackFactory. A charset
 * failure is the only outcome that sends nothing.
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
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Posts the parameter and sends the parsed list under key "true", or key "net" for any error
 * code, a null response or a failed request.
 */
public class MacroscopicTagRequest implements CallBack.SchedulerCallBack {

    /**
     * 用来存放结果缓存文件
     */
    DataCache dataCache = DataCache.getInstance();

    /**
     * 获得默认缓存
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * 公共入参
     */
    private Parameter parameter = null;

    /**
     * Raw bytes of the latest reply; null until a post returns.
     */
    private byte[] responseBytes = null;

    /**
     * 用来存放请求URL的变量初始化为null
     */
    String infoUrl = null;

    /**
     * 用来存储请求结果的字符串
     */
    String responseText;

    /**
     * 存放刷新结果
     */
    public ArrayList entities;

    private int loadType;

    /**
     * 构造函数
     */
    public MacroscopicTagRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // The markers hg1 to hg10 trace which branch ran; hg9 and hg10 mark the two exception
        // paths.
        DebugLog.log("hg", "hg1");
        infoUrl = ConfigStore.getInfoUrl();
        // The entry is removed before posting, so it is not sent with the request.
        parameter.removeParameter("macroscopic_tag_login");

        try {
            responseBytes = new HttpRequest().post(infoUrl, parameter);
            DebugLog.log("hg", "hg2");
            if (responseBytes != null) {
                DebugLog.log("hg", "hg3");
                // Decodes with the charset named in the system config; an unknown name jumps to
                // the catch that only logs.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseText);

                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                DebugLog.log("hg", "hg4");
                // 如果返回成功
                if (errorCode == 0) {
                    DebugLog.log("hg", "hg5");
                    // 将本次返回的数据加入新的列表
                    entities = new ArrayList();
                    // Rows are read only when the result is not empty.
                    if (results.size() > 0) do {
                        InfoListEntity entity = new InfoListEntity();
                        entity.setTitle(results.getString("title"));
                        entity.setCategory(results.getInteger("category"));
                        entity.setArticle_id(results.getInteger("article_id"));
                        entity.setCur_page(results.getInteger("cur_page"));
                        entity.setTotal_page(results.getInteger("total_page"));
                        entity.setStock_codes(results.getString("stock_codes"));
                        entity.setTime(results.getString("publish_date"));
                        entity.setProduct_id(results.getInteger("product_id"));
                        entity.setDirection(results.getInteger("direction"));
                        entity.setKeyword(results.getString("keyword"));
                        entity.setIndex_ids(results.getString("index_ids"));

                        entities.add(entity);
                    } while (results.next());
                    DebugLog.log("hg", "hg6");
                    // 定义封装class数据的bundle
                    Bundle data = new Bundle();
                    // 放入封装了解析网络返回结果后数据的data
                    data.putString("key", "true");
                    // The row list is nested as element 0 of the bundled list. With an empty
                    // reply, that element is an empty list.
                    ArrayList list = new ArrayList();
                    list.add(entities);
                    data.putParcelableArrayList("list", list);

                    // 调用MessageCallBack接口的实例处理数据
                    action.transferAction(1, data, (new InfoListCallBackFactory()).createCallBack());
                } else {
                    // Any non-zero code, -2 included, reaches this branch.
                    DebugLog.log("hg", "hg7");
                    // 定义封装class数据的bundle
                    Bundle data = new Bundle();
                    // 放入封装了解析网络返回结果后数据的data
                    data.putString("key", "net");
                    // 调用MessageCallBack接口的实例处理数据
                    action.transferAction(1, data, (new InfoListCallBackFactory()).createCallBack());
                }
            } else {
                DebugLog.log("hg", "hg8");
                // A null reply gets the same "net" message as an error code.
                transferFailure(action);
            }
        } catch (UnsupportedEncodingException e) {
            DebugLog.log("hg", "hg9");
            // An encoding exception is only logged; no callback is sent.
            e.printStackTrace();
        } catch (Exception e) {
            DebugLog.log("hg", "hg10");
            e.printStackTrace();
            // Any other exception, such as a failed post or a parse error, also sends the "net"
            // message.
            transferFailure(action);
        }
    }

    /**
     * Builds the same "net" bundle as the error-code branch, with no list attached.
     */
    private void transferFailure(MessageAction action) {
        Bundle data = new Bundle();
        data.putString("key", "net");
        action.transferAction(1, data, (new InfoListCallBackFactory()).createCallBack());
    }
}
