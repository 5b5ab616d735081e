/*
 * Refreshes the macroscopic list on pull-down. It adds the session's user parameters, then posts
 * to the info URL only when NetManager reports a connection, and parses the reply into a fresh
 * entities list. Each outcome is reported by the bundle's "key" string to a new
 * RefreshMessageCallBack under message code 1. Rows go under infoMacroscopicList, and an empty
 * success gets "no_data". The one exception is error code -2, which passes control to the login
 * callback instead.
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
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class PullDownRefreshRequest implements CallBack.SchedulerCallBack {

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

    private int loadType;

    /**
     * 构造函数
     */
    public PullDownRefreshRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        // 获取请求url
        infoUrl = ConfigStore.getInfoUrl();
        // The user parameters are added before the network check, so they are added even when no
        // request is sent.
        UserSession.getInstance().addUserParameters(parameter);

        // 如果网络可用
        if (NetManager.getInstance().isNetworkConnected()) {
            // Other non-zero codes, a null reply and exceptions send the "ref-net" key, so the
            // refresh is marked finished.
            try {

                responseBytes = new HttpRequest().post(infoUrl, parameter);
                if (responseBytes != null) {
                    // An unknown charset name throws here and is handled by the
                    // UnsupportedEncodingException catch.
                    responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.log("宏观下拉时刷新数据", responseText);
                    DefaultResults results = new DefaultResults(responseText);

                    int errorCode = results.errorCode();
                    String errorMessage = results.errorMessage();
                    // 如果返回成功
                    if (errorCode == 0) {

                        // 用本次刷新的数据重新填充结果列表
                        entities = new ArrayList();
                        // results was just constructed, so the branch rests on size(): above 0
                        // sends the rows, and exactly 0 sends "no_data".
                        if (results != null && results.size() > 0) {
                            // The do-while reads the current row before calling next(), so the
                            // first row is read without advancing first.
                            do {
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
                            // For example, a five-row reply logs "5条".
                            DebugLog.log("InfoMacroscopicPullDownCustRequest下拉刷新", entities.size() + "条");
                            // 定义封装class数据的bundle
                            Bundle data = new Bundle();
                            // 放入封装了解析网络返回结果后数据的data
                            data.putString("key", "true");
                            ArrayList list = new ArrayList();
                            list.add(entities);
                            // This is the key that RefreshMessageCallBack.updateList reads back;
                            // the rows sit at element 0 of the list.
                            data.putParcelableArrayList("infoMacroscopicList", list);

                            // 调用MessageCallBack接口的实例处理数据
                            action.transferAction(1, data, (new RefreshCallbackFactory()).createCallBack());
                        } else if (results.size() == 0) {
                            // 定义封装class数据的bundle
                            Bundle data = new Bundle();
                            // 放入封装了解析网络返回结果后数据的data
                            data.putString("key", "no_data");
                            // 调用MessageCallBack接口的实例处理数据
                            action.transferAction(1, data, (new RefreshCallbackFactory()).createCallBack());
                        }
                    } else if (-2 == errorCode) {
                        // Code -2 sends code 4 with no bundle to the login callback, so no refresh
                        // callback runs for this reply.
                        action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                    } else {
                        sendRefreshFailed(action);
                    }
                } else {
                    sendRefreshFailed(action);
                }
            } catch (UnsupportedEncodingException e) {
                sendRefreshFailed(action);
            } catch (Exception e) {
                sendRefreshFailed(action);
            }
        } else {
            // 调用MessageCallBack接口的实例处理数据
            RefreshCallbackFactory factory = new RefreshCallbackFactory();
            // 定义封装class数据的bundle
            Bundle data = new Bundle();
            // 放入网络不可用的标识
            data.putString("key", "ref-net");
            // Offline, nothing is posted. The callback cannot tell this case from a failed
            // request, since both send "ref-net".
            action.transferAction(1, data, factory.createCallBack());
        }
    }

    /**
     * Shared by the four failure paths in handler; the bundle carries only the key, no list.
     */
    private void sendRefreshFailed(MessageAction action) {
        Bundle data = new Bundle();
        data.putString("key", "ref-net");
        action.transferAction(1, data, (new RefreshCallbackFactory()).createCallBack());
    }
}
