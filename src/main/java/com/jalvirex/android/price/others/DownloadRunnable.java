/*
 * Runnable that calls loadStockList on the service it was given, so the service's blocking
 * download runs on whichever thread starts this task.
 */
package com.jalvirex.android.price.others;

class DownloadRunnable implements Runnable {
    final DownloadStockService service;

    DownloadRunnable(DownloadStockService downloadStockService) {
        service = downloadStockService;
    }

    @Override
    public void run() {
        service.loadStockList();
    }
}
