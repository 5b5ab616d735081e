/*
 * Inflates a hidden intraday time chart and has the ValmelioDapanActivity host start a
 * TimeChartDataCallBack request. The request carries funcno 20001, version 1 and the host's stock
 * and market codes. The parameters match TimeChartFragment's; only the task class passed to
 * startTask differs. getChartView gives other code access to the view.
 */
package com.jalvirex.garlalin.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valmelio.TimeChartDataCallBack;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.chart.TimeChartView;

/**
 * 分时线fragment
 * 
 */
public class TimeChartAltFragment extends Fragment {
	private TimeChartView chartView = null;
	public static final String TAG = TimeChartAltFragment.class.getName();

	public TimeChartView getChartView() {
		return chartView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ValmelioDapanActivity activity = (ValmelioDapanActivity) this
				.getActivity();
		chartView = (TimeChartView) inflater.inflate(
				R.layout.tschartview, container, false);
		// The view is returned while still gone; this fragment never makes it visible.
		chartView.setVisibility(View.GONE);
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20001");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", activity.getStockCode());
		parameter.addParameter("market", activity.getMarketCode());
		TimeChartDataCallBack task = new TimeChartDataCallBack(parameter);
		activity.startTask(task);
		return chartView;
	}
}
