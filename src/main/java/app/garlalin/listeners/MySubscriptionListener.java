/*
 * Handles the subscription screen's back button: register attaches this object as a click or
 * list-item listener by id, and a click on ib_back finishes the activity returned by getSelf on
 * the context.
 */
package app.garlalin.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;

/**
 * 我的订阅监听器
 */
public class MySubscriptionListener extends ListenerControllerAdapter
		implements View.OnClickListener, AdapterView.OnItemClickListener {

	@Override
	public void register(int id, View view) {
		switch (id) {
			// Any id other than these two attaches nothing.
			case 7974913:
				view.setOnClickListener(this);
				break;
			case 7974916:
				((ListView) view).setOnItemClickListener(this);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				((MySubscriptionActivity) getContext()).getSelf().finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
