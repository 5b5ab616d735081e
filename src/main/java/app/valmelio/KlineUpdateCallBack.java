package app.valmelio;

import android.content.Context;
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
  /**
   * The factory supplies the member cache that holds the K-line list.
   */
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

        
        // The last element is taken as the latest day. The list must be cached and non-empty;
        // otherwise the error is not a NumberFormatException and escapes this handler.
        ArrayList klinedata = (ArrayList)this.factory.memberCache.getCacheItem("valmelioZixuanKlineleList");
        float zuigao1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getHigh();
        float zuidi1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getLow();
        float shoupan1 = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getClose();
        float cjliang = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getVolume();
        double cje = ((DailyQuote)klinedata.get(klinedata.size() - 1)).getAmount();
        
        // Quote fields come from the activity's intent as strings and are shown as given.
        String stockCode = activity.getIntent().getStringExtra("stock_code");
        String stockName = activity.getIntent().getStringExtra("stock_name");
        String currentPrice = activity.getIntent().getStringExtra("current_price");
        String zuiGaoJia = activity.getIntent().getStringExtra("zuiGaoJia");
        String zuiDiJia = activity.getIntent().getStringExtra("zuiDiJia");
        String openingPrice = activity.getIntent().getStringExtra("opening_price");
        String yesterdayPrice = activity.getIntent().getStringExtra("yesterday_price");
        // Page index 1 holds the K-line chart; the time chart callback uses index 0.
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
        
        TimeChartView chart = (TimeChartView)activity.timeChartPage.findViewById(R.id.kcv_tschart);
        // 0 is View.VISIBLE.
        chart.setVisibility(0);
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
        // Volume in units of 10,000 with two decimals, e.g. 1234567 gives "123.46万".
        cjliang1.setText(decimalFormat.format(cjliang / 10000.0D) + "万");
        // Amount in units of 100,000,000 with two decimals, e.g. 250000000 gives "2.50亿".
        cje1.setText(decimalFormat.format(cje / 100000000.0D) + "亿");
        // All texts are set before this parse, so an unparsable price skips only the colouring. A
        // null price throws a NullPointerException, which is not caught here.
        float diefu = Float.parseFloat(currentPrice) - Float.parseFloat(yesterdayPrice);
        
        // The sign of current minus previous close picks one colour for every field. A NaN
        // difference matches no branch and leaves the colours unchanged.
        if (diefu > 0.0F)
        {
          mingcheng.setTextColor(-65536);
          daima.setTextColor(-65536);
          xianjia.setTextColor(-65536);
          zuoshou.setTextColor(-65536);
          zuigao.setTextColor(-65536);
          zuidi.setTextColor(-65536);
          kaipan.setTextColor(-65536);
          cjliang1.setTextColor(-65536);
          shoupanjia.setTextColor(-65536);
          zuigaojia.setTextColor(-65536);
          zuidijia.setTextColor(-65536);
          cje1.setTextColor(-65536);
        }
        else if (diefu < 0.0F)
        {
          mingcheng.setTextColor(-16711936);
          daima.setTextColor(-16711936);
          xianjia.setTextColor(-16711936);
          zuoshou.setTextColor(-16711936);
          zuigao.setTextColor(-16711936);
          zuidi.setTextColor(-16711936);
          kaipan.setTextColor(-16711936);
          shoupanjia.setTextColor(-16711936);
          zuigaojia.setTextColor(-16711936);
          zuidijia.setTextColor(-16711936);
          cje1.setTextColor(-16711936);
          cjliang1.setTextColor(-16711936);
        }
        else if (diefu == 0.0F)
        {
          mingcheng.setTextColor(-256);
          daima.setTextColor(-256);
          xianjia.setTextColor(-256);
          zuoshou.setTextColor(-256);
          zuigao.setTextColor(-256);
          zuidi.setTextColor(-256);
          kaipan.setTextColor(-256);
          zuigaojia.setTextColor(-256);
          zuidijia.setTextColor(-256);
          cje1.setTextColor(-256);
          cjliang1.setTextColor(-256);
          shoupanjia.setTextColor(-256);
        }
      }
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
  }
}
