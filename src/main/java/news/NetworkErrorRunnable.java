/*
 * Runs on the UI thread when InfoListAction finds no network. It shows a network-error toast with
 * the action's context and hides the activity's infoitem_layout view.
 */
package news;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.event.R;

class NetworkErrorRunnable implements Runnable {

	final InfoListAction owner;

	final Activity activity;

	NetworkErrorRunnable(InfoListAction infoListaction, Activity activity) {
		this.owner = infoListaction;
		this.activity = activity;
	}

	public void run() {
		if (activity != null ) {
			Toast.makeText(owner.context, "网络不给力！", Toast.LENGTH_SHORT).show();
			activity.findViewById(R.id.infoitem_layout).setVisibility(
					View.GONE);
			
		}

	}
}
