/*
 * Shows question-and-reply pairs from CommentActivityEntity objects in a ListView. Both the
 * suggestion and the reply are parsed as HTML, so markup in them is displayed as styled text
 * rather than raw tags. Rows are recycled through a ViewHolder kept in the view tag, and setAlist
 * swaps in a new list.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class FAQAdapter extends BaseAdapter {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public ArrayList alist = null;
	Context context;


	public FAQAdapter(Context context, ArrayList alist) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;

	}

	@Override
	public int getCount() {
		return this.alist == null ? 0 : this.alist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FaqViewHolder viewHolder = null;

		// The entity is read before the row view is prepared, so every element must be a
		// CommentActivityEntity or the cast fails before anything is inflated.
		CommentActivityEntity entity = (CommentActivityEntity) alist
				.get(position);
		if (convertView == null) {
			viewHolder = new FaqViewHolder();
			convertView = this.mInflater.inflate(R.layout.lv_item_faq, null);
			viewHolder.question = (TextView) convertView
					.findViewById(R.id.tv_question);
			viewHolder.answer = (TextView) convertView
					.findViewById(R.id.tv_answer);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (FaqViewHolder) convertView.getTag();
		}

		viewHolder.answer.setText(Html.fromHtml(entity.getReply()));
		viewHolder.question.setText(Html.fromHtml(entity.getSuggestion()));

		return convertView;
	}

	/**
	 * Only replaces the reference; no change notification is sent from here.
	 */
	public void setAlist(ArrayList alist) {
		this.alist = alist;
	}

	class FaqViewHolder {
		public TextView question;
		public TextView answer;
	}

}
