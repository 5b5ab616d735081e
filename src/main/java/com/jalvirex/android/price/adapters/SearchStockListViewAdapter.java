/*
 * Lists stock search results, each row with a name, a code and an add-to-watch-list button. For
 * every bind, getView asks OptionalStockDao whether the stock, matched on name, market and code,
 * is already saved. The answer decides whether the button is greyed out or active with an
 * AddStockClickListener. AddOptionalDate builds the request parameters for adding a stock and
 * starts a StockRequestThread, but only when a user session with a user id is present.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import app.account.UserSession;
import app.history.OptionalStockDao;

import java.util.List;

public class SearchStockListViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The constructor's list, used by reference; getCount and getItem expect it to be non-null.
	 */
	List dataList;
	ListItemHolder mListItemView;
	/**
	 * Created once per adapter from the constructor's Context and queried on every row bind.
	 */
	OptionalStockDao mDbManager;
	Context mContext;

	public SearchStockListViewAdapter(Context context, List data) {
		mDbManager = new OptionalStockDao(context);
		mInflater = LayoutInflater.from(context);
		this.dataList = data;
		this.mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// An out-of-range position or an empty or null list returns no view before any data is
		// read.
		if(dataList==null||dataList.size()<1||dataList.size()-1<position){
			convertView=null;
			return convertView;
		}
		if (convertView == null) {
			mListItemView = new ListItemHolder();
			convertView = mInflater.inflate(R.layout.search_stock_list_item, null);
			mListItemView.nameText = (TextView) convertView.findViewById(R.id.name);
			mListItemView.addButton = (TextView) convertView.findViewById(R.id.search_add);
			mListItemView.codeText = (TextView) convertView.findViewById(R.id.code);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemHolder) convertView.getTag();
		}
		// The watch-list lookup runs on every bind, so the button shows the stored state each time
		// a row scrolls into view.
		if(mDbManager.getStockByNameMarketCode(((PriceInfo) (dataList.get(position))).getName(),((PriceInfo) (dataList.get(position))).getMarket(),((PriceInfo) (dataList.get(position))).getCode())!=null){
			// The stock is already saved: the button shows stock_added in gray and stops taking
			// clicks.
			mListItemView.addButton.setClickable(false);
			mListItemView.addButton.setText(R.string.stock_added);
			mListItemView.addButton.setTextColor(mContext.getResources().getColor(R.color.gray));
		} else {
			mListItemView.addButton.setClickable(true);
			mListItemView.addButton.setText(R.string.add_stock);
			mListItemView.addButton.setTextColor(mContext.getResources().getColor(R.color.red));
			// A fresh listener carrying the current position is set on each bind, so a recycled
			// button acts for its new row and not the one it showed before.
			mListItemView.addButton.setOnClickListener(new AddStockClickListener(this, position));
			
			if ("已加自选".equals(mListItemView.addButton.getText())) {
				mListItemView.addButton.setClickable(false);
			}else if("+自选".equals(mListItemView.addButton.getText())){
				mListItemView.addButton.setClickable(true);
			}
		}
		// A null name is written as "" so a reused row does not keep an older name. A null code,
		// however, leaves the previous code in place.
		if (((PriceInfo) (dataList.get(position))).getName() != null) {
			mListItemView.nameText.setText(((PriceInfo) (dataList.get(position))).getName());
		} else {
			mListItemView.nameText.setText("");
		}
		if (((PriceInfo) (dataList.get(position))).getCode() != null) {
			mListItemView.codeText.setText(((PriceInfo) (dataList.get(position))).getCode());
		}
		return convertView;
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public final class ListItemHolder {
		public TextView nameText;
		public TextView addButton;
		public TextView codeText;
	}

	/**
	 * market, stock_code and operate_type are always added. uniqueKey and user_id are added only
	 * when both are non-null and non-empty. With no user, or a user whose id is null, no thread is
	 * started and the call does nothing.
	 */
	@SuppressWarnings("rawtypes")
	public void AddOptionalDate(String market, String stock_code,String operate_type) {
		Parameter params = new Parameter();
        params.addParameter("market", market);
        params.addParameter("stock_code", stock_code);
        params.addParameter("operate_type", operate_type);
        UserEntity userEntity =UserSession.getInstance().getUser();
		if(userEntity!=null&&userEntity.getUserid()!=null){
			String uniqueKey=userEntity.getUnique_key();
			String userId=userEntity.getUserid();
			if (uniqueKey != null && !"".equals(uniqueKey) && userId != null && !"".equals(userId)) {
				params.addParameter("uniqueKey",uniqueKey);
				params.addParameter("user_id", userId);
			}
			// The request runs on its own thread, started once per call.
			new StockRequestThread(this, params).start();
		}
    }
}
