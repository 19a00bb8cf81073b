package app.driver;

import android.util.Log;

/**
 * The SSL-pinning module's log: each line goes to logcat when debug is on and, always, to the
 * message listener that the pinning config was given (AppBootstrap stores the last one).
 */
final class SslLogger {
    private static final String TAG = "SslPinning";
    private static volatile boolean debug;
    private static volatile MessageListener listener;

    private SslLogger() {
    }

    static void setDebug(boolean enabled) {
        debug = enabled;
    }

    static void setMessageListener(MessageListener messageListener) {
        listener = messageListener;
    }

    static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
        MessageListener current = listener;
        if (current != null) {
            current.onMessage(message);
        }
    }
}
