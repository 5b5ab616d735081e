/*
 * Loads the user's watchlist industries into the shared MemberCache under "zixuanTradeList". Two
 * entry points share the same steps: handler runs as a scheduler callback with a MessageAction,
 * while loadIndustries is called directly with an Android Handler. Each call posts the request
 * with the session user parameters, walks the result rows into maps and replaces the cached list
 * on success. Both methods write the same instance fields, so each call overwrites the previous
 * call's responseText, industryList and errorMessage.
 */
package app.log;

import android.content.Context;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述： 获取自选行业信息
 */
public class WatchlistIndustryTask implements CallBack.SchedulerCallBack {

    Context context;
    private String lastText = null;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private ArrayList industryList;
    /**
     * This empty list only seeds the cache entry on first use, so readers of "zixuanTradeList" get
     * a list rather than null before the first successful reply.
     */
    private ArrayList industryCache = new ArrayList();
    private Parameter requestParam = null;
    private String infoUrl = null;
    private String responseText = null;
    private byte[] responseBytes = null;
    private String errorMessage = null;
    /**
     * When this is 100, handler flushes pending application requests once it finishes, whatever
     * the outcome.
     */
    private int requestType;

    /**
     * 初始化行业查询参数、请求方式以及上下文 .
     */
    public WatchlistIndustryTask(Parameter p, int type, Context context) {
        this.requestParam = p;
        this.requestType = type;
        this.context = context;
    }

    @Override
    public void handler(MessageAction action) {
        infoUrl = ConfigStore.getInfoUrl();
        // The key is seeded only if absent, so a list from an earlier successful load stays cached
        // until this call succeeds.
        if (memberCache.getCacheItem("zixuanTradeList") == null) {
            memberCache.addCacheItem("zixuanTradeList", industryCache);
        }
        // 添加用户信息
        UserSession.getInstance().addUserParameters(requestParam);
        DebugLog.log("获取行业", "获取自选行业开始");
        try {
            responseBytes = new HttpRequest().post(infoUrl, requestParam);
            // 发出请求回应数据不为空时
            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseText);
                int errorNo = results.errorCode();
                errorMessage = results.errorMessage();
                // The text is parsed separately only to test whether "results" is JSON null.
                // Invalid JSON throws here and is logged below, leaving the cache untouched.
                JSONObject jsonObj = new JSONObject(responseText);
                // 结果处理
                if (errorNo == 0) {
                    // 初始化行业查询参数结果
                    industryList = new ArrayList();
                    // When "results" is JSON null the loop is skipped, and an empty list still
                    // replaces the cache below.
                    if (!jsonObj.get("results").toString().equals("null")) {
                        // The current row is read before next is called, so one row is always
                        // attempted. A reply where next returns true twice and then false yields
                        // three attempts.
                        do {
                            try {
                                // Each map holds the four fields as strings, and the paging fields
                                // total_page and cur_page are copied into every row.
                                Map map = new HashMap();
                                map.put("total_page", results.getString("total_page"));
                                map.put("cur_page", results.getString("cur_page"));
                                map.put("create_date", results.getString("create_date"));
                                map.put("industry_code", results.getString("industry_code"));
                                industryList.add(map);
                            } catch (Exception e) {
                                // 跳过无法解析的记录
                            }
                        } while (results.next());
                        DebugLog.log("行业条数", industryList.size() + "");
                        DebugLog.log("获取行业", "获取自选行业结束");
                    }
                    // The cached list is replaced even when the result is empty, dropping whatever
                    // was cached before.
                    memberCache.addCacheItem("zixuanTradeList", industryList);
                } else if (-2 == errorNo) {
                    // Only -2 produces a UI callback; the other listed codes and any unlisted code
                    // leave the cache unchanged.
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else if (-20501701 == errorNo) {
                    DebugLog.log("-20501701", "用户未登录");
                } else if (-20501702 == errorNo) {
                    DebugLog.log("-20501702", "无相关自选股票信息");
                }
            } else {
                errorMessage = "获取数据失败";
                Logger.info(InfoLogTag.class, errorMessage);
                DebugLog.log("InfoItemCustRequest", errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(InfoLogTag.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(InfoLogTag.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        } finally {
            // This runs in finally, so flushRequests happens after success, failure and caught
            // exceptions alike.
            if (requestType == 100) {
                MyApplication.getInstance().flushRequests();
            }
        }

    }

    /**
     * Does the same steps as handler, run directly on the calling thread, with no requestType
     * flush at the end. A message is sent only for error -2, through a MessageAction built from
     * the given Handler.
     */
    public void loadIndustries(Handler handler) {
        infoUrl = ConfigStore.getInfoUrl();
        if (memberCache.getCacheItem("zixuanTradeList") == null) {
            memberCache.addCacheItem("zixuanTradeList", industryCache);
        }
        // 添加用户信息
        UserSession.getInstance().addUserParameters(requestParam);
        DebugLog.log("获取行业", "获取自选行业开始");
        try {
            // These numbered debug lines only trace progress through the request and parse steps.
            DebugLog.log("zixuanhangye", "--------q");
            responseBytes = new HttpRequest().post(infoUrl, requestParam);
            DebugLog.log("zixuanhangye", "--------1");
            // 发出请求回应数据不为空时
            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseText);
                int errorNo = results.errorCode();
                errorMessage = results.errorMessage();
                DebugLog.log("zixuanhangye", "--------1");
                // Unlike handler, this path also logs the full reply text.
                Logger.info(WatchlistIndustryTask.class, "请求返回结果：" + responseText);
                DebugLog.log("zixuanhangye", "--------2");
                JSONObject jsonObj = new JSONObject(responseText);
                DebugLog.log("zixuanhangye", "--------3");
                // 结果处理
                if (errorNo == 0) {
                    // 初始化行业查询参数结果
                    industryList = new ArrayList();
                    // Here too, a JSON null ends with an empty list stored in the cache.
                    if (!jsonObj.get("results").toString().equals("null")) {
                        // The row walk is the same as in handler: unreadable rows are dropped and
                        // the rest are kept.
                        do {
                            try {
                                Map map = new HashMap();
                                map.put("total_page", results.getString("total_page"));
                                map.put("cur_page", results.getString("cur_page"));
                                map.put("create_date", results.getString("create_date"));
                                map.put("industry_code", results.getString("industry_code"));
                                industryList.add(map);
                            } catch (Exception e) {
                                // 跳过无法解析的记录
                            }
                        } while (results.next());

                        DebugLog.log("zixuanhangye", "--------");
                        DebugLog.log("行业条数", industryList.size() + "");
                        DebugLog.log("获取行业", "获取自选行业结束");
                    }
                    memberCache.addCacheItem("zixuanTradeList", industryList);
                } else if (-2 == errorNo) {
                    // This method has no action of its own, so a MessageAction is built from the
                    // caller's Handler for this case only.
                    MessageAction ma = new MessageAction(handler);
                    ma.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else if (-20501701 == errorNo) {
                    DebugLog.log("-20501701", "用户未登录");
                } else if (-20501702 == errorNo) {
                    DebugLog.log("-20501702", "无相关自选股票信息");
                }
            } else {
                // A null response leaves the cache as it was, and no callback is sent.
                errorMessage = "获取数据失败";
                Logger.info(InfoLogTag.class, errorMessage);
                DebugLog.log("InfoItemCustRequest", errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(InfoLogTag.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(InfoLogTag.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        }

    }
}
