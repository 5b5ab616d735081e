/*
 * Fills one list row per order-book level. Each SingleWuDangInfo item carries a label and the
 * object returned by getWuDangInfo(), and getView uses the label to decide which sell or buy price
 * and volume to show. The price goes in value1, formatted by FormatUtils.formatPrice and colored
 * by comparing it with getYesterday(). The volume goes in value2 in white. Row views are recycled
 * through a holder stored as the view's tag, so each branch must overwrite every field that could
 * still hold another row's data. Any exception during binding is logged, and the view is returned
 * anyway.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.FormatUtils;

import java.util.List;

/**
 * Backs the list with one row per element of the caller's list. Only the reference is stored, so
 * later changes to that list appear once the caller tells the adapter its data changed.
 */
public class SingleWuDangAdapter1 extends BaseAdapter{
	/**
	 * Raw list whose elements getView casts to SingleWuDangInfo. An element of any other type
	 * throws ClassCastException, which the catch in getView logs, and that row is then left
	 * unbound.
	 */
	private List singleWuDangInfoList;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Resources are fetched once here and used by getView to read the red, green and white color
	 * lists.
	 */
	Resources resource;
	/**
	 * The inflater and resources both come from this context, so it must be usable before the
	 * first getView call.
	 */
	public SingleWuDangAdapter1(List singleWuDangInfoList,Context context){
		this.singleWuDangInfoList = singleWuDangInfoList;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.resource =this.context.getResources();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view shows nothing rather than failing on
		// size().
		return singleWuDangInfoList == null ? 0 : singleWuDangInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return singleWuDangInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a different item once the list is
		// reordered or changed.
		return position;
	}

	/**
	 * Reuses or inflates a row, then binds it in one of three ways. A null item leaves the row as
	 * it was. An item whose getWuDangInfo() is non-null fills in the price and volume for its
	 * label. An item without that data shows '--' in both value fields.
	 */
	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		SingleWuDangViewHolder singleWuDangViewHolder=null;
		// The three color lists are read from resources on every call. White marks zero, unchanged
		// or missing values, and green and red mark prices below and above getYesterday().
		ColorStateList c_red = resource.getColorStateList(R.color.red);
		ColorStateList c_green = resource.getColorStateList(R.color.green);
		ColorStateList c_white = resource.getColorStateList(R.color.white);
		try {
			// A recycled view already carries the holder attached by setTag below, so its three
			// TextViews are reused without further findViewById calls.
			if(contentView != null){
				singleWuDangViewHolder=(SingleWuDangViewHolder)contentView.getTag();
			}else{
				
				contentView = this.mInflater.inflate(R.layout.single_wudang_item1, null);

				// The holder made here is what the recycled branch above reads back through getTag
				// on later calls.
				singleWuDangViewHolder=new SingleWuDangViewHolder();
				singleWuDangViewHolder.name = (TextView)contentView.findViewById(R.id.tv_name);
				singleWuDangViewHolder.value1 = (TextView)contentView.findViewById(R.id.tv_value1);
				singleWuDangViewHolder.value2 = (TextView)contentView.findViewById(R.id.tv_value2);
				contentView.setTag(singleWuDangViewHolder);
			}
			// The item is fetched by the position the list view passes, which is always below
			// getCount().
			SingleWuDangInfo singleWuDangInfo = (SingleWuDangInfo)singleWuDangInfoList.get(position);
			// A null element binds nothing, and a recycled row keeps whatever text and colors it
			// had before.
			if(singleWuDangInfo != null){
				// When data is present, the label must be non-empty and must equal one of the ten
				// literal labels checked below. A label that matches none of them sets the name
				// only, so value1 and value2 keep the recycled row's contents.
				if(singleWuDangInfo.getWuDangInfo() != null){
					if(!Utilities.isEmptyAsString(singleWuDangInfo.getItemName())){
						singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
						// The labels 卖5 to 卖1 read getSell5 to getSell1 and getSellValume5 to
						// getSellValume1. The labels 买1 to 买5 read getBuy1 to getBuy5 and
						// getBuyValume1 to getBuyValume5. All ten branches run the same steps, so
						// a change to how one level is displayed must be repeated in every branch.
						if("卖5".equals(singleWuDangInfo.getItemName())){
							// The price is concatenated into a string only for this emptiness
							// check; the text actually shown comes from formatPrice on the next
							// line.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell5()+"")){
								// Color rule, traced with getYesterday() at 10.00: a price of 9.80
								// is below and nonzero, so green; 10.00 is equal, so white; 10.20
								// is above, so red; 0.0 is below, so white, and its text becomes
								// '--'.
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getSell5()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getSell5() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										// The '--' replacement sits only under the below-yesterday
										// branch. If getYesterday() is also 0.0, a zero price
										// takes the equal branch and stays white with its
										// formatted text.
										if(singleWuDangInfo.getWuDangInfo().getSell5() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										// This is an exact double comparison. In this branch the
										// price is at least getYesterday(), so any amount above
										// it, however small, makes the price red.
										if(singleWuDangInfo.getWuDangInfo().getSell5() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							// Volume is always white, whatever color the price on the same row
							// has.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume5()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								// Like every other level, this volume goes through
								// FormatUtils.formatWan.
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getSellValume5()));
								// The formatted text is written first and then replaced, so a
								// volume of exactly 0.0 shows '--' instead of what formatWan
								// returns for zero.
								if(singleWuDangInfo.getWuDangInfo().getSellValume5() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("卖4".equals(singleWuDangInfo.getItemName())){
							// Same steps as 卖5, reading getSell4 and getSellValume4.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell4()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getSell4()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getSell4() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getSell4() ==0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getSell4() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume4()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getSellValume4()));
								if(singleWuDangInfo.getWuDangInfo().getSellValume4() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("卖3".equals(singleWuDangInfo.getItemName())){
							// Same steps again for getSell3 and getSellValume3.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell3()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getSell3()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getSell3() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										// Here '--' is set before the color. The two calls touch
										// different properties, so this order gives the same
										// result as the other branches.
										if(singleWuDangInfo.getWuDangInfo().getSell3() ==0.0){
											singleWuDangViewHolder.value1.setText("--");
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getSell3() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume3()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getSellValume3()));
								if(singleWuDangInfo.getWuDangInfo().getSellValume3() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("卖2".equals(singleWuDangInfo.getItemName())){
							// Same steps for getSell2 and getSellValume2.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell2()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getSell2()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getSell2() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getSell2() ==0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getSell2() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume2()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getSellValume2()));
								if(singleWuDangInfo.getWuDangInfo().getSellValume2() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("卖1".equals(singleWuDangInfo.getItemName())){
							// Same steps for getSell1 and getSellValume1.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell1()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getSell1()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getSell1() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getSell1() ==0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getSell1() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume1()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getSellValume1()));
								if(singleWuDangInfo.getWuDangInfo().getSellValume1() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("买1".equals(singleWuDangInfo.getItemName())){
							// The buy levels use the same comparison with getYesterday() as the
							// sell levels, so buy prices are colored by the same green, white and
							// red rule.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy1()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getBuy1()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getBuy1() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getBuy1() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getBuy1() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume1()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getBuyValume1()));
								if(singleWuDangInfo.getWuDangInfo().getBuyValume1() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("买2".equals(singleWuDangInfo.getItemName())){
							// Same steps for getBuy2 and getBuyValume2.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy2()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getBuy2()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getBuy2() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getBuy2() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getBuy2() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume2()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getBuyValume2()));
								if(singleWuDangInfo.getWuDangInfo().getBuyValume2() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("买3".equals(singleWuDangInfo.getItemName())){
							// Same steps for getBuy3 and getBuyValume3.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy3()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getBuy3()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getBuy3() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getBuy3() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getBuy3() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume3()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getBuyValume3()));
								if(singleWuDangInfo.getWuDangInfo().getBuyValume3() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("买4".equals(singleWuDangInfo.getItemName())){
							// Same steps for getBuy4 and getBuyValume4.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy4()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getBuy4()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getBuy4() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getBuy4() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getBuy4() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume4()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getBuyValume4()));
								if(singleWuDangInfo.getWuDangInfo().getBuyValume4() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}else if("买5".equals(singleWuDangInfo.getItemName())){
							// Last label checked. Same steps for getBuy5 and getBuyValume5.
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy5()+"")){
								singleWuDangViewHolder.value1.setText(FormatUtils.formatPrice(singleWuDangInfo.getWuDangInfo().getBuy5()));
								//颜色
									if(singleWuDangInfo.getWuDangInfo().getBuy5() < singleWuDangInfo.getWuDangInfo().getYesterday()){
										if(singleWuDangInfo.getWuDangInfo().getBuy5() == 0.0){
											singleWuDangViewHolder.value1.setTextColor(c_white);
											singleWuDangViewHolder.value1.setText("--");
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_green);
										}
									}else{
										if(singleWuDangInfo.getWuDangInfo().getBuy5() == singleWuDangInfo.getWuDangInfo().getYesterday()){
											singleWuDangViewHolder.value1.setTextColor(c_white);
										}else{
											singleWuDangViewHolder.value1.setTextColor(c_red);
										}
									}
							}
							if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume5()+"")){
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText(FormatUtils.formatWan(singleWuDangInfo.getWuDangInfo().getBuyValume5()));
								if(singleWuDangInfo.getWuDangInfo().getBuyValume5() == 0.0){
									singleWuDangViewHolder.value2.setText("--");
								}
							}
						}
					}
				}else{
					// When the item has no data, a labeled row shows its label and a white '--' in
					// both value fields, which also clears any numbers and colors left on a
					// recycled row.
					if(!Utilities.isEmptyAsString(singleWuDangInfo.getItemName())){
						singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
						singleWuDangViewHolder.value1.setTextColor(c_white);
						singleWuDangViewHolder.value1.setText("--");
						singleWuDangViewHolder.value2.setTextColor(c_white);
						singleWuDangViewHolder.value2.setText("--");
					}else{
							if("卖4".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("卖3".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("卖2".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("卖1".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("买1".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("买2".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("买3".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("买4".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							} else if("买5".equals(singleWuDangInfo.getItemName())){
								singleWuDangViewHolder.name.setText(singleWuDangInfo.getItemName());
								singleWuDangViewHolder.value1.setTextColor(c_white);
								singleWuDangViewHolder.value1.setText("--");
								singleWuDangViewHolder.value2.setTextColor(c_white);
								singleWuDangViewHolder.value2.setText("--");
							}
					}
				}
			}
		} catch (Exception e) {
			// A failure anywhere in binding, such as a bad cast or a null holder field, is logged
			// and swallowed, so the returned row may be only partly bound.
			Logger.info(this.getClass(), "AddGroupInfoAdapter异常!", e);
		}
		
		
		// The view is returned in every case, including after a logged exception.
		return contentView;
	}
	
	/**
	 * Holds the three TextViews of single_wudang_item1: name shows the label, value1 the price and
	 * value2 the volume.
	 */
	class SingleWuDangViewHolder {
		TextView name;
		TextView value1;
		TextView value2;
		
	}

}
