/*
 * List adapter for the "my subscriptions" screen, one row per product from InfoProductManager. The
 * row count and each row's product are read from the manager on every call. Each product is
 * matched against the current user's subscription entries that have not yet expired, and the first
 * match sets the version label and end date. With no match the row shows the free version.
 * Alternate rows get a background drawable, and each subscribe button gets a listener bound to its
 * product.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.account.InfoProductManager;
import app.account.TimeManager;
import app.account.UserSession;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的订阅listview适配器
 */
public class MySubscriptionListAdapter extends BaseAdapter {

	/**
	 * Both drawables are static, so all instances share them and every constructor call reloads
	 * them from its context.
	 */
	private static Drawable mOddLineBg;//偶数
	private static Drawable mTransparent;//单数
	Context mContext;
	/**
	 * Re-read from the manager in getView, as getCount does on every call; rows index this
	 * list.
	 */
	ArrayList product = InfoProductManager.getInstance().getProducts();
	/** 订阅列表 */
	private List mMySubscriptionList;
	private TimeManager time = TimeManager.getInstance();

	public void setmMySubscriptionList(List mMySubscriptionList) {
		this.mMySubscriptionList = mMySubscriptionList;
	}

	public MySubscriptionListAdapter(Context context, List products) {
		this.mContext = context;
		mOddLineBg = mContext.getResources().getDrawable(R.color.backgroud);
		mTransparent = mContext.getResources().getDrawable(R.color.transparent);
		// Requires a user in the session; its subscription list is held by reference and can be
		// swapped through the setter.
		mMySubscriptionList = UserSession.getInstance().getUser()
				.getSubscriptions();
	}

	@Override
	public int getCount() {
		// A null product list counts as zero rows.
		ArrayList list = InfoProductManager.getInstance().getProducts();
		if(list == null){
			list = new ArrayList();
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MySubscriptionHolder holder;
		// Re-fetched so the row matches the list getCount just measured.
		product = InfoProductManager.getInstance().getProducts();
		InformationProductEntity subscription = (InformationProductEntity) product.get(position);
		if (convertView == null) {
			holder = new MySubscriptionHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_my_subscription, null);
			holder.endDate = (TextView) convertView.findViewById(R.id.tv_end_date);
			holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.productType = (TextView) convertView.findViewById(R.id.tv_product_type);
			holder.subscribeButton = (Button) convertView.findViewById(R.id.btn_subscribe);

			convertView.setTag(holder);
		} else {
			holder = (MySubscriptionHolder) convertView.getTag();
		}

		// 修改listview item颜色
		if ((position + 1) % 2 == 0) {
			// (position + 1) % 2 == 0 holds for positions 1, 3, 5, so the second, fourth and later
			// even-numbered rows get the background and the others stay transparent.
			convertView.setBackgroundDrawable(mOddLineBg);
		} else {
			convertView.setBackgroundDrawable(mTransparent);
		}

		if (subscription != null) {
			if (subscription.getProductName() != null) {
				// 显示产品名称
				if (subscription.getProductName().contains("股时通")) {
					holder.productName.setText("上证实时速递");
				}else {
					holder.productName.setText(subscription.getProductName());
				}
				
			}

			// The current date comes from TimeManager, not the device clock, and is the reference
			// for expiry.
			String today = Utilities.parseDateTimeToString(time.getCurrentDate(), true);
			if (mMySubscriptionList != null && !mMySubscriptionList.equals("")) {
				boolean isMember = false;
				//当前产品类型
				String currentType = "";
				//当前产品结束时间
				String currentEndTime = "";
				
				for (Iterator iter = mMySubscriptionList.iterator(); iter.hasNext();) {
					MySubscriptionEntity entity = (MySubscriptionEntity) iter.next();
					// /只在未过期产品中进行比较
					if (Utilities.laterDate(entity.getEndDate() + " 00:00:00", today) && entity.getProductId() == subscription.getProductId()) {
						switch (entity.getType()) {
						case '1':
							currentEndTime = entity.getEndDate();
							currentType = "VIP版";
							break;
						case '4':
							currentEndTime = entity.getEndDate();
							currentType = "赠送版";
							break;
						case '3':
							currentEndTime = entity.getEndDate();
							currentType = "测试版";
							break;
						case '0':
							currentEndTime = entity.getEndDate();
							currentType = "试用版";
							break;
						// Unknown types blank both fields but still mark the product as
						// subscribed, so the row shows empty text instead of the free version.
						default:
							currentType = "";
							currentEndTime = "";
							break;
						}
						isMember = true;
						//找到即跳出这层for 防止再次新循环
						break;
					}

				}
				
				if (isMember) {
					holder.productType.setText(currentType);
					holder.endDate.setText(currentEndTime);
				} else {
					holder.productType.setText("免费版");
					holder.endDate.setText("——");
				}

			} else {
				holder.productType.setText("免费版");
				holder.endDate.setText("——");
			}
		}
		// The listener receives the row's product even when it is null.
		holder.subscribeButton.setOnClickListener(new SubscribeProductClickListener(this, subscription));
		return convertView;
	}

	class MySubscriptionHolder {
		TextView productName;
		TextView productType;
		TextView endDate;
		Button subscribeButton;
	}
}
