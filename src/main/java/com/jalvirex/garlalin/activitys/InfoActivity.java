/*
 * Shows one news article with sharing buttons, related lists and a sign-up banner. onCreate seeds
 * four lists into the process-wide MemberCache, binds the views, then calls handleIntent, which
 * loads at once or only after a subscription check. loadArticle and dispatchLoadResult hand work
 * to IntentLoadRunnable and InfoFillRunnable on the UI thread, and queryArticles reads the article
 * row from ArticleDao. onArticleLoaded and recordRead start requests through startTask. The
 * one-key register button sends an SMS, and registerCallbacks ties its sent and delivered
 * broadcasts to result callbacks; onDestroy unregisters those receivers and clears the cached
 * lists.
 */
package com.jalvirex.garlalin.activitys;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;
import app.garlalin.listeners.InfoDetailListener;
import app.garlalin.listeners.InfoStockClickListener;
import news.BrowseReportRequest;
import news.OtherPeopleFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//资讯内容页面主Activity
public class InfoActivity extends BasicActivity implements View.OnClickListener,SendCallbackProvider{

	TextView titleTextView ;
	
	//缓存工具
	DataCache dataCache = DataCache.getInstance();
	/**
	 * This cache is taken once from the DataCache singleton, so lists stored in it are shared
	 * beyond this activity until onDestroy clears them.
	 */
	MemberCache memberCache = dataCache.getCache();
	
	//股票大盘
	private ArrayList stockDapanList =new ArrayList();
	//个股交易
	private ArrayList stockTradeList =new ArrayList();
	//个股
	private ArrayList stockSingleList =new ArrayList();
	//其他人都在看
	private ArrayList otherPeopleList =new ArrayList();
	
	/**
	 * The getters below return views found in onCreate, and each returns null if it is called
	 * before onCreate has run.
	 */
	public ScrollView getScrollView() {
		return scrollView;
	}


	public LinearLayout getStockLayout() {
		return stockLayout;
	}
	
	

	
	public ListView getOtherListView() {
		return otherListView;
	}

	public ListView getStockListView() {
		return stockListView;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_item_activity);
		// onDestroy undoes this registration with MyApplication.removeActivity.
		MyApplication.removeActivity(this);
		MyApplication.addActivity(this);
		// context always refers to this activity, and onClick relies on that for its
		// SendCallbackProvider cast and for the instanceof check in the login case.
		context = InfoActivity.this;
		// Each field list is only a seed: it is stored when the key is absent, and a list already
		// stored under that key stays in use. The key spelling "stockDapanLiat" must match the one
		// read in onDestroy, or that list is never cleared.
		if(memberCache.getCacheItem("stockDapanLiat")==null)memberCache.addCacheItem("stockDapanLiat", stockDapanList);
		if(memberCache.getCacheItem("stockTradeList")==null)memberCache.addCacheItem("stockTradeList", stockTradeList);
		if(memberCache.getCacheItem("stockSingleList")==null)memberCache.addCacheItem("stockSingleList", stockSingleList);
		if(memberCache.getCacheItem("otherPeopleList")==null)memberCache.addCacheItem("otherPeopleList", otherPeopleList);
		//初始化变量
		returnButton = (ImageView) findViewById(R.id.img_return);
		otherPeopleLayout = (LinearLayout) findViewById(R.id.lay_other_people);
		stockLayout =(LinearLayout)findViewById(R.id.lay_stock);
		stockListView =(ListView)findViewById(R.id.lv_info_stock);
		otherListView =(ListView)findViewById(R.id.lv_info_other);
		scrollContentLayout =(LinearLayout)findViewById(R.id.sv_lay);
		scrollView = (ScrollView)findViewById(R.id.info_sv);
		titleTextView = (TextView) findViewById(R.id.txt_title_item);
		othersReadView = (TextView) findViewById(R.id.tv_others_read);
		shareButton = (ImageView) findViewById(R.id.share);
		titleView = (TextView) findViewById(R.id.info_item_title);
		dateView = (TextView) findViewById(R.id.info_item_date);
		contentView = (TextView) findViewById(R.id.info_item_content);
        
        findViewById(R.id.qqzone).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.tentcent).setOnClickListener(this);
        findViewById(R.id.sina).setOnClickListener(this);
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.wechat_q).setOnClickListener(this);
		
		// This runs before the listeners below are attached. On the non-push path, loadArticle
		// calls runOnUiThread from the UI thread, which runs IntentLoadRunnable at once, still
		// inside onCreate.
		handleIntent(getIntent());
		
		
		// One InfoDetailListener receives the views it works on and is then shared by the return
		// button, the four action layouts and the other-people list.
		InfoDetailListener iListener = new InfoDetailListener();
		iListener.setHostActivity(this);
		iListener.setLoadingBar(otherProgressBar);
		iListener.setRefreshBar(stockProgressBar);
		iListener.setTabLayout(otherPeopleLayout);
		iListener.setListView(otherListView);
		iListener.setOtherListView(stockListView);
		iListener.setActionLayout(scrollContentLayout);
		iListener.setScrollView(scrollView);
		iListener.setCommentCountView(titleTextView);
		iListener.setImageView(returnButton);
		iListener.setTitleView(titleView);
		iListener.setSourceView(dateView);
		iListener.setContentView(contentView);
		
		this.registerListener(InfoDetailListener.clickType, returnButton, iListener);
		for (int id : new int[] {R.id.lay_collect, R.id.lay_support, R.id.lay_oppose, R.id.lay_comment}) {
			this.registerListener(InfoDetailListener.clickType, findViewById(id), iListener);
		}
		
		//登陆状态
		
		Display display = this.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// 屏幕高度
		int screenHeight = dm.heightPixels;
		this.loginBanner = (LinearLayout) this.findViewById(R.id.zb_dangban);
		// The user counts as logged out when there is no user or the user has no id. For example,
		// a screen 1280 pixels high gives a banner minimum of (1280 - 45) * 0.3 = 370.5, which the
		// cast truncates to 370 pixels.
		if(UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().getUserid() == null){
			Button btnLogin = (Button)this.findViewById(R.id.onekey_login);
			Button btnRegiste = (Button)this.findViewById(R.id.onekey_register);
			loginBanner.setMinimumHeight((int)((screenHeight - 45) * 0.3));
			loginBanner.setVisibility(View.VISIBLE);
			btnLogin.setOnClickListener(this);
			btnRegiste.setOnClickListener(this);
		}else{
			loginBanner.setVisibility(View.GONE);
		}
		
		shareButton.setOnClickListener(new InfoShareToggleListener(this));
		registerListener(InfoDetailListener.itemClickType, otherListView, iListener);
		
		InfoStockClickListener infoStockClickListener = new InfoStockClickListener(InfoActivity.this);
		this.registerListener(InfoStockClickListener.ITEM_CLICK, stockListView, infoStockClickListener);
		
		// ShareSDK is started here and stopped in onDestroy, so it surrounds every shareArticle
		// call.
		ShareSDK.initSDK(getApplicationContext());
	}
	
	
	String sourceText="来自神牛快讯";

	public void setSourceText(String sourceText) {
		this.sourceText = sourceText;
	}
	
	/**
	 * The share panel is hidden if the layout has one, and the parameters are built from the
	 * article text currently on screen, so this must run after the article is filled in. The share
	 * text keeps at most the first 50 characters: a 120-character body gives 50, while a
	 * 30-character body is used whole because contentLength drops to 30, so substring never runs
	 * past the end.
	 */
	public void shareArticle(String platForm) {
		View shareLl = this.findViewById(R.id.share_ll);
		if(shareLl != null){
			shareLl.setVisibility(View.GONE);
		}
		
		MyShareParameters msp = new MyShareParameters();
		msp.setClickUrl(MyShare.apkLinkUrl);
		msp.setNormalTitle(this.titleView.getText().toString());
		msp.setComment("给您提供最新最快最好的股票咨询");
		msp.setImagePath("");
		msp.setImageUrl(MyShare.logoLinkUrl);
		msp.setOriName(this.getString(R.string.app_name));
		// The site name copies the origin name just set from app_name, so the two always match.
		msp.setShareSiteName(msp.getOriName());
		msp.setShareSiteUrl(MyShare.apkLinkUrl);
		String content = this.contentView.getText().toString();
		int contentLength = 50;
		if(content.length() <= 50){
			contentLength = content.length();
		}
		msp.setShareText(
				content.substring(0, contentLength)+
				"...... "+
				 "更多详情请点击 "+MyShare.apkLinkUrl+" 下载登录"+msp.getOriName()+"app"
		);
		msp.setUrlTitle(MyShare.apkLinkUrl);
		msp.setProductId(productId);
		msp.setPubTime(this.dateView.getText().toString());
		msp.setPlatForm(platForm);
		MyShare.showShare(InfoActivity.this,msp);
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Each share button maps to the platform name string that shareArticle hands on to
			// MyShare.
			switch (v.getId()) {
			
			case R.id.qqzone:
				this.shareArticle("QZone");
				break;
			case R.id.qq:
				this.shareArticle("QQ");
				break;
			case R.id.tentcent:
				this.shareArticle("TencentWeibo");
				break;
			case R.id.sina:
				this.shareArticle("SinaWeibo");
				break;
			case R.id.wechat:
				this.shareArticle("Wechat");
				break;
			case R.id.wechat_q:
				this.shareArticle("WechatMoments");
				break;
			case R.id.onekey_register:
				if(((LinearLayout)findViewById(R.id.zb_dangban)).getVisibility() == View.VISIBLE){
					ProgressDialog progressDialog = new ProgressDialog(this);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setTitle("一键注册");
					progressDialog.setMessage("正在发送短信。。。");
					progressDialog.setCancelable(true);
					
					String SENT = "sms_sent";
					String DELIVERED = "sms_delivered";
					// Both PendingIntents use request code 0 but carry different actions, so they
					// stay separate. Their actions match the IntentFilters used in
					// registerCallbacks.
					PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
			                new Intent(SENT), 0);
					PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
			                new Intent(DELIVERED), 0);
					// The callbacks are registered before the SMS is sent, so the receivers are in
					// place when the sent and delivered broadcasts arrive. The cast works because
					// context is this activity, which implements SendCallbackProvider.
					ResultCallback failureCallback = new InfoSmsFailureReceiver(InfoActivity.this,progressDialog);
					ResultCallback successCallback = new InfoSmsSuccessReceiver(InfoActivity.this,progressDialog);
					((SendCallbackProvider)context).registerCallbacks(failureCallback,successCallback);
					SmsManager smsManager = SmsManager.getDefault();
			       // The message body is "register," followed by the IMEI string kept in the
			       // cache.
			       smsManager.sendTextMessage("106900000000", null, "register,"+DataCache.getInstance().getCache().getStringCacheItem("IMEI"), sentPI,
	                        deliveredPI);
				
				progressDialog.show();
					
					// Returning here keeps control from falling into the login case below.
					return;
				}
				// 注册栏不可见时按登录处理
			case R.id.onekey_login:
				// context is set to this in onCreate, so this check passes. The login screen is
				// opened with main=true, and this activity then finishes.
				if(this.context instanceof InfoActivity){
					Intent intent = new Intent(this.context,MoreUserLoginActivity.class);
					intent.putExtra("main", true);
					startActivity(intent);
					this.finish();
				}
				return;
			default:
				break;
			}
			
		} catch (Exception e) {
		}
	}
	
	
	//从上一页面传递过来的intent
	Intent currentIntent;
	Context context;
	
	TextView dateView;
	TextView titleView;
	TextView contentView;
	LinearLayout loginBanner;
	private WebView webView;
	private ScrollView scrollView;
	private LinearLayout scrollContentLayout;
	
	private ImageView returnButton;
	
	private TextView othersReadView;
	
	private ImageView shareButton;
	
	LinearLayout otherPeopleLayout;
	private LinearLayout stockLayout;
	private ProgressBar otherProgressBar;
	private ProgressBar stockProgressBar;
	private ListView otherListView;
	private ListView stockListView;

	//handler
    String articleId;
    public String productId;
    public String imageUrl;
    public String platformName;
	public String shareText;

    /**
     * articleId holds the int extra article_id as a string, which is "0" when the extra is
     * missing.
     */
    public String getArticleId() {
		return this.articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
	/**
	 * InfoRefreshHandler is built during field initialisation with this activity, before onCreate
	 * runs.
	 */
	Handler handler = new InfoRefreshHandler(InfoActivity.this);
    
    Handler uiHandler = new Handler();
    
    
    /**
     * Non-push intents load at once. For push intents, a missing user or subscription list starts
     * LocalUserLoadThread with the intent. Otherwise the article loads only with a valid
     * subscription for productId, and a toast is shown in its place.
     */
    private void handleIntent(Intent intent){
        //原始的
		this.currentIntent = intent;
        //传递过来的
        this.articleId = String.valueOf(intent.getIntExtra("article_id", 0));
        this.productId = intent.getStringExtra("product_id");
		// push is read from getIntent(), which is the same intent that onCreate passes in.
		boolean push = getIntent().getBooleanExtra("push",false);
		if(!push){
			this.loadArticle(intent);
		}else{
			if(UserSession.getInstance().getUser() == null
				||UserSession.getInstance().getUser().getSubscriptions() == null
				){
				new LocalUserLoadThread(this,intent).start();
			}else{//判断权限,是否展示
				// Inside this branch push is true, so only hasValidSubscription decides.
				if(CommonUtils.hasValidSubscription(productId)||!getIntent().getBooleanExtra("push",false)){
					this.loadArticle(intent);
				}else{
	                Toast.makeText(getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();

				}
			}
		}
    }
    
    public void loadArticle(Intent intent){
        // runOnUiThread runs the runnable at once on the UI thread and posts it from any other
        // thread, so loadArticle works from either.
        runOnUiThread(new IntentLoadRunnable(this,intent));
    }
    
    /**
     * The result holds at most one map, built from the first matching row with its fields as
     * strings under the keys that recordRead and loadRelatedArticles read. The list is empty when
     * no row matches.
     */
    public ArrayList queryArticles(String articleId){
		ArticleDao articleDao = ArticleDao.getInstance();
		
		
		ArrayList rets = new ArrayList();
		ArrayList articleDetailList = null;
		// Open, query and close run under the lock on the singleton DAO, so threads that also lock
		// on it cannot break into this sequence.
		synchronized (articleDao) {
			articleDao.openDatabase(false);
			articleDetailList = articleDao.getByArticleId(articleId);
			articleDao.close();
		}
		if(articleDetailList == null || articleDetailList.isEmpty()){
			 
		}else{
			ArrayList arrayList = new ArrayList();
			 if(0<articleDetailList.size()){
				 ArticleDetails articleDetails = (ArticleDetails) articleDetailList.get(0);
				 Map map = new HashMap();
				 map.put("title", articleDetails.getTitle());
		             map.put("category", String.valueOf(articleDetails.getCategory()));
		             map.put("article_id", String.valueOf(articleDetails.getArticleId()));
		             map.put("publish_date", articleDetails.getPublishDate());
		             map.put("content", articleDetails.getContent());
		             map.put("product_id", String.valueOf(articleDetails.getProductId()));
		             map.put("stock_codes", articleDetails.getStockCodes());
		             map.put("index_ids", articleDetails.getIndexIds());
		             arrayList.add(map);
		             rets.add(map);
			 }
		}
		
		return rets;
	}

	public WebView getWebView() {
		return webView;
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back or Home finishes this screen. When the screen was opened from a notification and no
		// main activity is running, it first starts LaunchActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {// 按下返回键
			String from = getIntent().getStringExtra("from");
			String activity = (MyApplication.isMainActivityRunning() == true) ? "isExist" : "notExist";
			if (from != null && activity != null && from.equals("from_notification") && activity.equals("isExist")) {
				//在通知栏事件,Activity存在,不需要创建MainActivity
				this.finish();
				DebugLog.log("MainActivity", "isExist");
			}
			else if (from != null && activity != null && from.equals("from_notification") && activity.equals("notExist")) {
				//在通知栏事件,Activity不存在,需要创建MainActivity
				DebugLog.log("MainActivity", "notExist");
				Intent intentTo = new Intent(this, LaunchActivity.class);
				startActivity(intentTo);
				this.finish();
			}  else{
				this.finish();
			}
			
		  }
		
		// super still runs after finish, so the default key handling also applies.
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onDestroy() {
		
		// Clearing empties the shared list objects themselves, so any other holder of these cached
		// lists sees them emptied as well.
		ArrayList cachedDapanList = (ArrayList)memberCache.getCacheItem("stockDapanLiat");
		ArrayList cachedTradeList = (ArrayList)memberCache.getCacheItem("stockTradeList");
		ArrayList cachedSingleList = (ArrayList)memberCache.getCacheItem("stockSingleList");
		ArrayList cachedOtherPeopleList = (ArrayList)memberCache.getCacheItem("otherPeopleList");
		if(cachedOtherPeopleList !=null)cachedOtherPeopleList.clear();
		if(cachedDapanList != null)cachedDapanList.clear();
		if(cachedTradeList != null)cachedTradeList.clear();
		if(cachedSingleList != null)cachedSingleList.clear();
		MyApplication.isRefreshing = true;
		MyApplication.removeActivity(this);
		ShareSDK.stopSDK();
		// The SMS receivers exist only after registerCallbacks has run.
		if (sentReceiver != null) {
			unregisterReceiver(sentReceiver);
			unregisterReceiver(deliverReceiver);
		}
		
		super.onDestroy();
	}
	
	public TextView getOthersReadView() {
		return othersReadView;
	}
	
	/**
	 * This hands the load result to InfoFillRunnable on the UI thread, so a caller on any thread
	 * can use it.
	 */
	final void dispatchLoadResult(Context context,String ret,ArrayList list){
		runOnUiThread(new InfoFillRunnable(this,ret,context,list));
	}
	
	/**
	 * Reports a read of the first article in list, adding user_id only when a user with an id is
	 * logged in. An empty or null list throws inside the try, and the error is only printed.
	 */
	void recordRead(ArrayList list,InfoActivity context){
		try {
			UserEntity ue = UserSession.getInstance().getUser();
			if(ue != null && ue.getUserid() != null){
				Parameter params = new Parameter();
				params.addParameter("funcid", "205003");
				params.addParameter("article_id", ((Map)list.get(0)).get("article_id"));
				params.addParameter("operate", "0");
				params.addParameter("user_id", ue.getUserid());
				context.startTask(new BrowseReportRequest(params));
			}else{
				Parameter params = new Parameter();
				params.addParameter("funcid", "205003");
				params.addParameter("article_id", ((Map)list.get(0)).get("article_id"));
				params.addParameter("operate", "0");
				context.startTask(new BrowseReportRequest(params));
			}
			} catch (Exception e) {
				e.printStackTrace();
				
			}
	}
	
	/**
	 * The related-articles request starts only when ret is "true" and context is an
	 * ExpressDetailActivity. A null ret throws NullPointerException, which is caught and printed.
	 */
	public void onArticleLoaded(Context context, String ret, ArrayList list){
		try {
			if(ret.equals("true") && context instanceof ExpressDetailActivity){
					ExpressDetailActivity info = (ExpressDetailActivity) context;
					// 加载其他人都在看的新闻
					this.loadRelatedArticles(list, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds product_and_date. An empty product_id takes all of the user's products and dates from
	 * SubscriptionHelper; otherwise the value is "productId,defaultDate,endDate", so product 12
	 * gives "12," then the default date, a comma and that product's end date. The request asks for
	 * 5 rows and starts on the ExpressDetailActivity, not on this one.
	 */
	private void loadRelatedArticles(
			ArrayList list, ExpressDetailActivity context) {
		try {
			String productId = (String)((Map)list.get(0)).get("product_id");
			StringBuilder builder = new StringBuilder();
			String strPath = "";
			if(Utilities.isEmptyAsString(productId)){//products

				strPath = SubscriptionHelper.getUserProductIdAndDate();
			}else{//product
				
				// A product_id that is not a number makes Integer.valueOf throw
				// NumberFormatException. The catch below prints it, and no request is sent.
				String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(productId));
				builder.append(productId).append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",").append(endDate);
				strPath = builder.toString();
			}
			
			Parameter p2 = new Parameter();
			p2.addParameter("funcid",  "205052");
			p2.addParameter("article_id", ((Map)list.get(0)).get("article_id"));
			p2.addParameter("rows", "5");
			p2.addParameter("product_and_date", strPath);
			context.startTask(new OtherPeopleFetcher(p2));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both receivers are assigned together in registerCallbacks, so a non-null sentReceiver means
	 * the pair is registered.
	 */
	private BroadcastReceiver sentReceiver ;
    private BroadcastReceiver deliverReceiver ;
    @Override
    public void registerCallbacks(ResultCallback failureCallback,
			ResultCallback successCallback) {
    	// A repeated tap replaces the pair registered before.
    	if (sentReceiver != null) {
    		unregisterReceiver(sentReceiver);
    		unregisterReceiver(deliverReceiver);
    	}
    	// The sent broadcast goes to the failure callback and the delivered broadcast to the
    	// success callback. How each one reacts is left to the forwarding receivers.
    	sentReceiver = new ForwardingReceiver(InfoActivity.this,failureCallback);
        deliverReceiver = new SecondForwardingReceiver(InfoActivity.this,successCallback);
        registerReceiver(sentReceiver, new IntentFilter("sms_sent"));
		registerReceiver(deliverReceiver, new IntentFilter("sms_delivered"));
	}
}
