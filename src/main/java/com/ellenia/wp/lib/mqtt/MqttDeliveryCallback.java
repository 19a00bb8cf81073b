package com.ellenia.wp.lib.mqtt;

/**
 * Told whether a published message was delivered.
 */
public interface MqttDeliveryCallback {
    void deliverySuccess();

    void deliveryFailed(Throwable throwable);
}
