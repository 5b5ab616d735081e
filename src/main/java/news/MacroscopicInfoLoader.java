/*
 * Loads the macroscopic news list. Unless loadMode is 1, handler starts a thread that reads the
 * stored list. When the network is up, handler posts the request, parses the reply into entities,
 * and starts a save thread that stores the list and then fetches each article's detail into
 * ArticleDao. The entities field is shared with both threads, and sendResult packs whatever it
 * holds when called. As a result, the cache read (mode 0) and the network path (mode 1) each send
 * a message, in no fixed order.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.Article;
import app.articledb.ArticleDao;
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
import java.util.List;

/**
 * 用于资讯Fragement页获取宏观数据
 */
public class MacroscopicInfoLoader implements CallBack.SchedulerCallBack {

    /**
     * 存放刷新结果
     */
    public ArrayList entities;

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
     * Shared with CacheLoadThread, which reads its category value; handler adds the session's user
     * parameters to it before posting.
     */
    Parameter parameter = null;

    /**
     * 用来存储请求结果的字符串
     */
    String responseText;

    /**
     * Overwritten by the list request and by each article request in loadArticles.
     */
    private byte[] responseBytes = null;

    /**
     * 网络请求管理策略
     */
    private NetManager userSession = NetManager.getInstance();

    /**
     * 标识加载那个列表
     */
    private int loadMode;

    Context context;

    /**
     * Leaves loadMode at 0, so handler starts the cache read.
     */
    public MacroscopicInfoLoader(Parameter parameter, Context context) {
        this.parameter = parameter;
        this.context = context;
    }

    /**
     * 构造函数
     */
    public MacroscopicInfoLoader(Parameter parameter, Context context, int loadMode) {
        // A loadMode of 1 skips the cache read in handler; any other value keeps it.
        this.loadMode = loadMode;
        this.parameter = parameter;
        this.context = context;
    }

    /**
     * isFootView is not stored. loadMode stays 0, so handler behaves as with the two-argument
     * constructor.
     */
    public MacroscopicInfoLoader(Parameter parameter, Context context, boolean isFootView) {
        this.parameter = parameter;
        this.context = context;
    }

    /**
     * MessageAction对象的handle方法，先读取缓存再请求网络
     */
    @Override
    public void handler(MessageAction action) {
        // 先从本地缓存读取列表
        if (loadMode != 1) {
            // The cache read runs alongside the network request below. It may assign entities
            // before or after this thread replaces it.
            CacheLoadThread cacheLoadThread = new CacheLoadThread(this, action);
            cacheLoadThread.start();
        }

        // 如果网络不可用则直接发送结果
        if (!userSession.isNetworkConnected()) {
            // With no network, only a mode-1 message is sent. It carries whatever entities holds
            // from an earlier call or the cache thread, which is null if neither has set it.
            this.sendResult(action, 1);
        } else {
            // 获取请求url
            infoUrl = ConfigStore.getInfoUrl();
            UserSession.getInstance().addUserParameters(parameter);

            // results and entities receive the same entity objects; results goes to the save
            // thread.
            ArrayList results = new ArrayList();
            List<Integer> articleUrls = new ArrayList<Integer>();
            try {
                List<Integer> articleIds = new ArrayList<Integer>();
                responseBytes = new HttpRequest().post(infoUrl, parameter);
                if (responseBytes != null) {
                    responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DebugLog.log("宏观入参", parameter.toString());
                    DefaultResults defaultResults = new DefaultResults(responseText);
                    int errorCode = defaultResults.errorCode();
                    String errorMessage = defaultResults.errorMessage();

                    if (errorCode == 0) {
                        entities = new ArrayList();
                        // defaultResults was just constructed, so only size() decides. An empty
                        // reply leaves entities empty and still starts the save thread, which then
                        // clears the article table without fetching anything.
                        if (defaultResults != null && defaultResults.size() > 0) {
                            // 将返回的结果添加到数据集
                            do {
                                InfoListEntity entity = new InfoListEntity();
                                entity.setTitle(defaultResults.getString("title"));
                                entity.setCategory(defaultResults.getInteger("category"));
                                entity.setArticle_id(defaultResults.getInteger("article_id"));
                                entity.setCur_page(defaultResults.getInteger("cur_page"));
                                entity.setTotal_page(defaultResults.getInteger("total_page"));
                                entity.setStock_codes(defaultResults.getString("stock_codes"));
                                entity.setTime(defaultResults.getString("publish_date"));
                                entity.setProduct_id(defaultResults.getInteger("product_id"));
                                entity.setDirection(defaultResults.getInteger("direction"));
                                entity.setKeyword(defaultResults.getString("keyword"));
                                entity.setIndex_ids(defaultResults.getString("index_ids"));
                                results.add(entity);
                                // The same id goes to articleIds so that the save thread can fetch
                                // each article's detail.
                                articleIds.add(defaultResults.getInteger("article_id"));
                                entities.add(entity);

                            } while (defaultResults.next());
                        }
                        // 保存文章信息
                        new CacheSaveThread(this, results, articleIds).start();
                    } else if (-2 == errorCode) {
                        // This branch leaves entities unchanged, and the finally still sends a
                        // mode-1 message after the login hand-off.
                        action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                    }
                }
            } catch (UnsupportedEncodingException e) {

            } catch (Exception e) {

            } finally {
                // Runs on every outcome of the network branch, including a null reply, code -2 and
                // swallowed exceptions, so each network attempt ends with a mode-1 message.
                this.sendResult(action, 1);
            }
        }
    }

    /**
     * 缓存文章详情信息
     *
     * @param articleUrls
     * @param parameter
     */
    public void loadArticles(List<Integer> articleUrls, Parameter parameter) {
        // 清空文章表的数据
        new CacheClearThread(this).run();

        // The clear runs on this thread before the inserts. It and the inserts below lock the same
        // ArticleDao instance, so their transactions do not interleave.
        try {
            String url = ConfigStore.getInfoUrl();

            for (Integer articleUrl : articleUrls) {
                try {

                // Each id gets a fresh Parameter, so nothing from the list request's parameters
                // carries over except the user parameters added below.
                Parameter param = new Parameter();
                param.addParameter("funcid", "205001");
                // 添加入参
                param.addParameter("article_id", String.valueOf(articleUrl));
                UserSession.getInstance().addUserParameters(param);

                responseBytes = new HttpRequest().post(url, param);
                // A null reply or any exception is logged below, and the remaining ids are still
                // fetched.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseText);

                int errorCode = results.errorCode();
                // Only code 0 stores the article. Each success takes its own lock and transaction,
                // so a failure on a later id keeps the articles already stored.
                if (errorCode == 0) {

                    // 把返回的结果插入数据库中
                    Article article = new Article();
                    article.setTitle(results.getString("title"));
                    article.setCategory(results.getInteger("category"));
                    article.setContent(results.getString("content"));
                    article.setArticleId(results.getInteger("article_id"));
                    article.setCurPage(results.getInteger("cur_page"));
                    article.setTotalPage(results.getInteger("total_page"));
                    article.setStockCodes(results.getString("stock_codes"));
                    article.setPublishDate(results.getString("publish_date"));
                    article.setProductId(results.getInteger("product_id"));
                    article.setDirection(results.getInteger("direction"));
                    article.setKeyword(results.getString("keyword"));
                    article.setIndexIds(results.getString("index_ids"));
                    ArticleDao dao = ArticleDao.getInstance();
                    synchronized (dao) {
                        dao.beginTransaction();
                        dao.insertOrUpdateArticle(article, true);
                        dao.endTransaction();
                        dao.close();
                    }

                } else if (errorCode == -20500201) {
                    // These two codes are logged; any other non-zero code is skipped without a
                    // log.
                    DebugLog.log("获取文章异常", "无对应的资讯信息");
                } else if (errorCode == -20500202) {
                    DebugLog.log("获取文章异常", "资讯详情调用异常");
                }
                } catch (Exception e) {
                    DebugLog.log("获取文章异常", articleUrl + ": " + String.valueOf(e));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 发送结果集方法
     */
    void sendResult(MessageAction action, int loadMode) {
        // 定义封装class数据的bundle
        Bundle data = new Bundle();
        // 放入封装了解析网络返回结果后数据的data
        data.putString("key", "true");
        // The argument, not the loadMode field, is sent under "category": CacheLoadThread passes 0
        // and handler passes 1.
        data.putInt("category", loadMode);

        ArrayList list = new ArrayList();
        // entities becomes the single element of the outer list, so a reader takes element 0. When
        // entities is null, that element is null.
        list.add(entities);
        data.putParcelableArrayList("infoMacroscopicList", list);
        // 调用MessageCallBack接口的实例处理数据
        action.transferAction(1, data, (new InfoListRefresher()).createCallBack());
    }
}
