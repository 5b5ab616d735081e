/*
 * Drives the subscription screen: it tracks which plan checkbox is selected, keeps the year, month
 * and day counters and totals in step, and turns button clicks into an order submission, a WeChat
 * payment screen, a trial request or a points-exchange screen. Checkbox events set packageId, and
 * click handling, check, refreshPriceView and buildOrder all branch on it. hasEnoughPoints
 * refreshes pointToPrice from the cached points map, and the price refresh and points-exchange
 * click read that value afterwards. Orders are passed onward through the shared member cache under
 * the keys "ORDER" and "PACKAGE_ID", not through intent extras.
 */
package app.garlalin.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.subscribe.OrderSubmitTask;
import app.subscribe.TrialApplyTask;
import app.account.TimeManager;
import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.activitys.WXPayActivity;
import com.jalvirex.garlalin.entitys.OrderEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.activitys.SharePointActivity;

import java.util.Map;

/**
 * Listens for both clicks and checkbox changes on the subscription screen and reads widget text
 * from SubscribeProductActivity as its source of counts and prices.
 */
public class SubscribeProductController extends ListenerControllerAdapter implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * 缓存
	 */
	MemberCache cache;

	/**
	 * Set again from getContext() at the start of each click and each checked event, so it always
	 * points at the screen that raised the event.
	 */
	private SubscribeProductActivity activity;

	/**
	 * Resource id of the selected plan checkbox, starting as the yearly plan; check, buildOrder
	 * and refreshPriceView all branch on it, and refreshPriceView can switch it from month to
	 * year.
	 */
	private int packageId = R.id.cb_by_year;

	/**
	 * Source of the current date that buildOrder writes into each order.
	 */
	private TimeManager clock;

	/**
	 * Points needed per yuan, refreshed only inside hasEnoughPoints; it stays at the Java default
	 * 0.0 until that method has run with a cached points map, and a later call without the map
	 * keeps the old value.
	 */
	double pointToPrice;

	/**
	 * Takes the shared cache and time service once, so every handler on this instance writes to
	 * the same cache.
	 */
	public SubscribeProductController() {

		// 实例缓存
		cache = DataCache.getInstance().getCache();

		// 时间服务
		clock = TimeManager.getInstance();
	}

	/**
	 * Matches the framework's widget registration code against two constants: the first makes this
	 * object the widget's click listener, the second casts the widget to CompoundButton and makes
	 * this object its checked-change listener, and any other code attaches nothing.
	 */
	@Override
	public void register(int resId, View widget) {
		switch (resId) {
		// 点击事件
		case 7974913:
			widget.setOnClickListener(this);
			break;
		// 选中状态变化事件
		case 7974914:
			((CompoundButton) widget).setOnCheckedChangeListener(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Converts the user's cached points into yuan and tests whether they strictly exceed money;
	 * e.g. ownPoint "5000" and pointtoprice "100" give 5000 × (1/100) = 50.0, so 49 returns true
	 * but 50 returns false.
	 */
	public boolean hasEnoughPoints(double money) {
		// Values in the cached map are expected to be Strings, because they are cast before
		// parsing; without the map the method returns false and leaves pointToPrice unchanged.
		Map sharpoint = (Map) DataCache.getInstance().getCache().getCacheItem("sharePointMap");
		if (sharpoint != null) {
			// A missing ownPoint counts as zero points, and a missing rate falls back to 1000000
			// points per yuan.
			int usePoint = (sharpoint.get("ownPoint") == null ? 0 : Integer.parseInt((String) sharpoint.get("ownPoint")));
			pointToPrice = (sharpoint.get("pointtoprice") == null ? 1000000 : Double.parseDouble((String) sharpoint.get("pointtoprice")));
			// Scales by the reciprocal of the rate rather than dividing; the reciprocal is
			// computed in float and then widened for the multiplication.
			double canUsePoint = usePoint * (1f / pointToPrice);

			Log.e("sharePoint...", "积分定价," + pointToPrice + "个积分兑换一元，总积分" + usePoint + "个，可兑换的金额：" + canUsePoint);
			if (canUsePoint > money){
				return true;
			}
		}
		return false;
	}

	/**
	 * Routes each button by view id; each routine reads its counts and prices from the activity's
	 * widgets and not from stored fields.
	 */
	@Override
	public void onClick(View v) {
		activity = (SubscribeProductActivity) getContext();
		UserEntity user = UserSession.getInstance().getUser();
		switch (v.getId()) {
		case R.id.ib_back:
			if (activity != null) {
				activity.finish();
			}
			break;
		// Confirm-and-pay: refuses a zero count, then either submits a paid order through
		// OrderSubmitTask or asks for a trial.
		case R.id.btn_confirm_and_pay:
			// 套餐是否存在
			boolean existPackage = check(activity);
			if (!existPackage) {
				Toast.makeText(activity, "您的套餐数量为0，不能进行订阅", Toast.LENGTH_SHORT).show();
				break;
			}

			// 是否不是试用版
			boolean openTrailVersion = (R.id.cb_trial_version != packageId);

			if (openTrailVersion) {
				// 构造订单对象
				OrderEntity order = buildOrder(activity);

				// 价格获取失败
				if (0D == order.getPrice()) {
					// A zero price stops the flow before anything is cached or submitted.
					Toast.makeText(activity, "因为网络问题，没有获取到价格信息，请重新进入订阅界面进行订阅", Toast.LENGTH_LONG).show();
					break;
				}

				// 缓存订单信息
				cache.addCacheItem("ORDER", order);

				// The order and the selected plan are cached before the task starts, so code that
				// runs after submission can read them back under these keys.
				cache.addCacheItem("PACKAGE_ID", packageId);

				// Flattens the order into string request parameters; the cycle is the char from
				// buildOrder, '1' for year and '0' for month.
				Parameter param = new Parameter();
				param.addParameter("order_cycle", String.valueOf(order.getOrderCycle()));
				param.addParameter("order_date", order.getOrderDate());
				param.addParameter("order_num", String.valueOf(order.getOrderNum()));
				param.addParameter("price", String.valueOf(order.getPrice()));
				param.addParameter("product_id", String.valueOf(order.getProductId()));
				param.addParameter("user_id", String.valueOf(order.getUserId()));

				OrderSubmitTask task = new OrderSubmitTask(param);

				((SubscribeProductActivity) getContext()).startTask(task);

				((SubscribeProductActivity) getContext()).showProgress("正在生成订单...");
			} else {
				// 申请试用版
				Parameter param = new Parameter();
				// Trial requests carry only the product and the logged-in user's id and use no
				// order object.
				param.addParameter("product_id", String.valueOf(activity.getProductId()));
				param.addParameter("user_id", user.getUserid());

				TrialApplyTask task = new TrialApplyTask(param);

				activity.startTask(task);
			}

			break;

		// WeChat button: runs the same count and price checks and caches the same order, then
		// opens WXPayActivity with no extras, so the pay screen must take the order from the
		// cache.
		case R.id.btn_wechat_wxpay:
			// 套餐是否存在
			boolean wxexistPackage = check(activity);
			if (!wxexistPackage) {
				Toast.makeText(activity, "您的套餐数量为0，不能进行订阅", Toast.LENGTH_SHORT).show();
				break;
			}

			// 是否不是试用版
			boolean wxopenTrailVersion = (R.id.cb_trial_version != packageId);

			if (wxopenTrailVersion) {
				// 构造订单对象
				OrderEntity order = buildOrder(activity);

				// 价格获取失败
				if (0D == order.getPrice()) {
					Toast.makeText(activity, "因为网络问题，没有获取到价格信息，请重新进入订阅界面进行订阅", Toast.LENGTH_LONG).show();
					break;
				}

				// 缓存订单信息
				cache.addCacheItem("ORDER", order);

				cache.addCacheItem("PACKAGE_ID", packageId);

				Parameter param = new Parameter();
				param.addParameter("order_cycle", String.valueOf(order.getOrderCycle()));
				param.addParameter("order_date", order.getOrderDate());
				param.addParameter("order_num", String.valueOf(order.getOrderNum()));
				param.addParameter("price", String.valueOf(order.getPrice()));
				param.addParameter("product_id", String.valueOf(order.getProductId()));
				param.addParameter("user_id", String.valueOf(order.getUserId()));

				Intent intent = new Intent();
				intent.setClass(activity, WXPayActivity.class);
				activity.startActivity(intent);
			} else {
				// 申请试用版
				Parameter param = new Parameter();
				param.addParameter("product_id", String.valueOf(activity.getProductId()));
				param.addParameter("user_id", user.getUserid());

				TrialApplyTask task = new TrialApplyTask(param);

				activity.startTask(task);
			}

			break;

		// Points exchange: gathers plan name, period, count and points cost into extras for
		// SharePointActivity and opens it with request code 10000.
		case R.id.btn_confirm_and_pay_sharepoint:
			Intent intent = new Intent(getContext(), SharePointActivity.class);

			activity = (SubscribeProductActivity) getContext();

			// 套餐名称
			intent.putExtra("name", activity.getTitleText().getText().toString());

			// 周期
			boolean isMonth = activity.getMonthCheckBox().isChecked();
			// The period extra is the month character when the month box is checked, otherwise the
			// year character, whatever plan packageId holds.
			intent.putExtra("perior", isMonth ? "月" : "年");

			// 数量
			String panpack = "";
			String price = "";
			double totalPoint = 0d;

			if (isMonth) {
				// 月订阅

				panpack = activity.getMonthCountEdit().getText().toString();
				// Strips one trailing character only when the text contains the yuan sign, so "3元"
				// becomes "3" and plain "3" is parsed unchanged.
				if (panpack.contains("元")) {
					panpack = panpack.substring(0, panpack.length() - 1);
				}

				double monthCount = Double.parseDouble(panpack);

				price = activity.getMonthPriceText().getText().toString();
				if (price.contains("元")) {
					price = price.substring(0, price.length() - 1);
				}

				double monthPrice = Double.parseDouble(price);

				// For a monthly product the points cost comes from the tag that refreshPriceView
				// set on the button, e.g. "6000"; the formula is used only when no tag is set yet,
				// and the totalPoint extra is sent as 0.
				if (activity.isMonthlyProduct()) {
					intent.putExtra("totalPoint", String.valueOf(0));
					
					Object pointTag = activity.getSharePointButton().getTag();
					String totalTag = pointTag == null ? null : String.valueOf(pointTag);
					if (totalTag != null) {
						totalPoint = Double.parseDouble(totalTag);
					} else {
						// Points cost = count × points per yuan × unit price; e.g. 2 × 100 × 30.0
						// = 6000.0, using the pointToPrice from the last hasEnoughPoints call.
						totalPoint = monthCount * 1 * pointToPrice * monthPrice;
					}
				} else {
					totalPoint = monthCount * 1 * pointToPrice * monthPrice;
					intent.putExtra("number", String.valueOf((int) monthCount));
					// Casting to int truncates fractional points, e.g. 5999.9 is sent as 5999.
					intent.putExtra("totalPoint", String.valueOf((int) totalPoint));
				}
			} else {
				// 年订阅
				panpack = activity.getYearCountEdit().getText().toString();

				if (panpack.contains("元")) {
					panpack = panpack.substring(0, panpack.length() - 1);
				}

				double monthCount = Double.parseDouble(panpack);

				price = activity.getYearPriceText().getText().toString();
				if (price.contains("元")) {
					price = price.substring(0, price.length() - 1);
				}

				double monthPrice = Double.parseDouble(price);

				// The yearly plan uses the same formula with the year count and year price.
				totalPoint = monthCount * 1 * pointToPrice * monthPrice;

				intent.putExtra("number", String.valueOf((int) monthCount));
				intent.putExtra("totalPoint", String.valueOf((int) totalPoint));
			}

			// usePoint always gets the computed or tagged cost, including the monthly-product case
			// where totalPoint is 0.
			intent.putExtra("usePoint", String.valueOf((int) totalPoint));

			// 可用积分
			String canUsePoint = (String) ((Map) DataCache.getInstance().getCache().getCacheItem("sharePointMap")).get("ownPoint");

			intent.putExtra("canUsePoint", canUsePoint);

			intent.putExtra("id", "" + activity.getProductId());

			// The exchange screen opens only when the cost is above zero, so a zero count or zero
			// rate leaves the click with no effect.
			if (totalPoint > 0)
				activity.startActivityForResult(intent, 10000);
			break;

		// Day counter minus: stops at zero with a toast by comparing the text with "0", then
		// refreshes the totals either way.
		case R.id.ib_decrease_by_day:
			String dcountDay = activity.getDayCountEdit().getText().toString();
			if (!dcountDay.equals("0")) {

				int current = Integer.valueOf(dcountDay);
				activity.getDayCountEdit().setText(String.valueOf(current - 1));

			} else {
				Toast.makeText(getContext(), "订阅数量不能小于0", Toast.LENGTH_SHORT).show();
			}
			refreshPriceView(activity);
			break;

		// Day counter plus has no upper bound and parses the text as an integer.
		case R.id.ib_increase_by_day:
			String icountDay = activity.getDayCountEdit().getText().toString();
			Logger.info(SubscribeProductController.class, "按月订阅+1" + String.valueOf(Integer.valueOf(icountDay) + 1));
			activity.getDayCountEdit().setText(String.valueOf(Integer.valueOf(icountDay) + 1));
			refreshPriceView(activity);
			break;

		// Month counter buttons act only while the month box is checked, so clicks on the inactive
		// counters change nothing.
		case R.id.ib_decrease_by_month:
			if (activity.getMonthCheckBox().isChecked()) {
				String dcountMonth = activity.getMonthCountEdit().getText().toString();
				if (!dcountMonth.equals("0")) {

					int current = Integer.valueOf(dcountMonth);
					activity.getMonthCountEdit().setText(String.valueOf(current - 1));

				} else {
					Toast.makeText(getContext(), "订阅数量不能小于0", Toast.LENGTH_SHORT).show();
				}
				refreshPriceView(activity);
			}
			break;

		case R.id.ib_increase_by_month:
			if (activity.getMonthCheckBox().isChecked()) {
				String icountMonth = activity.getMonthCountEdit().getText().toString();
				// A monthly product keeps its month count fixed at the value set on selection, but
				// the price and points button are still refreshed.
				if (!activity.isMonthlyProduct()) {
					activity.getMonthCountEdit().setText(String.valueOf(Integer.valueOf(icountMonth) + 1));
				}

				refreshPriceView(activity);
			}
			break;

		// Year counter minus uses the same zero floor as the other counters and acts only while
		// the year box is checked.
		case R.id.ib_decrease_by_year:
			if (activity.getYearCheckBox().isChecked()) {
				String dcountYear = activity.getYearCountEdit().getText().toString();
				if (!dcountYear.equals("0")) {

					int current = Integer.valueOf(dcountYear);
					activity.getYearCountEdit().setText(String.valueOf(current - 1));

				} else {
					Toast.makeText(getContext(), "订阅数量不能小于0", Toast.LENGTH_SHORT).show();
				}
				refreshPriceView(activity);
			}
			break;

		case R.id.ib_increase_by_year:

			if (activity.getYearCheckBox().isChecked()) {
				String icountYear = activity.getYearCountEdit().getText().toString();
				activity.getYearCountEdit().setText(String.valueOf(Integer.valueOf(icountYear) + 1));
				Logger.info(SubscribeProductController.class, "按年订阅+1" + String.valueOf(Integer.valueOf(icountYear) + 1));
				refreshPriceView(activity);
			}
			break;
		}
	}

	/**
	 * Rejects a plan only when its own counter text is exactly "0"; the trial plan and any unknown
	 * id pass, and the text is not parsed, so "00" would pass.
	 */
	private boolean check(SubscribeProductActivity activity) {
		boolean result;
		switch (packageId) {
		case R.id.cb_by_year:// 年订阅
			String yearCount = activity.getYearCountEdit().getText().toString();
			if (!yearCount.equals("0")) {
				result = true;
			} else {
				result = false;
			}
			break;
		case R.id.cb_by_month:// 月订阅
			String monthCount = activity.getMonthCountEdit().getText().toString();
			if (!monthCount.equals("0")) {
				result = true;
			} else {
				result = false;
			}
			break;
		case R.id.cb_by_day:// 日订阅
			String dayCount = activity.getDayCountEdit().getText().toString();
			if (!dayCount.equals("0")) {
				result = true;
			} else {
				result = false;
			}
			break;
		case R.id.cb_trial_version:// 试用版
			result = true;
			break;
		default:
			result = true;
		}
		return result;
	}

	/**
	 * Acts only when a box becomes checked; unchecking the other boxes inside each case raises
	 * events with isChecked false, which fall through with no work, so selections do not cascade.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity = (SubscribeProductActivity) getContext();

			switch (buttonView.getId()) {

			// Yearly plan: unchecks the others, enables only the year counter, resets the other
			// counters to 0 and grays the points button until the next refresh.
			case R.id.cb_by_year:

				packageId = R.id.cb_by_year;

				activity.getMonthCheckBox().setChecked(false);
				activity.getTrialCheckBox().setChecked(false);
				activity.getDayCheckBox().setChecked(false);
				activity.getDecreaseYearButton().setClickable(true);
				activity.getIncreaseYearButton().setClickable(true);
				activity.getDecreaseYearButton().setEnabled(true);
				activity.getIncreaseYearButton().setEnabled(true);
				activity.getDecreaseMonthButton().setClickable(false);
				activity.getIncreaseMonthButton().setClickable(false);
				activity.getDecreaseDayButton().setClickable(false);
				activity.getIncreaseDayButton().setClickable(false);

				// 合计文字设置
				activity.getSubPackCountText().setText("0年");
				// 账单文字设置
				activity.getBillCountText().setText("0.00元");

				activity.getMonthCountEdit().setText("0");
				activity.getDayCountEdit().setText("0");

				activity.getIncreaseMonthButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseMonthButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseYearButton().setBackgroundResource(R.drawable.btn_increase_red);
				activity.getDecreaseYearButton().setBackgroundResource(R.drawable.btn_decrease_red);

				activity.getIncreaseDayButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseDayButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getSharePointButton().setText("积分兑换");
				activity.getSharePointButton().setBackgroundColor(activity.getResources().getColor(R.color.gray1));
				break;

			case R.id.cb_by_month:
				// A monthly product is never treated as a month plan: packageId turns to year, the
				// total reads "1年" and the method returns before any widget is reset.
				if (activity.isMonthlyProduct()) {
					packageId = R.id.cb_by_year;
					activity.getSubPackCountText().setText("1年");
					return;
				}

				packageId = R.id.cb_by_month;

				activity.getYearCheckBox().setChecked(false);
				activity.getTrialCheckBox().setChecked(false);
				activity.getDayCheckBox().setChecked(false);

				activity.getDecreaseYearButton().setClickable(false);
				activity.getIncreaseYearButton().setClickable(false);

				activity.getDecreaseMonthButton().setClickable(true);
				activity.getIncreaseMonthButton().setClickable(true);

				activity.getDecreaseDayButton().setClickable(false);
				activity.getIncreaseDayButton().setClickable(false);

				// This inner check is false here, since a monthly product already returned above,
				// so the six-month text and zero bill are set.
				if (activity.isMonthlyProduct()) {
					activity.getSubPackCountText().setText("1年");
					activity.getMonthCountEdit().setText("1");
				} else {
					activity.getSubPackCountText().setText("6个月");
					activity.getBillCountText().setText("0.00元");
				}

				activity.getYearCountEdit().setText("0");
				activity.getDayCountEdit().setText("0");

				activity.getIncreaseYearButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseYearButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseDayButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseDayButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseMonthButton().setBackgroundResource(R.drawable.btn_increase_red);
				activity.getDecreaseMonthButton().setBackgroundResource(R.drawable.btn_decrease_red);

				activity.getSharePointButton().setText("积分兑换");
				activity.getSharePointButton().setBackgroundColor(activity.getResources().getColor(R.color.gray1));

				// Only the month plan refreshes prices on selection; the other plans show zero
				// totals until a counter button is pressed.
				refreshPriceView(activity);
				break;

			// Day plan: enables only the day counter and zeroes the year and month counters.
			case R.id.cb_by_day:

				packageId = R.id.cb_by_day;

				activity.getMonthCheckBox().setChecked(false);
				activity.getYearCheckBox().setChecked(false);
				activity.getTrialCheckBox().setChecked(false);
				activity.getDecreaseYearButton().setClickable(false);
				activity.getIncreaseYearButton().setClickable(false);
				activity.getDecreaseMonthButton().setClickable(false);
				activity.getIncreaseMonthButton().setClickable(false);
				activity.getDecreaseDayButton().setClickable(true);
				activity.getIncreaseDayButton().setClickable(true);

				// 合计文字设置
				activity.getSubPackCountText().setText("0天");
				// 账单文字设置
				activity.getBillCountText().setText("0.00元");

				activity.getYearCountEdit().setText("0");
				activity.getMonthCountEdit().setText("0");

				activity.getIncreaseYearButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseYearButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseDayButton().setBackgroundResource(R.drawable.btn_increase_red);
				activity.getDecreaseDayButton().setBackgroundResource(R.drawable.btn_decrease_red);

				activity.getIncreaseMonthButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseMonthButton().setBackgroundResource(R.drawable.btn_decrease_gray);
				break;

			// Trial plan: disables all six counter buttons, resets the year and month counters and
			// shows the trial label with a zero bill.
			case R.id.cb_trial_version:

				packageId = R.id.cb_trial_version;

				activity.getYearCheckBox().setChecked(false);
				activity.getMonthCheckBox().setChecked(false);
				activity.getTrialCheckBox().setChecked(false);
				activity.getDayCheckBox().setChecked(false);

				activity.getDecreaseDayButton().setClickable(false);
				activity.getIncreaseDayButton().setClickable(false);
				activity.getDecreaseMonthButton().setClickable(false);
				activity.getIncreaseMonthButton().setClickable(false);
				activity.getDecreaseYearButton().setClickable(false);
				activity.getIncreaseYearButton().setClickable(false);

				// 合计文字设置
				activity.getSubPackCountText().setText("试用版");
				// 账单文字设置
				activity.getBillCountText().setText("0.00元");

				activity.getMonthCountEdit().setText("0");
				activity.getYearCountEdit().setText("0");

				activity.getIncreaseMonthButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseMonthButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseYearButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseYearButton().setBackgroundResource(R.drawable.btn_decrease_gray);

				activity.getIncreaseDayButton().setBackgroundResource(R.drawable.btn_increase_gray);
				activity.getDecreaseDayButton().setBackgroundResource(R.drawable.btn_decrease_gray);
				break;
			}
		}
	}

	/**
	 * 刷新价格共用方法
	 * 
	 * @param activity
	 *            当前的activity
	 */
	public void refreshPriceView(SubscribeProductActivity activity) {

		String countStr = "0";
		String priceStr = "0";
		double total = 0D;

		switch (packageId) {

		case R.id.cb_by_month:

			if (activity.isMonthlyProduct()) {
				// 包月产品按年订阅计算，继续执行年订阅分支
				activity.getSubPackCountText().setText("1年");
				// Rewriting packageId here makes the year branch below and every later check,
				// order and click treat the selection as yearly.
				packageId = R.id.cb_by_year;
			} else {
				countStr = activity.getMonthCountEdit().getText().toString();
				priceStr = activity.getMonthPriceText().getText().toString();
				if (priceStr.contains("元")) {
					priceStr = priceStr.replace("元", "");
				}
				activity.getSubPackCountText().setText("6个月");
				// The month bill is six times the unit price whatever the counter says, e.g. price
				// "12元" gives 6 × 12.0 = 72.0 shown as "72.0元".
				total = 6.0d * Double.valueOf(priceStr);
				activity.getBillCountText().setText(total + "元");

				break;
			}

		// Reached directly for the year plan or by fall-through for a monthly product; the bill is
		// count × price, e.g. 2 × 30.0 = 60.0.
		case R.id.cb_by_year:
			activity.getSharePointButton().setText("积分兑换");

			countStr = activity.getYearCountEdit().getText().toString();

			priceStr = activity.getYearPriceText().getText().toString();
			if (priceStr.contains("元")) {
				priceStr = priceStr.replace("元", "");
			}

			activity.getSubPackCountText().setText(countStr + "年");

			// Parsing fails on empty counter text, so the counters are expected to hold digits.
			total = Double.valueOf(countStr) * Double.valueOf(priceStr);
			activity.getBillCountText().setText(total + "元");

			break;

		case R.id.cb_by_day:
			countStr = activity.getDayCountEdit().getText().toString();
			priceStr = activity.getDayPriceText().getText().toString();
			if (priceStr.contains("元")) {
				priceStr = priceStr.replace("元", "");
			}

			activity.getSubPackCountText().setText(countStr + "天");

			total = Double.valueOf(countStr) * Double.valueOf(priceStr);
			activity.getBillCountText().setText(total + "元");

			break;

		}

		double dtotal;
		// Chooses the amount the points cost is based on: count × price except for a monthly
		// product outside the year plan, where it is the unit price alone.
		if (activity.isMonthlyProduct()) {
			if (packageId == R.id.cb_by_year) {
				dtotal = Double.valueOf(countStr) * Double.valueOf(priceStr);
			} else {
				dtotal = Double.valueOf(priceStr);
			}
		} else {
			// For a non-monthly month plan this is count × unit price, not the six-month bill
			// shown above.
			dtotal = Double.valueOf(countStr) * Double.valueOf(priceStr);
		}
		// Must run before totalpoint is computed, because it refreshes pointToPrice from the
		// cache; e.g. dtotal 60.0 at 100 points per yuan gives 6000.
		boolean can = hasEnoughPoints(dtotal);
		int totalpoint = (int) (pointToPrice * dtotal);
		Log.e("canPayBySharePoint", can + "---" + totalpoint + "---" + dtotal);
		// Enough points and a non-zero cost turn the button red, clickable and tagged with the
		// cost that the exchange click reads; too few points gray it out and make it unclickable
		// while still showing the cost.
		if (can) {
			if (totalpoint == 0) {
				activity.getSharePointButton().setBackgroundColor(activity.getResources().getColor(R.color.gray1));
				activity.getSharePointButton().setText("积分兑换");
			} else {
				activity.getSharePointButton().setBackgroundColor(activity.getResources().getColor(R.color.red));
				activity.getSharePointButton().setClickable(true);
				activity.getSharePointButton().setTag(totalpoint + "");
				activity.getSharePointButton().setText("兑换需" + totalpoint + "积分");
			}
		} else {
			activity.getSharePointButton().setBackgroundColor(activity.getResources().getColor(R.color.gray1));
			activity.getSharePointButton().setClickable(false);
			if (totalpoint == 0) {
				activity.getSharePointButton().setText("积分兑换");
			} else {
				activity.getSharePointButton().setText("兑换需" + totalpoint + "积分");
			}
		}
	}

	/**
	 * Builds an order from the logged-in user, the product, the current time and the selected
	 * plan's price and count; the cycle, price and count are set only for the year and month
	 * plans.
	 */
	private OrderEntity buildOrder(SubscribeProductActivity activity) {

		OrderEntity order = new OrderEntity();

		// 用户ID
		order.setUserId(Integer.valueOf(UserSession.getInstance().getUser().getUserid()));
		// 产品ID
		order.setProductId(activity.getProductId());
		// 订阅时间
		order.setOrderDate(Utilities.parseDateTimeToString(clock.getCurrentDate(), true));

		// The price is parsed from the screen text after removing the yuan sign, so a text that is
		// not a number fails here instead of giving zero.
		String price;

		// 年
		if (R.id.cb_by_year == packageId) {
			// 订阅周期
			order.setOrderCycle('1');
			price = activity.getYearPriceText().getText().toString();
			if (price.contains("元")) {
				price = price.replace("元", "");
			}
			order.setPrice(Double.valueOf(price));
			order.setOrderNum(Integer.valueOf(activity.getYearCountEdit().getText().toString()));
		}
		// 月
		else if (R.id.cb_by_month == packageId) {
			// 订阅周期
			order.setOrderCycle('0');
			price = activity.getMonthPriceText().getText().toString();

			// 价格
			if (price.contains("元")) {
				price = price.replace("元", "");
			}
			order.setPrice(Double.valueOf(price));

			// A monthly product's order gets no count from the month counter.
			if (!activity.isMonthlyProduct())
				order.setOrderNum(Integer.valueOf(activity.getMonthCountEdit().getText().toString()));
		}
		return order;
	}
}
