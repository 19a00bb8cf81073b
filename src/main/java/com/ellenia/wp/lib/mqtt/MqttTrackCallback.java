package com.ellenia.wp.lib.mqtt;

import org.json.JSONObject;

/**
 * Receives the client's tracking events (event name and its fields).
 */
public interface MqttTrackCallback {
    void trackInfo(String eventName, JSONObject jsonObject);
}
