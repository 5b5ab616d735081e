/*
 * Posts the caller's Parameter, with funcno set to 20000, to the configured info URL. It turns the
 * reply's rows into PriceInfo objects holding name, market, code, price, change amount and change
 * percentage. Instead of caching, the list is handed straight to the PriceMoreActivity instance,
 * and the action then gets code 0. A non-zero errorNo yields code 1 with the error fields, and an
 * empty reply or any exception yields code 2. Every bundle carries flag 3.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.PriceFlagProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更多行情的请求，采用HTTP请求实现
 */
public class PriceMoreLoader implements CallBack.SchedulerCallBack {

	private Parameter param;
	private String responseText;
	private MemberCache cache;
	private String url = null;

	private byte[] responseBytes = null;

	public PriceMoreLoader(Parameter param) {
		this.param = param;
		this.cache = DataCache.getInstance().getCache();
	}

	@Override
	public void handler(com.jalvirex.adf.core.MessageAction action) {

		url = ConfigStore.getInfoUrlS();
		
		// This is set on the caller's Parameter, so it is sent with the post and remains on that
		// object afterwards.
		param.addParameter("funcno", "20000");
		
		PriceFlagProvider flagProvider = new PriceFlagProvider();

		try {
			HttpRequest httprequest = new HttpRequest();
			// ------- 通过post提交
			responseBytes = httprequest.post(url, param);
			if (responseBytes != null) // 有返回数据才处理
			{
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(responseText);
				int errorNo = json.getInt("errorNo");
				String errorInfo = json.getString("errorInfo");
				
				if (errorNo == 0) {
					List<PriceInfo> dataList = new ArrayList<PriceInfo>();
					JSONArray jsonList = json.getJSONArray("results");
					if(jsonList.length()>0){
						for (int i = 0; i < jsonList.length(); i++) {
							// These rows have six columns, with the change amount at index 4 and
							// the percentage at index 5. That order differs from the other quote
							// loaders, so their indexes cannot be reused here.
							JSONArray entity = jsonList.getJSONArray(i);
							//0股票名称*
							//1股票市场*
							//2股票代码*
							//3最新价*
							//4涨跌额*
							//5涨跌幅*
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(entity.getString(0));
							priceInfo.setMarket(entity.getString(1));
							priceInfo.setCode(entity.getString(2));
							priceInfo.setNow(roundPrice(entity.getDouble(3)));
							// Unlike the other loaders, this one also rounds the change amount to
							// two decimals.
							priceInfo.setUp(roundPrice(entity.getDouble(4)));
							priceInfo.setUppercent(roundPrice(entity.getDouble(5) * 100));
							
							dataList.add(priceInfo);
						}
					}
					
					// This runs only when errorNo is 0. An empty results array still sends an
					// empty list to the activity. If this call throws, the catch reports code 2
					// even though parsing succeeded.
					PriceMoreActivity.getInstance().setPriceData(dataList);
					
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 3);
					action.transferAction(0, bundle, flagProvider.createCallback());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code",String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					bundle.putInt("flag", 3);
					action.transferAction(1, bundle, flagProvider.createCallback());
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 3);
				
				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				action.transferAction(2,bundle, flagProvider.createCallback());
			}
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 3);
			
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			action.transferAction(2,bundle, flagProvider.createCallback());
		}
	}
	
	/**
	 * The price, change and percentage all pass through here, e.g. 1.23456 formats to "1.23" and
	 * comes back as the double 1.23.
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
	/**
	 * 保留两位小数
	 */
	public double roundPrice(double value) {
		
		double result = Double.valueOf(twoDecimalFormat.format(value));

		return result;
	}

}
