/*
 * Drives the industry overview screen. Tapping an industry row opens the per-industry stock list
 * and passes the row's industry name and code. Tapping the loading-error area retries the load:
 * when the shared member cache holds a non-empty industry list, a code string is built from it and
 * passed to loadBusiness; otherwise the summary is requested again.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

public class PriceBusinessListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	private PriceBusinessActivity activity;
	/**
	 * Shared member cache from the data cache singleton. onClick reads the stored industry list
	 * from it under a fixed key.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	
	public PriceBusinessListener() {
		super();
	}

	@Override
	public void register(int eventId, View view) {
		// Item clicks are wired for both ListView and GridView. Any other view type, or any other
		// event id, is left unwired.
		switch(eventId){
		// click event
		case 7974913:
			view.setOnClickListener(this);
			break;
		// item click event
		case 7974916:
			if(view instanceof ListView){
				((ListView)view).setOnItemClickListener(this);
			}else if(view instanceof GridView){
				((GridView)view).setOnItemClickListener(this);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity = PriceBusinessActivity.getInstance();
		switch(parent.getId()){
		case R.id.lv_business:
			Intent intent = new Intent(activity.getApplicationContext(),PriceBusinessListActivity.class);
			// Rows come from the adapter's dataList with a one-step offset, so position 4 maps to
			// element 3.
			intent.putExtra("industryName",((PriceInfo)activity.adapter.dataList.get(position - 1)).getIndustryName());
			intent.putExtra("industryCode",((PriceInfo)activity.adapter.dataList.get(position - 1)).getIndustryCode());
			activity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		activity = PriceBusinessActivity.getInstance();
		switch (v.getId()) {
		case R.id.ll_exponent_loading_error:
			// The loading view is shown and both the error view and the list are hidden before any
			// request starts, so only progress is visible while it runs.
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.errorLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
			List dataList = (List)cache.getCacheItem("PriceBusinessRequest205006");
			if(dataList != null && dataList.size() > 0){
				String codes = "";
				for(int i = 0; i < dataList.size(); i++){
					// Each non-null industry code is appended with a trailing bar, and null codes
					// are skipped: codes A, null, B give "A|B|".
					codes = ((PriceInfo)dataList.get(i)).getIndustryCode() != null ? codes+((PriceInfo)dataList.get(i)).getIndustryCode()+"|" : codes;
				}
				PriceBusinessActivity.getInstance().loadBusiness(codes);
			}else{
				PriceBusinessActivity.getInstance().requestSummary();
			}
			break;
		}
	}

}
