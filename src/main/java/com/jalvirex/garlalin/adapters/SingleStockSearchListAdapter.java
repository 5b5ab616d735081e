/*
 * List adapter that shows the code and name of each StockInfoEntity in a search result list. The
 * caller can replace the list through the setter, and views are reused through a holder kept in
 * each row's tag.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.StockInfoEntity;

import java.util.List;

/**
 * 个股信息查询list适配器
 */
public class SingleStockSearchListAdapter extends BaseAdapter {
	/** 股票信息集合 */
	private List mData;
	private Context mContext;
	public List getmData() {
		return mData;
	}
	/**
	 * Replacing the list changes what getCount and getView read; the list view redraws only after
	 * the adapter is notified.
	 */
	public void setmData(List mData) {
		this.mData = mData;
	}
	/**
	 * 构造
	 * @param context
	 * @param data
	 */
	public SingleStockSearchListAdapter(Context context, List data) {
		this.mContext = context;
		this.mData = data;
	}
	@Override
	public int getCount() {
		// The list must be non-null here, since no null check is made.
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}
	
	class StockHolder {
		/** 股票名称 */
		TextView stockName;
		/** 股票代码 */
		TextView stockCode;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockHolder holder;
		// Each element must be a StockInfoEntity.
		StockInfoEntity stockInfoEntity = (StockInfoEntity) mData.get(position);
                
        if (null == convertView) {
        	holder = new StockHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_single_stock_search, null);
            holder.stockCode = (TextView) convertView.findViewById(R.id.tv_stock_code);
            holder.stockName = (TextView) convertView.findViewById(R.id.tv_stock_name);
            convertView.setTag(holder);
        } else {
        	holder = (StockHolder) convertView.getTag();
        }

        holder.stockCode.setText(stockInfoEntity.getStockcode());
        holder.stockName.setText(stockInfoEntity.getStockname());
        
		return convertView;
	}
}
