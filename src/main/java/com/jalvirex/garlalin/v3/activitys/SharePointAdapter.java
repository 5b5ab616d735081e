/*
 * List adapter over MySharePointActivity.historyList, where each entry is a map for one redemption
 * record. getView inflates a new row on every call and ignores convertView. It maps the numeric
 * "pid" to a product label, picks a version label from "subscribe_type", and shows "begin_date"
 * and "end_date".
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;

import java.util.Map;

class SharePointAdapter extends BaseAdapter {

    final MySharePointActivity activity;

    SharePointAdapter(MySharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(activity.getApplicationContext(), R.layout.my_share_point, null);
        Map pointInfo = (Map) activity.historyList.get(position);
        String productName = "";
        // pid is stored as a string and parsed here. A pid other than 2, 3, 4, 13 or 14 leaves the
        // name empty, and a missing or non-numeric pid throws.
        switch (Integer.parseInt((String) pointInfo.get("pid"))) {
            case 2:
                productName = "示例早知道";
                break;
            case 3:
                productName = "示例决策参考";
                break;
            case 4:
                productName = "示例实时速递";
                break;
            case 13:
                productName = "示例特供";
                break;
            case 14:
                productName = "示例盘前宝";
                break;
            default:
                break;
        }

        // Only a subscribe_type of "3" gives the first label; any other value, including a missing
        // one, gives the second.
        String verNum = "3".equals(pointInfo.get("subscribe_type")) ? "测试版" : "免费版";

        ((TextView) view.findViewById(R.id.pname)).setText(productName);
        ((TextView) view.findViewById(R.id.type)).setText(verNum);
        ((TextView) view.findViewById(R.id.start)).setText((CharSequence) pointInfo.get("begin_date"));
        ((TextView) view.findViewById(R.id.end)).setText((CharSequence) pointInfo.get("end_date"));
        return view;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // SharePointListHandler replaces historyList before calling notifyDataSetChanged, so the
        // count always follows the latest list.
        return activity.historyList.size();
    }
}
