package com.ellenia.wp.lib.mqtt;

/**
 * Told when the client's connection completes and when it is lost.
 */
public interface IMqttConnectListener {
    void connectComplete(boolean reconnect, String serverURI);

    void connectionLost(Throwable cause);
}
