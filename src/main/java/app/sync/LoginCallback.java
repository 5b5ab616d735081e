package app.sync;

/**
 * Receives LoginTask's result: the server's errorNo, 0 on success.
 */
public interface LoginCallback {
    void onResult(int result);
}
