/*
 * Timer task that checks whether BootService is running and asks WatchService to start it when it
 * is not.
 */
package com.jalvirex.garlalin.sn.service_broadcast;

import java.util.TimerTask;

class ServiceWatchdogTask extends TimerTask {
    final WatchService service;

    ServiceWatchdogTask(WatchService service) {
        this.service = service;
    }

    public void run() {
        // The service is matched by this fully qualified class name, so the string must change if
        // BootService is moved or renamed.
        if (!this.service.isServiceRunning(this.service.getApplicationContext(), "com.jalvirex.garlalin.sn.service_broadcast.BootService")) {
            this.service.startBootServiceIfStopped();
        }
    }
}
