/*
 * Completion callback that opens MainActivity from the stored context once a pool task finishes.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;

import app.callback.CompletionCallback;

import com.jalvirex.garlalin.activitys.MainActivity;

public class StartMainHandler implements CompletionCallback {
	
	Context context;
	
	public StartMainHandler(Context context){
		this.context=context;
	}
	

	/**
	 * TaskRunnable calls this on the pool thread after the task; the intent carries no extra
	 * flags.
	 */
	public void handler() {
		Intent intent=new Intent(context,MainActivity.class);
		context.startActivity(intent);
	}
}
