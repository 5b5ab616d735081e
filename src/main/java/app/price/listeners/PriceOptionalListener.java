/*
 * Handles input on a stock list screen whose rows come from a list handed in through setInfos. A
 * row tap opens either the details screen or the stock screen, depending on the row's type. Three
 * column headers each cycle through descending, ascending and unsorted, and only the arrow of the
 * header used last stays visible. The add button opens the stock search screen.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

public class PriceOptionalListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	private PriceOptionalActivity activity;
	/**
	 * Rows read by onItemClick, set through setInfos, so the list has to be assigned before the
	 * first row tap.
	 */
	private List infos;

	public PriceOptionalListener() {
		super();
	}

	@Override
	public void register(int eventId, View view) {
		// The view given for an item-click event is cast straight to ListView, so it must be one.
		switch(eventId){
		// click event
		case 7974913:
			view.setOnClickListener(this);
			break;
		// item click event
		case 7974916:
			((ListView)view).setOnItemClickListener(this);
			break;
		}

	}

	public List getInfos() {
		return infos;
	}

	public void setInfos(List infos) {
		this.infos = infos;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Row taps take the screen from the static accessor, while onClick takes it from the
		// adapter-supplied context.
		activity = PriceOptionalActivity.getInstance();
		switch(parent.getId()){
		case R.id.optionCustomListView:
			// Positions are one ahead of list indices: position 1 reads element 0.
			PriceInfo priceInfo = (PriceInfo) getInfos().get(position - 1);
			// A null entry or an entry without a type opens nothing.
			if(priceInfo != null && priceInfo.getType() != null){
				DebugLog.d("mActivity-type", priceInfo.getType());
				Intent intent = null;
				// Types "15" and "7" go to the details screen and every other type goes to the
				// stock screen. Both screens receive the same four extras.
				if("15".equals(priceInfo.getType()) || "7".equals(priceInfo.getType())){
					intent = new Intent(activity.getApplicationContext(),StockDetailsActivity.class);
				}else{
					intent = new Intent(activity.getApplicationContext(),StockActivity.class);
				}
				intent.putExtra("name", priceInfo.getName());
				intent.putExtra("code", priceInfo.getCode());
				intent.putExtra("market", priceInfo.getMarket());
				intent.putExtra("type", priceInfo.getType());
				activity.startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		activity = (PriceOptionalActivity)getContext();
		// The ids are tested by separate ifs, and one view matches at most one of them.
		if(v.getId() == R.id.optional_add){
			Intent intent = new Intent(activity.getApplicationContext(),SearchStockActivity.class);
			activity.startActivity(intent);
		}
		if(v.getId() == R.id.list_type_linearlayout){
			// Hiding the other two arrows first keeps at most one sort arrow visible.
			activity.nowPriceImage.setVisibility(View.GONE);
			activity.sortImage.setVisibility(View.GONE);
			// A hidden arrow means the column is unsorted, so the first click sorts by code
			// descending, shows the down arrow and tags it 1.
			if(activity.nameImage.getVisibility() == View.GONE){
				activity.sortStocks("code", "DESC");
				activity.nameImage.setVisibility(View.VISIBLE);
				activity.nameImage.setImageResource(R.drawable.common_functionbar_arrow_down);
				activity.nameImage.setTag(1);
			}else{
				// Tag 1 switches to ascending with the up arrow and tag 2. Tag 2 hides the arrow,
				// clears the sort parameter and rebuilds through initViews. So three clicks give
				// descending, ascending, then unsorted. A null tag becomes 0, matches no case, and
				// the click changes nothing.
				Integer sortType = (Integer) activity.nameImage.getTag();
				if(sortType == null){
					sortType = 0;
				}
				switch (sortType) {
				case 1:
					activity.sortStocks("code", "ASC");
					activity.nameImage.setImageResource(R.drawable.common_functionbar_arrow_up);
					activity.nameImage.setTag(2);
					break;
				case 2:
					activity.nameImage.setVisibility(View.GONE);
					activity.setSortParams("code", (String) null);
					activity.initViews();
					break;
				}
			}
		}

		if(v.getId() == R.id.now_price_linearlayout){
			activity.nameImage.setVisibility(View.GONE);
			activity.sortImage.setVisibility(View.GONE);
			// This runs the same three-step cycle for the current price column, keyed "now".
			if(activity.nowPriceImage.getVisibility() == View.GONE){
				activity.sortStocks("now", "DESC");
				activity.nowPriceImage.setVisibility(View.VISIBLE);
				activity.nowPriceImage.setImageResource(R.drawable.common_functionbar_arrow_down);
				activity.nowPriceImage.setTag(1);
			}else{
				Integer sortType = (Integer) activity.nowPriceImage.getTag();
				if(sortType == null){
					sortType = 0;
				}
				switch (sortType) {
				case 1:
					activity.sortStocks("now", "ASC");
					activity.nowPriceImage.setImageResource(R.drawable.common_functionbar_arrow_up);
					activity.nowPriceImage.setTag(2);
					break;
				case 2:
					activity.nowPriceImage.setVisibility(View.GONE);
					activity.setSortParams("now", (String) null);
					activity.initViews();
					break;
				}
			}
		}

		if(v.getId() == R.id.sort_linearlayout){
			activity.nameImage.setVisibility(View.GONE);
			activity.nowPriceImage.setVisibility(View.GONE);
			// The field is chosen from the column label's text. A label other than these three
			// sorts nothing, although the other two arrows have already been hidden.
			if(activity.sortText.getText().equals("涨跌幅")){
				toggleSort("uppercent");
			}else if(activity.sortText.getText().equals("涨跌额")){
				toggleSort("up");
			}else if(activity.sortText.getText().equals("总市值")){
				toggleSort("zsz");
			}
		}
	}
	/**
	 * Runs the shared three-step cycle for the third column, using sortImage's visibility and tag
	 * as its state. It reads the activity field, so it depends on onClick having assigned that
	 * field first.
	 */
	private void toggleSort(String key){
		if(activity.sortImage.getVisibility() == View.GONE){
			activity.sortStocks(key, "DESC");
			activity.sortImage.setVisibility(View.VISIBLE);
			activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_down);
			activity.sortImage.setTag(1);
		}else{
			Integer sortType = (Integer) activity.sortImage.getTag();
			if(sortType == null){
				sortType = 0;
			}
			switch (sortType) {
			case 1:
				activity.sortStocks(key, "ASC");
				activity.sortImage.setImageResource(R.drawable.common_functionbar_arrow_up);
				activity.sortImage.setTag(2);
				break;
			case 2:
				activity.sortImage.setVisibility(View.GONE);
				activity.setSortParams(key, (String) null);
				activity.initViews();
				break;
			}
		}
	}

}
