/*
 * Inflates the daily K-line chart view in a hidden state and asks the host activity to run a
 * KlineTask. The request carries funcno 20002, the last 100 day bars and the host's stock and
 * market codes. The fragment never makes the chart visible itself. getChartView exposes the view
 * so other code can reach it.
 */
package com.jalvirex.garlalin.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valmelio.KlineTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.chart.KChartView;

/**
 * 日K线fragment
 * 
 */
public class KLineFragment extends Fragment {
	private KChartView chartView = null;

	public static final String TAG = KLineFragment.class.getName();

	public KChartView getChartView() {
		return chartView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be a ValmelioDapanActivity; attaching this fragment to any other activity
		// makes the cast throw ClassCastException.
		ValmelioDapanActivity activity = (ValmelioDapanActivity) this
				.getActivity();
		chartView = (KChartView) inflater.inflate(
				R.layout.kchartview, container, false);
		chartView.setVisibility(View.GONE);
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20002");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", activity.getStockCode());
		parameter.addParameter("market", activity.getMarketCode());
		parameter.addParameter("count", "100");
		parameter.addParameter("type", "day");
		activity.startTask(new KlineTask(parameter));
		return chartView;
	}
}
