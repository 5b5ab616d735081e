/*
 * Shows related stocks in InfoActivity for three kinds of batch, chosen by stock_type "single",
 * "trade" or "dapan". Each kind has its own cached list in the shared MemberCache. It acts only
 * when key is "true", the context is exactly InfoActivity and the bundle's article_id equals the
 * activity's, so a response for an article no longer shown is dropped with a debug log. A
 * non-empty batch replaces its cached list, clears the other two and sizes the ListView at 60dp
 * per row. An empty batch hides the section.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.adapters.InfoActivityStockAdapter;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class StockCallBack implements CallBack.MessageCallBack{
	final StockCallBackProvider provider;
	StockCallBack(StockCallBackProvider provider){
		this.provider = provider;
	}
	public void handler(Context context, int what, Bundle bundle) {
		
		try{
			String key = bundle.getString("key");
			// DapanFetcher sends "dapan"; the "single" and "trade" kinds come from other senders.
			String article_id = bundle.getString("article_id");
			String stock_type  = bundle.getString("stock_type");
			
			if(key.equals("true")&&context.getClass().equals(InfoActivity.class)){
				
				InfoActivity activity = (InfoActivity)context;
				// A null article_id in the bundle never matches, so such batches are discarded.
				if(activity.getArticleId()!=null&&(activity.getArticleId()).equals(article_id)){
						View layoutView = activity.findViewById(R.id.lay_stock);
						
						ListView resultList = activity.getStockListView() ;
						
						ArrayList singlestock = (ArrayList)provider.cache.getCacheItem("stockSingleList");
						ArrayList tradestock = (ArrayList)provider.cache.getCacheItem("stockTradeList");
						ArrayList dapan = (ArrayList)provider.cache.getCacheItem("stockDapanLiat");
						// The three type checks are independent ifs. A null stock_type throws here
						// and ends in the catch.
						if(stock_type.equals("single")){
							
							ArrayList list = bundle.getParcelableArrayList("list");
							ArrayList stockList = (ArrayList)list.get(0);
							
							if(activity!=null&&stockList.size()!=0){
								singlestock.clear();
								singlestock.addAll(stockList);
								
								ScrollView sv = (ScrollView)activity.findViewById(R.id.info_sv);
								// Each kind uses a different InfoActivityStockAdapter constructor:
								// one with an int, one with a boolean, and one with the type
								// string.
								resultList.setAdapter(new InfoActivityStockAdapter(activity,singlestock,1));
								// Clearing the other two lists keeps only one kind of stock data
								// cached at a time.
								dapan.clear();
								tradestock.clear();
								/*按条目数设置列表高度*/
								LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultList.getLayoutParams();
								// The list height is pixels for 60dp times the row count; for
								// example, 4 stocks at 2.0 density give 480px.
								layoutParams.height=(CommonUtils.dpToPx(activity, 60))*singlestock.size() ;
								resultList.setLayoutParams(layoutParams);
								
								resultList.setVisibility(View.VISIBLE);
								
							}else{
								// An empty batch hides both the list and the lay_stock section.
								resultList.setVisibility(View.GONE);
								layoutView.setVisibility(View.GONE);
								
							}
							
						}
						
						if(stock_type.equals("trade")){
							
							ArrayList list = bundle.getParcelableArrayList("list");
							ArrayList stockList = (ArrayList)list.get(0);
							
							if(activity!=null&&stockList.size()!=0){
								tradestock.clear();
								tradestock.addAll(stockList);
								
								ScrollView sv = (ScrollView)activity.findViewById(R.id.info_sv);
								resultList.setAdapter(new InfoActivityStockAdapter(activity,tradestock,true));
								dapan.clear();
								singlestock.clear();
								/*按条目数设置列表高度*/
								LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultList.getLayoutParams();
								layoutParams.height=(CommonUtils.dpToPx(activity, 60))*tradestock.size() ;
								resultList.setLayoutParams(layoutParams);
								
								resultList.setVisibility(View.VISIBLE);
								
							}else{
								resultList.setVisibility(View.GONE);
								layoutView.setVisibility(View.GONE);
								
							}
						}
						
						if(stock_type.equals("dapan")){
							
							ArrayList list = bundle.getParcelableArrayList("list");
							ArrayList dapanList = (ArrayList)list.get(0);
							
							if(activity!=null&&dapanList.size()!=0){
								dapan.clear();
								dapan.addAll(dapanList);
								
								ScrollView sv = (ScrollView)activity.findViewById(R.id.info_sv);
								resultList.setAdapter(new InfoActivityStockAdapter(activity,dapan,stock_type));
								singlestock.clear();
								tradestock.clear();
								/*按条目数设置列表高度*/
								LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultList.getLayoutParams();
								layoutParams.height=(CommonUtils.dpToPx(activity, 60))*dapan.size() ;
								resultList.setLayoutParams(layoutParams);
								
								resultList.setVisibility(View.VISIBLE);
							}else{
								resultList.setVisibility(View.GONE);
								layoutView.setVisibility(View.GONE);
								
							}
							
						}
					
				}else{
					
					// Logs the mismatched ids when a response arrives for a different article than
					// the one shown.
					DebugLog.debug("infoActivity不同", article_id+"---"+activity.getArticleId());
				}
				
			}	
			
		}catch(Exception e){
			// Exceptions, including a null key or a missing cached list, are only printed.
			e.printStackTrace();
			
		}
		
	}
	
}
