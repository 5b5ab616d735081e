/*
 * Lists industries. Each row shows the industry name, its change percentage, a leading stock's
 * name and code, and an icon. On each bind BusinessDao is asked whether the industry is already
 * stored. A stored row gets a non-clickable delete image; any other row gets a clickable add image
 * wired to ResetSortClickListener with this adapter and the position. The percentage cell gets a
 * red, green or gray background by its sign. dataList is held by reference, so a caller that
 * changes it must call notifyDataSetChanged for the rows to follow.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.BusinessDao;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

public class PriceBusinessLvAdapter extends BaseAdapter {

	private Context mContext;
	
	private LayoutInflater mInflater;
	/**
	 * Built in the constructor from the same context, and queried once for every bound row.
	 */
	BusinessDao mDbManager;

    public final class ViewHolder{
            
            public TextView industryName;
            public TextView firstName;
            public TextView uppercent;
            public TextView firstCode;
            public ImageView addIcon;
    }
    public  List  dataList ;
    /**
     * An instance field overwritten by every getView; it holds whichever row was bound last.
     */
    private  ViewHolder mListItemView ;
    
    public PriceBusinessLvAdapter(Context context , List list ){
    	
    	
    	mContext = context ;
    	
    	mDbManager = new BusinessDao(context);
    	mInflater = LayoutInflater.from(context);
    	
    	this.dataList = list ;
    	
    }

	
	@Override
	public int getCount() {
		
		// Requires a non-null dataList.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
			if(convertView == null){
				
				mListItemView = new ViewHolder();
				convertView = mInflater.inflate(R.layout.price_business_lv_item, null);

				mListItemView.industryName = (TextView)convertView.findViewById(R.id.tv_business_name);
				mListItemView.firstName = (TextView)convertView.findViewById(R.id.tv_frist_name);
				mListItemView.uppercent = (TextView)convertView.findViewById(R.id.tv_business_uppercent);
				mListItemView.firstCode = (TextView)convertView.findViewById(R.id.tv_frist_code);
				mListItemView.addIcon  = (ImageView)convertView.findViewById(R.id.iv_add);

				convertView.setTag(mListItemView);
				
			}else{
				
				mListItemView = (ViewHolder) convertView.getTag();
			}
			// 根据数据库中是否已有该行业设置图标
			if(mDbManager.queryByIndustry(((PriceInfo) (dataList.get(position))).getIndustryName(), ((PriceInfo) (dataList.get(position))).getIndustryCode() ) != null ){

				// The lookup uses both the industry name and its code, and any non-null result
				// counts as already stored.
				mListItemView.addIcon.setClickable(false);
				
				// decodeResource builds a new Bitmap on every bind; the add branch does the same.
				mListItemView.addIcon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.delect_optional));

			}
			else {

				mListItemView.addIcon.setClickable(true);
				mListItemView.addIcon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.add_optional));
				/* 为ImageView设置事件监听器，可以响应图像单击*/
				//做点击事件需用相应的元素显示相应的position
				mListItemView.addIcon.setOnClickListener(new ResetSortClickListener(this, position));

				// Calls count() on the database each time a not-yet-stored row is bound, only to
				// log the stored row count.
				DebugLog.debug("getInstance", mDbManager.count()+"");

			}

			/*涨跌幅背景*/
			// 正值
			if (((PriceInfo) dataList.get(position)).getUppercent() > 0) {

				// Only a positive value gets an explicit "+"; a negative value shows whatever the
				// formatter returns, on green.
				mListItemView.uppercent.setBackgroundResource(R.color.red);
				mListItemView.uppercent.setText("+" + FormatUtils.formatPriceHalfUp(((PriceInfo) dataList.get(position)).getUppercent()) + "%");
				
				// 负值
			} else if (((PriceInfo) dataList.get(position)).getUppercent() < 0) {

				mListItemView.uppercent.setBackgroundResource(R.color.green);
				mListItemView.uppercent.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) dataList.get(position)).getUppercent()) + "%");
				
				// 零
			} else if (((PriceInfo) dataList.get(position)).getUppercent() == 0) {

				mListItemView.uppercent.setBackgroundResource(R.color.grayLittet);
				mListItemView.uppercent.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) dataList.get(position)).getUppercent()) + "%");
			}
			// Set after the sign branches so that white text applies whichever background was
			// chosen.
			mListItemView.uppercent.setTextColor(Color.WHITE);
			
			if(((PriceInfo) dataList.get(position)).getIndustryName()!=null){
				
				mListItemView.industryName.setText(((PriceInfo) dataList.get(position)).getIndustryName() );
			
			}else{
				// A null name clears the text so a recycled row does not keep the previous
				// industry.
				mListItemView.industryName.setText("");
			}
			
			mListItemView.firstName.setText(((PriceInfo) dataList.get(position)).getName());
			
			if (((PriceInfo) dataList.get(position)).getCode() != null) {
				// Shows the characters at index 3 through 8 of the code, six characters:
				// "abc123456" gives "123456". The code must be at least nine characters long or
				// substring throws StringIndexOutOfBoundsException. A null code leaves the
				// recycled row's earlier code on screen.
				mListItemView.firstCode.setText(((PriceInfo) dataList.get(position)).getCode().substring(3,9));
			}
			
		
		
		return convertView;
		
	}
	
	
}
