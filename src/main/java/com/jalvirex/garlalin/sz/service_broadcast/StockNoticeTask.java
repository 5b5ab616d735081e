/*
 * Polls a server on a timer for new articles with product_id "14" and shows them as notifications.
 * Each run reads the app state, then posts funcid 205034 with start_date set to lastDate plus the
 * user session parameters. It copies the returned rows into BootService.stockList. When row 0's
 * publish_date shows an update, every product-14 row is shown, and also pushed into the product
 * list while the state is "true". A single save to garlalin_time6.bin then moves lastDate. The
 * task writes BootService's errorMessage and stockList fields.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.InfoNotificationHelper;
import com.jalvirex.garlalin.tools.TimeUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class StockNoticeTask extends TimerTask {

	final BootService service;

	final String url;

	/**
	 * Seeded from service.auctionTime; it is the start date of each request and is changed only by
	 * the save at the end of run().
	 */
	String lastDate;
	byte[] responseBytes = null;

	String responseText;

	StockNoticeTask(BootService service,String url){
		this.service = service;
		this.url = url;
		this.lastDate = service.auctionTime;
	}
	@Override
	public void run() {
		DebugLog.d("BootService", "个股通run");
		// Returns without polling whenever service.shouldPush(14) is true.
		if (service.shouldPush(14)) {
			return;
		}
		// Read before the request, so the state at the start of the run decides the branch taken.
		String isProductList = CommonUtils.getAppRunningState(service.getApplicationContext());
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205034");
		parameter.addParameter("start_date", lastDate);
		UserSession.getInstance().addUserParameters(parameter);
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			// A null body skips parsing; the error message is set to a fixed text and lastDate
			// stays as it was.
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DebugLog.d("BootService", "个股通推送:" + responseText);
				DefaultResults results = new DefaultResults(responseText);
				int errorcode = results.errorCode();
				// Set before errorcode is checked.
				service.errorMessage = results.errorMessage();
				if (errorcode == 0 && results.size() != 0) {
					// Replaced only when the result has no error and at least one row; the
					// do-while copies the current row before next(), so row 0 is taken without
					// advancing.
					service.stockList = new ArrayList<Map<String, String>>();

					do {
						Map<String, String> auctionInfo = new HashMap<String, String>();
						auctionInfo.put("article_id", results.getString("article_id"));
						auctionInfo.put("introduction", results.getString("introduction"));
						auctionInfo.put("publish_date", results.getString("publish_date"));
						auctionInfo.put("product_id", results.getString("product_id"));
						service.stockList.add(auctionInfo);

					} while (results.next());
					String date = service.stockList.get(0).get("publish_date");
					// Taken from row 0 only. It gates the notifications and the save below.
					boolean isExistUpdate = TimeUtils.isEarlier(lastDate, date);
					if (isProductList.equals("true")) {
						if (isExistUpdate) {
							DebugLog.d("BootService", "个股通更新");
							for (int i = 0; i < service.stockList.size(); i++) {
								// Rows for other product_ids are collected but never shown; a null
								// product_id would throw here and end the run through the catch.
								if (service.stockList.get(i).get(
										"product_id").equals(String.valueOf(14))) {
									// The cast holds because each entry was built as a HashMap
									// above.
									HashMap<String, String> map = (HashMap<String, String>) service.stockList.get(i);
									service.updateProductList(String.valueOf(14),
											map.get("publish_date"),
											map.get("introduction"));
									// 是否有新的信息并且将其显示到通知bar上
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 14, "isExist");
								}
							}
						}
					} else if (isProductList.equals("false")) {
						// Same filter as above, but with no product-list update while the state is
						// "false".
						if (isExistUpdate) {
							for (int i = 0; i < service.stockList.size(); i++) {
								if (service.stockList.get(i).get(
										"product_id").equals(String.valueOf(14))) {
									HashMap<String, String> map = (HashMap<String, String>) service.stockList.get(i);
									// 是否有新的信息并且将其显示到通知bar上
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 14, "notExist");
								}
							}
						}
					}
					// Runs only when row 0 is later and the state is "true" or "false", so
					// lastDate never moves back and never passes articles that were not shown.
					if (isExistUpdate && (isProductList.equals("true") || isProductList.equals("false"))) {
						// There is one save per run, after all notifications, so if a notification
						// throws, the file and lastDate are unchanged and the same rows are
						// fetched again.
						service.writeFile(date, "garlalin_time6.bin");
						lastDate = date;
					}
				}
			} else {
				service.errorMessage = "获取数据失败";
				Logger.info(BootService.class, service.errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(BootService.class, "拉取个股通数据", e);
		} catch (Exception e) {
			// Exceptions are only logged, so none escapes run() to the Timer thread.
			Logger.info(BootService.class, "拉取个股通数据", e);
		}
	}

}
