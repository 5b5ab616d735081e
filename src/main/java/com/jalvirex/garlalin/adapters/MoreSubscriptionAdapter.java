/*
 * List adapter that shows a product icon and name for each entry of a list of HashMaps. The
 * product is chosen by the map's "product_id" string. Only ids 2, 3, 4 and 14 are drawn, and each
 * is given its VipIconResolver icon and a fixed name.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.tools.VipIconResolver;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreSubscriptionAdapter extends BaseAdapter {
	public LayoutInflater mInflater = null;
	public ArrayList alist = null;

	public MoreSubscriptionAdapter(Context context, ArrayList alist) {
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map; callers wanting the data must read alist.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubscriptionHolder holder = null;
		// Each entry must be a HashMap whose "product_id" value is a String, as the casts below
		// require.
		HashMap map = (HashMap) alist.get(position);
		if (convertView == null) {
			holder = new SubscriptionHolder();
			convertView = mInflater.inflate(R.layout.more_subscription, null);
			holder.productIcon = (ImageView) convertView
					.findViewById(R.id.iv_product_icon);
			holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.productType = (TextView) convertView.findViewById(R.id.dy_product_type);
			
			convertView.setTag(holder);
		} else {
			holder = (SubscriptionHolder) convertView.getTag();
		}
		
		// Ids are compared as strings. Ids without a matching branch leave the row's icon and name
		// untouched, which on a recycled row shows the previous entry's product.
		if (((String) map.get("product_id")).equals(String.valueOf(2))) {
			holder.productIcon.setImageResource(VipIconResolver
					.getIconResId(2));// 上证早知道
			holder.productName.setText("上证早知道");
 
		} else if (((String) map.get("product_id")).equals(String.valueOf(3))) {
			holder.productIcon.setImageResource(VipIconResolver
					.getIconResId(3));// 上证决策参考
			holder.productName.setText("上证决策参考");
			 
		} else if (((String) map.get("product_id")).equals(String.valueOf(4))) {
			holder.productIcon.setImageResource(VipIconResolver
					.getIconResId(4));// 上证实时速递
			holder.productName.setText("上证实时速递");
			 
		} else if (((String) map.get("product_id")).equals(String.valueOf(14))) {
			holder.productIcon.setImageResource(VipIconResolver
					.getIconResId(14));// 上证盘前宝
			holder.productName.setText("上证盘前宝");
		}
		
		
		return convertView;
	}

	class SubscriptionHolder {
		public ImageView productIcon;
		public TextView productName;
		public TextView productType;
	}

}
