// Stand-in for the logger of the Paho Android fork (not served by the registry): the client's log
// lines go to the one callback the app sets.
package org.eclipse.paho.android.service;

public class MqttSdkLogger {
    private static volatile MqttSdkLogCallback sdkLogCallback;

    private MqttSdkLogger() {
    }

    public static void setSdkLogCallback(MqttSdkLogCallback callback) {
        sdkLogCallback = callback;
    }

    static void log(String msg) {
        MqttSdkLogCallback callback = sdkLogCallback;
        if (callback != null) {
            callback.log(msg);
        }
    }

    public interface MqttSdkLogCallback {
        void log(String msg);
    }
}
