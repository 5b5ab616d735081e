/*
 * Binds a list of NewsInfo items into rows of title and publish date, reusing each row through a
 * NewsItemHolder stored in the view tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表适配器
 */
public class ZixunAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Holds the holder of the row being bound and is reassigned on every getView call.
	 */
	private NewsItemHolder mListItemView;
	/**
	 * The empty initial list is replaced by the constructor argument, so a null argument makes
	 * getCount throw NullPointerException. Callers may also swap this public field later.
	 */
	public List dataList = new ArrayList();

	public ZixunAdapter(Context context, List dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	public final class NewsItemHolder {
		public TextView titleView, publishDateView;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its two TextViews are cached once; later calls fetch them from
		// the tag.
		if (convertView == null) {
			mListItemView = new NewsItemHolder();
			convertView = mInflater.inflate(R.layout.zixun_main_listview_item,
					null);
			mListItemView.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mListItemView.publishDateView = (TextView) convertView
					.findViewById(R.id.publishDate);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (NewsItemHolder) convertView.getTag();
		}
		// Title and date are written when non-null and cleared otherwise. Elements must be NewsInfo.
		if (((NewsInfo) dataList.get(position)).getTitle() != null) {
			mListItemView.titleView
					.setText(((NewsInfo) dataList
							.get(position)).getTitle());
		} else {
			mListItemView.titleView.setText("");
		}
		if (((NewsInfo) dataList.get(position)).getPublishDate() != null) {
			mListItemView.publishDateView.setText(((NewsInfo) dataList
					.get(position)).getPublishDate());
		} else {
			mListItemView.publishDateView.setText("");
		}
		return convertView;
	}
}
