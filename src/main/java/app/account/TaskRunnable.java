/*
 * Wraps a Task for the executor and runs it, then the optional completion callback, on the same
 * pool thread.
 */
package app.account;

import app.callback.CompletionCallback;
import app.callback.Task;

class TaskRunnable implements Runnable{
	final ThreadPoolManager manager;
	final Task task; 
	final CompletionCallback callback;
	TaskRunnable(ThreadPoolManager manager,Task task, CompletionCallback callback){
		this.manager=manager;
		this.task=task;
		this.callback=callback;
	}
	
	public void run(){
		task.run();
		// The callback is skipped when it is null, and also when task.run throws.
		if(callback!=null){
			callback.handler();
		}
	}
}
