package com.ellenia.wp.lib.mqtt;

import android.util.Log;

import com.ellenia.wp.lib.mqtt.log.LogLevel;

/**
 * The MQTT library's log: each line goes to the app's {@link MqttLogCallback}, and to logcat when
 * debug logging is on.
 */
public class MqttLogger {
    private static final String TAG = "MqttLogger";
    private static volatile boolean debug;
    private static volatile MqttLogCallback logCallback;

    private MqttLogger() {
    }

    public static void setDebug(boolean debug) {
        MqttLogger.debug = debug;
    }

    public static void setLogCallback(MqttLogCallback callback) {
        logCallback = callback;
    }

    public static void d(LogLevel level, String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
        callback(level, msg);
    }

    public static void i(LogLevel level, String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
        callback(level, msg);
    }

    public static void e(LogLevel level, String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
        callback(level, msg);
    }

    private static void callback(LogLevel level, String msg) {
        MqttLogCallback callback = logCallback;
        if (callback != null) {
            callback.log(level, TAG, msg);
        }
    }
}
