/*
 * Builds the latest-news summary map, orders the news categories by it, and publishes both
 * results. The order goes into the member cache under SORTED_IDS and into
 * LatestNewsManager.sortedIds, and the map goes into LatestNewsManager.productNews. buildNewsMap
 * first refreshes subscriptions, products, read times and NewsManager, then asks LatestNewsManager
 * for summaries and calls sortCategories. handler runs this and then redirects through
 * StartupRedirectCallBack, while run only rebuilds the data.
 */
package news;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.tools.CommonUtils;

import app.account.InfoProductManager;
import app.account.NetManager;
import app.account.ThreadPoolManager;
import app.account.UserSession;
import app.callback.Task;
import app.ids.LatestNewsManager;
import app.news.NewsManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资讯分类排序
 *
 */
public class NewsSortTask implements Task, CallBack.SchedulerCallBack {
  private Context context;
  /**
   * Passed as the message type to transferAction in handler, and checked against -5 when choosing
   * how summaries load.
   */
  int tabType = -1;
  /**
   * 排序失败时使用的资讯分类顺序
   */        
  public static final short[] categoryIds = {2, 3, 4, 13, 14};
  MemberCache memberCache = DataCache.getInstance().getCache();
  private NetManager networkStatus = NetManager.getInstance();
  InfoProductManager newsListManager = InfoProductManager.getInstance();
  UserSession parameterManager = UserSession.getInstance();
  LatestNewsManager newsSortState = LatestNewsManager.getInstance();
  ThreadPoolManager dataManager = ThreadPoolManager.getInstance();

  public NewsSortTask(int tab, Context context){
      this.tabType = tab;
      this.context = context;
  }

  /**
   * 加载最新资讯摘要，排序资讯分类，并将结果保存在内存之中用于显示
   */
  private HashMap buildNewsMap(){
      NewsManager newsManager;
      parameterManager.refreshSubscriptions();
      newsListManager.loadProducts(null);
      InfoFragment.restoreLastReadTimes(this.context);
      newsManager = NewsManager.getInstance();
      newsManager.init(context);
      // 获得最新资讯摘要信息
      HashMap buildNewsMap = null;
      if (networkStatus.isNetworkConnected() && tabType != -5) {
    	  buildNewsMap = newsSortState.loadNewsSummaries(true);
      } else {
    	  buildNewsMap = newsSortState.loadNewsSummaries(false);
      }
      // Any exception while sorting is logged and categoryIds is cached as SORTED_IDS instead. For
      // example, a map value that is not an ArrayList, or whose first element is not a String,
      // takes this path.
      try {
    	  sortCategories(buildNewsMap);
      } catch (Exception e) {
    	  Logger.info(NewsSortTask.class,"resortNews: " + e.getMessage());
          memberCache.addCacheItem("SORTED_IDS", categoryIds);
      }
      // The shared productNews map is cleared and refilled rather than replaced, so every holder
      // of that map instance sees the new summaries.
      LatestNewsManager.getInstance().productNews.clear();
      LatestNewsManager.getInstance().productNews.putAll(buildNewsMap);
      return buildNewsMap;
  }

  /**
   * Builds the data synchronously, then transfers to StartupRedirectCallBack with no bundle.
   */
  @Override
  public void handler(MessageAction action) {
	  this.buildNewsMap();
      action.transferAction(tabType, null, new StartupRedirectCallBack(this));
  }
  
  /**
   * @function 按各专栏第一条资讯的发布时间对资讯分类进行排序， 最新时间在前
   */
  @SuppressWarnings("unchecked")
  private void sortCategories(HashMap newsList) {
      // 默认顺序
      short[] sorted = new short[]{13, 2, 3, 4, 14};
      // Passes are bounded by the map size, at most the array length. With 3 entries, only the
      // first 3 ids take part.
      int len = Math.min(newsList.size(), sorted.length);
      // An empty summary map skips sorting and caches the default order unchanged.
      if (len < 1) {
          memberCache.addCacheItem("SORTED_IDS", sorted);
      } else {
        // Bubble sort over the first len ids. Each pass compares neighbours j and j+1 and swaps
        // them when compareDateTime of their first summary entries is negative. With len 3, the
        // pairs checked are (0,1) and (1,2), then (0,1) again.
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < len - i - 1; j++) {
            	//first target
                String targetStr = String.valueOf(sorted[j]);
                // if there is no data in list
                if (newsList.get(targetStr) == null || ((ArrayList) newsList.get(targetStr)).size() < 1) {
                    continue;
                }
                //first tag
                String tmpTag = (String) ((ArrayList) newsList.get(targetStr)).get(0);
                //next target
                String tmpTargetStr = String.valueOf(sorted[j + 1]);
                // if there is no data in the next list, skip it
                if (newsList.get(tmpTargetStr) == null || ((ArrayList) newsList.get(tmpTargetStr)).size() < 1) {
                    continue;
                }
                //second tag
                String tmpTag2 = (String) ((ArrayList) newsList.get(tmpTargetStr)).get(0);
                // compare
                
                if (CommonUtils.compareDateTime(tmpTag,tmpTag2) < 0) {
                    short tmp = sorted[j];
                    sorted[j] = sorted[j + 1];
                    sorted[j + 1] = tmp;
                }
            }
        }
        // sorted done! save it.
        memberCache.addCacheItem("SORTED_IDS", sorted);
        //将版块顺序按发布时间直接从高到低的顺序放到内存的list里
        ArrayList sortedIds = LatestNewsManager.getInstance().sortedIds;
        // Clears before appending, so every successful sort replaces the previous ids. The
        // empty-map and fallback paths add nothing.
        sortedIds.clear();
        // All five ids are copied, including those beyond len that were never compared.
        for(int i = 0; i < sorted.length; i++){
        	sortedIds.add(sorted[i]);
        }
      }
  }

  /**
   * Rebuilds the news data without sending any redirect, unlike handler.
   */
  @Override
  public void run() {
      this.buildNewsMap();
  }

}
