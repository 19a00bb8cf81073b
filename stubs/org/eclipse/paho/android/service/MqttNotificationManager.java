// Stand-in for the notification manager of the Paho Android fork (not served by the registry):
// holds the notification the fork's service shows while it runs in the foreground. No service runs
// here, so the notification is only kept.
package org.eclipse.paho.android.service;

import android.app.Notification;

public class MqttNotificationManager {
    private static final MqttNotificationManager INSTANCE = new MqttNotificationManager();

    private volatile Notification notification;

    private MqttNotificationManager() {
    }

    public static MqttNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
