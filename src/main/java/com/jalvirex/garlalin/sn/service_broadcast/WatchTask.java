package com.jalvirex.garlalin.sn.service_broadcast;

import java.util.TimerTask;

/**
 * Run by WatchService on each tick. Starts BootService when the named class is not among the
 * running services.
 */
class WatchTask extends TimerTask {
    final WatchService service;
    WatchTask(WatchService service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean status = service.isServiceRunning(service.getApplicationContext(),
                "com.jalvirex.garlalin.service_broadcast.BootService");

        if(!status){
            service.startBootServiceIfStopped();
        }
    }

}
