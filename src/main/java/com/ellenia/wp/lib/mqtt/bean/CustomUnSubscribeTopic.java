package com.ellenia.wp.lib.mqtt.bean;

import com.ellenia.wp.lib.mqtt.MqttMsgCallback;

/**
 * A topic to unsubscribe the callback from: with clearAllMsgCallbacks every callback of the topic
 * goes; with unSubFromServer the broker subscription goes too once no callback is left.
 */
public class CustomUnSubscribeTopic {
    public String topic;
    public MqttMsgCallback callback;
    public boolean clearAllMsgCallbacks;
    public boolean unSubFromServer;

    public CustomUnSubscribeTopic(String topic, MqttMsgCallback callback, boolean clearAllMsgCallbacks,
                                  boolean unSubFromServer) {
        this.topic = topic;
        this.callback = callback;
        this.clearAllMsgCallbacks = clearAllMsgCallbacks;
        this.unSubFromServer = unSubFromServer;
    }
}
