/*
 * Screen shown after a trial application succeeds. It reads the product id from the intent, wires
 * the back and confirm buttons to one shared listener, and starts a subscription-list task tagged
 * with this class name. It then fills the success hint with the matching product's name, taken
 * from the cached product configuration.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.garlalin.listeners.SubscriptionReturnListener;
import app.subscribe.SubscriptionListTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.InformationProductEntity;

import java.util.List;

/**
 * 申请试用页面的返回页面
 * 
 */
public class ApplySuccessActivity extends BasicActivity {
	MemberCache memberCache = DataCache.getInstance().getCache();

	private Button confirmButton;
	private ImageButton backButton;
	private TextView titleView,endDateView,successHintView;
	private SubscriptionReturnListener clickListener = new SubscriptionReturnListener();
	/**
	 * -1 means the intent carried no product_id extra.
	 */
	private int productId=-1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.apply_trial_version_success_activity);

		productId=getIntent().getIntExtra("product_id", -1);

		initViews();

		titleView.setText("申请成功");
		registerListener(7974913, backButton,
				clickListener);
		registerListener(7974913, confirmButton,
				clickListener);


		Parameter p = new Parameter();
		// The from parameter names this activity to the task.
		p.addParameter("from", this.getClass().getName());
		SubscriptionListTask task = new SubscriptionListTask(p);
		startTask(task);

		String hint=getResources().getString(R.string.apply_trial_version_success_hint);

		List<InformationProductEntity> productList=(List<InformationProductEntity>) memberCache.getCacheItem("PRODUCT_CONFIG");
		// The cached PRODUCT_CONFIG list must be present, because a null list throws here. Only
		// the first product with a matching id is used; if none matches, the hint view keeps its
		// layout text.
		for(InformationProductEntity ip:productList){
			if(ip.getProductId()==productId){
				// Replaces each literal product_name placeholder; for example, a hint reading
				// "apply product_name" becomes "apply X" for a product named X.
				hint=hint.replace("product_name", ip.getProductName());
				successHintView.setText(hint);
				break;
			}
		}

	}

	private void initViews(){
		confirmButton = (Button)findViewById(R.id.btn_confirm);
		backButton=(ImageButton) findViewById(R.id.ib_back);
		titleView=(TextView) findViewById(R.id.tv_title);
		endDateView=(TextView) findViewById(R.id.tv_end_date);
		successHintView=(TextView) findViewById(R.id.tv_success_hint);
	}

	public TextView getEndDateView() {
		return endDateView;
	}

	public int getProductId() {
		return productId;
	}
	
}
