/*
 * Shows one article's detail screen. onCreate makes sure four list entries exist in the shared
 * MemberCache and binds the views. It then reads the article, product and source extras from the
 * launching intent, starts a ResultCheckTask with funcid 205001 and the article id, and gives one
 * InfoArticleListener the views it works with. onNewIntent re-reads the extras and repeats the
 * same request for the new article, keeping the views and listener from onCreate. onDestroy
 * empties the four cached lists.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.cashflow.ResultCheckTask;
import app.price.listeners.InfoArticleListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.event.R;

import java.util.ArrayList;

public class ArticleDetailActivity extends BasicActivity{

	private ImageView returnButton;
	private LinearLayout collectLayout;
	private LinearLayout supportLayout;
	private LinearLayout opposeLayout;
	private LinearLayout commentLayout;//评论布局
	private LinearLayout otherPeopleLayout;
	private LinearLayout stockLayout;
	private LinearLayout scrollLayout;
	private ProgressBar loadingBar;
	private ProgressBar refreshBar;
	private ListView otherInfoListView;
	private ListView stockListView;
	private ScrollView infoScrollView;
	private TextView titleView;
	private TextView othersReadView;//其他人也在看
	
	
	/**
	 * Set from the intent in onCreate and overwritten in onNewIntent, so they hold the latest
	 * article; getStringExtra gives null when an extra is absent, and that null article id still
	 * goes into the request.
	 */
	public String articleId;
	public String productId;
	public String from;
	
	public String extraTitle;
	public String extraSource;
	
	/**
	 * Field initialisers run before onCreate, so memberCache is ready when onCreate checks the
	 * cache keys.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	
	/**
	 * These four lists go into the cache only when their key is absent; if an entry already
	 * exists, the cached list stays and these fields go unused.
	 */
	private ArrayList dapanList = new ArrayList();

	private ArrayList tradeList = new ArrayList();
	
	private ArrayList singleStockList = new ArrayList();
	
	private ArrayList otherPeopleList = new ArrayList();
	
	
	public ScrollView getInfoScrollView() {
		return infoScrollView;
	}

	public LinearLayout getStockLayout() {
		return stockLayout;
	}

	public ListView getOtherInfoListView() {
		return otherInfoListView;
	}
	public ListView getStockListView() {
		return stockListView;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixun_item_activity);
		// 本地缓存
		if (memberCache.getCacheItem("stockDapanLiat") == null) {
			memberCache.addCacheItem("stockDapanLiat", dapanList);
		}
		if (memberCache.getCacheItem("stockTradeList") == null) {
			memberCache.addCacheItem("stockTradeList", tradeList);
		}
		if (memberCache.getCacheItem("stockSingleList") == null) {
			memberCache.addCacheItem("stockSingleList", singleStockList);
		}
		if (memberCache.getCacheItem("otherPeopleList") == null) {
			memberCache.addCacheItem("otherPeopleList", otherPeopleList);
		}
		returnButton = (ImageView) findViewById(R.id.img_return);//返回箭头
		collectLayout = (LinearLayout) findViewById(R.id.lay_collect);
		opposeLayout = (LinearLayout) findViewById(R.id.lay_oppose);//反对按钮
		supportLayout = (LinearLayout) findViewById(R.id.lay_support);//支持按钮
		commentLayout = (LinearLayout) findViewById(R.id.lay_comment);//我要评论按钮
		otherPeopleLayout = (LinearLayout) findViewById(R.id.lay_other_people);//其他人也在看布局
		stockLayout =  (LinearLayout) findViewById(R.id.lay_stock);//个股布局
		stockListView =  (ListView) findViewById(R.id.lv_info_stock);
		otherInfoListView = (ListView) findViewById(R.id.lv_info_other);//其他人也在看列表
		scrollLayout = (LinearLayout) findViewById(R.id.sv_lay);
		infoScrollView = (ScrollView) findViewById(R.id.info_sv);
		titleView = (TextView) findViewById(R.id.txt_title_item);
		othersReadView = (TextView) findViewById(R.id.tv_others_read);
		Intent intent = getIntent();
		articleId = intent.getStringExtra("article_id");
		productId = intent.getStringExtra("product_id");
		from = intent.getStringExtra("from");
		
		
		// Built after the extras are read, because the request carries articleId.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205001");
		parameter.addParameter("article_id", articleId);
		ResultCheckTask task = new ResultCheckTask(parameter);
		startTask(task);
		
		// Every setter runs before registration, so the listener already holds its views when the
		// first click reaches it.
		InfoArticleListener listener = new InfoArticleListener();
		listener.setActivity(this);
		listener.setLoadingBar(loadingBar);
		listener.setRefreshBar(refreshBar);
		listener.setEmptyLayout(otherPeopleLayout);
		listener.setFirstListView(otherInfoListView);
		listener.setSecondListView(stockListView);
		listener.setContentLayout(scrollLayout);
		listener.setScrollView(infoScrollView);
		listener.setTitleView(titleView);
		listener.setImageView(returnButton);
		// One listener serves the buttons and the related-articles list.
		registerListener(InfoArticleListener.VIEW_TYPE_CLICK, returnButton, listener);
		registerListener(InfoArticleListener.VIEW_TYPE_CLICK, supportLayout, listener);
		registerListener(InfoArticleListener.VIEW_TYPE_CLICK, opposeLayout, listener);
		registerListener(InfoArticleListener.VIEW_TYPE_CLICK, collectLayout, listener);
		registerListener(InfoArticleListener.VIEW_TYPE_CLICK, commentLayout, listener);
		// Only otherInfoListView gets item clicks; stockListView is handed to the listener but has
		// nothing registered on it here.
		registerListener(InfoArticleListener.VIEW_TYPE_ITEM_CLICK, otherInfoListView, listener);
		
	}

	/**
	 * Reuses the open screen for a new article: only the request is repeated with the new id,
	 * while views, listener and cached lists stay as they are.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		articleId = intent.getStringExtra("article_id");
		productId = intent.getStringExtra("product_id");
		from = intent.getStringExtra("from");
		
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205001");
		parameter.addParameter("article_id", articleId);
		ResultCheckTask task = new ResultCheckTask(parameter);
		startTask(task);
	}

	/**
	 * Back or Home finishes the activity, yet the event is still passed on, so the return value is
	 * always the one from super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			getIntent().getStringExtra("from");
			ArticleDetailActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);

	}
	
	/**
	 * Lists are fetched from the cache rather than the fields, so this clears whichever lists are
	 * registered, including ones added by an earlier instance. Clearing in place keeps the keys,
	 * so the next onCreate finds them and reuses the same list objects.
	 */
	@Override
	protected void onDestroy() {
		ArrayList dapanLiat = (ArrayList) memberCache.getCacheItem("stockDapanLiat");
		ArrayList tradeList = (ArrayList) memberCache.getCacheItem("stockTradeList");
		ArrayList singleStockList = (ArrayList) memberCache.getCacheItem("stockSingleList");
		ArrayList otherPeopleList = (ArrayList) memberCache.getCacheItem("otherPeopleList");
		otherPeopleList.clear();
		dapanLiat.clear();
		tradeList.clear();
		singleStockList.clear();
		super.onDestroy();
		Logger.info(this.getClass(),"数据缓存已清空!");
	}

	public TextView getOthersReadView() {
		return othersReadView;
	}
}
