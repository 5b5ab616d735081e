/*
 * Binds a list of EnergyEntity rows to a ListView. Each row is an inflated energy_listview_item,
 * and recycled rows are reused through a ViewHolder stored as the view tag. Each bind writes a red
 * bracketed product label before the title, then the stock code and name, a change-percentage
 * string and a relative time from TimeUtils. It also asks the hosting BasicActivity to attach a
 * stock-code click listener to three of the row's views, so the Context passed in must be that
 * activity.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.tools.TimeUtils;

import java.util.ArrayList;

public class EnergyAdapter extends BaseAdapter {

    Context context;

    public LayoutInflater mInflater = null;
    /**
     * Raw list whose elements must all be EnergyEntity, since getView casts each one; a null list
     * shows as empty through getCount.
     */
    public ArrayList alist = null;

    public EnergyAdapter(Context context, ArrayList alist) {
        this.mInflater = LayoutInflater.from(context);
        this.alist = alist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.alist == null ? 0 : this.alist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        EnergyEntity entity = (EnergyEntity) this.alist.get(position);
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and cached in the tag; later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = this.mInflater.inflate(R.layout.energy_listview_item,
                    null);
            viewHolder.productName = (TextView) convertView
                    .findViewById(R.id.tv_energy_product_name);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.tv_energy_title);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.tv_energy_time);
            viewHolder.changePercent = (TextView) convertView
                    .findViewById(R.id.tv_energy_zhengfu);
            viewHolder.stockCode = (TextView) convertView
                    .findViewById(R.id.tv_energy_stock_code);
            viewHolder.stockName = (TextView) convertView
                    .findViewById(R.id.tv_energy_stock_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A product name containing the fixed marker string is replaced by a fixed bracketed
        // label; any other name appears as is inside the brackets, and in both cases only the
        // bracketed part is colored red through the HTML font tag.
        if (entity.getProduct_name().contains("股时通")) {
            viewHolder.productName
                    .setText(Html
                            .fromHtml("<font color=red>[上证实时速递]</font>" + entity.getTitle()));
        } else {
            viewHolder.productName.setText(Html.fromHtml("<font color=red>["
                    + entity.getProduct_name() + "]</font>" + entity.getTitle()));
        }
        viewHolder.stockCode.setText(entity.getStock_code());
        viewHolder.stockName.setText(entity.getStock_name());
        viewHolder.changePercent.setText("涨幅" + entity.getUppcent() + "%");
        String timeAgo = TimeUtils.getTimeAgo(entity.getPublish_date());
        viewHolder.time.setText(timeAgo);

        // Throws ClassCastException if the adapter was created with a Context that is not a
        // BasicActivity.
        BasicActivity basicActivity = (BasicActivity) context;
        // A new listener holding this row's stock code is registered on every bind, so a recycled
        // view carries the code of the row it now shows.
        basicActivity.registerListener(1, viewHolder.stockName, new StockCodeListeners.StockCodeClickListener(entity.getStock_code()));
        basicActivity.registerListener(1, viewHolder.stockCode, new StockCodeListeners.StockCodeClickListener(entity.getStock_code()));
        basicActivity.registerListener(1, viewHolder.changePercent, new StockCodeListeners.StockCodeClickListener(entity.getStock_code()));
        return convertView;
    }

    class ViewHolder {


        public TextView productName;

        public TextView title;

        public TextView time;

        public TextView stockCode;

        public TextView stockName;

        public TextView changePercent;
    }
}
