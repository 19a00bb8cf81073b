package com.ellenia.wp.lib.mqtt;

/**
 * Told of the connection's life: up (runned), closed, an access token the server refused, and pings.
 */
public interface IMqttListener {
    void onRunned(String clientID, String userId);

    void onClosed(String clientID, String userId);

    void onAccessTokenInvalid(String accessToken, String clientId, String userId);

    void onPing(String clientId, String userId, boolean status);

    void onScheduledPing(String clientId, String userId);
}
