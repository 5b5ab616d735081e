/*
 * Shows six market-index quotes in a grid inside a pull-to-refresh scroll view. requestPriceData
 * starts a PriceMoreLoader for a fixed list of codes. setPriceData renames the results and copies
 * them into priceList, which the grid adapter shows. updateView redraws the grid, resizes the
 * filler layout, ends the refresh and stamps lastRefreshTime. refreshIfStale uses that stamp to
 * either request now or schedule a ReloadTask for the rest of three minutes. Pressing back twice
 * within two seconds stops BootService and exits the process.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceMoreGridViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.views.CustomGridView;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.cashflow.PriceMoreLoader;
import price.constants.DateFormatter;
import app.price.listeners.PriceMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PriceMoreActivity extends BasicActivity {
	public List priceList = new ArrayList();
	public LinearLayout containerLayout;
	public LinearLayout moreLayout;
	public CustomizationScrollView scrollView;
	public CustomGridView gridView;
	static PriceMoreActivity instance = null;
	private LayoutInflater inflater;
	private PriceMoreGridViewAdapter gridAdapter;
	public Timer timer;
	/**
	 * scheduleRefresh replaces this task each time it runs.
	 */
	public PriceMoreActivity.ReloadTask refreshTask;
	private PriceMoreListener gridListener = new PriceMoreListener();
	/**
	 * Measured with elapsedRealtime, so changes to the wall clock do not affect the three-minute
	 * check.
	 */
	private long lastRefreshTime = 0L;
	private long updateTime = 0L;
	/**
	 * Wall-clock time of the back press that last showed the exit toast.
	 */
	private long exitTime = 0;
	
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.price_more);
		inflater = LayoutInflater.from(this);
		instance = this;
		initViews();
		lastRefreshTime = SystemClock.elapsedRealtime();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops a pending ReloadTask from firing after destroy.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	public void initViews() {
		scrollView = (CustomizationScrollView)findViewById(R.id.more_scrollview);
		LinearLayout linearLayout = (LinearLayout)this.inflater.inflate(R.layout.price_more_body, null);
		// The body is inflated without a parent, then placed at index 1 of the scroll view.
		scrollView.addChild(linearLayout, 1);
		gridView = (CustomGridView)linearLayout.findViewById(R.id.more_gridview);
		gridAdapter = new PriceMoreGridViewAdapter(this, this.priceList);
		gridView.setAdapter(gridAdapter);
		scrollView.setonRefreshListener(this.refreshListener);
		registerListener(7974916, gridView, this.gridListener);
		moreLayout = (LinearLayout)findViewById(R.id.more_LinearLayout);
	}

	public CustomizationScrollView.RefreshListener refreshListener = new PriceMoreScrollListener(this);

	public void refreshIfStale() {
		// reload now if the last refresh is at least three minutes old, otherwise wait for the rest
		if (SystemClock.elapsedRealtime() - lastRefreshTime >= 180000L) {
			requestPriceData();
		} else {
			// If the last refresh was 60000 ms ago, this waits the remaining 120000 ms.
			scheduleRefresh(180000L
					- (SystemClock.elapsedRealtime() - lastRefreshTime));
		}
	}
	
	public void updateView(){
		this.gridAdapter.notifyDataSetChanged();
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.moreLayout.getLayoutParams();
		// Integer division counts pairs of items. Six items give 3 × 195 = 585, so a scroll height
		// of 800 leaves 215, and seven items also give 585. Negative results become 0.
		int i = this.scrollView.getMeasuredHeight() - 195 * (this.priceList.size() / 2);
		DebugLog.d("params.height", i + "==" + this.scrollView.getMeasuredHeight() + "=="
				+ 195 * (this.priceList.size() / 2));
		if (i > 0)
			layoutParams.height = i;
		else
			layoutParams.height = 0;
		this.moreLayout.setLayoutParams(layoutParams);
		this.scrollView.onRefreshComplete();
		// The staleness clock restarts only once new data is shown.
		lastRefreshTime = SystemClock.elapsedRealtime();
		Toast.makeText(this, "更多更新时间" + DateFormatter.formatTime(), Toast.LENGTH_SHORT).show();
	}
	
	public void requestPriceData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(1));
		parameter.addParameter("sort", String.valueOf("1"));
		// Codes are in the same order as the names that setPriceData assigns by position.
		parameter.addParameter("stock_list",String.valueOf("SZ:399107|SZ:399108|SH:000002|SH:000003|SZ:399005|SZ:399006"));
		parameter.addParameter("field", String.valueOf("22:23:24:2:3:1"));
		startTask(new PriceMoreLoader(parameter));
	}

	public void setPriceData(List dataList) {
		// A null or empty result leaves the current list and names untouched.
		if ((dataList != null) && (dataList.size() > 0)) {
			String[] names = {"深证A股", "深证B股", "上证A股", "上证B股", "中小板", "创业板"};
			// At most six items are renamed; any extra items keep their loaded names.
			for (int n = 0; n < dataList.size() && n < names.length; ++n) {
				((PriceInfo) dataList.get(n)).setName(names[n]);
			}
			// Refilled in place, because the grid adapter holds this same list.
			this.priceList.clear();
			for (int i = 0; i < dataList.size(); ++i) {
				this.priceList.add(i, dataList.get(i));
			}
		}
	}

	public static PriceMoreActivity getInstance() {
		if (instance != null) {
			return instance;
		} else {
			return null;
		}
	}

	/**
	 * 计时刷新
	 */
	public class ReloadTask extends TimerTask {
		/**
		 * Runs on the Timer's background thread, requests fresh data, then cancels this task.
		 */
		public void run() {
			PriceMoreActivity.this.requestPriceData();
			PriceMoreActivity.this.refreshTask.cancel();
		}
	}

	private void scheduleRefresh(long time) {
		// A daemon Timer does not keep the process alive on its own.
		timer = new Timer(true);
		this.refreshTask = new PriceMoreActivity.ReloadTask();
		if (this.timer != null) {
			this.timer.schedule(this.refreshTask, time);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A first press, or one more than 2000 ms after the last toast, only warns and
			// restarts the window. A second press within it exits.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(getApplicationContext(),
						"再按一次退出应用,资讯可能无法正常推送!",
						Toast.LENGTH_LONG).show();
				exitTime = System.currentTimeMillis();
			} else {
				MyApplication.clear();
				MyApplication.removeActivity(this);
				this.finish();
				Intent bootservice = new Intent(getApplicationContext(),
						BootService.class);
				stopService(bootservice);

				// Ends the whole process after the activity list is cleared and the service is
				// stopped.
				System.exit(-1);
			}
		} else {
			// Keys other than back get the base class handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
