/*
 * Receives parsed intraday points and draws them into the time chart of a ValmelioSingleActivity.
 * The stock code, name and yesterday price come from the activity's launch intent extra
 * "tradeEntity", not from the bundle. They are passed with the points to
 * ChartLoader.drawTimeChart, and TimeChartViewCallBack then makes the chart visible.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.activitys.ChartLoader;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.chart.TradePoint;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;

import java.util.ArrayList;

/**
 * 行情个股分时图数据的回调
 *
 */
class TimeChartMessageCallBack implements CallBack.MessageCallBack {

	final TimeChartCallBackFactory factory;

	TimeChartMessageCallBack(TimeChartCallBackFactory timeChartCallBackFactory) {
		factory = timeChartCallBackFactory;
	}


	@Override
	public void handler(Context ctx, int mId, Bundle b) {

		//是否是行情页面的个股，分时图数据回调
		try {
			b.getString("key");
				// An exact class match: a subclass of ValmelioSingleActivity is not handled.
				if (ctx.getClass().equals(ValmelioSingleActivity.class)) {
					//分时图的回调
					Logger.info(factory.getClass(), "分时图绘图处理");
					ValmelioSingleActivity activity = (ValmelioSingleActivity) ctx;
					ArrayList parcelableList = b.getParcelableArrayList("list");
					// A missing or empty "list", as in a failure bundle, skips drawing.
					if (parcelableList != null && parcelableList.size() >= 1) {
					ArrayList<TradePoint> timeChartList = (ArrayList<TradePoint>) parcelableList.get(0);
					try {
						// Any failure reading the intent entity or parsing its price is caught
						// here, and the chart is left undrawn.
						ValmelioSingleEntity tradeEntity = (ValmelioSingleEntity) activity.getIntent().getSerializableExtra("tradeEntity");
						//分时图传递参数
						String code=tradeEntity.getStock_code();
						String name=tradeEntity.getStock_name();
						// A yesterday price of "null" or other non-numeric text throws here, and
						// the catch below handles it.
						float yesterday_price = Float.parseFloat(tradeEntity.getYesterday_price());
						ChartLoader.drawTimeChart(activity.getTimeChart(), timeChartList, yesterday_price, code, name, new TimeChartViewCallBack(this));

					} catch (Exception e) {
						e.printStackTrace();
					}
					}


				}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
