/*
 * Fetches K-line data over HTTP when the scheduler runs it, turns each result row into a
 * DailyQuote, and appends the points to the list cached under "valmelioZixuanKlineleList". It then
 * hands a message with code 1 to the action. On success the bundle carries key "true" and goes to
 * the K-line update callback, which reads that same cached list. On a nonzero error code it
 * carries "false" and goes to the TimeChartCallBackFactory callback. An empty response and any
 * exception are only logged, and no message is sent for them.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.chart.DailyQuote;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * @description 请求K线数据，存入缓存后通知K线回调
 */
public class KlineDataLoader implements CallBack.SchedulerCallBack
{
  private Parameter params = null;
  private String url = null;
  private byte[] responseBytes = null;
  private String responseText; // 返回的文本类型数据
  //K线数据集合
  public ArrayList klineList;
  /**
   * Request parameters are posted as given; unlike ValmelioTradeNameLoader, no user parameters
   * are added.
   */
  private int retryCount;
  DataCache dataCache = DataCache.getInstance();
  MemberCache memberCache = this.dataCache.getCache();

  public KlineDataLoader(Parameter params)
  {
    this.params = params;
  }

  @Override
  public void handler(MessageAction action)
  {
    this.url = ConfigStore.getInfoUrlS();
    try
    {
      HttpRequest request = new HttpRequest();
      this.responseBytes = request.post(this.url, this.params);
      if (this.responseBytes != null)
      {
        // The charset name comes from the "system" CHARSET config entry; an unknown name lands in
        // the UnsupportedEncodingException catch below.
        this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
        DebugLog.log("Kline--data", this.responseText);
        MyCustResult myCustResult = new MyCustResult(this.responseText);
        DebugLog.log("myCustResult.size()", myCustResult.size() + "");
        int errorCode = myCustResult.errorCode();
        String errorMessage = myCustResult.errorMessage();
        if (0 == errorCode)
        {
          // Points are appended to the cached list rather than replacing it, so earlier entries
          // stay and the last element is the last row of this response. If nothing is cached under
          // this key and rows arrive, add throws and the generic catch logs it without sending a
          // message.
          this.klineList = ((ArrayList)this.memberCache.getCacheItem("valmelioZixuanKlineleList"));
          if ((myCustResult != null) && (myCustResult.size() > 0))
          {
            for (int i = 0; i < myCustResult.size(); i++)
            {
              // Each row maps column keys "0" to "6" to date, open, high, close, low, volume and
              // amount. A missing column becomes the text "null", which fails parsing and ends the
              // whole load in the generic catch.
              Map map = myCustResult.getResult(i);
              DailyQuote point = new DailyQuote();
              point.setDate(Integer.parseInt("" + map.get("0")));
              point.setOpen(Integer.parseInt("" + map.get("1")));
              point.setHigh(Integer.parseInt("" + map.get("2")));
              point.setClose(Integer.parseInt("" + map.get("3")));
              point.setLow(Integer.parseInt("" + map.get("4")));
              // Volume is parsed as long, since daily volumes can exceed int range.
              point.setVolume(Long.parseLong("" + map.get("5")));
              point.setAmount(Float.parseFloat("" + map.get("6")));
              this.klineList.add(point);
            }
          }
          Bundle bundle = new Bundle();
          bundle.putString("key", "true");
          // The K-line callback does not read this bundle; it takes its data from the cache filled
          // above.
          action.transferAction(1, bundle, new KlineCallBackFactory().createCallBack());
        }
        else
        {
          Logger.info(KlineDataLoader.class, errorMessage);
          Bundle bundle = new Bundle();
          bundle.putString("key", "false");
          action.transferAction(1, bundle, new TimeChartCallBackFactory().createMessageCallBack());
        }
      }
      else
      {
        Logger.info(KlineDataLoader.class, "获取数据失败");
      }
    }
    catch (UnsupportedEncodingException ex)
    {
      Logger.info(KlineDataLoader.class, "将JSON字符编码转换成gbk格式时出现异常", ex);
    }
    catch (Exception ex)
    {
      Logger.info(KlineDataLoader.class, "获取资讯要闻信息时出现异常", ex);
    }
  }
}
