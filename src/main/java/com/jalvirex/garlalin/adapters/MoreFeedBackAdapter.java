/*
 * List adapter for the user's feedback history, one CommentActivityEntity per row. Each row shows
 * a floor number, the suggestion and either the admin reply or the layout's placeholder text. The
 * placeholder text and colours are captured when a row is first inflated so that recycled rows can
 * switch between the two states.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class MoreFeedBackAdapter extends BaseAdapter{
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public ArrayList alist = null;
	public MoreFeedBackAdapter(Context context, ArrayList alist){
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return alist == null?0:alist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	Context context;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedBackHolder holder = null;
		// The floor label counts down from the list size: with 5 items, position 0 shows "#5" and
		// position 4 shows "#1".
		CommentActivityEntity feedback = (CommentActivityEntity)alist.get(position);
		if (convertView == null) {
			holder = new FeedBackHolder();
			convertView = mInflater.inflate(R.layout.more_feed_back_activity_item, null);
			holder.floorId = (TextView) convertView.findViewById(R.id.floor_id);
			holder.suggestion = (TextView) convertView.findViewById(R.id.suggestion);
			holder.reply = (TextView) convertView.findViewById(R.id.reply);
			// Saves the layout's own reply text and colours before any row data is applied; later
			// binds restore them from here.
			holder.replyText = holder.reply.getText();
			holder.replyColors = holder.reply.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (FeedBackHolder) convertView.getTag();
		}
		// 设置楼层
		holder.floorId.setText("#"+String.valueOf((alist.size()-position)));
		// 判断管理员是否回复
		boolean isReply = Utilities.isEmptyAsString(feedback.getReply());
		// This branch restores the layout's reply text and sets the gray colour.
		if (isReply) {
			//未回复建议	
			holder.reply.setText(holder.replyText);
			// Taken when isReply is true, which happens when the reply is empty: the placeholder
			// text returns and is drawn in gray.
			holder.reply.setTextColor(context.getResources().getColor(R.color.gray));
		}else {
			//已回复建议
			holder.reply.setText(feedback.getReply());
			// Restores the colours captured at inflation, since a recycled row may last have been
			// drawn gray.
			holder.reply.setTextColor(holder.replyColors);
		}
		// 设置用户建议
		holder.suggestion.setText(feedback.getSuggestion());
		return convertView;
	}
	
	 class FeedBackHolder {
	        public ImageView a;
	        public TextView floorId;
	        public TextView suggestion;
	        public TextView reply;
	        public CharSequence replyText;
	        public ColorStateList replyColors;
	    }

}
