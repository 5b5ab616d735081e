package com.jalvirex.garlalin.adapters;

import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.garlalin.entitys.StockInfoEntity;

import app.articledb.StockInfoDao;

import java.util.ArrayList;

/**
 * 列表中股票名称、代码等控件的监听
 */
public class StockCodeListeners {

	/**
	 * 点击后按股票代码在本地股票表(t_stock_info)中查出名称、市场和类型，打开个股行情页；
	 * 表中没有该代码时不做处理。
	 */
	public static class StockCodeClickListener extends ListenerControllerAdapter implements View.OnClickListener {
		private final String stockCode;

		public StockCodeClickListener(String stockCode) {
			this.stockCode = stockCode;
		}

		@Override
		public void register(int controlID, View control) {
			control.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			ArrayList stocks = new StockInfoDao(getContext()).getStocksByCodes(new String[] { stockCode });
			if (stocks.isEmpty()) {
				return;
			}
			StockInfoEntity stock = (StockInfoEntity) stocks.get(0);
			Intent intent = new Intent(getContext(), StockActivity.class);
			intent.putExtra("name", stock.getStockname());
			intent.putExtra("code", stock.getStockcode());
			intent.putExtra("market", stock.getStockmarket());
			intent.putExtra("type", stock.getType());
			getContext().startActivity(intent);
		}
	}
}
