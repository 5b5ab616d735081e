/*
 * Shows PriceInfo quotes as tiles of a grid, using price_more_gridview_item. Each tile gets a
 * name, the current price with a direction arrow, the absolute change and the percent change.
 * getView inflates a tile once, keeps its TextViews in a ListItemHolder set as the tag, and on
 * reuse reads the holder back. The sign of getUppercent alone picks the arrow, the "+" prefixes
 * and the price color. Unlike the list adapters, numbers are joined straight into strings with no
 * formatting helper. The public height field is refreshed from recycled tiles, so other code can
 * read a tile's measured height.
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

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

public class PriceMoreGridViewAdapter extends BaseAdapter {
    /**
     * Starts at 1 and is only updated from a recycled tile. Until the grid reuses a view it keeps
     * 1, not a real height.
     */
    public int height = 1;

    private LayoutInflater mInflater;
    private List otherList;
    private ListItemHolder mListItemView;
    /**
     * Kept to look up color resources on every bind.
     */
    private Context mContext;

    public PriceMoreGridViewAdapter(Context context, List list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.otherList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mListItemView = new ListItemHolder();
            convertView = mInflater.inflate(R.layout.price_more_gridview_item, null);
            mListItemView.nameText = (TextView) convertView.findViewById(R.id.name);
            mListItemView.nowText = (TextView) convertView.findViewById(R.id.now);
            mListItemView.upText = (TextView) convertView.findViewById(R.id.up);
            mListItemView.upPercentText = (TextView) convertView.findViewById(R.id.uppercent);
            convertView.setTag(mListItemView);
        } else {
            mListItemView = (ListItemHolder) convertView.getTag();
            // A recycled tile has already been laid out, so its measured height holds a real value
            // here, which is logged under the "height" tag.
            height = convertView.getMeasuredHeight();
            DebugLog.d("height", height + "");
        }
        Resources resource = mContext.getResources();
        // The three color lists are fetched from resources on every getView call, before the
        // branch that picks one.
        ColorStateList red = resource.getColorStateList(R.color.red);
        ColorStateList green = resource.getColorStateList(R.color.green);
        ColorStateList gray = resource.getColorStateList(R.color.grayLittet);
        // Rising tile: "▲ " before the price, red text, and "+" before both changes. For example,
        // now 12.3, up 0.4 and uppercent 3.36 give "▲ 12.3", "+0.4" and "+3.36%". Values are
        // printed as Java string joining prints them, with no rounding.
        if (((PriceInfo) (otherList.get(position))).getUppercent() > 0) {
            mListItemView.nowText.setText("▲ " + ((PriceInfo) (otherList.get(position))).getNow());
            mListItemView.nowText.setTextColor(red);
            mListItemView.upText.setText("+" + ((PriceInfo) (otherList.get(position))).getUp());
            mListItemView.upPercentText.setText("+"
                    + ((PriceInfo) (otherList.get(position))).getUppercent() + "%");
        } else if (((PriceInfo) (otherList.get(position))).getUppercent() < 0) {
            mListItemView.nowText.setText("▼ " + ((PriceInfo) (otherList.get(position))).getNow());
            mListItemView.nowText.setTextColor(green);
            mListItemView.upText.setText("" + ((PriceInfo) (otherList.get(position))).getUp());
            mListItemView.upPercentText.setText(((PriceInfo) (otherList.get(position))).getUppercent() + "%");
        } else {
            mListItemView.nowText.setText("" + ((PriceInfo) (otherList.get(position))).getNow());
            mListItemView.nowText.setTextColor(gray);
            mListItemView.upText.setText("" + ((PriceInfo) (otherList.get(position))).getUp());
            mListItemView.upPercentText.setText(((PriceInfo) (otherList.get(position)))
                    .getUppercent() + "%");
        }
        // The name is set last and is passed through as-is, so a null name is handed straight to
        // setText.
        mListItemView.nameText.setText(((PriceInfo) (otherList.get(position))).getName());
        return convertView;
    }

    public final class ListItemHolder {
        public TextView nameText;
        public TextView nowText;
        public TextView upText;
        public TextView upPercentText;
    }


}
