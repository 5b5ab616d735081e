/*
 * Runnable that UpdateCheckCallBack posts to MainActivity's UI thread after committing the update
 * preferences; run only calls refreshUpdateState on the stored activity.
 */
package app.subscribe;

import com.jalvirex.garlalin.activitys.MainActivity;

class UpdateShowRunnable implements Runnable {

    final UpdateCheckCallBack callBack;
    final MainActivity activity;
    
    UpdateShowRunnable(UpdateCheckCallBack callBack,MainActivity activity) {
        this.callBack = callBack;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshUpdateState();
    }
    
}
