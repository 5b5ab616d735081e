package app.garlalin.listeners;

import android.view.View;

import app.subscribe.UpdateCheckTask;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.CheckUpdateActivity;

/**
 * 检查更新按钮：shows the "checking" dialog and starts UpdateCheckTask (funcid 205038). Its
 * callback dismisses the dialog and calls checkForUpdate.
 */
public class CheckUpdateListener extends ListenerControllerAdapter implements View.OnClickListener {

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
		((CheckUpdateActivity) getContext()).getProgressDialog().show();
		getTaskScheduler().start(new UpdateCheckTask());
	}
}
