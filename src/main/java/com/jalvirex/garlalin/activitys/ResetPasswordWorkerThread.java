/*
 * Background thread that calls SecurityKeyManager.fetchPublicKey, so that call stays off the
 * thread that starts it.
 */
package com.jalvirex.garlalin.activitys;

import app.security.SecurityKeyManager;

/**
 * Worker thread for reset password activity
 */
class ResetPasswordWorkerThread extends Thread {

    ResetPasswordWorkerThread(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SecurityKeyManager.fetchPublicKey();
    }

    final ResetPasswordActivity activity;
}
