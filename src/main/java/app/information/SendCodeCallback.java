/*
 * Completion callback used with SendCodeTask; its handler does nothing and owner is only stored.
 */
package app.information;

import app.callback.CompletionCallback;

class SendCodeCallback implements CompletionCallback {

    final AccountService owner;

    SendCodeCallback(AccountService owner) {
        this.owner = owner;
    }

    @Override
    public void handler() {
    }
}
