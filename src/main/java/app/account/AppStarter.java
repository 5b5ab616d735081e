/*
 * Keeps the application Context in a static field and, in setContext, hands it to the network,
 * time, storage, session and product singletons in a fixed order. TimeManager.setContext already
 * starts a time sync that asks NetManager about connectivity, so NetManager gets the context
 * first. The singleton instance binds to BootService through a BootServiceConnection, which
 * registers the BootCallback listener once the connection is made. Static helpers report network
 * availability and the package version name and code.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.articledb.StorageRegistry;
import app.boot.IBootListener;
import app.boot.IBootService;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;

public class AppStarter {
	public static AppStarter instance;
	static Context context;
	public static Context getContext() {
		return context;
	}

	NetManager netManager;
	TimeManager timeManager;
	ThreadPoolManager threadPool;
	
	public IBootService	bootService;	
	/**
	 * Passed to the boot service when the connection is made; its onBoot refreshes the latest
	 * news.
	 */
	IBootListener.BootListenerStub bootCallback=new BootCallback(this);

	private ServiceConnection serviceConnection=new BootServiceConnection(this);
	
	/**
	 * Must run before bindBootService, restartBootService, isNetworkAvailable or getVersionName
	 * can do real work, since they read the static context.
	 */
	public static void setContext(Context context) {
		AppStarter.context = context;
		
		NetManager netManager=NetManager.getInstance();
		netManager.setContext(context);
		
		TimeManager timeManager=TimeManager.getInstance();
		timeManager.setContext(context);
		
		StorageRegistry.getInstance().init(context);
		UserSession sessionManager=UserSession.getInstance();
		sessionManager.setContext(context);
		
		InfoProductManager infoProduct=InfoProductManager.getInstance();
		infoProduct.setContext(context);
	}

	/**
	 * Only makes sure the shared thread pool exists; the service binding happens later, in
	 * bindBootService.
	 */
	private AppStarter(){
		ThreadPoolManager.getInstance();

	}
	
	private  synchronized static void createInstance(){
		instance=new AppStarter();
	}
	
	public static AppStarter getInstance(){
		if(instance==null){
			createInstance();
		}
		return instance;
	}
	
	public void bindBootService(){
		Intent intent=new Intent(context,BootService.class);
		// BIND_AUTO_CREATE starts the service if it is not running. bootService stays null until
		// BootServiceConnection.onServiceConnected fills it in.
		context.bindService(intent,this.serviceConnection,context.BIND_AUTO_CREATE);
	}
	
	public void restartBootService(){
		Intent intent=new Intent(context,BootService.class);
		// Stops, then starts, the same BootService class that bindBootService binds to.
		context.stopService(intent);
		context.startService(intent);
	}

	/**
	 * Returns false when no context is set or there is no active network; otherwise returns the
	 * active network's availability flag.
	 */
	public static boolean isNetworkAvailable() {
		if(context!=null){
	        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
	        NetworkInfo info=connectivity.getActiveNetworkInfo();
	        if(info!=null)
	        	return info.isAvailable();
		}
        return false;
	}
	/**
	 * Looks up this package's own info with no flags, so the version name comes from the manifest.
	 */
	public static String getVersionName(){

		PackageInfo info = null;
		String version = null;
		PackageManager manager=context.getPackageManager();
		try {	
			info= manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.info(context.getClass(), "版本号获取失败", e);
		}
		
		version=info.versionName;
		return version;
	}
	
	/**
	 * Does the same lookup as getVersionName but takes the context as a parameter, so it does not
	 * depend on setContext.
	 */
	public static int getVersionCode(Context context){
		PackageInfo info = null;
		int version = 0;
		PackageManager manager=context.getPackageManager();
		try {	
			info= manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.info(context.getClass(), "版本号获取失败", e);
		}
		
		version=info.versionCode;
		return version;
	}
}
