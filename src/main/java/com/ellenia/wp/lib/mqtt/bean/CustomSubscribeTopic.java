package com.ellenia.wp.lib.mqtt.bean;

import com.ellenia.wp.lib.mqtt.MqttMsgCallback;

/**
 * A topic to subscribe to, with its QoS and the callback its messages go to.
 */
public class CustomSubscribeTopic {
    public String topic;
    public int qos;
    public MqttMsgCallback callback;

    public CustomSubscribeTopic(String topic, int qos, MqttMsgCallback callback) {
        this.topic = topic;
        this.qos = qos;
        this.callback = callback;
    }
}
