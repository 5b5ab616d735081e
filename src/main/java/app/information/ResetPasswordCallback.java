/*
 * Completion callback passed along with ResetPasswordTask; its handler does nothing and owner is
 * only stored.
 */
package app.information;

import app.callback.CompletionCallback;

class ResetPasswordCallback implements CompletionCallback {

    final AccountService owner;

    ResetPasswordCallback(AccountService owner) {
        this.owner = owner;
    }

    @Override
    public void handler() {
    }
}
