/*
 * Handles the title-bar buttons and chart tabs of a single-stock screen, working on a
 * ValmelioSingleActivity supplied through setActivity. register attaches this object to a view for
 * clicks (1), a MenuItem (2), touches (3), a RadioGroup (4) or a ViewPager page change (5). Clicks
 * close the screen, refresh the quote with a funcno 20000 request, or add the stock to the user's
 * list through AddZixuanTask. Both tasks run through the activity's startTask. A tab change hides
 * one chart, moves the MyViewPager to its page and shows the other, so setViewPager must be called
 * before the first tab change.
 */
package app.talvino;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.account.UserSession;
import app.valmelio.AddZixuanTask;
import app.valmelio.SingleStockCallBack;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.ui.MyViewPager;

import java.util.ArrayList;

public class ValmelioSingleListener extends ListenerControllerAdapter
		implements ViewPager.OnPageChangeListener, MenuItem.OnMenuItemClickListener,
		View.OnClickListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
	public static final int TYPE_CLICK = 1;
	public static final int TYPE_MENU_ITEM = 2;
	public static final int TYPE_TOUCH = 3;
	public static final int TYPE_RADIO_GROUP = 4;
	public static final int TYPE_PAGE_CHANGE = 5;
	/**
	 * activity must be set before any tab change and before any click other than
	 * img_return_trade_xq.
	 */
	private ValmelioSingleActivity activity;
	private MyViewPager viewPager;
	
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public void setTabImageView(ImageView tabImageView) {
		this.tabImageView = tabImageView;
	}
	public void setActivity(ValmelioSingleActivity activity) {
		this.activity = activity;
	}
	private ArrayList entityList;
	private RadioGroup tabGroup;
	private ImageView tabImageView;
	private ImageView secondTabImageView;
	private String selectedCode;

	public void setViewPager(MyViewPager viewPager) {
		this.viewPager = viewPager;
	}
	public void setTabGroup(RadioGroup tabGroup) {
		this.tabGroup = tabGroup;
	}

	@Override
	public void register(int event, View view) {
		switch (event) {
		case TYPE_CLICK:
			view.setOnClickListener(this);
			break;
		case TYPE_MENU_ITEM:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case TYPE_TOUCH:
			view.setOnTouchListener(this);
			break;
		case TYPE_RADIO_GROUP:
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		case TYPE_PAGE_CHANGE:
			((android.support.v4.view.ViewPager) view)
					.setOnPageChangeListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Page selection has no per-page handling; the switch only has a default branch.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		default:
			break;
		}

	}

	/**
	 * Returning false leaves menu-item handling to the default path.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	@Override
	public void onClick(View view) {
			switch (view.getId()) {
			case R.id.img_return_single_xq:
				activity.finish();
				break;
			case R.id.but_ggtitlebar_refresh:
				Parameter parameter = new Parameter();
				parameter.addParameter("funcno", "20000");
				parameter.addParameter("version", "1");
				// The stock list is the market code, a colon and the stock code. For market code m
				// and stock code c this sends "m:c".
				parameter.addParameter("stock_list", activity.getMarketCode()
						+ ":" + activity.getStockCode());
				parameter
						.addParameter("field",
								"22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
				// The refresh goes through the activity's task runner with a SingleStockCallBack,
				// not through getTaskScheduler.
				this.activity.startTask(new SingleStockCallBack(parameter));
				break;
			case R.id.but_ggtitlebar_select:{
				// 添加自选
				
				UserEntity user = UserSession.getInstance().getUser();
				// Adding to the watch list needs a logged-in user with a non-null user id;
				// otherwise only a toast is shown. The activity's intent must carry a
				// ValmelioSingleEntity under "tradeEntity".
				if(null!=user&&null!=user.getUserid()){
					ValmelioSingleEntity cse=(ValmelioSingleEntity) activity.getIntent().getSerializableExtra("tradeEntity");
					String market_code = cse.getMarket_code();
					String userid = user.getUserid();
					
					Parameter param=new Parameter();
					param.addParameter("funcid", "205009");
					param.addParameter("user_id", userid);
					param.addParameter("stock_code", cse.getStock_code());
					// operate_type "0" is sent for this add request. The whole entity also travels
					// as a parameter.
					param.addParameter("operate_type", "0");
					param.addParameter("stock_name", cse.getStock_name());
					param.addParameter("market", cse.getMarket_code());
					param.addParameter("entity", cse);
					
					// The request is only built when the user check passes; nothing is cached
					// here.
					this.activity.startTask(new AddZixuanTask(param));
				
				}else{
					Toast.makeText(activity, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
				}
				
				break;
				
			}
				
			// This case casts the context to ValmelioTradeActivity, so it is only valid when
			// the listener was created with that activity.
			case R.id.img_return_trade_xq:
				((ValmelioTradeActivity)this.getContext()).finish();
				break;
			default:
				break;
			}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false lets the touched view handle the event as usual.
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// The order is hide, switch page, show: the K-line chart is hidden before page 0 comes up,
		// and the time chart is shown after. Passing false jumps straight to the page without a
		// smooth scroll.
		case R.id.rb_gegu_fenshi:
			activity.getKLineChart().displayMe(false);
			viewPager.setCurrentItem(0,false);
			activity.getTimeChart().displayMe(true);
			break;
		// This mirrors the case above for page 1, with the two charts swapped.
		case R.id.rb_gegu_daykline_td:
			activity.getTimeChart().displayMe(false);
			viewPager.setCurrentItem(1,false);
			activity.getKLineChart().displayMe(true);
			break;
		// Other checked ids change nothing.
		default:
			break;
		}
	}

}
