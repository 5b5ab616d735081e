/*
 * Fills the user's own watch-list ("optional" stocks) with the shared hushen row layout. What the
 * badge says depends on the current sort label shown by PriceOptionalActivity. The badge's color
 * follows getUppercent, and the price uses digits set by the quote's type when one is known. Each
 * new row's badge gets a SortTypeClickListener bound to this adapter. setSortType then asks the
 * activity, captured at construction, to re-sort or reset according to the sort icon's tag. The
 * activity instance must exist both when the adapter is built and on every bind, since getView
 * reads its sortText each time.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;

import java.util.List;

import org.apache.cordova.api.LOG;

/**
 * @title PriceOptionalLvAdapter
 */
@SuppressWarnings({"rawtypes","unused","unchecked"})
public class PriceOptionalLvAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	// Stored by reference from the constructor; getCount, getItem and getView all read it
	// directly.
	public List dataList;
	private ListItemHolder mListItemView;
    private static final String tag = "PriceOptionalLvAdapter";
    // Captured once at construction; setSortType uses this stored reference, while getView asks
    // getInstance() afresh.
    private PriceOptionalActivity mActivity;

	public PriceOptionalLvAdapter(Context context, List list) {
		this.mInflater = LayoutInflater.from(context);
        mActivity = PriceOptionalActivity.getInstance();
		this.dataList = list;
		// Only logs the incoming list's size, or that it is null, at error level through Cordova's
		// LOG.
		if (dataList!=null) {
			LOG.e(tag, "list>>>>>>>"+dataList.size());
		} else {
			LOG.e(tag, "list>>>>>null");
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemHolder();
			convertView = mInflater.inflate(R.layout.price_hushen_listview_item, null);
			mListItemView.nameText = (TextView) convertView.findViewById(R.id.name);
			mListItemView.nowText = (TextView) convertView.findViewById(R.id.now);
			mListItemView.upPercentText = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.codeText = (TextView) convertView.findViewById(R.id.code);
			// The listener is attached once, when the row is inflated, and stays with the view
			// when the row is recycled.
			mListItemView.upPercentText.setOnClickListener(new SortTypeClickListener(this));
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemHolder) convertView.getTag();
		}
		// Starts empty, so if the sort label matches none of the three texts checked below, the
		// badge is cleared.
		String changeStr = "";
        PriceInfo priceInfo = (PriceInfo) (dataList.get(position));
		// The badge content is picked by comparing the activity's sort label with three fixed
		// Chinese texts: a percent change, an absolute change, or a total market value.
		if (PriceOptionalActivity.getInstance().sortText.getText().equals("涨跌幅")) {
			changeStr = FormatUtils.formatPriceHalfUp(priceInfo.getUppercent()) + "%";
			if (((PriceInfo) (dataList.get(position))).getUppercent() > 0) {
				changeStr = "+" + changeStr;
			}
		} else if (PriceOptionalActivity.getInstance().sortText.getText().equals("涨跌额")) {
			// The absolute change is formatted with digits based on the quote type. It still gets
			// its "+" from the sign of getUppercent, not from getUp.
			changeStr = FormatUtils.formatByDigits(priceInfo.getType(), priceInfo.getUp());
			if (((PriceInfo) (dataList.get(position))).getUppercent() > 0) {
				changeStr = "+" + changeStr;
			}
		} else if (PriceOptionalActivity.getInstance().sortText.getText().equals("总市值")) {
			if (priceInfo.getZsz() != null) {
				// getZsz is a String parsed with Double.valueOf, which throws
				// NumberFormatException for text that is not a number. A result that formats to
				// "0.00" or "0.000" is shown as "--", the same as a null value.
				changeStr = FormatUtils.formatWithUnit(priceInfo.getType(), Double.valueOf(priceInfo.getZsz()));
                if (changeStr.equals("0.00")||changeStr.equals("0.000")) {
                    changeStr = "--";
                }
			} else {
				changeStr = "--";
			}
		}
		
        // getUppercent's sign picks both the badge background and the price color together: red
        // with 0xFFD70B17, green with 0xFF338A00, or sanji_title_color with black.
        if (((PriceInfo) (dataList.get(position))).getUppercent() > 0){
        	mListItemView.upPercentText.setBackgroundResource(R.color.red);
            mListItemView.upPercentText.setText(changeStr);
            mListItemView.nowText.setTextColor(0xFFD70B17);
        }else if (((PriceInfo) (dataList.get(position))).getUppercent()<0){
        	mListItemView.upPercentText.setBackgroundResource(R.color.green);
        	mListItemView.upPercentText.setText(changeStr);
            mListItemView.nowText.setTextColor(0xFF338A00);
        } else if (((PriceInfo) (dataList.get(position))).getUppercent() == 0) {
        	mListItemView.upPercentText.setBackgroundResource(R.color.sanji_title_color);
        	mListItemView.upPercentText.setText(changeStr);
            mListItemView.nowText.setTextColor(0xFF000000);
        }
        mListItemView.upPercentText.setTextColor(Color.WHITE);
		if (((PriceInfo) (dataList.get(position))).getName() != null) {
			mListItemView.nameText.setText(((PriceInfo) (dataList.get(position))).getName());
		} else {
			mListItemView.nameText.setText("");
		}
		// When a type is known, the price digits follow the type. Otherwise the price is shown
		// with formatPriceHalfUp.
		if (((PriceInfo) (dataList.get(position))).getType() != null && !((PriceInfo) (dataList.get(position))).getType().equals("")) {
			mListItemView.nowText.setText(FormatUtils.formatByDigits(((PriceInfo) (dataList.get(position))).getType(), ((PriceInfo) (dataList.get(position))).getNow()));
		} else {
			mListItemView.nowText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getNow()));
		}
		mListItemView.codeText.setText(((PriceInfo) (dataList.get(position))).getCode());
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
	
	// Called from the badge click listener. If the sort icon is hidden, the activity's views are
	// reset. Otherwise the icon's Integer tag picks the order: 1 sorts by type descending, 2
	// ascending, and 0, a missing tag (treated as 0) or any other value does nothing.
	final void setSortType(String type) {
		Integer tag;
		if (mActivity.sortImage.getVisibility() == View.GONE) {
			mActivity.initViews();
		} else {
			tag = (Integer) mActivity.sortImage.getTag();
			tag = (tag == null) ? 0 : tag;
			switch (tag) {
			case 0:
				break;
			case 1:
				mActivity.sortStocks(type, "DESC");
				break;
			case 2:
				mActivity.sortStocks(type, "ASC");
				break;
			default:
				break;
			}
		}
	}

	public final class ListItemHolder {
		public TextView nameText;
		public TextView nowText;
		public TextView upPercentText;
		public TextView codeText;
	}
}
