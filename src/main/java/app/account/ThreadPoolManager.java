/*
 * Singleton holding a fixed thread pool sized at the CPU count plus one. execute wraps each Task
 * and optional callback in a TaskRunnable and submits it. interruptThread looks threads up in
 * threadMap, which callers fill.
 */
package app.account;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.CompletionCallback;
import app.callback.Task;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class ThreadPoolManager {
	static ThreadPoolManager instance;
	ExecutorService executor;
	static int cpuCount;
	public HashMap threadMap=new HashMap();
	
	
	
	private ThreadPoolManager(){
		// countCpus counts the entries under /sys/devices/system/cpu that CpuFileFilter accepts.
		// For example, 4 matches give a pool of 5 threads, and any failure counts 1, giving 2.
		cpuCount=countCpus();

		
		if(executor==null){
			executor=Executors.newFixedThreadPool(cpuCount+1);
		}
	}
	
	private synchronized static void createInstance(){
		instance=new ThreadPoolManager();
	}
	
	public static ThreadPoolManager getInstance(){
		if(instance==null){
			createInstance();
		}
		return instance;
	}
	
	public void execute(Task task,CompletionCallback callback){
		executor.submit(new TaskRunnable(this,task,callback));
	}	
	/**
	 * Throws NullPointerException when no thread is registered under the identifier.
	 */
	public void interruptThread(String threadIdentifier){
			((Thread) threadMap.get(threadIdentifier)).interrupt();
	}
	private int countCpus() {
		int result=0;
		
		try {
			result=new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter(this)).length;
			DebugLog.log("SidiThreadPoolManager", "CPU Count: "+result);
		} catch (Exception e) {

			DebugLog.log("SidiThreadPoolManager", "CPU Count: Failed.");
			
			e.printStackTrace(); 
			result=1;
		}
		
		return result;
	}	
}
