/*
 * Polls a server on a timer for new articles with product_id "13" and shows them as notifications,
 * remembering how far it has got. Each run posts funcid 205033 with start_date set to lastDate
 * plus the user session parameters, then copies the returned rows into BootService.earlyList. Each
 * product-13 row's publish_date is then checked against lastDate on its own. A row that passes is
 * saved to garlalin_time5.bin, becomes the new lastDate and is shown; while the app state is
 * "true" it is also pushed into the product list. The task writes BootService's errorMessage and
 * earlyList fields.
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

class SpecialSupplyTask extends TimerTask {

	final BootService service;

	final String url;

	/**
	 * Seeded from service.stockTime and advanced row by row during a run.
	 */
	String lastDate;
	byte[] responseBytes = null;

	String responseText;
	SpecialSupplyTask(BootService service,String url){
		this.service = service;
		this.url = url;
		this.lastDate = service.stockTime;
	}
	@Override
	public void run() {
		DebugLog.d("BootService1", "上证特供run");
		// Returns without polling whenever service.shouldPush(13) is true.
		if (service.shouldPush(13)) {
			return;
		}
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205033");
		parameter.addParameter("start_date", lastDate);
		DebugLog.d("BootService1", "上证特供run te_date＝" + lastDate);
		UserSession.getInstance().addUserParameters(parameter);
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			DebugLog.d("BootService1", "上证特供run buffer＝" + responseBytes);

			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DebugLog.d("BootService1", "上证特供推送:" + responseText);
				DefaultResults results = new DefaultResults(responseText);
				int errorcode = results.errorCode();
				// Set before errorcode is checked.
				service.errorMessage = results.errorMessage();
				if (errorcode == 0 && results.size() != 0) {
					// Replaced only on an error-free, non-empty result; these rows carry title
					// rather than introduction.
					service.earlyList = new ArrayList<Map<String, String>>();
					do {
						Map<String, String> auctionInfo = new HashMap<String, String>();
						auctionInfo.put("article_id", results.getString("article_id"));
						auctionInfo.put("title", results.getString("title"));
						auctionInfo.put("publish_date", results.getString("publish_date"));
						auctionInfo.put("product_id", results.getString("product_id"));
						service.earlyList.add(auctionInfo);
					} while (results.next());
					// Read after parsing; a value other than "true" or "false" skips every row and
					// leaves lastDate as it was.
					String isProductList = CommonUtils
							.getAppRunningState(service.getApplicationContext());
					if (isProductList.equals("true")) {
						for (int i = 0; i < service.earlyList.size(); i++) {
							HashMap<String, String> map = (HashMap<String, String>) service.earlyList.get(i);
							String date = map
									.get("publish_date");
							if (service.earlyList
									.get(i).get("product_id")
									.equals(String.valueOf(13))) {
								// Each row is compared against a lastDate that an earlier passing
								// row may already have moved: with two product-13 rows, the second
								// is tested against the first row's date, not the requested start
								// date, so what is shown depends on the row order returned.
								boolean isExistUpdate = TimeUtils.isEarlier(lastDate, date);
								if (isExistUpdate) {
									// The date is saved and lastDate moved before
									// updateProductList and the notification, so if either throws,
									// the row still counts as seen.
									service.writeFile(date, "garlalin_time5.bin");
									lastDate = date;
									service.updateProductList(
											String.valueOf(13), map
													.get("publish_date"),
											map.get("title"));
									// 是否有新的信息并且将其显示到通知bar上
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 13, "isExist");
								}
							}
						}
					} else if (isProductList.equals("false")) {
						for (int i = 0; i < service.earlyList.size(); i++) {
							HashMap<String, String> map = (HashMap<String, String>) service.earlyList.get(i);
							String date = map
									.get("publish_date");
							if (service.earlyList
									.get(i).get("product_id")
									.equals(String.valueOf(13))) {
								boolean isExistUpdate = TimeUtils.isEarlier(lastDate, date);
								if (isExistUpdate) {
									// Same per-row comparison and save as above, but the product
									// list is not updated while the state is "false".
									service.writeFile(date, "garlalin_time5.bin");
									lastDate = date;
									InfoNotificationHelper
											.showArticleNotification(service
													.getApplicationContext(),
													map, 13, "notExist");
								}
							}
						}
					}

				}
			} else {
				// With a null body a fixed error message is stored and logged, and lastDate is
				// kept for the next run.
				service.errorMessage = "获取数据失败";
				Logger.info(BootService.class, service.errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(BootService.class, "拉取上证特供数据", e);
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so none escapes run() to the Timer thread.
			Logger.info(BootService.class, "拉取上证特供数据", e);
		}
	}

}
