/*
 * Shows InfoListEntity rows and can narrow them to one product. originalData keeps the full list,
 * and alist is the list currently shown. setShowWhich resets alist to the full list and then, for
 * any mode except SHOW_ALL, calls filterData. filterData builds a new list holding only the
 * entries whose product id matches the mode. getView labels each row by product id with an icon
 * and a category name, and shows the title and the time as stored. Changing the filter does not
 * refresh the view, so the caller must notify the adapter afterwards.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.VipIconResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InfoAttentionAdapter extends BaseAdapter {
    /**
     * Filter modes. Modes 1 to 5 select product ids 2, 3, 4, 13 and 14 in filterData. Mode 0 shows
     * every entry.
     */
    public static final int SHOW_ALL = 0;
    public static final int SHOW_EARLY_KONOW = 1;
    public static final int SHOW_STATEGY = 2;
    public static final int SHOW_GST = 3;
    public static final int SHOW_TG = 4;
    public static final int SHOW_GG = 5;

    public LayoutInflater mInflater = null;
    public List alist = null;
    /**
     * The active filter mode. It starts as SHOW_ALL, so a new adapter shows the full list.
     */
    private int showWhich = SHOW_ALL;

    Context context;
    /**
     * The unfiltered list that each setShowWhich call starts over from.
     */
    private List originalData;

    class ViewHolder {
        public TextView title;
        public TextView category;
        public ImageView icon;
        public TextView time;
    }

    /**
     * Stores the caller's list by reference without copying, so alist and originalData start as
     * the same object.
     */
    public InfoAttentionAdapter(Context context, List listData) {
        this.mInflater = LayoutInflater.from(context);
        this.alist = listData;
        this.context = context;
        originalData = listData;
    }

    public List getAlist() {
        return alist;
    }

    public void setAlist(List alist) {
        this.alist = alist;
        // A new list also becomes the base for filtering. The current showWhich is not applied to
        // it until setShowWhich is called again.
        this.originalData = alist;
    }

    @Override
    public int getCount() {
        return (alist == null) ? 0 : alist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The entity is read before the view is built. A position outside alist throws an
        // exception.
        InfoListEntity info = (InfoListEntity) alist.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.info_listview_item,
                    null);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.img_all);// 产品Logo
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_all);// 产品标题
            viewHolder.category = (TextView) convertView
                    .findViewById(R.id.tv_feilei);// 产品分类
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.text_time);// 时间
            convertView.setTag(viewHolder);// 绑定ViewHolder对象
        } else {
            viewHolder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
        }
        if (alist.size() >= 1 || position < alist.size()) {
            // Only product ids 2, 3, 4, 13 and 14 set the icon and category. Any other id leaves
            // those two views as they were on the recycled row.
            if (info.getProduct_id() == 2) {
                viewHolder.icon.setImageResource(VipIconResolver
                        .getIconResId(2));
                viewHolder.category.setText("上证早知道");
            } else if (info.getProduct_id() == 3) {
                viewHolder.icon.setImageResource(VipIconResolver
                        .getIconResId(3));
                viewHolder.category.setText("上证决策参考");
            } else if (info.getProduct_id() == 4) {
                viewHolder.icon.setImageResource(VipIconResolver
                        .getIconResId(4));
                viewHolder.category.setText("上证实时速递");
            } else if (info.getProduct_id() == 13) {
                viewHolder.icon.setImageResource(VipIconResolver
                        .getIconResId(13));
                viewHolder.category.setText("上证特供");
            } else if (info.getProduct_id() == 14) {
                viewHolder.icon.setImageResource(VipIconResolver
                        .getIconResId(14));
                viewHolder.category.setText("上证盘前宝");
            }
            viewHolder.title.setText(info.getTitle());
            // The time text is shown exactly as stored. The other info adapters pass it through
            // TimeUtils.getTimeAgo instead.
            viewHolder.time.setText(info.getTime());
        }
        return convertView;
    }

    /**
     * Iterates over the current alist, so it depends on setShowWhich having reset alist to
     * originalData first. The result is a new list, and originalData is never modified. Example:
     * mode 3 over ids [2, 4, 4, 13] keeps the two entries with id 4. An unknown mode, or SHOW_ALL
     * reached here, leaves alist empty.
     */
    private void filterData() {
        List filterData = new ArrayList();
        for (Iterator iterator = alist.iterator(); iterator.hasNext();) {
            InfoListEntity item = (InfoListEntity) iterator.next();
            int productId = item.getProduct_id();
            switch (this.showWhich) {
            case SHOW_ALL:
                break;
            case SHOW_EARLY_KONOW://早知道
                if (productId == 2) {
                    filterData.add(item);
                }
                break;
            case SHOW_STATEGY:// 决策参考
                if (productId == 3) {
                    filterData.add(item);
                }
                break;
            case SHOW_GST:// 实时速递
                if (productId == 4) {
                    filterData.add(item);
                }
                break;
            case SHOW_TG:// 特供
                if (productId == 13) {
                    filterData.add(item);
                }
                break;
            case SHOW_GG:// 盘前宝
                if (productId == 14) {
                    filterData.add(item);
                }
                break;
            default:
                break;
            }
        }
        alist = filterData;
    }

    
    public int getShowWhich() {
        return showWhich;
    }

    public void setShowWhich(int showWhich) {
        // Resetting first means filters never stack. Switching from mode 1 to mode 2 filters the
        // full list, not the entries already filtered by mode 1.
        this.alist = originalData;
        this.showWhich = showWhich;
        // Mode 0 keeps the full list and skips filterData.
        if (showWhich == 0) {
            return;
        }
        filterData();
    }

}
