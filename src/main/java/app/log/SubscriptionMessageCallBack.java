/*
 * Applies results sent by SubscriptionRequest, chosen by the bundle's "key" string together with
 * the exact class of the context. A "true" key in MoreSubscriptionActivity appends the received
 * subscription maps to the cached list, refreshes the adapter, shows the list view and hides the
 * activity's layout. "password_error" or "user_error" in MoreUserLoginActivity closes its progress
 * dialog and shows a toast. Any other pairing does nothing, and exceptions are printed.
 */
package app.log;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MoreSubscriptionActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.adapters.MoreSubscriptionAdapter;

import java.util.ArrayList;

class SubscriptionMessageCallBack implements CallBack.MessageCallBack {
	final SubscriptionCallBackFactory factory;
	
	SubscriptionMessageCallBack(SubscriptionCallBackFactory factory)
	{
		this.factory = factory;
	}
	@Override
	public void handler(Context context, int requestResult, Bundle data) {
		try{
		
		
		// A null bundle throws here and is caught at the end, so nothing changes on screen.
		String key=data.getString("key");
		
		// getClass().equals needs the exact class, so a subclass of the activity does not match.
		if (key.equals("true")&& context.getClass().equals(MoreSubscriptionActivity.class)) {

		MoreSubscriptionActivity subscriptionActivity = ((MoreSubscriptionActivity) context);
		ListView listView = subscriptionActivity.getListView();
		MoreSubscriptionAdapter adapter=subscriptionActivity.getAdapter();
		LinearLayout layout = subscriptionActivity.getLayout();
		
		ArrayList list=(ArrayList) data.getSerializable("subList");
		// If nothing has stored "moresubscriptionList" in the cache, addAll throws and the catch
		// below ends the call before the views change.
		ArrayList moreinfoList=(ArrayList) factory.memberCache.getCacheItem("moresubscriptionList");
		moreinfoList.addAll(list);
		adapter.notifyDataSetChanged();
		listView.setVisibility(View.VISIBLE);
		layout.setVisibility(View.GONE);
		}
		if (key.equals("password_error")&& context.getClass().equals(MoreUserLoginActivity.class)) {
			MoreUserLoginActivity moreUserLoginActivity=(MoreUserLoginActivity)context;
			// The dialog comes from a static getter on the class, not from this activity instance.
			ProgressDialog dialog=MoreUserLoginActivity.getProgressDialog();
			dialog.cancel();
			Toast.makeText(moreUserLoginActivity, "密码错误，登录失败！", Toast.LENGTH_SHORT).show();;	
			}
		if (key.equals("user_error")&& context.getClass().equals(MoreUserLoginActivity.class)) {
			MoreUserLoginActivity moreUserLoginActivity=(MoreUserLoginActivity)context;
			ProgressDialog dialog=MoreUserLoginActivity.getProgressDialog();
			dialog.cancel();
			Toast.makeText(moreUserLoginActivity, "用户不存在，登录失败！", Toast.LENGTH_SHORT).show();;	
			}
		
	
		
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

}
