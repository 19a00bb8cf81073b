package com.ellenia.wp.lib.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * An action listener that is also told when the action has been sent.
 */
public interface IMqttActionExtendListener extends IMqttActionListener {
    void onBegin(IMqttToken asyncActionToken, Object userContext);
}
