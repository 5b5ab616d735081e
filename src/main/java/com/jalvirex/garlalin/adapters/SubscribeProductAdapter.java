/*
 * Adapter for a payment-method spinner whose items are the caller's list plus two payment labels.
 * Count and items come from that list, not from ArrayAdapter's own storage.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SubscribeProductAdapter extends ArrayAdapter {
	private Context mContext;
	List listClass;
	private LayoutInflater mInflater;
	
	public List getListClass() {
		return listClass;
	}
	/**
	 * 构造函数
	 */
	
	public SubscribeProductAdapter(Context context,List list) {
		// No items are passed to the superclass, which is why getCount and getItem are overridden
		// to read listClass.
		super(context, android.R.layout.simple_spinner_dropdown_item);
		this.mContext = context;
		this.listClass = list;
		// Appends to the caller's list itself, so it must be mutable, and reusing the same list
		// for another adapter adds the labels twice.
		listClass.add("  支付宝支付");
		listClass.add("  微信支付");
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listClass.size();
	}

	@Override
	public String getItem(int position) {
		return (String) listClass.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The closed spinner view is a simple_spinner_item layout whose root is the TextView
			// cast below.
			convertView = mInflater.inflate(android.R.layout.simple_spinner_item,null);
		}
		TextView textView = (TextView) convertView;
		textView.setText((CharSequence) listClass.get(position));

		return convertView;

	}
}
