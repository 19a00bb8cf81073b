// Stand-in for the MqttService of the Paho Android fork that the MQTT library is written on (the
// registry serves only the plain org.eclipse.paho.android.service, which lacks these fields). No
// Android service runs here: MqttAndroidClient holds the connection itself, and this class only
// holds the settings the library hands the service before it connects.
package org.eclipse.paho.android.service;

public class MqttService {
    /** What the service's onStartCommand is to return (Service.START_* values). */
    public static int serviceStartResult;
    /** Whether the keep-alive notification of the foreground service is hidden. */
    public static boolean hideKeepAliveNotification;
    /** Whether the service keeps itself alive in the foreground. */
    public static boolean disableKeepAlive;
    /** The id of the keep-alive notification. */
    public static int keepAliveNotificationId;

    private MqttService() {
    }
}
