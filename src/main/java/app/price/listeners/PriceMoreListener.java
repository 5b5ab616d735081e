/*
 * Turns taps on a market board grid into a stock listing for the chosen board. Each grid position
 * from 0 to 9 selects a fixed type code and a display title, which are passed as extras to the
 * stocks screen that the tap opens.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class PriceMoreListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	private PriceMoreActivity activity;

	public PriceMoreListener() {
		super();
	}

	@Override
	public void register(int eventId, View view) {
		// Clicks are wired on any view, item clicks on a ListView or GridView, and any other event
		// id is ignored.
		switch(eventId){
		// click event
		case 7974913:
			view.setOnClickListener(this);
			break;
		// item click event
		case 7974916:
			if(view instanceof ListView){
				((ListView)view).setOnItemClickListener(this);
			}else if(view instanceof GridView){
				((GridView)view).setOnItemClickListener(this);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The screen is the adapter-supplied context cast to the board grid screen.
		activity = (PriceMoreActivity)getContext();
		switch(parent.getId()){
		case R.id.more_gridview:
			Intent intent = new Intent(activity,PriceStocksActivity.class);
			// Logs the tapped position so the mapping below can be checked while debugging.
			DebugLog.d("arg2", position+"arg2===");
			// Each position is tested in turn and at most one test matches; for example, position
			// 4 sends type "2". A position above 9 still starts the stocks screen, but with no
			// type or title extras.
			if(position == 0){
				intent.putExtra("type", "0");
				intent.putExtra("title", "深证A股");
			}
			if(position == 1){
				intent.putExtra("type", "1");
				intent.putExtra("title", "深证B股");
			}
			if(position == 2){
				intent.putExtra("type", "9");
				intent.putExtra("title", "上证A股");
			}
			if(position == 3){
				intent.putExtra("type", "10");
				intent.putExtra("title", "上证B股");
			}
			if(position == 4){
				intent.putExtra("type", "2");
				intent.putExtra("title", "中小板");
			}
			if(position == 5){
				intent.putExtra("type", "18");
				intent.putExtra("title","创业板");
			}
			if(position == 6){
				intent.putExtra("type", "0:9");
				intent.putExtra("title","沪深A股");
			}
			if(position == 7){
				intent.putExtra("type", "1,10");
				intent.putExtra("title","沪深B股");
			}
			if(position == 8){
				intent.putExtra("type", "17");
				intent.putExtra("title","三板");
			}
			if(position == 9){
				intent.putExtra("type", "17");
				intent.putExtra("title","三板");
			}
			activity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		activity = (PriceMoreActivity)getContext();
	}

}
