/*
 * Binds a list of StkNewsInfo items to rows showing a shortened title and a time. Row views are
 * reused through a holder stored in each view's tag, and every bind overwrites both text fields.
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
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class StockActivityNewsListAdapter extends BaseAdapter {

    /**
     * The empty list set here is replaced by the constructor argument, so a null argument leaves
     * the field null.
     */
    public List dataList = new ArrayList();
    private LayoutInflater mInflater;
    /**
     * Shared holder, reassigned on every getView call to the holder of the row being bound.
     */
    private StockActivityNewsViewHolder mListItemView;

    public final class StockActivityNewsViewHolder {
        public TextView titleView;
        public TextView timeView;
    }

    public StockActivityNewsListAdapter(Context context, List dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and the list view may call this often while laying out.
        DebugLog.d("sampleuser","getCount="+dataList.size());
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            mListItemView  = new StockActivityNewsViewHolder();
            convertView = mInflater.inflate(R.layout.stock_main_news_listview_item,null);
            mListItemView.titleView = (TextView)convertView.findViewById(R.id.content_title);
            mListItemView.timeView = (TextView)convertView.findViewById(R.id.content_time);

            // The else branch reads this tag back for recycled views, skipping the findViewById
            // calls.
            convertView.setTag(mListItemView);

        } else {
            mListItemView  = (StockActivityNewsViewHolder)convertView.getTag();
        }

        if(((StkNewsInfo)dataList.get(position)).getTitle() != null){
        	
        	// Titles longer than 30 characters are cut. A 40-character title shows its first 30
        	// characters followed by '…', 31 characters in all, while a title of exactly 30 is
        	// shown whole.
        	if(((StkNewsInfo)dataList.get(position)).getTitle().length()>30){
        		 mListItemView.titleView.setText(((StkNewsInfo)dataList.get(position)).getTitle().subSequence(0, 30)+"…");
        	}else{
        		 mListItemView.titleView.setText(((StkNewsInfo)dataList.get(position)).getTitle());
        	}
        }else{
            // Clearing the text here keeps a recycled row from showing the previous item's title.
            mListItemView.titleView.setText("");
        }
        // A null time, like a null title, clears the recycled row's previous text.
        if(((StkNewsInfo)dataList.get(position)).getGatheruptime() != null){
            mListItemView.timeView.setText(((StkNewsInfo)dataList.get(position)).getGatheruptime());
        }else{
            mListItemView.timeView.setText("");
        }

        return convertView;
    }

}
