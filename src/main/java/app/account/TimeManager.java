/*
 * Keeps a clock as a base wall time plus the System.nanoTime reading taken with it, so the current
 * time is the base plus elapsed monotonic time. syncTime sets the base from the device clock when
 * offline, or queues NetTimeTask to fetch the server's time; setContext triggers a sync.
 */
package app.account;

import android.content.Context;

import java.util.Date;

public class TimeManager {
	
	public long baseNanoTime;
	long baseTimeMillis;
	NetManager netManager;
	
	ThreadPoolManager threadPool;
	
	static TimeManager instance;

	Context context;
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
		syncTime();
	}

	private TimeManager(){
		threadPool=ThreadPoolManager.getInstance();
		
		
	}
	
	public void syncTime(){
		netManager=NetManager.getInstance();
		if(netManager.isNetworkConnected()){
			threadPool.execute(new NetTimeTask(this), null);
		}else{
			baseTimeMillis=System.currentTimeMillis();
			baseNanoTime=System.nanoTime();
		}
	}
	
	public synchronized static void createInstance(){
		// Replaces any existing instance, so calling this directly discards the synced base.
		instance=null;
		instance=new TimeManager();
	}
	
	public static TimeManager getInstance(){
		if(instance==null){
			createInstance();
		}

		return instance;
	}
	public Date getCurrentDate(){
		
		// Zero means there is no base yet, or the server sent no Date header: use the device clock
		// now and start another sync.
		if(baseTimeMillis==0){
			baseTimeMillis=System.currentTimeMillis();
			baseNanoTime=System.nanoTime();
			syncTime();
		}
		
		// Elapsed nanoseconds divided by 1,000,000 gives milliseconds. For example, a base of
		// 1,000,000 ms with 2,500,000,000 ns elapsed gives 1,002,500 ms.
		long timePassed=System.nanoTime()-baseNanoTime;

		long currentTime=baseTimeMillis+timePassed/1000000;

		return new Date(currentTime);
	}
	
	public String getCurrentTimeString(){
		String result=null;
		Date date=getCurrentDate();
		result=date.toString();
		return result;
	}

}
