/*
 * Handles clicks, list-item taps and radio-button checks on the stock-details screen; register
 * decides which listener role each view gets from its control id. Every callback first stores the
 * current StockDetailsActivity in the shared activity field, which RefreshRunnable also reads, and
 * then works directly on that activity's public fields. Chart series and ranking lists come from
 * the shared MemberCache when present; otherwise the activity is asked to request them. The
 * optional-stock button adds the stock through OptionalStockDao and the servers, or opens a
 * confirmation dialog before removal. The sort direction for each ranking is read from cache
 * flags, where "1" means up and "0" or null mean down.
 */
package app.price.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import app.history.OptionalStockDao;

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.utils.ListViewUtils;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity field stays unset until the first callback, so helper objects that read it are only
 * created from inside callbacks.
 */
public class StockDetailsListener extends ListenerControllerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Looked up once, when the object is built. The same instance holds chart series, ranking
	 * lists, sort flags and the latest quote, all under string keys.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	/**
	 * Only written by the time-division check, to test whether minute data is already cached.
	 */
	private ArrayList minuteInfoList;
	/**
	 * Package-private so RefreshRunnable can reach it; every callback overwrites it before use.
	 */
	StockDetailsActivity activity;
	/**
	 * Attaches this object as the listener type that matches the control id. The instanceof checks
	 * skip views of the wrong class instead of failing a cast, and unknown ids are ignored.
	 */
	@Override
	public void register(int controlId, View v) {

		switch (controlId) {
		case 7974913:
			v.setOnClickListener(this);
			break;
		case 7974914:
			if (v instanceof CompoundButton) {
				((CompoundButton) v).setOnCheckedChangeListener(this);
			}
			break;
		case 7974916:
			if (v instanceof ListView) {
				((ListView) v).setOnItemClickListener(this);
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast throws if the context is not the details activity.
		activity=(StockDetailsActivity) getContext();
		// The position indexes listAdapter.dataList directly, so that list must line up one-to-one
		// with the list rows. Types "15" and "7" open another details screen for the tapped entry;
		// every other type opens StockActivity. Both intents carry the same four extras.
		if (parent.getId() == R.id.listview) {
			if ("15".equals(((PriceInfo) activity.listAdapter.dataList.get(position)).
							 getType()) || "7".equals(((PriceInfo) activity.listAdapter.dataList
							.get(position)).getType())) {
				Intent intent = new Intent(activity, StockDetailsActivity.class);
				intent.putExtra("name", ((PriceInfo) activity.listAdapter.dataList.get(position)).getName());
				intent.putExtra("code", ((PriceInfo) activity.listAdapter.dataList.get(position)).getCode());
				intent.putExtra("market", ((PriceInfo) activity.listAdapter.dataList.get(position)).getMarket());
				intent.putExtra("type", ((PriceInfo) activity.listAdapter.dataList.get(position)).getType());
				activity.startActivity(intent);
			} else {
				Intent getPriceInfo = new Intent(activity, StockActivity.class);
				getPriceInfo.putExtra("name", ((PriceInfo) activity.listAdapter.dataList.get(position)).getName());
				getPriceInfo.putExtra("code", ((PriceInfo) activity.listAdapter.dataList.get(position)).getCode());
				getPriceInfo.putExtra("market", ((PriceInfo) activity.listAdapter.dataList.get(position)).getMarket());
				getPriceInfo.putExtra("type", ((PriceInfo) activity.listAdapter.dataList.get(position)).getType());
				activity.startActivity(getPriceInfo);
			}
		}
	}
	@Override
	public void onClick(View v) {
		activity=(StockDetailsActivity) getContext();
		// A DAO is built on every click, even for buttons that never use it.
		OptionalStockDao dao= new OptionalStockDao(activity);
		if (v.getId() == R.id.stock_details_goback) {
			try {
				
				// Clearing runs on its own thread so that finish is not held up; a failure to
				// start the thread is only printed, and the screen still closes.
				new Thread(new RefreshRunnable(this)).start();
				
			}catch (Exception e) {
				e.printStackTrace();
			}	
			activity.finish();
			
		}
		// Add to or remove from the optional stock list
		if(v.getId() == R.id.add_optional_layout){
			// The visible label acts as the stored state: "添加自选" selects adding, "取消自选" selects
			// removal. Name, market and code must all be non-null, or the click does nothing.
			if (activity.stockCode != null &&
					activity.stockMarket != null && activity.stockName != null
					&& activity.addOptionalText.getText().toString().equals("添加自选"))
			{
				// The label and icon switch before the database check, so the button shows the
				// removal state even when the stock was already stored.
				activity.addOptionalText.setText("取消自选");
				activity.addOptionalImage.setImageResource(R.drawable.delect_optional);
				
				
				PriceInfo temp = dao.getStockByNameMarketCode(activity.stockName, activity.stockMarket, activity.stockCode);
				
				// A stored row counts as already present only when its name matches too. Otherwise
				// the server is sent operation "0", a toast is shown and a local row is inserted.
				if (temp == null || !temp.getName().equals(activity.stockName))
				{
					try {
						// The PriceActivity singleton may be missing; the exception is only
						// logged, and the local insert still runs.
						PriceActivity.getInstance().submitStockOperation(activity.stockMarket,activity.stockCode,"0");
					} catch (Exception e) {
						DebugLog.info("StockDetailsListener", "submitStockOperation: " + e);
					}
					Toast.makeText(activity, "添加自选成功", Toast.LENGTH_SHORT).show();
				    
					// The full quote is stored when it has a code. Otherwise a placeholder row
					// with zero prices and sort 0 is built from the screen's name, market, code
					// and type.
					if(activity.priceInfo!=null && activity.priceInfo.getCode()!=null){
						dao.insertStock(activity.priceInfo);	
					}else{
						
							PriceInfo stock = new PriceInfo();
						    stock.setName(activity.stockName);
					        stock.setMarket(activity.stockMarket);
					        stock.setCode(activity.stockCode);
					        stock.setNow(0.00);
					        stock.setUppercent(0.00);
					        stock.setOpen(0.00);
					        stock.setType(activity.stockType);
					        stock.setSort(0);
					        stock.setUp(0.00);
					        stock.setZsz("0");
					        dao.insertStock(stock);
					}
					// After an insert, both list screens refresh through their singletons; a failure
					// is logged and does not stop the other.
					try {
						PriceActivity
						.getInstance()
						.initEditPopup();
					} catch (Exception e) {
						DebugLog.info("StockDetailsListener", "initEditPopup: " + e);
					}
					try {
						PriceOptionalActivity.getInstance().initViews();
					} catch (Exception e) {
						DebugLog.info("StockDetailsListener", "initViews: " + e);
					}
				}
				
				
			}
			else if (
					activity.stockCode != null &&
					activity.stockMarket != null && activity.stockName != null
					&& activity.addOptionalText.getText().toString().equals("取消自选"))
			{
				// Removal needs confirmation. CancelOptionalClickListener receives the same dao, and the
				// cancel listener does nothing.
				new AlertDialog.Builder(activity).setTitle(
						"删除" + activity.stockName + "？").setPositiveButton("确认",
						new CancelOptionalClickListener(this, dao)).setNegativeButton("取消",
						new CancelDialogListener(this)).create().show();

			}
		}
		// Retry after a load error: the error and the list are hidden and the spinner is shown,
		// then the checked ranking is requested again. Each radio is tested separately, and a
		// stored flag other than "0" or "1" sends no request, which leaves the spinner visible.
		if (v.getId() == R.id.ll_loading_details_error) {
			activity.loadingErrorLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
			// Ranking sort codes used throughout: "1" for change, "16" for amplitude and "8" for
			// turnover. Each code pairs with its own flag key.
			if (activity.upRadio.isChecked() == true) {
				String value = (String) cache.getCacheItem("stkSort");
				if (value != null) {
					if (value.equals("0")) {
						activity.requestSortedList("1", "0");
					} else if (value.equals("1")) {
						activity.requestSortedList("1", "1");
					}

				} else {
					activity.requestSortedList("1", "0");
				}
			}
			if (activity.downRadio.isChecked() == true) {
				String value = (String) cache.getCacheItem("stkSort2");
				if (value != null) {
					if (value.equals("0")) {
						activity.requestSortedList("16", "0");
					} else if (value.equals("1")) {
						activity.requestSortedList("16", "1");
					}

				} else {
					activity.requestSortedList("16", "0");
				}
			}
			if (activity.turnoverRadio.isChecked() == true) {
				String value = (String) cache.getCacheItem("stkSort1");
				if (value != null) {
					if (value.equals("0")) {
						activity.requestSortedList("8", "0");
					} else if (value.equals("1")) {
						activity.requestSortedList("8", "1");
					}

				} else {
					activity.requestSortedList("8", "0");
				}
			}
		}
		// Opens the full ranking screen with the same sort codes, always in order "0". If no radio
		// is checked, only "ONE" and stockIndex are sent.
		if (v.getId() == R.id.footer_ll) {

			Intent intent1 = new Intent(activity.getApplicationContext(),
					PriceListActivity.class);
			intent1.putExtra("ONE", "ONE");
			if (activity.upRadio.isChecked() == true) {
				intent1.putExtra("sort", "1");
				intent1.putExtra("order", "0");
				intent1.putExtra("title_name", "涨幅");
			}
			
			else if (activity.turnoverRadio.isChecked() == true) {
				intent1.putExtra("sort", "8");
				intent1.putExtra("order", "0");
				intent1.putExtra("title_name", "换手率");
			} 
			
			else if (activity.downRadio.isChecked() == true) {
				intent1.putExtra("sort", "16");
				intent1.putExtra("order", "0");
				intent1.putExtra("title_name", "振幅");
			}
			// Market and code joined by a colon, for example "SH" and "600000" give "SH:600000".
			intent1.putExtra("stockIndex", activity.stockMarket + ":" + activity.stockCode);
			activity.startActivity(intent1);
		}
		
	}
	/**
	 * The key holds market and code, so the same code in two markets keeps two entries. For
	 * example, "SH", "600000" and type "day" give "SH:600000|vols|day".
	 */
	private String volsCacheKey(StockDetailsActivity s,String type){
		return s.stockMarket+":"+s.getStockCode()+"|vols"+"|"+type;
	}
	/**
	 * Same layout as the volume key with "|OHLC", for example "SH:600000|OHLC|week".
	 */
	private String ohlcCacheKey(StockDetailsActivity	s,String type){
		return s.stockMarket+":"+s.getStockCode()+"|OHLC"+"|"+type;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Unlike the other callbacks, this one takes the activity from its singleton rather than
		// from getContext.
		activity=StockDetailsActivity.getInstance();
		// Unchecking does nothing, so each switch acts once, for the newly checked button.
		if (isChecked == true) {
			if (buttonView.getId() == R.id.rb_time_division) {
				activity.getChartPager().setCurrentItem(0);
				// The key is the prefix followed by market and code, for example
				// "minuteInfoListSH:600000". A miss requests the stock info again.
				minuteInfoList = (ArrayList) cache.getCacheItem("minuteInfoList"+ activity.stockMarket + ":"
						+ activity.stockCode);
				if (null == minuteInfoList) {
					activity.requestStockInfo();
				}
			}
			if (buttonView.getId() == R.id.rb_day_k) {
				activity.getChartPager().setCurrentItem(1);
				ArrayList dayDataVolList=null;
				ArrayList dayDataOHLCList=null;
				dayDataVolList = (ArrayList) cache.getCacheItem(volsCacheKey(activity,"day"));
				dayDataOHLCList = (ArrayList) cache.getCacheItem(ohlcCacheKey(activity,"day"));
				// If either series is missing or empty, the day K-line is requested again and no
				// live update is tried.
				if (null == dayDataVolList || null ==dayDataOHLCList || dayDataVolList.size()<1||dayDataOHLCList.size()<1) {
					activity.requestKLine("day");
				}else{
					// This key puts code before market, unlike the chart keys, for example
					// "StockDetailsActivityRequest600000:SH".
					PriceInfo temp = (PriceInfo) cache.getCacheItem("StockDetailsActivityRequest"
							+ "" + activity.stockCode
							+ ":" + activity.stockMarket);
					if (temp != null) {
						// Green when the price is below the open, red otherwise
						int colorTemp;
						if (temp.getOpen() > temp.getNow()) {
							colorTemp = 0xFF32A632;
						} else {
							colorTemp = 0xFFFF4433;
						}
						
						StkStateDateInFo stkState = (StkStateDateInFo) cache.getCacheItem("stkStateDateRequest");
						// The newest candle is replaced only when the quote date equals the first
						// eight characters of the server date. Otherwise the cached series are
						// written back unchanged.
						if(null!=stkState &&null!=stkState.getHqDate() &&null!=stkState.getServerDate()
								&&stkState.getHqDate().equals(stkState.getServerDate().substring(0, 8))){
						// The date argument is parsed as an int from formatCurrentTime(3), so that
						// string must be all digits or the parse throws.
						OHLCEntity DLineModelTemp = new OHLCEntity(
								temp.getOpen(), temp.getHigh(), temp.getLow(),
								temp.getNow(), Integer.parseInt(TimeUtils
										.formatCurrentTime(3)));
						
						// The volume bar starts from 0.0 and takes the colour chosen above from
						// the open-versus-now comparison.
						ColoredStickEntity StickModelTemp = new ColoredStickEntity(
								Double.valueOf(temp.getVolume()), 0.0d, Integer
										.parseInt(TimeUtils
												.formatCurrentTime(3)),
								colorTemp);
						
						// Replace the last candle and volume bar with the current quote
						dayDataOHLCList.remove(dayDataOHLCList.size()-1);
						// Removing before adding keeps both series the same length, one entry per
						// day.
						dayDataVolList.remove(dayDataVolList.size()-1);
						dayDataOHLCList.add(DLineModelTemp);
						dayDataVolList.add(StickModelTemp);
						}
						// The same list objects go back under the same keys, so the cache ends up
						// holding the edited series.
						cache.addCacheItem(volsCacheKey(activity,"day"), dayDataVolList);
						cache.addCacheItem(ohlcCacheKey(activity,"day"), dayDataOHLCList);
					}
					
				}
			}
			// Week and month data is only fetched when missing or empty; unlike the day chart, it
			// gets no live candle update.
			if (buttonView.getId() == R.id.rb_week_k) {
				activity.getChartPager().setCurrentItem(2);
				ArrayList weekDataVolList=null;
				ArrayList weekDataOHLCList=null;
				weekDataVolList = (ArrayList) cache.getCacheItem(volsCacheKey(activity, "week"));
				weekDataOHLCList = (ArrayList) cache.getCacheItem(ohlcCacheKey(activity, "week"));
				if (null == weekDataVolList ||null ==weekDataOHLCList|| weekDataVolList.size()<1 ||weekDataOHLCList.size()<1) {
					activity.requestKLine("week");
				}
			}
			if (buttonView.getId() == R.id.rb_month_k) {
				activity.getChartPager().setCurrentItem(3);
				ArrayList monthVolList=null;
				ArrayList monthDataOHLCList=null;
				monthVolList = (ArrayList) cache.getCacheItem(volsCacheKey(activity, "month"));
				monthDataOHLCList = (ArrayList) cache.getCacheItem(ohlcCacheKey(activity, "month"));
				if (null ==monthVolList || null ==monthDataOHLCList|| monthVolList.size()<1||monthDataOHLCList.size()<1) {
					activity.requestKLine("month");
				}
			}
			// Shows the change ranking: checks upRadio, records this button's id on the adapter
			// and sets the header text.
			if (buttonView.getId() == R.id.rb_goup_stk) {
				activity.upRadio.setChecked(true);
				activity.listAdapter.id = R.id.rb_goup_stk;
				activity.sortText.setText("涨跌幅");
				
				// A flag of "0" or null reads "StockDetailsGoup" and shows the down arrow; "1"
				// reads "STOCK_DETAILS_ACTIVITY_REQUEST_GOUP" and shows the up arrow. Any other
				// value leaves the list and arrow as they were.
				String value = (String) cache.getCacheItem("stkSort");
				if (value != null) {
					if (value.equals("0")) {
						List dataUp = (List) cache.getCacheItem("StockDetailsGoup");
						if (dataUp != null) {
							// The items are copied into the adapter's existing list instead of
							// replacing it, so the adapter keeps the list instance it already
							// holds.
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < dataUp.size(); i++) {
								activity.listAdapter.dataList
										.add(dataUp.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							// The ListView height is recomputed from its children after each
							// refill. A cache miss skips this and requests the ranking with the
							// matching order instead.
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("1","0");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (value.equals("1")) {
						List dataUp = (List) cache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
						if (dataUp != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < dataUp.size(); i++) {
								activity.listAdapter.dataList
										.add(dataUp.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("1","1");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_up);
					}

				} else {
					// Here the arrow is set before the lookup, while the "0" branch sets it
					// afterwards; the result is the same.
					activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					List dataUp = (List) cache.getCacheItem("StockDetailsGoup");
					if (dataUp != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < dataUp.size(); i++) {
							activity.listAdapter.dataList
									.add(dataUp.get(i));
						}
						activity.listAdapter.notifyDataSetChanged();
						ListViewUtils.setListViewHeightByChildren(activity.listView);
					} else {
						activity.requestSortedList("1","0");
					}
				}
			}
			// Amplitude ranking: the same pattern with flag "stkSort2", lists "StockDetailsFlus"
			// or "STOCK_DETAILS_ACTIVITY_REQUEST_FLUS", and sort code "16".
			if (buttonView.getId() == R.id.rb_godown_stk) {
				activity.downRadio.setChecked(true);
				activity.listAdapter.id = R.id.rb_godown_stk;
				activity.sortText.setText("振幅");
				
				String value = (String) cache.getCacheItem("stkSort2");
				if (value != null) {
					if (value.equals("0")) {
						List data = (List) cache.getCacheItem("StockDetailsFlus");
						if (data != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < data.size(); i++) {
								activity.listAdapter.dataList
										.add(data.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("16", "0");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (value.equals("1")) {
						List data = (List) cache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
						if (data != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < data.size(); i++) {
								activity.listAdapter.dataList
										.add(data.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("16", "1");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_up);
					}

				} else {
					activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					List data = (List) cache.getCacheItem("StockDetailsFlus");
					if (data != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < data.size(); i++) {
							activity.listAdapter.dataList
									.add(data.get(i));
						}
						activity.listAdapter.notifyDataSetChanged();
						ListViewUtils.setListViewHeightByChildren(activity.listView);
					} else {
						activity.requestSortedList("16", "0");
					}
				}

			}
			// Turnover ranking: the same pattern with flag "stkSort1", lists "StockDetailsHsl" or
			// "STOCK_DETAILS_ACTIVITY_REQUEST_HSL", and sort code "8".
			if (buttonView.getId() == R.id.rb_hsl_stk) {
				activity.turnoverRadio.setChecked(true);
				activity.listAdapter.id = R.id.rb_hsl_stk;
				activity.sortText.setText("换手率");
				
				// Flag names do not follow the button order: "stkSort1" belongs to turnover and
				// "stkSort2" to amplitude.
				String value = (String) cache.getCacheItem("stkSort1");
				if (value != null) {
					if (value.equals("0")) {
						List data = (List) cache.getCacheItem("StockDetailsHsl");
						if (data != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < data.size(); i++) {
								activity.listAdapter.dataList
										.add(data.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("8", "0");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (value.equals("1")) {
						List data = (List) cache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
						if (data != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < data.size(); i++) {
								activity.listAdapter.dataList
										.add(data.get(i));
							}
							activity.listAdapter.notifyDataSetChanged();
							ListViewUtils.setListViewHeightByChildren(activity.listView);
						} else {
							activity.requestSortedList("8", "1");
						}
						activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_up);
					}

				} else {
					activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
					List data = (List) cache.getCacheItem("StockDetailsHsl");
					if (data != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < data.size(); i++) {
							activity.listAdapter.dataList
									.add(data.get(i));
						}
						activity.listAdapter.notifyDataSetChanged();
						ListViewUtils.setListViewHeightByChildren(activity.listView);
					} else {
						activity.requestSortedList("8", "0");
					}
				}

			}
		}

		

	}

}
