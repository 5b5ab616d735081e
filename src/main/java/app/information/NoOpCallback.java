/*
 * Completion callback whose handler does nothing, for callers that need no completion step.
 */
package app.information;

import app.callback.CompletionCallback;

final class NoOpCallback implements CompletionCallback {
    @Override
    public void handler() {
    }
}
