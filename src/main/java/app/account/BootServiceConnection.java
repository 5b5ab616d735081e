/*
 * Receives the result of binding to BootService. On connect it wraps the binder as IBootService,
 * stores it on AppStarter and registers AppStarter's boot listener. On disconnect it clears the
 * reference, so callers see null.
 */
package app.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.boot.IBootService;

class BootServiceConnection implements ServiceConnection{
	final AppStarter outer;
	BootServiceConnection(AppStarter starter){
		outer = starter;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		outer.bootService = IBootService.BootServiceStub.asInterface(binder);
        try {
                //设置回调
        	outer.bootService.registerListener(outer.bootCallback);

        } catch (RemoteException e) {
                e.printStackTrace();
        }
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		outer.bootService=null;
	}
}
