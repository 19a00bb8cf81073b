// Stand-in for the service callback of the Paho Android fork (not served by the registry): told
// when the service goes away and of each keep-alive ping.
package org.eclipse.paho.android.service;

public interface MqttServiceCallback {
    void onMqttServiceDisconnected();

    /** A keep-alive ping went out; success says whether the broker answered it. */
    void onPing(boolean success);

    /** The keep-alive timer fired. */
    void onScheduledPing();
}
