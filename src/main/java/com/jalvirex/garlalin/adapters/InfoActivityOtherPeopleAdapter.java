/*
 * Binds InfoActivityOtherPeopleEntity news items to list rows showing a product icon, a title, a
 * category tag, a hidden product name and a relative time. Rows are recycled through a ViewHolder
 * stored as the view tag. Each field is filled inside its own try block. A failure in one field,
 * such as a non-numeric product id, is printed, and the remaining fields are still set.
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
import com.jalvirex.garlalin.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.garlalin.tools.TimeUtils;
import com.jalvirex.garlalin.tools.VipIconResolver;

import java.util.ArrayList;

public class InfoActivityOtherPeopleAdapter extends BaseAdapter {

	public LayoutInflater mInflater = null;
	public ArrayList alist = null;
	Context context;

	public InfoActivityOtherPeopleAdapter(Context context, ArrayList alist) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.alist == null ? 0 : this.alist.size();
	}

	public ArrayList getAlist() {
		return alist;
	}

	public void setAlist(ArrayList alist) {
		this.alist = alist;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the news item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherPeopleViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new OtherPeopleViewHolder();
			convertView = this.mInflater.inflate(
					R.layout.infoactivity_listview_item, null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.img_other);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_other_title);
			viewHolder.category = (TextView) convertView
					.findViewById(R.id.tv_other_feilei);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.tv_other_time);
			viewHolder.productName = (TextView) convertView
					.findViewById(R.id.tv_other_product_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OtherPeopleViewHolder) convertView.getTag();
		}
		
		InfoActivityOtherPeopleEntity news = (InfoActivityOtherPeopleEntity) alist.get(position);
		// A null element leaves every view of a recycled row as it was.
		if (news != null) {
			try {
				// The product id is parsed as an integer and mapped to a drawable by
				// VipIconResolver; a null or non-numeric id throws inside the try, so the icon
				// keeps its previous image.
				String product_id = news.getProduct_id();
				viewHolder.icon.setImageResource(VipIconResolver.getIconResId(Integer.valueOf(product_id)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// The title is shown after a run of leading spaces.
				viewHolder.title.setText("           " + news.getTitle());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// Visibility is reset to VISIBLE first because a recycled row may have had its tag
				// hidden by an earlier item.
				viewHolder.category.setVisibility(View.VISIBLE);
				// Only "1", "2" and "3" get a label; any other category, null included, hides
				// the tag.
				if ("1".equals(news.getCategory())) {
					viewHolder.category.setText("[宏观]");
				} else if ("2".equals(news.getCategory())) {
					viewHolder.category.setText("[产业]");
				} else if ("3".equals(news.getCategory())) {
					viewHolder.category.setText("[公司]");
				} else {
					viewHolder.category.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				viewHolder.productName.setText(news.getProduct_name());
				// INVISIBLE hides the name but keeps its space in the layout, unlike the GONE used
				// for an unknown category, which removes the view's space.
				viewHolder.productName.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// TimeUtils.getTimeAgo turns the raw time value into the relative text shown.
				String timeAgo = TimeUtils.getTimeAgo(news.getTime());
				viewHolder.time.setText(timeAgo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return convertView;
	}

	class OtherPeopleViewHolder {

		public ImageView icon;

		public TextView title;

		public TextView category;

		public TextView time;

		public TextView productName;
	}

}
