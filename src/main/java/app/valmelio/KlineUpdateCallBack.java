/*
 * Refreshes the K-line page of ValmelioZixuanActivity once K-line data is cached. The handler
 * takes the newest DailyQuote from the list that KlineDataLoader appends to and draws the full
 * list into the second page view through ChartLoader. It fills the page labels from the activity's
 * intent extras and that last point, then colours every label by comparing the current_price and
 * yesterday_price extras. The cache is reached through the KlineCallBackFactory passed in at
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
import com.jalvirex.garlalin.chart.DailyQuote;
import com.jalvirex.garlalin.chart.TimeChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class KlineUpdateCallBack implements CallBack.MessageCallBack
{
  final KlineCallBackFactory factory;

  KlineUpdateCallBack(KlineCallBackFactory factory)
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

        
        // The list must already be cached and hold at least one point, since every summary value
        // comes from its last element; an empty or missing list throws before any label changes,
        // and only NumberFormatException is caught here.
        ArrayList klinedata = (ArrayList)this.factory.memberCache.getCacheItem("valmelioZixuanKlineleList");
        float zuigao1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getHigh();
        float zuidi1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getLow();
        float shoupan1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getClose();
        float cjliang = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getVolume();
        double cje = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getAmount();
        
        // The name, code, price, high, low and opening labels show these intent extras as given;
        // only the closing, high, low, volume and amount labels come from the cached point.
        String stockCode = activity.getIntent().getStringExtra("stock_code");
        String stockName = activity.getIntent().getStringExtra("stock_name");
        String currentPrice = activity.getIntent().getStringExtra("current_price");
        String zuiGaoJia = activity.getIntent().getStringExtra("zuiGaoJia");
        String zuiDiJia = activity.getIntent().getStringExtra("zuiDiJia");
        String openingPrice = activity.getIntent().getStringExtra("opening_price");
        String yesterdayPrice = activity.getIntent().getStringExtra("yesterday_price");
        // Index 1 of pageViews is the K-line page here; the time chart callback draws into index
        // 0.
        ChartLoader.loadChart((View)pageViews.get(1), klinedata, stockCode, stockName, null);
        TextView mingcheng = (TextView)activity.klineChartPage.findViewById(R.id.mingcheng_k);
        TextView daima = (TextView)activity.klineChartPage.findViewById(R.id.daima_k);
        TextView xianjia = (TextView)activity.klineChartPage.findViewById(R.id.xianjia_k);
        TextView zuoshou = (TextView)activity.klineChartPage.findViewById(R.id.zuoshou_k);
        TextView zuigao = (TextView)activity.klineChartPage.findViewById(R.id.zuigao_k);
        TextView zuidi = (TextView)activity.klineChartPage.findViewById(R.id.zuidi_k);
        TextView kaipan = (TextView)activity.klineChartPage.findViewById(R.id.kaipan_k);
        TextView shoupanjia = (TextView)activity.klineChartPage.findViewById(R.id.shoupanjia_k);
        TextView zuigaojia = (TextView)activity.klineChartPage.findViewById(R.id.zuigaojia_k);
        TextView zuidijia = (TextView)activity.klineChartPage.findViewById(R.id.zuidijia_k);
        TextView cjliang1 = (TextView)activity.klineChartPage.findViewById(R.id.cjliang_k);
        TextView cje1 = (TextView)activity.klineChartPage.findViewById(R.id.cje_k);
        
        // The kcv_tschart view on the time chart page is made visible as part of this K-line
        // refresh.
        TimeChartView chart = (TimeChartView)activity.timeChartPage.findViewById(R.id.kcv_tschart);
        chart.setVisibility(View.VISIBLE);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        mingcheng.setText(stockName);
        daima.setText(stockCode);
        xianjia.setText(currentPrice);
        zuoshou.setText(yesterdayPrice);
        zuigao.setText(zuiGaoJia);
        zuidi.setText(zuiDiJia);
        kaipan.setText(openingPrice);	
        shoupanjia.setText(Float.toString(shoupan1));
        zuigaojia.setText(Float.toString(zuigao1));
        zuidijia.setText(Float.toString(zuidi1));
        cjliang1.setText(Float.toString(cjliang));
        // Volume is shown in units of 10,000 with two decimals, e.g. 1234567 / 10000 = 123.4567
        // gives "123.46万"; this replaces the plain text set just above.
        cjliang1.setText(decimalFormat.format(cjliang / 10000.0D) + "万");
        // Amount is shown in units of 100,000,000, e.g. 250000000 gives "2.50亿".
        cje1.setText(decimalFormat.format(cje / 100000000.0D) + "亿");
        // Both extras must parse as floats; otherwise the NumberFormatException is caught below
        // after all texts are set, and the label colours stay as they were.
        float diefu = Float.parseFloat(currentPrice) - Float.parseFloat(yesterdayPrice);
        
        // A rising price colours every label red, a falling one green and an unchanged one yellow;
        // e.g. current "10.50" against yesterday "10.20" gives about 0.30 and turns them red.
        if (diefu > 0.0F)
        {
          mingcheng.setTextColor(Color.RED);
          daima.setTextColor(Color.RED);
          xianjia.setTextColor(Color.RED);
          zuoshou.setTextColor(Color.RED);
          zuigao.setTextColor(Color.RED);
          zuidi.setTextColor(Color.RED);
          kaipan.setTextColor(Color.RED);
          cjliang1.setTextColor(Color.RED);
          shoupanjia.setTextColor(Color.RED);
          zuigaojia.setTextColor(Color.RED);
          zuidijia.setTextColor(Color.RED);
          cje1.setTextColor(Color.RED);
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
          shoupanjia.setTextColor(Color.GREEN);
          zuigaojia.setTextColor(Color.GREEN);
          zuidijia.setTextColor(Color.GREEN);
          cje1.setTextColor(Color.GREEN);
          cjliang1.setTextColor(Color.GREEN);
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
          zuigaojia.setTextColor(Color.YELLOW);
          zuidijia.setTextColor(Color.YELLOW);
          cje1.setTextColor(Color.YELLOW);
          cjliang1.setTextColor(Color.YELLOW);
          shoupanjia.setTextColor(Color.YELLOW);
        }
      }
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
  }
}
