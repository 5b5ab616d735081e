package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.ChartLoader;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.chart.TradePoint;

import java.util.ArrayList;

/**
 * Draws the time chart from the cached "valmelioDapanTimeList" once TimeListRequest sends key
 * "true".
 */
class TimeChartCallBack implements CallBack.MessageCallBack {
	final TimeListCallBackFactory timeList;

	TimeChartCallBack(TimeListCallBackFactory timeListCallBackFactory) {
		this.timeList = timeListCallBackFactory;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handler(Context c, int what, Bundle data) {
		try {
			com.jalvirex.garlalin.v3.uitl.DebugLog.debug("key---大盘", data.getString("key"));
			// Skipped when the key is not "true", or when the context class is not exactly
			// ValmelioDapanActivity. Subclasses are skipped too.
			if (data.getString("key").equals("true") && c.getClass().equals(ValmelioDapanActivity.class)) {

				ValmelioDapanActivity conActivity = (ValmelioDapanActivity) c;
				ArrayList<TradePoint> dapantimelist = (ArrayList<TradePoint>) timeList.memberCache
						.getCacheItem("valmelioDapanTimeList");

				// 从intent获取参数
				String stockCode = conActivity.getIntent().getStringExtra(
						"stock_code");
				String stockName = conActivity.getIntent().getStringExtra(
						"stock_name");
				// yesterday_price must parse as a float. A non-numeric value is caught below, and
				// the chart is not loaded.
				String yesterdayClosePrice = conActivity.getIntent()
						.getStringExtra("yesterday_price");
				// 加载Loader,显示走势图
				ChartLoader.loadTimeChart(conActivity.getTimeChart(), dapantimelist,
						Float.parseFloat(yesterdayClosePrice), stockCode,
						stockName, new ChartViewCallBack(this));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
