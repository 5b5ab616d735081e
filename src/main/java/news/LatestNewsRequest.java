/*
 * Fetches the user's product subscriptions for the info screen, serving the cached
 * "subscriptionList" when it has entries and posting the parameter to the info URL otherwise. A
 * success response becomes one InfoSubscriptionEntity per row, enriched from the "prolist" cache.
 * The entities travel as element 0 of a Bundle's "list" array with key "true" to
 * LatestNewsCallBack, via action 1. Code -2 switches to the login callback as action 4, and any
 * other code sends action -1 with a LatestNewsRetryCallBack that calls back into
 * refreshSubscriptionFragment. A null body or an exception sends nothing.
 */
package news;

import android.content.Context;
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
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.InfoSubscriptionEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
*获取产品订阅的所有最新消息方法 进行网络请求服务器返回的最新消息数据
*/
public class LatestNewsRequest implements CallBack.SchedulerCallBack {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private int pendingCode;
    private Parameter param = null;
    private byte[] responseBytes;
    private String url;
    private String responseText;
    private String errorMessage;
    public ArrayList entities;

    public LatestNewsRequest(Parameter parameter) {
        this.param = parameter;
    }

    @Override
    public void handler(MessageAction action) {

        url = ConfigStore.getInfoUrl();
        List<ArrayList<String>> cacheItem = (List<ArrayList<String>>) memberCache.getCacheItem("subscriptionList");

        // A non-empty cache skips the network entirely. The cached list object itself is sent, so
        // the callback finds it already filled and adds nothing.
        if (  !(cacheItem==null) && !cacheItem.isEmpty()) {
            Bundle entity = new Bundle();
            ArrayList<Object> list = new ArrayList<Object>();
            list.add(cacheItem);
            entity.putString("key","true");
            entity.putParcelableArrayList("list", (ArrayList) list);
            // 处理查询到的值。
            LatestNewsCallBackFactory creattradecallback = new LatestNewsCallBackFactory();
            CallBack.MessageCallBack messagecallback = creattradecallback.createCallBack();
            action.transferAction(1, entity, messagecallback);

        } else {

            UserSession userSession = UserSession.getInstance();
            // The user session is given the parameter before the post, so anything it adds is sent
            // too.
            userSession.addUserParameters(param);
            HttpRequest httprequest;
            try {
                httprequest = new HttpRequest();
                responseBytes = httprequest.post(url, param);
                if (responseBytes != null) {
                    responseText = new String(responseBytes,
                            ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.debug("最新数据", responseText);
                    DefaultResults defaultresults = new DefaultResults(responseText);
                    int code = defaultresults.errorCode();
                    errorMessage = defaultresults.errorMessage();


                    if (code == 0) {

                        InfoSubscriptionEntity infosubscriptionentity;
                        // The entity list is rebuilt on every success and kept in the public
                        // entities field as well as being sent.
                        entities = new ArrayList();
                        HashMap cacheItem1 = (HashMap) memberCache.getCacheItem("prolist");

                        if (defaultresults != null && defaultresults.size() > 0) {
                            do {
                                infosubscriptionentity = new InfoSubscriptionEntity();
                                infosubscriptionentity.setProduct_name(defaultresults.getString("productName"));
                                infosubscriptionentity.setProduct_id(defaultresults.getString("product_id"));
                                infosubscriptionentity.setProbation_term(defaultresults.getString("probation_term"));
                                infosubscriptionentity.setCreate_date(defaultresults.getString("create_date"));
                                infosubscriptionentity.setProbation_term_unit(defaultresults.getString("probation_term_unit"));

                                // prolist maps a product_id to a list whose element 0 is a date
                                // and whose later elements are text lines. A missing map or key
                                // leaves the server's create_date in place and sets no title.
                                ArrayList prolistItem = cacheItem1 == null ? null : (ArrayList) cacheItem1.get(defaultresults.getString("product_id"));

                                if (prolistItem != null) {
                                    // A prolist date overrides the create_date just set from the
                                    // server row.
                                    infosubscriptionentity.setCreate_date((String) prolistItem.get(0));

                                    StringBuilder stringbuilder = new StringBuilder(256);
                                    for (int i = 1; i < prolistItem.size(); i++) {
                                        stringbuilder.append("<br/>" + (String) prolistItem.get(i));
                                    }
                                    // Each line is prefixed with the five-character "<br/>", so
                                    // removing the first five characters drops the leading one.
                                    // For example, [d, "A", "B"] builds "<br/>A<br/>B" and ends as
                                    // "A<br/>B". With only the date element, the builder is empty
                                    // and the title is an empty string.
                                    stringbuilder.replace(0, 5, "");
                                    infosubscriptionentity.setTitle(stringbuilder.toString());
                                }
                                entities.add(infosubscriptionentity);
                            } while (defaultresults.next());
                        }
                        Bundle entity = new Bundle();
                        ArrayList list = new ArrayList();
                        list.add(entities);
                        entity.putString("key","true");
                        entity.putParcelableArrayList("list", list);
                        // 处理查询到的值。
                        LatestNewsCallBackFactory creattradecallback = new LatestNewsCallBackFactory();
                        CallBack.MessageCallBack messagecallback = creattradecallback.createCallBack();
                        action.transferAction(1, entity, messagecallback);


                    } else if (-2 == code) {
                        LoginCallBackProvider provider = new LoginCallBackProvider();
                        action.transferAction(4, null, provider.getCallBack());
                    } else {
                        // Any other code hands over a retry callback bound to this request, which
                        // turns on the fragment's network-refresh view.
                        action.transferAction(-1, null, new LatestNewsRetryCallBack(this));
                    }
                }
            } catch (UnsupportedEncodingException e1) {
                // Exceptions are only logged; no callback is transferred, so the screen gets no
                // update for this call.
                Logger.info(this.getClass(), "将JSON字符编码转换成gbk格式时出现异常", e1);
            } catch (Exception e) {
                Logger.info(this.getClass(), "获取资讯要闻信息时出现异常", e);
            }
        }
    }

    final void refreshSubscriptionFragment(Context context) {
        // The cast assumes a MainActivity; LatestNewsRetryCallBack checks this before calling.
        MainActivity mainActivity = (MainActivity) context;
        InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
        if (infoFragment != null) {
            infoFragment.setNetRefreshVisible(true);
        }
    }

}
