/*
 * Handles taps and long presses on a list of ValmelioTradeEntity rows. A tap opens
 * ValmelioTradeActivity with the adapter's entity for that row. A long press reveals a delete
 * panel inside the row and stores the row position in the cache under "delete_trade_zixuan_id".
 * Confirming starts an AddOptionalTradeTask with operate_type "1" for that entity's industry code.
 * Either button hides the panel and allows the next long press. canShowDelete keeps at most one
 * panel open at a time.
 */
package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.account.UserSession;
import app.valmelio.AddOptionalTradeTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.util.ArrayList;

public class TradeListListener extends ListenerControllerAdapter implements View.OnClickListener,AbsListView.OnScrollListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	/**
	 * Event codes for register: 0 for row taps, 1 for clicks on a TextView, 3 for row long
	 * presses. No code attaches the scroll callbacks.
	 */
	public static final int TYPE_LIST_ITEM = 0;
	public static final int TYPE_LABEL_CLICK = 1;
	public static final int TYPE_LIST_LONG_CLICK = 3;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private boolean canShowDelete=true;
	/**
	 * The list reference is read once, when the listener is constructed, so the entry must already
	 * be cached by then. If the cache entry is replaced later, long presses still index this old
	 * reference rather than the adapter.
	 */
	ArrayList<ValmelioTradeEntity> tradeList =  (ArrayList<ValmelioTradeEntity>)memberCache
			.getCacheItem("valmelioOptionalTradeList");
	View deleteLayout;
	ValmelioTradeEntity tradeEntity;
	
	public TradeListListener() {
	}

	
	@Override
	public void register(int type, View view) {
		switch (type) {
		case TYPE_LIST_ITEM:
			((ListView) view).setOnItemClickListener(this);
			break;
		case TYPE_LABEL_CLICK:
			((TextView) view).setOnClickListener(this);
			break;
		case TYPE_LIST_LONG_CLICK:
			((ListView) view).setOnItemLongClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps take the entity from the adapter, not from tradeList. putExtra stores it under
		// "tradeEntity", which needs ValmelioTradeEntity to be Serializable or Parcelable.
		ValmelioTradeEntity entity = (ValmelioTradeEntity) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getContext(), ValmelioTradeActivity.class);
		intent.putExtra("tradeEntity",entity);
		getContext().startActivity(intent);
	}
	
	private class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete_sure:{
				// tradeEntity is the one captured by the latest long press. A logged-in user is
				// required, since getUserid is called on the session user directly.
				String trade_code = tradeEntity.getIndustry_code();
				UserEntity user = UserSession.getInstance().getUser();
				String userid = user.getUserid();
				Parameter param=new Parameter();
				param.addParameter("funcid", "205010");
				param.addParameter("user_id", userid);
				param.addParameter("industry_code", trade_code);
				param.addParameter("operate_type", "1");
				getTaskScheduler().start(new AddOptionalTradeTask(param));
				deleteLayout.setVisibility(View.GONE);
				// Resetting the flag lets the next long press open a panel again. The panel hides
				// right after the task is started.
				canShowDelete=true;
			}
				break;
			case R.id.delete_cancer:
				deleteLayout.setVisibility(View.GONE);
				canShowDelete=true;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clicks from a TextView registered with type 1 arrive here and do nothing.
	 */
	@Override
	public void onClick(View view) {
		
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// While a panel is open, further long presses are consumed (true) and ignored. Opening a
		// panel is consumed (true) as well.
		if (canShowDelete) {
			tradeEntity = tradeList.get(position);
			deleteLayout = view.findViewById(R.id.trade_delete_layout);
			Button sureButton = (Button) view.findViewById(R.id.delete_sure);
			Button cancerButton = (Button) view.findViewById(R.id.delete_cancer);
			deleteLayout.setVisibility(View.VISIBLE);
			// A new DeleteClickListener is made for each button. Both share the outer fields, so
			// they act on this row's tradeEntity and deleteLayout.
			sureButton.setOnClickListener(new DeleteClickListener());
			cancerButton.setOnClickListener(new DeleteClickListener());
			// The position is cached as an int, indexing the same list that tradeEntity came from.
			memberCache.addCacheItem("delete_trade_zixuan_id", position);
			canShowDelete = false;
		} else {
			return true;
		}
		return true;
	}
}
