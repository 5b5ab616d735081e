/*
 * Thread that builds an AddOptionTask from the stored Parameter and sends it; start() must be used
 * for the request to run off the calling thread.
 */
package com.jalvirex.android.price.adapters;

import com.jalvirex.adf.core.Parameter;
import app.cashflow.AddOptionTask;

class StockRequestThread extends Thread {

	final Parameter request;
	final SearchStockListViewAdapter adapter;

	StockRequestThread(SearchStockListViewAdapter adapter, Parameter request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void run() {
		AddOptionTask addOptionTask = new AddOptionTask(request);
		addOptionTask.sendRequest();
	}
}
