/*
 * Refreshes the time chart page of ValmelioZixuanActivity from the trade points cached under
 * "valmelioTimeList". The handler logs the list size and draws the whole list into the first page
 * view through ChartLoader, passing along the parsed yesterday_price extra. It fills the page
 * labels from intent extras and the last TradePoint, then colours them by comparing the current
 * and yesterday prices. The member cache comes from the TimeChartCallBackFactory2 given at
 * construction.
 */
package app.valmelio;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ChartLoader;
import com.jalvirex.garlalin.activitys.ValmelioZixuanActivity;
import com.jalvirex.garlalin.chart.TradePoint;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

class TimeChartUpdateCallBack implements CallBack.MessageCallBack
{
  final TimeChartCallBackFactory2 factory;

  TimeChartUpdateCallBack(TimeChartCallBackFactory2 factory)
  {
    this.factory = factory;
  }

  @Override
  public void handler(Context context, int msgCode, Bundle params)
  {
    try
    {
      // Only ValmelioZixuanActivity is handled; any other context is ignored.
      if (context.getClass().equals(ValmelioZixuanActivity.class))
      {
        ValmelioZixuanActivity activity = (ValmelioZixuanActivity)context;
        List pageViews = activity.pageViews; 

        // The list must already be cached and non-empty, since the size log and the last-element
        // reads throw otherwise, and only NumberFormatException is caught.
        ArrayList list = (ArrayList)this.factory.memberCache.getCacheItem("valmelioZixuanTimeList");
        DebugLog.log("list,fenshitu", list.size() + "");
        // The last point's getVolume value goes to the junjia label and its getCount value to the
        // cjliang label.
        float junjia = ((TradePoint)list.get(list.size() - 1)).getVolume();
        int chengjiao = ((TradePoint)list.get(list.size() - 1)).getCount();
        
        String stockCode = activity.getIntent().getStringExtra("stock_code");
        String stockName = activity.getIntent().getStringExtra("stock_name");
        String currentPrice = activity.getIntent().getStringExtra("current_price");
        String zuiGaoJia = activity.getIntent().getStringExtra("zuiGaoJia");
        String zuiDiJia = activity.getIntent().getStringExtra("zuiDiJia");
        String openingPrice = activity.getIntent().getStringExtra("opening_price");
        String yesterdayPrice = activity.getIntent().getStringExtra("yesterday_price");
        String marketCode = activity.getIntent().getStringExtra("market_code");
        // yesterday_price is parsed while building the arguments, before loadChart runs or any
        // label is touched, so an unparseable value ends the handler in the catch with chart and
        // labels unchanged.
        ChartLoader.loadChart((View)pageViews.get(0), list, Float.parseFloat(yesterdayPrice), stockCode, stockName, null);
        // These views are looked up on timeChartPage, while the K-line callback uses the ids
        // ending in _k on klineChartPage.
        TextView mingcheng = (TextView)activity.timeChartPage.findViewById(R.id.mingcheng);
        TextView daima = (TextView)activity.timeChartPage.findViewById(R.id.daima);
        TextView xianjia = (TextView)activity.timeChartPage.findViewById(R.id.xianjia);
        TextView zuoshou = (TextView)activity.timeChartPage.findViewById(R.id.zuoshou);
        TextView zuigao = (TextView)activity.timeChartPage.findViewById(R.id.zuigao);
        TextView zuidi = (TextView)activity.timeChartPage.findViewById(R.id.zuidi);
        TextView kaipan = (TextView)activity.timeChartPage.findViewById(R.id.kaipan);
        TextView junjia1 = (TextView)activity.timeChartPage.findViewById(R.id.junjia);
        TextView cjliang = (TextView)activity.timeChartPage.findViewById(R.id.cjliang);

        mingcheng.setText(stockName);
        daima.setText(stockCode);
        xianjia.setText(currentPrice);
        zuoshou.setText(yesterdayPrice);
        zuigao.setText(zuiGaoJia);
        zuidi.setText(zuiDiJia);
        kaipan.setText(openingPrice);
        junjia1.setText(Float.toString(junjia));
        cjliang.setText(Integer.toString(chengjiao));
        // A current_price that fails to parse is caught only after all texts are set. E.g. current
        // "9.80" against yesterday "10.00" gives about -0.20, so every label turns green, while
        // equal prices give yellow.
        float diefu = Float.parseFloat(currentPrice) - Float.parseFloat(yesterdayPrice);
        if (diefu > 0.0F)
        {
          mingcheng.setTextColor(Color.RED);
          daima.setTextColor(Color.RED);
          xianjia.setTextColor(Color.RED);
          zuoshou.setTextColor(Color.RED);
          zuigao.setTextColor(Color.RED);
          zuidi.setTextColor(Color.RED);
          kaipan.setTextColor(Color.RED);
          junjia1.setTextColor(Color.RED);
          cjliang.setTextColor(Color.RED);
        }
        else if (diefu < 0.0F)
        {
          mingcheng.setTextColor(Color.GREEN);
          daima.setTextColor(Color.GREEN);
          xianjia.setTextColor(Color.GREEN);
          zuoshou.setTextColor(Color.GREEN);
          zuigao.setTextColor(Color.GREEN);
          zuidi.setTextColor(Color.GREEN);
          kaipan.setTextColor(Color.GREEN);
          junjia1.setTextColor(Color.GREEN);
          cjliang.setTextColor(Color.GREEN);
        }
        else if (diefu == 0.0F)
        {
          mingcheng.setTextColor(Color.YELLOW);
          daima.setTextColor(Color.YELLOW);
          xianjia.setTextColor(Color.YELLOW);
          zuoshou.setTextColor(Color.YELLOW);
          zuigao.setTextColor(Color.YELLOW);
          zuidi.setTextColor(Color.YELLOW);
          kaipan.setTextColor(Color.YELLOW);
          junjia1.setTextColor(Color.YELLOW);
          cjliang.setTextColor(Color.YELLOW);
        }
      }
    }
    catch (NumberFormatException e2)
    {
      e2.printStackTrace();
    }
  }
}
