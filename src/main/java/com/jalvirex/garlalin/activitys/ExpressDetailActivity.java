/*
 * Shows one express news item passed in as a Parcelable "expressInfo" extra, then asks the server
 * for more data by its article id. onCreate runs view lookup with listener setup, then data
 * binding, then the request, each in its own try block, so a failure is logged and the next step
 * still runs. initData fills the header, the source and date line, and the HTML body, and makes
 * sure an "otherPeopleList" entry exists in the shared cache. The getters give outside code the
 * article, the "others also read" list and the loading layout.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.entitys.ExpressInfo;
import app.info.ExpressDetailController;
import news.InfoListAction;

import java.util.ArrayList;

/**
 * 
 * 上证快讯详情界面
 * 
 */
public class ExpressDetailActivity extends BasicActivity {
	private ImageView backImage;
	private TextView titleText;
	private TextView dateText;
	private TextView articleTitleText;
	private TextView publishDayText;
	private TextView contentText;
    /** 其他人看了文章 */
    private ListView otherInfoList;
    private LinearLayout loadingLayout;
    private LinearLayout collectLayout, supportLayout, opposeLayout,
            commentLayout;
	private Intent intent;
	private ExpressInfo expressInfo;
    private ArrayList otherPeopleList = new ArrayList();
    private Parameter parameter;
    private ExpressDetailController listener;
	private MemberCache memberCache = DataCache.getInstance().getCache();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		setContentView(R.layout.express_detail_info);

		// Setup steps are guarded separately, so an exception in one step is logged without
		// skipping the others. For example, a missing "expressInfo" extra fails in initData, but
		// the listeners are still registered.
		try {
			// These two share one try block, so an exception in initViews also skips listener
			// registration.
			initViews();
			initListeners();
		} catch (Exception e) {
			Logger.info(ExpressDetailActivity.class, "上证实时速递祥情界面异常!", e);
		}
		try {
			initData();
		} catch (Exception e) {
			Logger.info(ExpressDetailActivity.class, "上证实时速递祥情界面异常!", e);
		}
		try {
            // The listeners are registered before the detail request is started.
            requestDetail();
		} catch (Exception e) {
			Logger.info(ExpressDetailActivity.class, "上证实时速递祥情界面异常!", e);
		}
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.iv_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		dateText = (TextView) findViewById(R.id.tv_date);
		articleTitleText = (TextView) findViewById(R.id.tv_article_title);
		publishDayText = (TextView) findViewById(R.id.tv_publish_day);
		contentText = (TextView) findViewById(R.id.tv_content);
		otherInfoList = (ListView) findViewById(R.id.lv_info_other);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_data_loading);
		collectLayout = (LinearLayout) findViewById(R.id.lay_collect);
		supportLayout = (LinearLayout) findViewById(R.id.lay_support);
		opposeLayout = (LinearLayout) findViewById(R.id.lay_oppose);
		commentLayout = (LinearLayout) findViewById(R.id.lay_comment);
	}

	private void initData() {
		
		intent = getIntent();
		
		// getParcelableExtra returns null when the extra is absent; requestDetail checks for null,
		// but the getTitle call below does not.
		expressInfo = (ExpressInfo) intent.getParcelableExtra("expressInfo");
		titleText.setText("上证实时速递祥情");
		if (!Utilities.isEmptyAsString(expressInfo.getTitle())) {
			articleTitleText.setText(expressInfo.getTitle());
		}
		// The date line, with its fixed source label, is set only when a publish date is present;
		// otherwise the view keeps its layout text.
		if (!Utilities.isEmptyAsString(expressInfo.getPublishDate())) {
			String showDate = "来源:上证报 " + expressInfo.getPublishDate();
			publishDayText.setText(showDate);
		}
		// The non-breaking spaces indent the first line, and Html.fromHtml turns any HTML markup
		// in the content into styled text.
		contentText.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + expressInfo.getContent()));

        // 指定其他人看了listView必须数据加载显示
        if (memberCache.getCacheItem("otherPeopleList") == null) {
            memberCache.addCacheItem("otherPeopleList", otherPeopleList);
        }
	}

	/**
	 * 初始化监听事件
	 */
	private void initListeners() {
		listener = new ExpressDetailController();
		// All five clickable views use VIEW_CLICK_TYPE with one controller; the list below uses
		// ITEM_CLICK_TYPE.
		registerListener(ExpressDetailController.VIEW_CLICK_TYPE, backImage, listener);
        registerListener(ExpressDetailController.VIEW_CLICK_TYPE, collectLayout, listener);
        registerListener(ExpressDetailController.VIEW_CLICK_TYPE, supportLayout, listener);
        registerListener(ExpressDetailController.VIEW_CLICK_TYPE, opposeLayout, listener);
        registerListener(ExpressDetailController.VIEW_CLICK_TYPE, commentLayout, listener);
        registerListener(ExpressDetailController.ITEM_CLICK_TYPE, otherInfoList,
                listener);
    }

    /**
     * 请求数据
     */
    private void requestDetail() {
        // With no article there is no id to send, so no request is started.
        if (expressInfo != null) {
            parameter = new Parameter();
            parameter.addParameter("funcid", "205001");
            parameter.addParameter("article_id", expressInfo.getArticleId());
            startTask(new InfoListAction(parameter, this));
        }
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public ListView getOtherInfoList() {
        return otherInfoList;
    }
    
    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }
}
