/*
 * Cycles the optional screen's sort label on each click, setting the matching sort type on the
 * adapter: 涨跌幅 goes to 涨跌额 with "up", 涨跌额 goes to 总市值 with "zsz", and 总市值 goes to 涨跌幅 with
 * "uppercent". The screen's list is then redrawn.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.android.price.activities.PriceOptionalActivity;

class SortTypeClickListener implements View.OnClickListener {

	final PriceOptionalLvAdapter adapter;
		
	SortTypeClickListener(PriceOptionalLvAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// A label matching none of the three leaves both the label and the sort type unchanged,
		// though the refresh below still runs.
		if(PriceOptionalActivity.getInstance().sortText.getText().equals("涨跌幅")){
			PriceOptionalActivity.getInstance().sortText.setText("涨跌额");
			adapter.setSortType("up");
		}else if(PriceOptionalActivity.getInstance().sortText.getText().equals("涨跌额")){
			PriceOptionalActivity.getInstance().sortText.setText("总市值");
			adapter.setSortType("zsz");
		}else if(PriceOptionalActivity.getInstance().sortText.getText().equals("总市值")){
			PriceOptionalActivity.getInstance().sortText.setText("涨跌幅");
			adapter.setSortType("uppercent");
		}
		PriceOptionalActivity.getInstance().adapter.notifyDataSetChanged();
	}

}
