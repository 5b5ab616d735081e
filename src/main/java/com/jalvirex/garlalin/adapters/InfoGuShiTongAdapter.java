/*
 * Shows rows read from a list of maps keyed "publish_date", "title" and "content". Each row
 * numbers its title from 1, renders the content as HTML, and splits the publish date into a date
 * part prefixed with productName and a time part cut to hours and minutes. Views are inflated once
 * and then reused through a ViewHolder tag.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;

import java.util.ArrayList;
import java.util.Map;

public class InfoGuShiTongAdapter extends BaseAdapter {

	/**
	 * Shown before each row's date. It stays empty until setProductName is called, and rows
	 * already drawn show the new name only after a refresh.
	 */
	private String productName = "";
	public LayoutInflater mInflater = null;
	/**
	 * Stored by reference without copying. Each element must be a Map holding String values.
	 */
	public ArrayList alist = null;

	Context context;

	class ViewHolder {
		public TextView titleText;
		public TextView contentText;
		public TextView createDate;
		public TextView createTime;
	}

	public InfoGuShiTongAdapter(Context context, ArrayList list) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = list;
		this.context = context;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public int getCount() {
		return (alist == null) ? 0 : alist.size();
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
		ViewHolder viewHolder = null;
		Map map = (Map) alist.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.info_gushitong, null);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.title);// 标题
			viewHolder.contentText = (TextView) convertView
					.findViewById(R.id.content);// 内容
			viewHolder.createDate = (TextView) convertView
					.findViewById(R.id.createDate);// 产品名称+日期
			viewHolder.createTime = (TextView) convertView
					.findViewById(R.id.createTime);// 发布时间
			convertView.setTag(viewHolder);// 绑定ViewHolder对象
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String date = (String) (map.get("publish_date"));
		// The date views are left untouched when the date is empty, so a recycled row keeps the
		// previous row's date and time.
		if (!Utilities.isEmptyAsString(date)) {
			// The date must contain a space, or times[1] throws. Example: "X 10:30:15" gives a
			// date part of "X" and the time "10:30", because the time is cut at its last colon.
			String[] times = date.split(" ");
			String dates = times[0];
			viewHolder.createDate.setText(productName + ": " + dates);
			String time = times[1];
			String timeDistance = time
					.substring(0, time.lastIndexOf(":"));
			viewHolder.createTime.setText(timeDistance);
		}
		// position + 1 is added as a number before string concatenation, so position 0 shows
		// "1.title".
		viewHolder.titleText.setText(position + 1 + "." + (String) map.get("title"));
		// Html.fromHtml turns the markup into styled text instead of showing the tags.
		viewHolder.contentText.setText(Html.fromHtml((String) map
				.get("content")));

		return convertView;
	}

}
