/*
 * List adapter that shows one row per information product, each with its newest headlines. It
 * draws on a map of product id to headline list and a separately ordered id list, both taken from
 * LatestNewsManager. getView joins each product's titles into HTML and splits the first entry into
 * date and time. It also shows a postpone hint and an unread badge, and it sets the subscribe
 * button's visibility from the user's subscription type. The button's tag carries the product id,
 * which the visibility check parses back out.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.InfoProductManager;
import app.account.TimeManager;
import app.account.UserSession;
import app.ids.LatestNewsManager;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.tools.VipIconResolver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最新资讯adapter
 */
public class LatestNewsAdapter extends BaseAdapter{

	public LayoutInflater mInflater = null;
    /**
     * Keyed by the String form of a product id; each value is a list whose entry 0 is a "date
     * time" string and whose other entries are titles.
     */
    public HashMap mNewsData;
    /**
     * Static, so every adapter instance shares it and each constructor call replaces it; row
     * positions index this list.
     */
    public static ArrayList mSortedProductId;//记录最新资讯各产品顺序
    public HashMap getmNewsData() {
		return mNewsData;
	}

	public void setmNewsData(HashMap mNewsData) {
		this.mNewsData = mNewsData;
	}

	Context context;
	public void setContext(Context context) {
		this.context = context;
	}
	public Context getContext() {
		return context;
	}
    /**
     * A null context falls back to the application context. The adapter holds the manager's own
     * map and list references rather than copies.
     */
    public LatestNewsAdapter(Context context) {
        
        if (context == null) {
            context = MyApplication.appContext;
        }
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mNewsData = LatestNewsManager.getInstance().productNews;
        mSortedProductId = LatestNewsManager.getInstance().sortedIds;
    }

    @Override
    public int getCount() {
        // Rows exist only when both sources are present and of equal size. A mismatch yields zero
        // rows, so getView never looks up an id without matching news.
        if(mNewsData != null && mSortedProductId != null){
            if(mNewsData.size() != mSortedProductId.size()){
                return 0;
            }else{
                return mNewsData.size();
            }
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsHolder holder = null;
        if (convertView == null) {
            holder = new NewsHolder();
            convertView = mInflater.inflate(R.layout.lv_item_latest_news2, null);
            
            holder.productIcon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.postponeHint = (TextView) convertView.findViewById(R.id.tv_postpone_hint);
            holder.subscribeButton = (Button) convertView.findViewById(R.id.btn_subscribe);
            holder.unreadCount = (Button) convertView.findViewById(R.id.btn_unread_count);
            convertView.setTag(holder);
        } else {
            holder = (NewsHolder) convertView.getTag();
        }

        if (mNewsData != null && !mNewsData.isEmpty()) {
            // The product id at this position is turned into a String to find its headline list; a
            // missing or empty list returns the row without filling it.
            ArrayList list = (ArrayList) mNewsData.get(String.valueOf(mSortedProductId.get(position))); 
            if (list == null || list.size() <1) {
                return convertView;
            }
			// 第0项为时间, 其余为标题
			StringBuilder title = new StringBuilder(256);
			int size = list.size();
			// The loop starts at 1, skipping the time entry at 0, and prefixes each title with
			// "<br/>".
			for (int i = size - (size - 1); i < size; i++) {
				title.append("<br/>"+(String) (list.get(i)));
			}
			// Removes the leading five-character "<br/>": for titles A and B the builder holds
			// "<br/>A<br/>B" and becomes "A<br/>B". With no titles the builder stays empty.
			title.replace(0, 5, "");
			// /添加延期提示
			String text = SubscriptionHelper.getPostponeHint((Short) mSortedProductId.get(position));
			// A null or empty hint hides the label, so recycled rows don't keep another product's
			// hint.
			if (!"".equals(text) && text != null) {
				holder.postponeHint.setVisibility(View.VISIBLE);
			} else {
				holder.postponeHint.setVisibility(View.GONE);
			}

			try {
				holder.postponeHint.setText(text);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//计算当前产品最新资讯 未读数
			try {
				// Takes the unread count of this row's product from InfoProductManager. Any exception
				// leaves the badge as it was.
				int unreadcount = InfoProductManager.getInstance().getProductById((Short) mSortedProductId.get(position)).getUnreadcount();
				// Zero or negative counts hide the badge.
				if(unreadcount > 0){
					holder.unreadCount.setText(String.valueOf(unreadcount));
					holder.unreadCount.setVisibility(View.VISIBLE);
				}else{
					holder.unreadCount.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
            // Ids other than 2, 3, 4, 13 and 14 leave the icon and name as they were, which on a
            // recycled row means the previous product's.
            switch ((Short)mSortedProductId.get(position)) {
            case 2:{
                holder.productIcon.setImageResource(VipIconResolver.getIconResId(2));//上证早知道
                holder.productName.setText("上证早知道");
                break;
            }
            case 3:{
                holder.productIcon.setImageResource(VipIconResolver.getIconResId(3));//上证决策参考
                holder.productName.setText("上证决策参考");
                break;
            }
            case 4:{
                holder.productIcon.setImageResource(VipIconResolver.getIconResId(4));//上证实时速递
                holder.productName.setText("上证实时速递");
                break;
            }
            case 13:{
            	holder.productIcon.setImageResource(VipIconResolver.getIconResId(13));//上证特供
            	holder.productName.setText("上证特供");
            	break;
            }
            case 14:{
                holder.productIcon.setImageResource(VipIconResolver.getIconResId(14));//上证盘前宝
                holder.productName.setText("上证盘前宝");
                break;
            }
            }

            if(list.size() > 0){
                try {
                    // Entry 0 is split on a space: "D T" gives date D and time T. Without a space,
                    // index 1 throws, so time shows "---" and date gets the whole string.
                    holder.time.setText(((String)list.get(0)).split(" ")[1]);
                    holder.date.setText(((String)list.get(0)).split(" ")[0]);
                } catch (Exception e) {
                    holder.time.setText("---");
                    holder.date.setText(((String)list.get(0)).split(" ")[0]);
                }
            }
            
            try {
                String result = title.toString();
                // Only text joined from two or more titles contains "<br", and such text goes
                // through Html.fromHtml so each marker becomes a line break; a single title is set
                // as plain text.
                if (result.contains("<br")) {
                    holder.title.setText(Html.fromHtml(result));
                }else {
                    holder.title.setText(result);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		
        // Name and time are read back from the views after filling, so the click listener gets
        // what the row shows.
        final String name = holder.productName.getText().toString();
        final String time = holder.date.getText().toString() + " " + holder.time.getText().toString();
       
        // The tag must be set before setSubscribeBtnVisbility, which parses it back as the product
        // id.
        holder.subscribeButton.setTag(mSortedProductId.get(position));
        //订阅按钮监听
		holder.subscribeButton.setOnClickListener(new MySubscriptionClickListener(this));
		
		//再次进入改变订阅按钮状体
		setSubscribeBtnVisbility(holder.subscribeButton);
		
        convertView.setOnClickListener(new ProductIntroduceClickListener(this, position, name, time));
        
        return convertView;
    }
    
    /**
     * 设定订阅按钮显示效果样式   是否可见
     * @param button
     */
    private void setSubscribeBtnVisbility(Button button){
		// With no user id the button stays visible. Otherwise the type for the tagged product
		// decides: a blank type becomes '2' and, like any unlisted type, keeps the button visible.
		// Types '1', '3' and '4' make it INVISIBLE, so it keeps its space in the row.
		UserSession us = UserSession.getInstance();
		if (us == null || us.getUser().getUserid() == null) {
			// 是否登录页 验证
			button.setVisibility(View.VISIBLE);
		}else{
			String today = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(), true);
			char type = us.getSubscriptionType(Integer.valueOf(button.getTag().toString()));
			if (type == ' ') {
				type = '2';
			}
			
			switch (type) {
			default:
				button.setVisibility(View.VISIBLE);
				break;
			case '1':
			case '3':
			case '4':
				button.setVisibility(View.INVISIBLE);
				break;
			}
		}
    }
    

	/**
	 * Maps a product id to the text of its introduction string resource; any other id returns the
	 * empty string.
	 */
	final String getProductIntroduce(Context context, int productId) {
		String productIntroduce = "";
		switch (productId) {
		case 2:// 上证早知道
			productIntroduce = context.getText(R.string.early_know_product_introduce).toString();
			break;
		case 3:// 上证决策参考
			productIntroduce = context.getText(R.string.strategy_product_introduce).toString();
			break;
		case 4:// 上证实时速递
			productIntroduce = context.getText(R.string.time_product_introduce).toString();
			break;
		case 13:// 上证特供
			productIntroduce = context.getText(R.string.tegong).toString();
			break;
		case 14:// 上证盘前宝
			productIntroduce = context.getText(R.string.singal_product_introduce).toString();
			break;
		}
		return productIntroduce;
	}

    /**
     * Caches a row's child views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    class NewsHolder {
        public ImageView productIcon;
        public TextView productName;
        public TextView date;
        public TextView time;
        public TextView title;
        TextView postponeHint; // 延期提示
        Button subscribeButton;
        Button unreadCount;
    }
}
