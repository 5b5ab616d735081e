/*
 * Displays the article for one subscribed product and publish date. onCreate reads the product id,
 * name and date from the launching intent and builds the list adapter over a cached list, the
 * date-picker popup and a progress dialog. loadSubscription then decides whether to query. Each
 * query is a funcid 205008 parameter set, dispatched by product id to a request task through
 * startTask. Listeners, the handler and the date change listener receive this activity and reach
 * its views through the public getters and package fields. The login bar is refreshed on every
 * resume, and the share icons build share parameters from the displayed text.
 */
package com.jalvirex.garlalin.activitys;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import news.FullEditionReadRequest;
import news.ArticleDetailRequest;
import news.ArticleDetailRequest2;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import app.account.UserSession;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoGuShiTongAdapter;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Also serves as the SendCallbackProvider, whose registerCallbacks turns SMS sent and delivered
 * callbacks into broadcast receivers.
 */
public class InfoSubscriptionActivity extends BasicActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, SendCallbackProvider {
	public static final int MESSAGE_ONE = 1;
	public static final int MESSAGE_TWO = 2;
	private ImageView returnImage;
	private Button dateOnButton;
	private Button dateOffButton;
	ProgressDialog progressDialog;
	private RelativeLayout contentLayout;
	private TextView contentText;
	String productId;
	private String productName;
	private String isExist;
	/**
	 * publishDate is the trimmed date from the intent and is sent as publish_date by startQuery;
	 * lastPublishDate starts with the same value.
	 */
	String pendingDate;
	private ScrollView scrollView;
	String publishDate;
	String lastPublishDate;
	private Button registerButton;
	private Button loginButton;
	LinearLayout loginBar;

	private ImageView shareButton;
	
	BroadcastReceiver smsSentReceiver;
	BroadcastReceiver smsDeliveredReceiver;
	private ArrayList emptyList;
	private InfoGuShiTongAdapter adapter;
	PopupWindow datePopup;
	private View datePickerView;
	private LayoutInflater inflater;
	private LinearLayout dateLayout;
	private DatePicker datePicker;
	/**
	 * Start values for the date picker, taken from Calendar; month is zero-based, so March is 2.
	 */
	int year;
	int month;
	int day;

	/**
	 * dateMap links a page number to its publish date; onCreate stores page 1 (currentPage) with
	 * the intent's date.
	 */
	public int currentPage = 1;
	public int pageSize = 1;
	public HashMap dateMap = new HashMap();

	DataCache dataCache = DataCache.getInstance();
	private static InfoSubscriptionActivity instance;
	/**
	 * memberCache comes from the DataCache singleton; onCreate keeps the article list in it under
	 * the key guShiTongList.
	 */
	MemberCache memberCache = dataCache.getCache();

	/**
	 * Created with this activity as its listener; onTouch feeds it events from the scroll view and
	 * the list.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);
	private ArrayList guShiTongList = new ArrayList();
	Handler handler = new SubscriptionHandler(this);

	private TextView dateText;
	private TextView titleText;
	private ListView listView;
	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getInstance returns this stored reference, so other classes reach the most recently
		// created screen.
		instance = this;
		MyApplication.removeActivity(this);
		MyApplication.addActivity(this);
		setContentView(R.layout.info_subscription_activity);
		inflater = LayoutInflater.from(this);
		// Inflated with no parent; it becomes the popup content and supplies the picker and its
		// two buttons.
		this.datePickerView = inflater.inflate(R.layout.date_picker, null);
        //缓存
		if (memberCache.getCacheItem("guShiTongList") == null) {
			memberCache.addCacheItem("guShiTongList", guShiTongList);
		}
		// The adapter gets whatever list is cached, so when one is already stored, that existing
		// instance is reused rather than the new guShiTongList.
		emptyList = (ArrayList) memberCache.getCacheItem("guShiTongList");

		adapter = new InfoGuShiTongAdapter(this, emptyList);
		listView = (ListView) findViewById(R.id.lv_gst);
		listView.setAdapter(adapter);
		scrollView = (ScrollView) findViewById(R.id.yuedu_scorrview);// 析取scrollview
		dateLayout = (LinearLayout) findViewById(R.id.layout_date);
		datePicker = (DatePicker) datePickerView.findViewById(R.id.date_picker);

		dateText = (TextView) findViewById(R.id.tv_date);
		titleText = (TextView) findViewById(R.id.tv_title_dy);

		imageView = (ImageView) findViewById(R.id.img);

		returnImage = (ImageView) findViewById(R.id.img_yuedu_return);
		dateOnButton = (Button) datePickerView.findViewById(R.id.button_on);
		dateOffButton = (Button) datePickerView.findViewById(R.id.button_off);
		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
		contentText = (TextView) findViewById(R.id.text);
		
		shareButton = (ImageView) findViewById(R.id.share);

		findViewById(R.id.qqzone).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.tentcent).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.wechat_q).setOnClickListener(this);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int screenHeight = dm.heightPixels;

		loginBar = (LinearLayout) findViewById(R.id.zb_dangban);
		loginButton = (Button) findViewById(R.id.login);
		registerButton = (Button) findViewById(R.id.onekey_register);

		// The minimum height is 30% of the screen height less 45 px; for a 1920 px screen, (1920 -
		// 45) * 0.3 = 562.5, cast down to 562.
		int height = (int) ((screenHeight - 45) * 0.3);
		loginBar.setMinimumHeight(height);

		Intent intent = getIntent();

		// The intent must carry productName and date, because both are dereferenced here;
		// product_id must be numeric, because it is parsed later.
		productId = intent.getStringExtra("product_id");
		productName = intent.getStringExtra("productName");
		isExist = intent.getStringExtra("mainactivity_isExist");
		adapter.setProductName(productName);
		publishDate = intent.getStringExtra("date").trim();
		lastPublishDate = publishDate;

		// Names containing this product keyword get a fixed title string instead of the name
		// itself.
		if (productName.contains("股时通")) {
			titleText.setText("上证实时速递");
		} else {
			titleText.setText(productName);
		}

		// loadSubscription reads productId and publishDate, so both fields must be set before this
		// call.
		loadSubscription();

		dateMap.put(currentPage, publishDate);

		progressDialog = new ProgressDialog(this);
		// 设置进度条的形式为圆形转动的进度条
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// 设置标题
		progressDialog.setTitle("提示");
		// 设置提示信息
		progressDialog.setMessage("数据加载中...");
		// 设置进度条是否不明确
		progressDialog.setIndeterminate(false);
		// 设置是否可以按下回退按键取消
		progressDialog.setCancelable(true);
		// 设置点击进度对话框外的区域对话框不消失
		progressDialog.setCanceledOnTouchOutside(false);

		Calendar calendar = Calendar.getInstance();

		// If the date cannot be parsed, the calendar keeps the current time, so the picker opens
		// on today.
		try {
			calendar.setTime(Utilities.parseStringToDateTime(publishDate, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		datePicker.init(year, month, day, new DateChangeListener(this,
				calendar));
		// Only two levels below the picker's first child are searched, and that child must be a
		// ViewGroup; the EditTexts found there are disabled so dates cannot be typed in.
		ViewGroup view = (ViewGroup) datePicker.getChildAt(0);

		// 禁止直接编辑日期输入框
		for (int i = 0; i < view.getChildCount(); i++) {
			if (view.getChildAt(i) instanceof ViewGroup) {
				ViewGroup view1 = (ViewGroup) view.getChildAt(i);

				for (int i1 = 0; i1 < view1.getChildCount(); i1++) {
					View view2 = view1.getChildAt(i1);

					if (view2 instanceof EditText) {
						EditText editText = (EditText) view2;
						editText.setEnabled(false);
					}
				}
			}
		}
		// The popup spans the full width and is as tall as its content; it is kept in a package
		// field so the listeners holding this activity can reach it.
		datePopup = new PopupWindow(this.datePickerView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		bindListeners();
		// Integer.parseInt throws NumberFormatException if product_id is not numeric.
		InfoFragment.markProductRead(this, Integer.parseInt(productId));
	}

	/**
	 * For push launches, a user with a subscriptions list gets the query only if
	 * CommonUtils.hasValidSubscription accepts productId, and a long toast otherwise. With no user
	 * or no list, LoadSubscriptionThread is started instead. Non-push launches query at once.
	 */
	private void loadSubscription() {
		if (getIntent().getBooleanExtra("push", false)) {
			if (UserSession.getInstance().getUser() != null
					&& UserSession.getInstance().getUser().getSubscriptions() != null) {
				if (!CommonUtils.hasValidSubscription(productId)
						&& getIntent().getBooleanExtra("push", false)) {
					Toast.makeText(getApplicationContext(), "无法查看，请检查是否登录或者订阅!",
							Toast.LENGTH_LONG).show();
				} else {
					startQuery();
				}
			} else {
				new LoadSubscriptionThread(this).start();
			}
		} else {
			startQuery();
		}
	}

	/**
	 * Ids 2, 3 and 14 use ArticleDetailRequest and ids 4 and 13 use ArticleDetailRequest2; any
	 * other id starts no request. Short.valueOf throws NumberFormatException for a non-numeric id
	 * or one outside the short range.
	 */
	public void startQuery() {
		Parameter requestParameter = new Parameter();
		requestParameter.addParameter("funcid", "205008");
		requestParameter.addParameter("product_id", productId);
		requestParameter.addParameter("publish_date", publishDate);

		switch (Short.valueOf(productId)) {
		case 2:
		case 3:
		case 14:
			startTask(new ArticleDetailRequest(requestParameter,
					getApplicationContext()));
			break;
		case 4:
		case 13:
			startTask(new ArticleDetailRequest2(requestParameter));
			break;
		}
	}

	/**
	 * Touch events go to the gesture detector, and each click listener is given this activity so
	 * it can use the fields and getters.
	 */
	private void bindListeners() {

		scrollView.setOnTouchListener(this);
		scrollView.setLongClickable(true);
		listView.setOnTouchListener(this);
		listView.setLongClickable(true);

		returnImage.setOnClickListener(new BackClickListener(this));

		dateOnButton.setOnClickListener(new DateConfirmClickListener(this));
		dateOffButton.setOnClickListener(new DismissPopupClickListener(this));
		dateLayout.setOnClickListener(new ShowPopupClickListener(this));

		registerButton.setOnClickListener(new SmsRegisterClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		shareButton.setOnClickListener(new ShareToggleListener(this));
	}

	/**
	 * Wraps each callback in a receiver registered for the sms_sent or sms_delivered action;
	 * onDestroy unregisters whichever receivers were created.
	 */
	@Override
	public void registerCallbacks(ResultCallback sentCallback,
			ResultCallback deliveredCallback) {
		smsSentReceiver = new ForwardingReceiver(this, sentCallback);
		smsDeliveredReceiver = new SecondForwardingReceiver(this, deliveredCallback);
		registerReceiver(smsSentReceiver, new IntentFilter("sms_sent"));
		registerReceiver(smsDeliveredReceiver, new IntentFilter("sms_delivered"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserEntity user = UserSession.getInstance().getUser();
		if (user != null && user.getUserid() != null) {
			loginBar.setVisibility(View.GONE);
		} else {
			loginBar.setVisibility(View.VISIBLE);
		}
		ShareSDK.initSDK(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);  
		super.onDestroy();
		// Receivers exist only after registerCallbacks has run, hence the null checks.
		if (smsSentReceiver != null) {
			unregisterReceiver(smsSentReceiver);
		}
		if (smsDeliveredReceiver != null) {
			unregisterReceiver(smsDeliveredReceiver);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		productId = intent.getStringExtra("product_id");
		productName = intent.getStringExtra("productName");
		titleText.setText(productName);
		isExist = intent.getStringExtra("mainactivity_isExist");
		String date = intent.getStringExtra("date").trim();
		dateText.setText(date);
		Parameter requestParameter = new Parameter();
		requestParameter.addParameter("funcid", "205008");
		requestParameter.addParameter("product_id", productId);
		requestParameter.addParameter("publish_date", date);

		try {
			// As in startQuery, products 4 and 13 use ArticleDetailRequest2; every other id uses
			// ArticleDetailRequest.
			if (productId.equals(String.valueOf(4)) || productId.equals(String.valueOf(13))) {
				startTask(new ArticleDetailRequest2(requestParameter));
			} else {
				startTask(new ArticleDetailRequest(requestParameter,
						getApplicationContext()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every gesture callback returns false, so onTouch reports events as unhandled and the scroll
	 * view and list still process them.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// 侦测手势
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Requests the full edition for the given date with FullEditionReadRequest; the progress
	 * dialog is shown even if starting the task threw.
	 */
	private void queryByDate(String date) {
		try {
			Parameter requestParameter = new Parameter();
			requestParameter.addParameter("funcid", "205008");
			requestParameter.addParameter("product_id", productId);
			requestParameter.addParameter("publish_date", date);
			startTask(new FullEditionReadRequest(requestParameter));
		} catch (Exception e) {
			e.printStackTrace();
		}
		progressDialog.show();
	}

	/**
	 * These accessors let code holding this activity, such as its handler and listeners, reach its
	 * views and state.
	 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public TextView getDateText() {
		return dateText;
	}

	public InfoGuShiTongAdapter getAdapter() {
		return adapter;
	}

	public ListView getListView() {
		return listView;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		String from = getIntent().getStringExtra("from");
		String isLogin = null;

		// Launches from a notification start LaunchActivity before finishing when
		// MyApplication.isMainActivityRunning() is false. Every other back or home press just finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			if (MyApplication.isMainActivityRunning()) {
				isLogin = "isExist";
			} else {
				isLogin = "notExist";
			}
			if (from != null && isLogin != null
					&& from.equals("from_notification")
					&& isLogin.equals("isExist")) {
				finish();
				DebugLog.log("MainActivity", "isExist");
			} else if (from != null && isLogin != null
					&& from.equals("from_notification")
					&& isLogin.equals("notExist")) {
				DebugLog.log("MainActivity", "notExist");
				Intent intent = new Intent(this, LaunchActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the activity stored by the latest onCreate, or null if none has run.
	 */
	public static InfoSubscriptionActivity getInstance() {
		return instance != null ? instance : null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qqzone:
			shareTo("QZone");
			break;
			
		case R.id.wechat_q:
			shareTo("WechatMoments");
			break;
			
		case R.id.wechat:
			shareTo("Wechat");
			break;
			
		case R.id.qq:
			shareTo("QQ");
			break;
			
		case R.id.sina:
			shareTo("SinaWeibo");
			break;
			
		case R.id.tentcent:
			shareTo("TencentWeibo");
			break;

		}
	}

	/**
	 * Hides the share panel first, then builds share parameters only when the content text is not
	 * empty.
	 */
	private void shareTo(String platForm) {
		View view = findViewById(R.id.share_ll);
		if(view != null){
			view.setVisibility(View.GONE);
		}
		String s = contentText.getText().toString();
		if (!"".equals(s)) {
			MyShareParameters params = new MyShareParameters();
			params.setClickUrl(MyShare.apkLinkUrl);
			params.setNormalTitle(productName);
			params.setComment("给您提供最新最快最好的股票咨询");
			params.setImagePath("");
			params.setImageUrl(MyShare.logoLinkUrl);
			params.setOriName(getString(R.string.app_name));
			params.setShareSiteName(params.getOriName());
			params.setShareSiteUrl(MyShare.apkLinkUrl);
			// Text longer than 100 chars is cut to 100 plus an ellipsis, and then every text is
			// cut to at most 50 chars with '...... ' appended. A 120-char text becomes 106 chars,
			// then its first 50 plus '...... '; a 30-char text stays whole, plus '...... '.
			if (s.length() > 100) {
				s = s.substring(0, 100) + "......";
			}
			int length = s.length();
			int max = 50;
			s = s.substring(0, length > max ? max : length);
			s += "...... ";
			
			params.setShareText(s + "更多详情请点击 " + MyShare.apkLinkUrl +" 下载登录" + params.getOriName() + "app");
			params.setUrlTitle(MyShare.apkLinkUrl);
			params.setProductId(productId);
			// The publish time is read from the date label, which onNewIntent updates.
			params.setPubTime(this.dateText.getText().toString());
			params.setFullRead(true);
			params.setPlatForm(platForm);
			MyShare.showShare(InfoSubscriptionActivity.this, params);
		}
	}
}
