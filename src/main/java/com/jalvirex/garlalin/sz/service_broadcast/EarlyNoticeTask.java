/*
 * Polls a server on a timer for new articles with product_id "2" and shows them as notifications,
 * remembering how far it has got. Each run posts funcid 205034 with start_date set to lastDate
 * plus the user session parameters, and copies the returned rows into BootService.auctionList.
 * Only row 0's publish_date is compared with lastDate, and that one result decides whether every
 * matching row is shown, and also pushed into the product list while the app state is "true". The
 * new date is then written to garlalin_time2.bin and kept in lastDate. The task writes
 * BootService's errorMessage and auctionList fields.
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

class EarlyNoticeTask extends TimerTask {

	final BootService service;

	final String url;

	/**
	 * Start date sent with each request; seeded from service.earlyTime and moved forward only
	 * after an update is detected and saved.
	 */
	String lastDate;

	byte[] responseBytes = null;

	String responseText;
	EarlyNoticeTask(BootService service,String url){
		this.service = service;
		this.url = url;
		this.lastDate = service.earlyTime;
	}
	@Override
	public void run() {
		DebugLog.d("BootService", "早知道run");
		// Returns without polling whenever service.shouldPush(2) is true.
		if (service.shouldPush(2)) {
			return;
		}
		Logger.info(BootService.class, "早知道date: "
				+ lastDate);
		// Read before the request; a value other than "true" or "false" shows nothing and leaves
		// lastDate unchanged.
		String isProductList = CommonUtils
				.getAppRunningState(service.getApplicationContext());
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205034");
		parameter.addParameter("start_date", lastDate);
		UserSession.getInstance().addUserParameters(parameter);
		try {
			responseBytes = new HttpRequest().post(url, parameter);

			if (responseBytes != null) {
				// The charset name comes from the "system" CHARSET config entry; an unknown name
				// raises the UnsupportedEncodingException caught below.
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DebugLog.d("BootService", "早知道推送:" + responseText);
				DefaultResults results = new DefaultResults(responseText);
				int errorcode = results.errorCode();
				// Set before errorcode is checked.
				service.errorMessage = results.errorMessage();
				if (errorcode == 0 && results.size() != 0) {
					// The list is replaced only on an error-free, non-empty result, otherwise the
					// previous poll's list stays; the do-while copies the current row before
					// next(), so row 0 is taken without advancing.
					service.auctionList = new ArrayList<Map<String, String>>();
					do {
						Map<String, String> auctionInfo = new HashMap<String, String>();
						auctionInfo.put("article_id", results.getString("article_id"));
						auctionInfo.put("introduction", results.getString("introduction"));
						auctionInfo.put("publish_date", results.getString("publish_date"));
						auctionInfo.put("product_id", results.getString("product_id"));
						service.auctionList.add(auctionInfo);
					} while (results.next());
					String date = service.auctionList.get(
							0).get("publish_date");
					boolean isExistUpdate = TimeUtils.isEarlier(lastDate,
							date);
					if (isProductList.equals("true")) {
						if (isExistUpdate) {
							for (int i = 0; i < service.auctionList.size(); i++) {
								// Rows for other product_ids are collected but never shown; a null
								// product_id would make equals throw and end the run through the
								// catch below.
								if (service.auctionList.get(i).get(
										"product_id").equals(String.valueOf(2))) {
									// The cast holds because every map in the list was built as a
									// HashMap above.
									HashMap<String, String> map = (HashMap<String, String>) service.auctionList.get(i);
									service.updateProductList(String.valueOf(2),
											map.get("publish_date"),
											map.get("introduction"));
									// 是否有新的信息并且将其显示到通知bar上
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 2, "isExist");
								}
							}
							// The save runs even when no row matched product 2, so the next poll
							// starts from row 0's date either way.
							service.writeFile(date,
									"garlalin_time2.bin");
							lastDate = date;
						}
					} else if (isProductList.equals("false")) {
						if (isExistUpdate) {
							for (int i = 0; i < service.auctionList.size(); i++) {
								if (service.auctionList.get(i).get(
										"product_id").equals(String.valueOf(2))) {
									HashMap<String, String> map = (HashMap<String, String>) service.auctionList.get(i);
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 2, "notExist");
								}
							}
							service.writeFile(date,
									"garlalin_time2.bin");
							lastDate = date;
						}
					}
				}
			} else {
				// With a null body a fixed error message is stored and logged, and lastDate is
				// kept, so the next run retries the same start date.
				service.errorMessage = "获取数据失败";
				Logger.info(BootService.class, service.errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(BootService.class, "拉取股时通数据", e);
		} catch (Exception e) {
			// Exceptions are only logged, so none escapes run() to the Timer thread.
			Logger.info(BootService.class, "拉取股时通数据", e);
		}
	}

}
