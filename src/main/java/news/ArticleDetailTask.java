/*
 * Loads one article for a product, trying local storage first and falling back to the server, then
 * hands the result to the owning ArticleDetailRequest. It runs as a Thread: it first asks DaoduDao
 * whether the product_id in the request parameter is known, and only then looks up ArticleDao by
 * that product and the parameter's publish_date. A local hit is delivered at once; otherwise, when
 * the session state reports a network connection, it posts the parameter to the info URL. Both
 * paths fill request.articles with one map keyed content, publish_date and article_id, all string
 * values, before calling deliverResult.
 */
package news;

import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;
import app.articledb.DaoduDao;
import app.subscribe.LoginCallBackProvider;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ArticleDetailTask extends Thread {
    final ArticleDetailRequest request;
    final MessageAction action;

    @Override
    public void run() {
        try {
            DebugLog.log("TAG", "1");
            this.request.articles = new ArrayList();
            ArrayList list = null;
            ArrayList articleList = null;
            DaoduDao daodudao = DaoduDao.getInstance();
            DebugLog.log("TAG", "1.5");
            try {
                // The object lock plus beginWrite/endWrite brackets the query, and the finally
                // makes endWrite run even if the query throws. A failure here, including a
                // non-numeric product_id, leaves list null, so the local article lookup is skipped
                // and the task goes on to the network.
                synchronized (daodudao) {
                    DebugLog.log("TAG", "1.5.1");
                    daodudao.beginWrite();
                    try {
                    DebugLog.log("TAG", "1.5.2");
                    list = daodudao.queryByProductId(Integer.parseInt(request.parameter.getString("product_id")));
                    DebugLog.log("TAG", "1.5.3");
                    } finally {
                        daodudao.endWrite();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                DebugLog.log("TAG", "2");
                if (list != null && !list.isEmpty()) {
                    String order = request.parameter.getString("publish_date");
                    ArticleDao articleDao = ArticleDao.getInstance();
                    // The article table uses the same pattern: endTransaction always pairs with
                    // beginTransaction, and any error leaves articleList null.
                    synchronized (articleDao) {
                        articleDao.beginTransaction();
                        try {
                        DebugLog.log("TAG", "2.1");

                        articleList = articleDao.getByProductIdAndDate(request.parameter.getString("product_id"), order);
                        DebugLog.log("TAG", "2.2");
                        } finally {
                            articleDao.endTransaction();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            DebugLog.log("TAG", "3");
            if (articleList != null && articleList.size() > 0 ) {
                // Only the first stored article is used; getArticleId goes through String.valueOf
                // so the map matches the string values of the network path.
                ArticleDetails articleDetails = (ArticleDetails) articleList.get(0);
                HashMap hashmap = new HashMap();
                hashmap.put("content", articleDetails.getContent());
                hashmap.put("publish_date",articleDetails.getPublishDate());
                hashmap.put("article_id",String.valueOf(articleDetails.getArticleId()));
                request.articles.add(hashmap);
                // Returning after delivery means no network request is made once a local copy
                // exists.
                request.deliverResult(action);

                return;
            }


            // Offline, nothing is delivered and no request is sent.
            if (!request.sessionState.isNetworkConnected())
                return;
            request.infoUrl = ConfigStore.getInfoUrl();
            UserSession usersession = UserSession.getInstance();
            // The user session is handed the parameter before it is posted, so anything it adds
            // goes with the request.
            usersession.addUserParameters(request.parameter);


            try {
                HttpRequest httprequest = new HttpRequest();
                request.responseBytes = httprequest.post(request.infoUrl, request.parameter);
                if (request.responseBytes != null) {
                    request.responseText = new String(request.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DefaultResults defaultresults = new DefaultResults(request.responseText);
                    int i = defaultresults.errorCode();
                    request.errorMessage = defaultresults.errorMessage();
                    if (i == 0) {
                        // Only the current row of the response is read, unlike the list requests
                        // that loop with next(), and the article list is replaced, dropping
                        // anything set before.
                        request.articles = new ArrayList();
                        Map map = new HashMap();
                        map.put("content", defaultresults.getString("content"));
                        map.put("publish_date", defaultresults.getString("publish_date"));
                        map.put("article_id", defaultresults.getString("article_id"));
                        request.articles.add(map);
                        request.deliverResult(action);
                        return;
                    }
                    // Code -2 hands control to the login callback as action 4; any other non-zero
                    // code returns without delivering or logging.
                    if (-2 == i) {
                        LoginCallBackProvider logincallbackprovider = new LoginCallBackProvider();
                        action.transferAction(4, null, logincallbackprovider.getCallBack());
                    }
                    return;
                }
                Logger.info(InfoListAction.class, request.errorMessage);
                DebugLog.log("InfoItemCustRequest", request.errorMessage);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // A decoding failure and any other error are logged and end the task; nothing is
                // delivered.
                Logger.info(InfoListAction.class, "\u5C06JSON\u5B57\u7B26\u7F16\u7801\u8F6C\u6362\u6210gbk\u683C\u5F0F\u65F6\u51FA\u73B0\u5F02\u5E38", unsupportedencodingexception);
                unsupportedencodingexception.printStackTrace();
                return;
            } catch (Exception exception) {
                Logger.info(InfoListAction.class, "\u83B7\u53D6\u8D44\u8BAF\u8981\u95FB\u4FE1\u606F\u65F6\u51FA\u73B0\u5F02\u5E38", exception);
                exception.printStackTrace();
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ArticleDetailTask(ArticleDetailRequest articledetailrequest, MessageAction messageaction) {
        super();
        this.request = articledetailrequest;
        this.action = messageaction;
    }
}
