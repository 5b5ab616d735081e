package com.jalvirex.garlalin.v3.http;

/**
 * Contract for a request: a start notice, then a success result or an error.
 */
public interface ResultCallback {
    void onSuccess(final Object result);
    void onError(final Object error);
    void onStart(Object start);
}
