/*
 * Shows a paged list of stocks for one sector code in a PullDownView, 14 rows per page. The sector
 * code comes from a Serializable "tradeEntity" extra, or from a new entity built from a
 * "stock_code" string extra, which takes precedence when present. The current page is kept in the
 * shared cache as "curPage_tradestock" and reset to 0 in onCreate; onRefresh and onLoadMore read
 * it to choose which page to request. All requests use SingleStockListTask with the same fixed
 * parameters except curPage.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.ValmelioSingleAdapter;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.valmelio.SingleStockListTask;
import app.talvino.ValmelioSingleListener;
import app.talvino.SingleStockController;

import java.util.ArrayList;

public class ValmelioTradeActivity extends BasicActivity implements PullDownView.OnPullDownListener 
{
	// 下拉刷新控件
	private PullDownView pullDownView = null;
	// 列表适配器
	private ValmelioSingleAdapter adapter = null;
	// 列表数据
	private ArrayList dataList = null;
	private ValmelioTradeEntity tradeEntity;
	private ImageView returnImage;
	// 监听事件
	private ValmelioSingleListener tradeListener;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	
	public PullDownView getPullDownView() {
		return pullDownView;
	}
	
	public ValmelioSingleAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(ValmelioSingleAdapter adapter) {
		this.adapter = adapter;
	}

	public ArrayList getDataList() {
		return dataList;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		setContentView(R.layout.valmelio_trade_activity);
		
		// 初始化控件
		pullDownView = (PullDownView)findViewById(R.id.lv_hq_single);
		pullDownView.setOnPullDownListener(this);
		// 设置是否自动加载更多(设置为false，上拉到底部时显示更多，并不会自动加载更多)
		pullDownView.enableAutoFetchMore(false, 1);
		
		// Only 0 is written here; the page numbers read later come from whatever updates this
		// cache key.
		memberCache.addCacheItem("curPage_tradestock", 0);
		
		dataList = new ArrayList();
		
		returnImage = (ImageView)findViewById(R.id.img_return_trade_xq);
		
		Intent intent = this.getIntent();
		tradeEntity = (ValmelioTradeEntity) intent
				.getSerializableExtra("tradeEntity");
		// One of the two extras must be present, or tradeEntity is null and getIndustry_code below
		// throws.
		if(intent.getStringExtra("stock_code") != null){
			tradeEntity=new ValmelioTradeEntity();
			tradeEntity.setIndustry_code(intent.getStringExtra("stock_code"));
		}
		Parameter params = new Parameter();
		params.addParameter("funcno", "21100");
		params.addParameter("version", "1");
		params.addParameter("sort", "1");
		params.addParameter("order", "0");
		// The first request is page 1 with 14 rows; the fixed field list is sent unchanged in
		// every request.
		params.addParameter("rowOfPage", "14");
		params.addParameter("curPage","1");
		params.addParameter("bk_code", tradeEntity.getIndustry_code());
		params.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");		
		startTask(new SingleStockListTask(params));
		
		// 注册监听事件
		tradeListener=new ValmelioSingleListener();
		SingleStockController singleListener=new SingleStockController();
		registerListener(ValmelioSingleListener.TYPE_CLICK, returnImage, tradeListener);
		// Item clicks are registered on the PullDownView's inner ListView with a separate
		// controller from the back button.
		registerListener(SingleStockController.TYPE_LIST_ITEM, pullDownView.getListView(), singleListener);
		
	}
	
	@Override
	public void onRefresh() {
	//下拉刷新，当前为第0或第1页时拿第一页数据，否则拿上一页数据
		int pageNum=memberCache.getIntegerCacheItem("curPage_tradestock");
		DebugLog.log("下拉刷新当前第几页------",Integer.toString(pageNum));
		// For example, a cached page of 3 takes the else branch and requests curPage "2"; a cached
		// page of 0 or 1 requests page "1".
		if(pageNum==0||pageNum==1){
			DebugLog.log("下拉刷新01------",pageNum+"  ye");
			Parameter para=new Parameter();
			para.addParameter("funcno", "21100");
			para.addParameter("version", "1");
			para.addParameter("sort", "1");
			para.addParameter("order", "0");
			para.addParameter("rowOfPage", "14");
			para.addParameter("curPage","1");
			para.addParameter("bk_code", tradeEntity.getIndustry_code());//板块代码
			para.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");		
			startTask(new SingleStockListTask(para));
		}
		else{
			DebugLog.log("下拉刷新>2------",pageNum+"  ye");
			Parameter params = new Parameter();
			params.addParameter("funcno", "21100");
			params.addParameter("version", "1");
			params.addParameter("sort", "1");
			params.addParameter("order", "0");
			params.addParameter("rowOfPage", "14");
			params.addParameter("curPage",Integer.toString(pageNum-1));
			params.addParameter("bk_code", tradeEntity.getIndustry_code());//板块代码
			params.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");		
			startTask(new SingleStockListTask(params));
		}
	}

	@Override
	public void onLoadMore() {
	//上拉加载，从下一页拿数据，当前页+1
		int pageNum=memberCache.getIntegerCacheItem("curPage_tradestock");
		
		
		//将加载状态置为未完成
		String loadfinish=memberCache.getStringCacheItem("valmelioList_loadfinish");
		// The load is marked unfinished before the request starts; the value read into loadfinish
		// does not decide anything here.
		memberCache.addCacheItem("valmelioList_loadfinish","false");
		Parameter para = new Parameter();
		para.addParameter("funcno", "21100");
		para.addParameter("version", "1");
		para.addParameter("sort", "1");
		para.addParameter("order", "0");
		para.addParameter("rowOfPage", "14");
		// For example, a cached page of 0 requests "1", and a page of 2 requests "3"; there is no
		// end-of-data check before sending.
		para.addParameter("curPage",Integer.toString(pageNum+1));
		para.addParameter("bk_code", tradeEntity.getIndustry_code());//板块代码
		para.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");	
		startTask(new SingleStockListTask(para));
		
	}
}
