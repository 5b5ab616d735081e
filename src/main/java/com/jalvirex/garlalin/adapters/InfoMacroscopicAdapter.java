/*
 * Shows InfoListEntity rows in the shared info_listview_item layout. For each row, the product id
 * picks an icon from VipIconResolver and a category label. The title is shown as stored, and the
 * time is passed through TimeUtils.getTimeAgo. Inflated views are reused through a ViewHolder kept
 * in the view's tag.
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
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.TimeUtils;
import com.jalvirex.garlalin.tools.VipIconResolver;

import java.util.List;

public class InfoMacroscopicAdapter extends BaseAdapter{
	
	public LayoutInflater mInflater = null;
	/**
	 * Stored by reference without copying. Elements must be InfoListEntity.
	 */
	public List alist = null;
	Context context;
	
	class ViewHolder {
		public TextView title;
		public TextView category;
		public ImageView icon;
		public TextView time;
	}

	/**
	 * Keeps the caller's list itself, so changes made to it appear after the caller notifies the
	 * adapter.
	 */
	public InfoMacroscopicAdapter(Context context, List listData) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = listData;
		this.context = context;
	}
	@Override
    public int getCount() {
        return (alist == null) ? 0 : alist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The entity is fetched before the view is built. A position outside alist throws an
		// exception.
		InfoListEntity info = (InfoListEntity) alist
				.get(position);
		// A recycled view already carries its holder in the tag, so the child lookups run only
		// once per view.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.info_listview_item,
					null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.img_all);// 产品Logo
			viewHolder.title = (TextView) convertView.findViewById(R.id.tv_all);// 产品标题
			viewHolder.category = (TextView) convertView
					.findViewById(R.id.tv_feilei);// 产品分类
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.text_time);// 时间
			convertView.setTag(viewHolder);// 绑定ViewHolder对象
		} else {
			viewHolder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
		}
		// Only product ids 2, 3, 4, 13 and 14 set the icon and category. Any other id leaves the
		// previous row's icon and label in place.
		if(info.getProduct_id() == 2){
			viewHolder.icon.setImageResource(VipIconResolver
					.getIconResId(2));
			viewHolder.category.setText("上证早知道");
		} else if(info.getProduct_id() == 3){
			viewHolder.icon.setImageResource(VipIconResolver
					.getIconResId(3));
			viewHolder.category.setText("上证决策参考");
		} else if(info.getProduct_id() == 4){
			viewHolder.icon.setImageResource(VipIconResolver
					.getIconResId(4));
			viewHolder.category.setText("上证实时速递");
		} else if (info.getProduct_id() == 13) {
			viewHolder.icon.setImageResource(VipIconResolver
					.getIconResId(13));
			viewHolder.category.setText("上证特供");
		} else if (info.getProduct_id() == 14) {
			viewHolder.icon.setImageResource(VipIconResolver
					.getIconResId(14));
			viewHolder.category.setText("上证盘前宝");
		}
		viewHolder.title.setText(info.getTitle());
		// The stored time is replaced by the text that TimeUtils.getTimeAgo returns for it.
		String date = TimeUtils.getTimeAgo(info.getTime());
		viewHolder.time.setText(date);
		return convertView;
	}

}
