/*
 * Posts the caller's Parameter, tagged with funcNo 20002, to the configured info URL and answers
 * according to error_no. It sends action 0 with flag 3 when error_no is 0, and action 1 with
 * error_code and msg when it is not. It sends action 2 with flag 3 when no bytes come back or
 * anything throws. Each answer gets a fresh callback from ActionFactory.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.ActionFactory;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataRequestHandler implements CallBack.SchedulerCallBack
{
	private MemberCache cache = DataCache.getInstance().getCache();

	private Parameter parameter = null;

	private String url = null;

	private byte[] responseBytes = null;

	public DataRequestHandler(Parameter parameter)
	{
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction message)
	{
		url = ConfigStore.getInfoUrlT();
		// The tag is added to the caller's own Parameter object, which this class holds by
		// reference, before the post.
		parameter.addParameter("funcNo", "20002");
		ActionFactory factory = new ActionFactory();
		try
		{
			responseBytes = (new HttpRequest()).post(url, parameter);
			if (null != responseBytes)
			{
				String responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject response = new JSONObject(responseText);
				int errorNo = response.getInt("error_no");
				String errorInfo = response.getString("error_info");

				if (errorNo == 0)
				{
					// A reply without "results" throws into the catch and becomes action 2. The
					// array and the empty gainInfoList are not put in the bundle, so action 0
					// tells the receiver only that the call succeeded.
					JSONArray dataArray = response.getJSONArray("results");
					ArrayList gainInfoList = new ArrayList();
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 3);
					message.transferAction(0, bundle, factory.createCallBack());
				} else
				{
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					message.transferAction(1, bundle, factory.createCallBack());
				}
			} else
			{
				Logger.info(PriceLogTag.class, "获取数据失败");
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 3);
				message.transferAction(2, bundle, factory.createCallBack());
			}
		} catch (Exception e)
		{
			Logger.info(PriceLogTag.class, "异常", e);
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 3);
			message.transferAction(2, bundle, factory.createCallBack());
		}
	}

}
