/*
 * Loads the express news feed for a product. The handler starts a load thread that shows locally
 * cached articles and then calls fetchInfo, which posts the parameters to the info URL, turns each
 * JSON row into an InfoListEntity, dispatches the list as message 0 and starts a save thread that
 * stores it. Failures go out as message 1 with a messageInfo text. infoList is shared with both
 * threads and is given a new list on each successful fetch.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.account.NetManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 上证实时速递数据拉取
 *
 */
public class ExpressInfoTask implements CallBack.SchedulerCallBack {
	/**
	 * Read by the load thread for product_and_date and posted unchanged by fetchInfo.
	 */
	Parameter params;
	private byte[] responseBytes;
	private String responseText;
	private JSONObject json;
	private int errorNo;
	private String errorInfo;
	private DefaultResults results;
	private ArrayList cacheList;
	private Bundle bundle;
	private HttpRequest httpRequest;
	private Context context;
	private NetManager userManager = NetManager.getInstance();

	/**
	 * Shared with the load and save threads; stays null until a local query or a fetch assigns it.
	 */
	public ArrayList infoList;

	public ExpressInfoTask(Parameter params, Context context) {
		this.params = params;
		httpRequest = new HttpRequest();
		this.context = context;
	}

	@Override
	public void handler(MessageAction messageAction) {
		ExpressInfoLoadThread expressInfoLoadThread = new ExpressInfoLoadThread(this, messageAction);
		expressInfoLoadThread.start();
		// This is usually still null because the load thread has only just started; it is non-null
		// only if an earlier run or the new thread has already assigned it, and then that list is
		// dispatched at once.
		if (infoList != null) {
			Log.e("infoMacroscopicList",infoList.toString());
			dispatchInfo(messageAction);
		}

	}

	public void fetchInfo(final MessageAction messageAction) {
		// Without a network connection nothing is dispatched, so the screen receives neither data
		// nor an error message.
		if (userManager.isNetworkConnected()) {
			try {
				responseBytes = httpRequest.post(ConfigStore.getInfoUrl(),this.params);
				if (responseBytes != null) {
					responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
					json = new JSONObject(responseText);
					errorNo = json.getInt("errorNo");
					errorInfo = json.getString("errorInfo");
					// Only 0 counts as success; -110 and -111 get a fixed timeout text, and every
					// other code shows the server's errorInfo.
					if (errorNo == 0) {
						results = new DefaultResults(responseText);
						infoList = new ArrayList();
						// The do-while reads the current row before calling next(), so this size
						// check keeps an empty result from reading a row; an empty result
						// dispatches nothing.
						if (results != null && results.size() > 0) {
							do {
								InfoListEntity infoEntity = new InfoListEntity();

								// 标题
								infoEntity.setTitle(results.getString("title"));
								// 资讯分类属性
								infoEntity.setCategory(results.getInteger("category"));
								// 资讯id
								infoEntity.setArticle_id(results.getInteger("article_id"));
								// 当前查询页码
								infoEntity.setCur_page(results.getInteger("cur_page"));
								// 返回所有页数
								infoEntity.setTotal_page(results.getInteger("total_page"));
								// 个股code列表
								infoEntity.setStock_codes(results.getString("stock_codes"));
								// 发布时间
								infoEntity.setTime(results.getString("publish_date"));
								infoEntity.setProduct_id(results.getInteger("product_id"));
								// 资讯利空利好属性
								infoEntity.setDirection(results.getInteger("direction"));
								// 关键字
								infoEntity.setKeyword(results.getString("keyword"));
								// 指数ID
								infoEntity.setIndex_ids(results.getString("index_ids"));

								infoList.add(infoEntity);
							} while (results.next());
							// The list is dispatched first, and the save thread then iterates this
							// same infoList object.
							dispatchInfo(messageAction);
							ExpressInfoSaveThread expressInfoSaveThread = new ExpressInfoSaveThread(ExpressInfoTask.this);
							expressInfoSaveThread.start();
							


						}

					} else if (-110 != errorNo && -111 != errorNo) {
						bundle = new Bundle();
						bundle.putString("messageInfo", errorInfo);
						messageAction.transferAction(1,
								bundle, new ExpressInfoUpdateCallBack());
					}else {
						bundle = new Bundle();
						bundle.putString("messageInfo", "网络连接超时,请重试!");
						messageAction.transferAction(1,
								bundle, new ExpressInfoUpdateCallBack());
					}
				} else {
					bundle = new Bundle();
					bundle.putString("messageInfo", "网络连接不给力，请重试!");
					messageAction.transferAction(1,
							bundle, new ExpressInfoUpdateCallBack());
				}

			} catch (Exception e) {
				// Any failure while posting, decoding or parsing, including a missing errorNo or
				// errorInfo field, ends here as message 1 with a parse-error text.
				bundle = new Bundle();
				bundle.putString("messageInfo", "上证实时速递资讯数据解析异常!");
				messageAction.transferAction(1, bundle,
						new ExpressInfoUpdateCallBack());
			}

		} 

	}
	/**
	 * infoList goes in as the single element of cacheList, so the receiver must read element 0 to
	 * get the whole article list; key "true" is what the receiver stores as its finish flags.
	 */
	public void dispatchInfo(MessageAction messageAction){
		Bundle bundle = new Bundle();
		bundle.putString("key", "true");
		cacheList = new ArrayList();
		cacheList.add(infoList);
		bundle.putParcelableArrayList("expressInfoList", cacheList);
		messageAction.transferAction(0, bundle,
				new ExpressInfoUpdateCallBack());
	}
}
