package com.ellenia.post.mb.global_order.callback;

/**
 * Result of one map-service request: resultCode 0 with the data, or an error code.
 */
public interface ServiceCallBack<T> {
    void onServiceCallback(int resultCode, T data);
}
