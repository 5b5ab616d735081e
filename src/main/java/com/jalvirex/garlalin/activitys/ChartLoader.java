package com.jalvirex.garlalin.activitys;

import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.chart.ChartItem;
import com.jalvirex.garlalin.chart.DailyQuote;
import com.jalvirex.garlalin.chart.KChartView;
import com.jalvirex.garlalin.chart.SignalPoint;
import com.jalvirex.garlalin.chart.TimeChartView;
import com.jalvirex.garlalin.chart.TradePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 把行情数据转成图表元素并交给K线图、分时图绘制；绘制完成后图表调用 callBack.handler(图表)。
 */
public class ChartLoader {

	/**
	 * 日K数据（DailyQuote）载入K线图，均线由收盘价算出
	 */
	public static void load(KChartView chart, ArrayList quotes, String code, String name, CallBack callBack) {
		List items = new ArrayList();
		for (int i = 0; i < quotes.size(); i++) {
			DailyQuote quote = (DailyQuote) quotes.get(i);
			ChartItem item = new ChartItem(String.valueOf(quote.getDate()), quote.getOpen(), quote.getHigh(),
					quote.getLow(), quote.getClose(), average(quotes, i, 5), average(quotes, i, 10),
					average(quotes, i, 20), average(quotes, i, 60));
			item.setDate(String.valueOf(quote.getDate()));
			item.setVolume(quote.getVolume());
			items.add(item);
		}
		chart.setCallBack(callBack);
		chart.setData(items, code, name);
		chart.updateItems(items);
	}

	/**
	 * view 为 K线图
	 */
	public static void loadChart(View view, ArrayList quotes, String code, String name, CallBack callBack) {
		load((KChartView) view, quotes, code, name, callBack);
	}

	/**
	 * view 为分时图
	 */
	public static void loadChart(View view, ArrayList points, float lastClose, String code, String name, CallBack callBack) {
		loadTimeChart((TimeChartView) view, points, lastClose, code, name, callBack);
	}

	public static void drawTimeChart(TimeChartView chart, ArrayList<TradePoint> points, float lastClose, String code,
			String name, CallBack callBack) {
		loadTimeChart(chart, points, lastClose, code, name, callBack);
	}

	/**
	 * 分时数据载入分时图：位置为当天分钟数（570 即 9:30），volume 为均价，count 为成交量
	 */
	public static void loadTimeChart(TimeChartView chart, ArrayList<TradePoint> points, float lastClose, String code,
			String name, CallBack callBack) {
		List items = new ArrayList();
		for (TradePoint point : points) {
			items.add(new SignalPoint(point.getPosition(), point.getPrice(), 0, point.getCount(), point.getVolume()));
		}
		chart.setCallBack(callBack);
		chart.setData(items, lastClose, code, name);
		chart.updateItems(items);
	}

	/**
	 * 第 index 项及之前最多 days 项收盘价的均值
	 */
	private static float average(ArrayList quotes, int index, int days) {
		int from = Math.max(0, index - days + 1);
		float sum = 0;
		for (int i = from; i <= index; i++) {
			sum += ((DailyQuote) quotes.get(i)).getClose();
		}
		return sum / (index - from + 1);
	}
}
