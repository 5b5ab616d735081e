/*
 * Shows per-stock dividend rows, each with the distribution year, the cash dividend per share and
 * the ex-dividend date, from a raw list of FhspInfo. getView either reuses the ViewHolder tagged
 * onto a recycled row or inflates fhsp_item and tags a new one. It then writes each field, or "--"
 * when the field is empty.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.FhspInfo;

import java.util.ArrayList;

/**
 * 个股分红适配器
 */
public class FhspAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList fhspInfoList;

	public FhspAdapter(Context mContext, ArrayList list) {
		this.mInflater = LayoutInflater.from(mContext);
		this.fhspInfoList = list;
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, but getItem and getView still index the list directly.
		int size = fhspInfoList == null ? 0 : fhspInfoList.size();		
		return size;
	}

	@Override
	public Object getItem(int position) {
		
		return fhspInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	/**
	 * 个股分红cell
	 */
	class ViewHolder {
		TextView distributionYear;// 分派年
		TextView dividend;// 现金每股（元）
		TextView exDiviDate;// 除权除息日
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		try{
			if (convertView != null) {
				holder = (ViewHolder) view.getTag();
			} else {
				view = mInflater.inflate(R.layout.fhsp_item, null);
				holder = new ViewHolder();
				holder.distributionYear = (TextView) view.findViewById(R.id.tv_distributionYear);
				holder.dividend = (TextView) view.findViewById(R.id.tv_dividend);
				holder.exDiviDate = (TextView) view.findViewById(R.id.tv_exDiviDate);
				view.setTag(holder);
			}
			// Entries are cast to FhspInfo, and a ClassCastException is caught below. A null entry
			// leaves the row's texts as its previous bind set them.
			FhspInfo fhspInfo = (FhspInfo)fhspInfoList.get(position);
			if(fhspInfo!=null){
				if(!Utilities.isEmptyAsString(fhspInfo.getDistributionYear()))
					holder.distributionYear.setText(fhspInfo.getDistributionYear());
				else
					holder.distributionYear.setText("--");
				if(!Utilities.isEmptyAsString(fhspInfo.getDividend()))
					holder.dividend.setText(fhspInfo.getDividend());
				else
					holder.dividend.setText("--");
				if(!Utilities.isEmptyAsString(fhspInfo.getExDiviDate()))
					holder.exDiviDate.setText(fhspInfo.getExDiviDate());
				else
					holder.exDiviDate.setText("--");
			}
		}catch (Exception e) {
			// Any failure during binding is logged and the view is still returned. If the inflate
			// itself failed, that view is the null convertView.
			Logger.info(getClass(), "AddFriendInfoAdapter异常!", e);
		}
		return view;
	}
}
