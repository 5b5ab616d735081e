/*
 * Completion hook paired with a Task in ThreadPoolManager.execute.
 */
package app.callback;

public interface CompletionCallback {
    void handler();
}
