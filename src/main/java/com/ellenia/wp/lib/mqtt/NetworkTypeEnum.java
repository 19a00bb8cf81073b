package com.ellenia.wp.lib.mqtt;

/**
 * The kind of connection the MQTT client sees (NetworkUtil.getNetworkType): no connection, wifi,
 * a mobile generation, or unknown.
 */
public enum NetworkTypeEnum {
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
