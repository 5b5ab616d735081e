/*
 * Shows the related-information list built by OtherPeopleFetcher, when key is "true". The target
 * is either InfoActivity, matched by exact class, or ExpressDetailActivity, matched by instanceof.
 * A non-empty batch replaces the contents of the cached "otherPeopleList" and gets a new adapter.
 * The ListView height is then set to 70dp per entry. An empty batch hides the list. Any exception
 * is logged.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.adapters.InfoActivityOtherPeopleAdapter;
import com.jalvirex.garlalin.tools.CommonUtils;

import java.util.ArrayList;

class OtherPeopleCallBack implements CallBack.MessageCallBack{
	/**
	 * Gives access to the shared MemberCache that holds "otherPeopleList".
	 */
	final OtherPeopleCallBackProvider provider;
	OtherPeopleCallBack(OtherPeopleCallBackProvider provider){
		this.provider = provider;
	}
	public void handler(Context context, int what, Bundle bundle) {
		try{
		String key = bundle.getString("key");
		// A missing "key" makes equals throw, which is caught below. The exact-class test means
		// subclasses of InfoActivity are not handled here.
		if(key.equals("true")&&context.getClass().equals(InfoActivity.class)){
			
			InfoActivity activity = (InfoActivity)context;
			if(activity!=null){
				
				ArrayList list = bundle.getParcelableArrayList("list");
				ArrayList peopleList = (ArrayList)list.get(0);
				ArrayList people = (ArrayList)provider.cache.getCacheItem("otherPeopleList");
				ListView resultList = activity.getOtherListView() ;
				View topView = activity.findViewById(R.id.lay_other_people);
				// The cached list is cleared and refilled so it mirrors the latest batch, while
				// the new adapter is given the batch list itself.
				if(peopleList.size()>0){
					
					people.clear();
					people.addAll(peopleList);
					
					ScrollView sv = (ScrollView)activity.findViewById(R.id.info_sv);
					resultList.setAdapter(new InfoActivityOtherPeopleAdapter(activity,peopleList));
					
					/*按条目数设置列表高度*/
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultList.getLayoutParams();
					// The height is pixels for 70dp times the entry count; for example, 3 entries
					// at 2.0 density give 420px.
					layoutParams.height=(CommonUtils.dpToPx(activity, 70))*people.size() ;
					resultList.setLayoutParams(layoutParams);
					resultList.setVisibility(View.VISIBLE);
					
				}else{
					if(activity!=null){
						// With no entries, the list and the lay_other_people section are both
						// hidden.
						resultList.setVisibility(View.GONE);
						topView.setVisibility(View.GONE);
					}
					
				}
				
			}
			
		}	
		
		// This test uses instanceof, so subclasses of ExpressDetailActivity are handled too.
		if(key.equals("true")&&context instanceof ExpressDetailActivity){
			
			ExpressDetailActivity activity = (ExpressDetailActivity)context;
			
			ArrayList list = bundle.getParcelableArrayList("list");
			ArrayList peopleList = (ArrayList)list.get(0);
			ArrayList people = (ArrayList)provider.cache.getCacheItem("otherPeopleList");
			ListView resultList = activity.getOtherInfoList();
			// The loading layout is hidden in both branches once any response arrives.
			LinearLayout loadLayout = activity.getLoadingLayout();
			if(peopleList.size()>0){
				
				people.clear();
				people.addAll(peopleList);
				
				resultList.setAdapter(new InfoActivityOtherPeopleAdapter(activity,peopleList));
				/*按条目数设置列表高度*/
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultList.getLayoutParams();
				
				int itemHeight =70;
				
				// Same 70dp-per-entry rule; here the loading layout is hidden as well.
				layoutParams.height=(CommonUtils.dpToPx(activity, itemHeight))*people.size() ;
				resultList.setLayoutParams(layoutParams);
				loadLayout.setVisibility(View.GONE);
				resultList.setVisibility(View.VISIBLE);
				
			}else{
				if(activity!=null){
					// With no entries the list and the loading layout are hidden.
					resultList.setVisibility(View.GONE);
					loadLayout.setVisibility(View.GONE);
				}
				
			}
			
		}
		
		}catch(Exception e){
			Logger.info(OtherPeopleCallBackProvider.class,"相关资讯或相关股票异常!", e);
			
		}
	}
}
