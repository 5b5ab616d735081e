/*
 * Binder listener called by the boot service; each onBoot notification starts a refresh of the
 * latest news.
 */
package app.account;

import android.os.RemoteException;

import app.boot.IBootListener;
import app.ids.LatestNewsManager;

class BootCallback extends IBootListener.BootListenerStub {

	final AppStarter outer;
	BootCallback(AppStarter starter) {
		outer=starter;
	}

	public void onBoot() throws RemoteException {
		LatestNewsManager.getInstance().refreshNews();
	}

}
