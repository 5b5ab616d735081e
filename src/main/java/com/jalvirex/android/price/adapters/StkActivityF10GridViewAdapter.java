/*
 * Binds a list of StkNewsInfo items to rows that show only each item's title, reusing row views
 * through a holder kept in the view's tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.StkNewsInfo;

import java.util.List;

public class StkActivityF10GridViewAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    Context mContext;
    public List otherList;
    /**
     * One holder field shared across calls; getView reassigns it each time, so it refers only to
     * the row currently being bound.
     */
    private StkActivityF10ViewHolder mListItemView;

    public final class StkActivityF10ViewHolder {
        public TextView titleView;
    }

    public StkActivityF10GridViewAdapter(Context context, List dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The caller's list is stored by reference and must be non-null, because getCount calls
        // size() on it without a check.
        this.otherList = dataList;
    }

    @Override
    public int getCount() {
        return otherList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            if (convertView == null) {
                mListItemView  = new StkActivityF10ViewHolder();
                convertView = mInflater.inflate(R.layout.zixun_main_listview_item,null);
            }

            mListItemView.titleView = (TextView)convertView.findViewById(R.id.item_tv_f10);
            // The tag set here is what the else branch reads back when the list view hands in a
            // recycled view.
            convertView.setTag(mListItemView);

        } else {
            mListItemView  = (StkActivityF10ViewHolder)convertView.getTag();
        }

        // A null title leaves the text unchanged, so a recycled row keeps the title of the item it
        // last showed.
        if(((StkNewsInfo)otherList.get(position)).getTitle() != null){
            mListItemView.titleView.setText(((StkNewsInfo)otherList.get(position)).getTitle());
        }

        return convertView;
    }

}
