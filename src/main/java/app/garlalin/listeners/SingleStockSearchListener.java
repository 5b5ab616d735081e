/*
 * Drives the single-stock search screen. Typing in the registered EditText starts a local
 * suggestion task for each non-empty change, the search button shows the loading view and starts a
 * remote StockSearchTask with the trimmed keyword, and tapping a result builds a market:code key
 * and starts a SingleStockListTask for that one stock. setKeywordEdit and setActivity must be
 * called before the first click.
 */
package app.garlalin.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.valmelio.LocalStockSearchTask;
import app.valmelio.SingleStockListTask;
import app.valmelio.StockSearchTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.SingleStockSearchActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.entitys.StockInfoEntity;

public class SingleStockSearchListener extends ListenerControllerAdapter implements TextWatcher,
                                   View.OnClickListener , AdapterView.OnItemClickListener{

	/**
	 * Ids for register; TEXT_CHANGE_TYPE needs an EditText and ITEM_CLICK_TYPE a ListView, or the
	 * cast throws, and other ids attach nothing.
	 */
	public static final int CLICK_TYPE = 1;
	public static final int ITEM_CLICK_TYPE = 2;
	public static final int TEXT_CHANGE_TYPE = 3;



	private EditText keywordEdit;			//搜索框

	private SingleStockSearchActivity activity;

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	@Override
	public void register(int id, View view) {
		switch(id){

			case CLICK_TYPE:
				view.setOnClickListener(this);
				break;

			case ITEM_CLICK_TYPE:
				((ListView) view).setOnItemClickListener(this);
				break;

			case TEXT_CHANGE_TYPE:
				((EditText)view).addTextChangedListener(this);
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

			//Redirect to back
			case R.id.ib_back:
				// Uses the activity set by setActivity, whereas the search branch casts getContext
				// instead.
				activity.finish();
				break;
			//关键字查询
			case R.id.btn_search:
				SingleStockSearchActivity self = (SingleStockSearchActivity) getContext();
				self.getLoadingView().setVisibility(View.VISIBLE);
				// An empty keyword is not blocked here; searchStock still starts a task with an
				// empty q.
				String key = keywordEdit.getText().toString().trim();
				//搜索股票
				searchStock(key);
				break;
		}

	}

	/**
	 * 本地搜索提示指令
	 * @param key 关键字
	 */
	private void requestSuggestions(String key) {
		Parameter parameter = new Parameter();
		parameter.addParameter("key", key);
		parameter.addParameter("context", getContext());

		LocalStockSearchTask task = new LocalStockSearchTask(parameter);
		getTaskScheduler().start(task);
	}

	/**
	 * 查询股票信息
	 * @param keyword 关键字
	 */
	private void searchStock(String keyword) {

		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20007");                  //股票搜索
		parameter.addParameter("version", "1");                     //版本号
		parameter.addParameter("type", "0:1:9:10:2:17:18");         //查询的股票市场
		parameter.addParameter("q", keyword);                       //关键字

		StockSearchTask task = new StockSearchTask(parameter);
		getTaskScheduler().start(task);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter's items must be StockInfoEntity objects, or this cast throws.
		StockInfoEntity entity = (StockInfoEntity)parent.getAdapter().getItem(position);

		ValmelioSingleEntity singleEntity = new ValmelioSingleEntity();
		singleEntity.setStock_code(entity.getStockcode());
		singleEntity.setMarket_code(entity.getStockmarket());

		// A market code of "SZ" and stock code "000001" give "SZ:000001", the market:stock_code
		// form the request expects.
		String stock_list = singleEntity.getMarket_code() + ":" + singleEntity.getStock_code();

		Parameter parameter = new Parameter();
		// The class name of the search screen is sent under from alongside the quote request.
		parameter.addParameter("from", SingleStockSearchActivity.class.getName());
		parameter.addParameter("funcno", "20000");
		parameter.addParameter("version", "1");                                         //版本号
		parameter.addParameter("stock_list", stock_list);                               //要查询的股票列表，格式: market:stock_code
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");

		SingleStockListTask task = new SingleStockListTask(parameter);
		getTaskScheduler().start(task);

	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {

		// Runs on every edit, so each keystroke that leaves non-empty text starts another
		// suggestion task, while clearing the box starts none.
		if(!Utilities.isEmptyAsString(s.toString())){


			requestSuggestions(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}





	public void setKeywordEdit(EditText keywordEdit) {
		this.keywordEdit = keywordEdit;
	}


	public void setActivity(SingleStockSearchActivity activity) {
		this.activity = activity;
	}


}
