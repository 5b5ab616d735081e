/*
 * Returns from a subscription page to My Subscription: the back and confirm buttons, when the view
 * is still clickable, finish the current activity and start MySubscriptionActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task is brought forward and activities
 * above it are removed.
 */
package app.garlalin.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;

/**
 * 我的订阅监听
 *
 */
public class SubscriptionReturnListener extends ListenerControllerAdapter
		implements View.OnClickListener {

	@Override
	public void register(int id, View view) {
		switch (id) {
			case 7974913:
				view.setOnClickListener(this);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
			case R.id.btn_confirm:
				if (view.isClickable()) {
					getContext().finish();
					Intent intent = new Intent(getContext(), MySubscriptionActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getContext().startActivity(intent);
				}
				break;
		}
	}

}
