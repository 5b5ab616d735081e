/*
 * Callback contract for network requests with event, progress and completion hooks. It also holds
 * shared constants, including the server address used by HttpPostTask.
 */
package com.jalvirex.garlalin.v3.http;

import com.jalvirex.adf.tools.ConfigStore;

/**
 * 网络请求回调
 *
 */
public interface HttpCallback {
    int RETRY_LIMIT = 2;
    int TIMEOUT_SECONDS = 4;
    int BUFFER_SIZE = 256;
    int KEY_LENGTH = 16;
    int IV_LENGTH = 16;
    int MAX_BUFFER = 64 * 1024;
    int CONNECT_LIMIT = 2;
    int POOL_SIZE = 4;
    /**
     * Read from ConfigStore once, when the interface is initialized, not per request.
     */
    String serverUrl = ConfigStore.getInfoUrl();

    /**
     * 请求事件
     */
    void onEvent(final int eventType, final Object event);

    /**
     * 请求进度
     */
    void onProgress(final int eventType, final Object event);

    /**
     * 请求完成
     */
    void onComplete(final int eventType, final Object result);
}
