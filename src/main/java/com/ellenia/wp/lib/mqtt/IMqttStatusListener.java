package com.ellenia.wp.lib.mqtt;

import com.ellenia.wp.lib.mqtt.token.TokenConfigResult;

/**
 * Told of each step of a connection: the token config fetched or not, the connect done or failed,
 * the connection closed by the broker or by the app.
 */
public interface IMqttStatusListener {
    void configSuccess(TokenConfigResult configResult);

    void configFailed(Exception e);

    void connectSuccess(int retryCount);

    void connectFailed(String code, Throwable e);

    void connectClosed(String code, Throwable cause);

    void customClosed();
}
