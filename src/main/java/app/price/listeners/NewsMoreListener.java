/*
 * Handles the stock news list screen for NewsMoreActivity. A tap on news_more_lv opens
 * NewsContentActivity for that item, and the back view finishes the activity.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;

import java.io.Serializable;

public class NewsMoreListener extends ListenerControllerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private NewsMoreActivity activity;

	@Override
	public void register(int kind, View view) {
		switch (kind) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		// Item listeners attach only to a ListView or GridView; other views registered with this
		// kind are ignored.
		case 7974916:
			if (view instanceof ListView) {
				((ListView) view).setOnItemClickListener(this);
			} else if (view instanceof GridView) {
				((GridView) view).setOnItemClickListener(this);
			}
			break;
		}
	}



	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity = (NewsMoreActivity) getContext();
		switch (parent.getId()) {

		case R.id.news_more_lv:
			Intent intent = new Intent(activity, NewsContentActivity.class);
			intent.putExtra("type", activity.newsType);
			// Items are read at position - 1, so row 3 maps to newsList entry 2. The item's guid
			// goes as "id" and the whole item goes as "newsInfo", which requires the item to be
			// Serializable at runtime.
			intent.putExtra("id", ((StkNewsInfo) activity.newsList.get(position-1)).getGuid());
			intent.putExtra("newsInfo", (Serializable) activity.newsList.get(position - 1));
			activity.startActivity(intent);
			break;
		}
	}

	
	@Override
	public void onClick(View v) {
		activity = (NewsMoreActivity) getContext();
		if(v.getId()==R.id.news_more_goback){
			activity.finish();
		}
	}
}
