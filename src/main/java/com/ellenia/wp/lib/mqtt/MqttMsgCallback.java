package com.ellenia.wp.lib.mqtt;

/**
 * Receives the messages of one subscribed biz tag.
 */
public interface MqttMsgCallback {
    void onReceive(MqttMsg mqttMsg);
}
