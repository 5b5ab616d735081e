/*
 * Pool task that runs the network time sync through the TimeManager's NetManager reference.
 */
package app.account;

import app.callback.Task;

class NetTimeTask implements Task{
	
	final TimeManager timeManager;
	NetTimeTask(TimeManager manager){
		timeManager=manager;
	}
	
	public void run(){
		// syncTime assigns netManager before it queues this task.
		timeManager.netManager.syncNetTime();
	}
}
