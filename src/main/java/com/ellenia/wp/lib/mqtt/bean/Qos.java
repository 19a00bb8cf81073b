package com.ellenia.wp.lib.mqtt.bean;

/**
 * The MQTT quality of service a topic is subscribed with.
 */
public enum Qos {
    /** Exactly once (MQTT QoS 2). */
    OnlyOne(2);

    private final int qos;

    Qos(int qos) {
        this.qos = qos;
    }

    public int getQos() {
        return qos;
    }
}
