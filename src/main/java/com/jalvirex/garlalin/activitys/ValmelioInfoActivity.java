/*
 * Shows a news list for the stock codes passed in the "stock_codes" extra. onCreate binds an
 * InfoSingleAdapter to the list inside a PullDownView and starts one InfoListTask with those
 * codes. The adapter's backing list comes from the shared member cache, so a list stored by an
 * earlier visit is reused.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import news.InfoListTask;

import java.util.ArrayList;

public class ValmelioInfoActivity  extends BasicActivity implements PullDownView.OnPullDownListener {
	private PullDownView pullDownView;//下拉刷新的列表
	private ProgressBar loadingBar,refreshBar;//两个进度条，一个加载，一个刷新
	private ListView headerListView,footerListView,listView;//两个容器视图，一个列表视图
	private InfoSingleAdapter infoAdapter;//列表的适配器
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * Put in the cache only when the key is absent; otherwise it is not used.
	 */
	private ArrayList infoList = new ArrayList();
	private ArrayList cachedInfoList;
	private ImageView returnImage;//结束该页面
	private TextView titleView;//页眉的标题内容
	private String pageTitle;//页眉的标题
	private String stockCodes;
	public InfoSingleAdapter getInfoAdapter() {
		return infoAdapter;
	}
	
	@Override
	protected void onDestroy() {//活动销毁时，移除该活动
		super.onDestroy();
		MyApplication.removeActivity(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {//重写onCreate方法
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valmelio_info_activity);
		MyApplication.addActivity(this);
		
		//将列表放入缓存
		Object object = memberCache.getCacheItem("conjunctureinfoList");
		// If the key already holds a list, that list is kept and the adapter shows whatever it
		// contains; the cast below requires the cached item to be an ArrayList.
		if(object == null){
			memberCache.addCacheItem("conjunctureinfoList", infoList);
		}
		cachedInfoList = (ArrayList)memberCache.getCacheItem("conjunctureinfoList");
		infoAdapter = new InfoSingleAdapter(this,cachedInfoList);//股市热闻列表的数据源
		returnImage = (ImageView)findViewById(R.id.img_return_ci);
		pullDownView = (PullDownView)findViewById(R.id.lv_valmelio_info);//下拉刷新的列表视图的容器
		// This activity receives the pull-down refresh and load-more callbacks.
		pullDownView.setOnPullDownListener(this);
		pullDownView.enableAutoFetchMore(false, 1);
		listView = pullDownView.getListView();
		listView.setAdapter(infoAdapter);
		Intent intent = getIntent();
		stockCodes = intent.getStringExtra("stock_codes");
		Parameter bundle = new Parameter();
		// The request carries only the function id and the raw extra; a missing extra is passed as
		// null.
		bundle.addParameter("funcid", "205000");
		bundle.addParameter("stock_codes", stockCodes);
		InfoListTask infoListTask = new InfoListTask(bundle);
		startTask(infoListTask);
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		
	}
}
