package com.ellenia.wp.lib.mqtt;

/**
 * The MQTT environment a client connects to; each has its own server host in {@link MqttConfigOption}.
 */
public enum ChannelTypeEnum {
    MQTT_PRE,
    MQTT_STG,
    MQTT_PRD
}
