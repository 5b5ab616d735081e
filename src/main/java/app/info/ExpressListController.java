/*
 * Routes clicks for an ExpressActivity. A list tap opens the article in InfoActivity. The one-key
 * register button sends a registration SMS while a progress dialog is shown, and SmsSentCallback
 * and SmsDeliveryCallback, registered with the activity, act on the outcome. The login button,
 * which is also reached from register when its layout is hidden, opens MoreUserLoginActivity and
 * finishes; any other clicked view just finishes the activity. Context-dependent actions run only
 * when getContext() is an ExpressActivity.
 */
package app.info;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.account.InfoProductManager;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.SendCallbackProvider;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.List;

public class ExpressListController extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	public static final int ITEM_CLICK = 1;
	public static final int BUTTON_CLICK = 2;
	
	private ExpressActivity expressActivity;
	private Intent infoIntent;
	private InfoMacroscopicAdapter infoAdapter;
	private List infoList;
	private InfoListEntity infoEntity;
	
	@Override
	public void register(int viewId, View view) {
		switch (viewId) {
		// A view registered under this id gets this controller as its click listener, whatever its
		// view id.
		case 7974913:
			view.setOnClickListener(this);
			break;
		case ITEM_CLICK:
			((ListView)view).setOnItemClickListener(this);
			break;
		case BUTTON_CLICK:
			// Under BUTTON_CLICK only the back image is wired; other views are ignored.
			switch(view.getId()){
			case R.id.iv_back:
				((ImageView)view).setOnClickListener(this);
				break;
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 位置编号
		position = position -1 ;
		
		// After the shift, tapping position 3 reads entry 2 of the adapter's list.
		if (getContext() instanceof ExpressActivity){
			expressActivity = (ExpressActivity) getContext();
			infoAdapter = expressActivity.getAdapter();
			if (infoAdapter != null){
				infoList = infoAdapter.alist;
				if (infoList != null && infoList.size() > 0){
					infoEntity = (InfoListEntity) infoList.get(position);
					
					infoIntent = new Intent(getContext(),InfoActivity.class);
					infoIntent.putExtra("article_id", infoEntity.getArticle_id());
					infoIntent.putExtra("product_id", String.valueOf(infoEntity.getProduct_id()));
					// The product name comes from InfoProductManager by numeric product id, not
					// from a fixed table.
					String productName = InfoProductManager.getInstance().getProductById(infoEntity.getProduct_id()).getProductName();
					infoIntent.putExtra("productName", productName);
					getContext().startActivity(infoIntent);
				}	
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.onekey_register:
			LinearLayout layout = (LinearLayout) v.getParent();
			// Only a visible layout sends the SMS; otherwise control falls through to the login
			// case.
			if (layout.getVisibility() == View.VISIBLE) {
				// 显示等待框
				ProgressDialog progressDialog = new ProgressDialog(getContext());
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setTitle("一键注册");// 设置标题
				progressDialog.setMessage("正在发送短信。。。");// 设置消息
				progressDialog.setCancelable(true);// 设置是否可以取消
				// The two PendingIntents use distinct actions, "sms_sent" and "sms_delivered", so
				// they stay separate although both use request code 0. The context must implement
				// SendCallbackProvider to receive their results.
				PendingIntent sendPI = PendingIntent.getBroadcast(getContext(), 0,
						new Intent("sms_sent"), 0);
				PendingIntent deliverPI = PendingIntent.getBroadcast(getContext(),
						0, new Intent("sms_delivered"), 0);
				((SendCallbackProvider) getContext()).registerCallbacks(
						new SmsSentCallback(this,progressDialog), new SmsDeliveryCallback(this,progressDialog));
				SmsManager manager = SmsManager.getDefault();
				// The message body is "register," followed by the "IMEI" value from the shared
				// cache.
				manager.sendTextMessage("106900000000", null,
						"register,"
								+ DataCache.getInstance().getCache()
										.getStringCacheItem("IMEI"), sendPI,
						deliverPI);
				// The dialog is shown after the send; the callbacks dismiss it.
				progressDialog.show();
				break;
			}
			// 布局不可见时继续执行登录分支
		case R.id.onekey_login:
			if (getContext() instanceof ExpressActivity){
				Intent intent = new Intent(getContext(), MoreUserLoginActivity.class);
				intent.putExtra("main", true);
				((ExpressActivity)getContext()).startActivity(intent);
				((ExpressActivity)getContext()).finish();
			}
			
			break;
		// Any other clicked view, such as the back image, just closes the activity.
		default:
			if (getContext() instanceof ExpressActivity){
				((ExpressActivity)getContext()).finish();
			}
			break;
		}
	}
}
