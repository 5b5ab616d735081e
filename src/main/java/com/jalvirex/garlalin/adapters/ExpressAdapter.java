/*
 * Supplies ExpressInfo rows to a ListView, each showing a title and a publish date turned into
 * relative text by TimeUtils. The list is not passed to the constructor but set through
 * setExpressInfoList, which only stores the reference and sends no change notification. Until a
 * list is set, getCount reports zero rows. Any exception while inflating or binding is logged
 * through Logger, and the row view is returned as it stands.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.ExpressInfo;
import com.jalvirex.garlalin.tools.TimeUtils;

import java.util.ArrayList;

public class ExpressAdapter extends BaseAdapter {
    
    private LayoutInflater mInflater;
    
    private ArrayList expressInfoList;

    /**
     * Starts at -1, meaning no row chosen; it is only stored and returned by its accessors and is
     * not read by getView.
     */
    private int selectedItemPosition = -1;
    
    public ExpressAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }
    
    public ArrayList getExpressInfoList() {
        return expressInfoList;
    }

    public void setExpressInfoList(ArrayList expressInfoList) {
        this.expressInfoList = expressInfoList;
    }

    @Override
    public int getCount() {
        return expressInfoList == null ? 0 : expressInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the element itself, where several sibling adapters return the position.
        return expressInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressViewHolder viewHolder = null;
        try {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lv_express_item, null);
                viewHolder = new ExpressViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_express_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.publishDate = (TextView) convertView.findViewById(R.id.tv_publish_date);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExpressViewHolder) convertView.getTag();
            }
            // The cast assumes every element is an ExpressInfo; a null element skips binding, so a
            // recycled row keeps whatever it last displayed.
            ExpressInfo expressInfo = (ExpressInfo)expressInfoList.get(position);
            if (expressInfo != null) {
                // An empty title or date clears that view, so a recycled row does not keep the
                // previous row's text.
                if (!Utilities.isEmptyAsString(expressInfo.getTitle())) {
                    viewHolder.title.setText(expressInfo.getTitle());
                } else {
                    viewHolder.title.setText("");
                }
                if (!Utilities.isEmptyAsString(expressInfo.getPublishDate())) {
                    viewHolder.publishDate.setText(TimeUtils.getTimeAgo(expressInfo.getPublishDate()));
                } else {
                    viewHolder.publishDate.setText("");
                }
            }
        } catch (Exception e) {
            // Catching Exception keeps one bad element from escaping getView; the row is still
            // returned, possibly with empty or previous text.
            Logger.info(getClass(), "FinanceInfoAdapter异常!", e);
        }
        return convertView;
    }
    
    
    class ExpressViewHolder {
        ImageView icon;
        TextView title;
        TextView publishDate;
    }

}
