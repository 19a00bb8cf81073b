package com.ellenia.wp.lib.mqtt;

/**
 * Where the client's connection stands: preparing the option, fetching the token config,
 * connecting, subscribing its topics, running, lost or closed (each step with its failure).
 */
public enum MqttConnectStatus {
    DEFAULT,
    PREPARING,
    PREPARE_FAILED,
    FETCHING_TOKEN,
    FETCH_TOKEN_FAILED,
    CONNECTING_MQTT,
    CONNECT_MQTT_FAILED,
    SUBSCRIBEING_TOPIC,
    SUBSCRIBE_TOPIC_FAILED,
    MQTT_RUNED,
    MQTT_LOST,
    MQTT_CLOSE
}
