/*
 * Receives the DailyQuote list from SingleKLineRequest and handles only a ValmelioSingleActivity
 * context. It loads that list into the activity's K-line chart through ChartLoader, together with
 * the code and name of the stock that the activity's intent carries.
 */
package app.valmelio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.ChartLoader;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Draws DailyQuote bars into the K-line chart of ValmelioSingleActivity.
 */
class SingleKLineHandler implements CallBack.MessageCallBack {
	final SingleKLineCallbackFactory factory;
	SingleKLineHandler(SingleKLineCallbackFactory factory){
		this.factory = factory;
	}

	public void handler(Context context, int eventAction, Bundle bundle) {
		try {
			
			DebugLog.log("key", bundle.getString("key"));
			if (context.getClass().equals(ValmelioSingleActivity.class)) {
				ValmelioSingleActivity activity = (ValmelioSingleActivity) context;
				ArrayList dq = bundle
						.getParcelableArrayList("list");
				ArrayList kLineData = (ArrayList) dq.get(0);
				DebugLog.log("行情数据kline", kLineData.size()+"");
				Intent intent = activity.getIntent();
				// The activity's intent must carry a ValmelioSingleEntity under "tradeEntity";
				// without it the code lookup throws and the catch below prints the error.
				ValmelioSingleEntity tradeEntity = (ValmelioSingleEntity) intent
						.getSerializableExtra("tradeEntity");
				String code = tradeEntity.getStock_code();
				String name = tradeEntity.getStock_name();

				// A new KChartCallback goes along with the data, and when called it shows the
				// chart view.
				ChartLoader.load(activity.getKLineChart(), kLineData, code, name, new KChartCallback(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
