/*
 * Forwards app events (HTTP, activity, UI, push, tracking, location and sensor readings) and user
 * data to a native library loaded by the static block. init starts a thread that runs nativeInit
 * once under initLock, stores its return code in status and wakes any waiters. Event methods then
 * forward only if status equals okState, and most wait up to a second through isReady. If the
 * library fails to load, status becomes errorState and init does nothing, so events are dropped.
 * Properties reach native code through setGlobalProperties only when they change.
 */
package oblavex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.driver.PropertyProvider;

import org.json.JSONObject;

public class SecurityLib {
    /**
     * The three codes are public and non-final. awaitReady treats anything but okState as not
     * ready, so 98 before init finishes and 99 after a failed load both drop events.
     */
    public static int errorState = 99;
    private static Context appContext = null;
    private static Map<String, String> globalProperties = null;
    private static long lastPropertyUpdate = 0;
    public static int okState = 0;
    private static PropertyProvider propertyProvider = null;
    private static boolean libraryLoaded = true;
    private static final Object initLock = new Object();
    /**
     * Written only under initLock, after nativeInit returns; init and awaitReady also read it
     * outside the lock as a quick check.
     */
    private static boolean initialized = false;
    /**
     * Tells awaitReady whether waiting can help; before init is ever called, it returns at once
     * instead of sleeping a full second.
     */
    private static boolean initStarted = false;
    public static int initialState = 98;
    /**
     * Takes initialState's value when the class initializes, so status starts at 98; later changes
     * to initialState do not affect it.
     */
    private static int status = initialState;

    static void attachContext(Context context) {
        onAttach(context);
    }

    public static void setAppId(int appId) {
        nativeSetAppId(appId);
    }

    /**
     * The anonymous listener passes each reading's sensor type, values, accuracy and timestamp to
     * native code, skipping null events or sensors. No LocationListener is given. The returned
     * code becomes status.
     */
    private static void initNative(int id, Context context) {
        status = nativeInit(id, context, new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if (!(sensorEvent == null || sensorEvent.sensor == null)) {
                    SecurityLib.nativeOnSensorChanged(sensorEvent.sensor.getType(), sensorEvent.values, sensorEvent.accuracy, sensorEvent.timestamp);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                if (sensor != null) {
                    SecurityLib.nativeOnAccuracyChanged(sensor.getType(), accuracy);
                }
            }
        }, null);
    }

    public static void init(final int id, Context context) {
        // Two calls made before the thread finishes both pass this check and start threads; the
        // re-check of initialized under initLock lets only the first one run nativeInit.
        if (libraryLoaded && !initialized) {
            initStarted = true;
            refreshProperties();
            appContext = context;
            // Native setup runs on a background thread; waiters are woken once it is done.
            new Thread() {
                @Override
                public void run() {
                    synchronized (SecurityLib.initLock) {
                        if (SecurityLib.initialized) {
                            return;
                        }
                        SecurityLib.initNative(id, SecurityLib.appContext);
                        SecurityLib.initialized = true;
                        // Wakes every caller blocked in awaitReady; initialized is set first, so
                        // they see it on waking.
                        SecurityLib.initLock.notifyAll();
                    }
                    // Runs outside the lock, once per thread that performed the init, after
                    // waiters are released.
                    SecurityLib.attachContext(SecurityLib.appContext);
                }
            }.start();
        }
    }

    public static void onHttpEvent(String event, HashMap map1, HashMap map2, HashMap map3) {
        if (isReady()) {
            // Refreshes provider properties before forwarding; unlike the activity, UI, push and
            // track events, exceptions from native code here reach the caller.
            refreshProperties();
            nativeOnHttpEvent(event, map1, map2, map3);
        }
    }

    public static void onActivityEvent(String value1, String value2, String value3, String value4, int code) {
        if (isReady()) {
            try {
                nativeOnActivityEvent(value1, value2, value3, value4, code);
            } catch (Exception ignored) {
            }
        }
    }

    public static void onUIEvent(int type, String value1, String value2, String value3, String value4, int number1, int number2, int number3, int number4) {
        if (isReady()) {
            try {
                nativeOnUIEvent(type, value1, value2, value3, value4, number1, number2, number3, number4);
            } catch (Exception ignored) {
            }
        }
    }

    public static void onPushEvent(String message) {
        if (isReady()) {
            try {
                nativeOnPushEvent(message);
            } catch (Exception ignored) {
            }
        }
    }

    public static void onTrackEvent(String event, JSONObject data) {
        // Passing false means this never waits for a pending init, so track events sent before it
        // completes are dropped.
        if (awaitReady(false)) {
            try {
                nativeOnTrackEvent(event, data);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null bundles and null values are skipped, and nested bundles are stored as their map's
     * toString: a key "a" holding a bundle with b=1 becomes "a" -> "{b=1}". Any exception ends the
     * walk and returns the entries collected so far.
     */
    private static HashMap<String, String> bundleToMap(Bundle bundle) {
        HashMap<String, String> map = new HashMap<>();
        if (bundle != null) {
            try {
                Set<String> keySet = bundle.keySet();
                if (keySet != null) {
                    if (keySet.size() > 0) {
                        for (String key : keySet) {
                            Object value = bundle.get(key);
                            if (value != null) {
                                if (value instanceof Bundle) {
                                    map.put(key, bundleToMap((Bundle) value).toString());
                                } else {
                                    map.put(key, value.toString());
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    public static void onLocationUpdate(Location location) {
        // A null location is dropped.
        if (isReady() && location != null) {
            nativeOnLocationUpdate2(location);
        }
    }

    public static void onLocationStatusChanged(String provider, int statusCode, Bundle extras) {
        if (isReady()) {
            nativeOnLocationStatusChanged(provider, statusCode, bundleToMap(extras));
        }
    }

    public static void onProviderEnabled(String provider, boolean enabled) {
        if (isReady()) {
            nativeOnProviderEnabled(provider, enabled);
        }
    }

    public static void setUserAccount(String value1, String value2, String value3) {
        // Sent straight to native code with no readiness check, but only if the library loaded.
        if (libraryLoaded) {
            nativeSetUserAccount(value1, value2, value3);
        }
    }

    public static void setUserData(String value1, String value2) {
        // Like setUserAccount, this skips the readiness check, so it can reach native code before
        // init completes.
        if (libraryLoaded) {
            nativeSetUserData(value1, value2);
        }
    }

    /** init under the name SecurityInitializer calls (as SecuritySdk). */
    public static void initialize(int appId, Context context) {
        init(appId, context);
    }

    /** A key and value for the SDK's events, passed on as user data. */
    public static void setTag(String key, String value) {
        setUserData(key, value);
    }

    /**
     * Stand-in: the SDK signs requests in its native library, which this build does not have and
     * whose signing call SecurityLib does not declare; the headers come back unsigned, as given.
     */
    public static Map<String, String> buildSignedHeaders(String url, HashMap<String, String> params,
            HashMap<String, String> headers) {
        return headers;
    }

    // Pulls the provider's properties at most once a minute.
    private static void refreshProperties() {
        if (propertyProvider != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // With lastPropertyUpdate at 0, the first call always pulls. A call 30 seconds later
            // skips, and one 61 seconds after the pull pulls again. Nothing happens while
            // propertyProvider is null, as the static block leaves it.
            if (currentTimeMillis - lastPropertyUpdate > 60000) {
                lastPropertyUpdate = currentTimeMillis;
                setGlobalProperties(propertyProvider.getProperties());
            }
        }
    }

    public static void setGlobalProperties(Map<String, String> map) {
        synchronized (SecurityLib.class) {
            // Null maps and maps equal to the stored one are ignored, so native code is called
            // only on a change. The copy keeps later edits to the caller's map out of the next
            // comparison. keys[i] and values[i] come from the same entry, so the two arrays stay
            // paired.
            if (map != null) {
                if (!map.equals(globalProperties)) {
                    globalProperties = new HashMap(map);
                    String[] keys = new String[globalProperties.size()];
                    String[] values = new String[globalProperties.size()];
                    int i = 0;
                    for (Map.Entry entry : globalProperties.entrySet()) {
                        keys[i] = (String) entry.getKey();
                        values[i] = (String) entry.getValue();
                        i++;
                    }
                    nativeSetGlobalProperties(keys, values);
                }
            }
        }
    }

    private static boolean isReady() {
        return awaitReady(true);
    }

    // When blocking, waits up to one second for the background init to finish.
    private static boolean awaitReady(boolean blocking) {
        // wait(1000) returns on notifyAll, on timeout or spuriously, and the status check below
        // decides in each case. A timed-out wait returns false because status is still
        // initialState. Interruptions are swallowed and treated the same way.
        if (!initialized && blocking && initStarted) {
            synchronized (initLock) {
                if (!initialized) {
                    try {
                        initLock.wait(1000);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
        if (status == okState) {
            return true;
        }
        return false;
    }

    private static void onAttach(Context context) {
    }

    private static native void nativeOnAccuracyChanged(int sensorType, int accuracy);

    private static native int nativeInit(int id, Context context, SensorEventListener sensorListener, LocationListener locationListener);

    private static native void nativeOnActivityEvent(String value1, String value2, String value3, String value4, int code);

    private static native void nativeOnHttpEvent(String event, HashMap map1, HashMap map2, HashMap map3);

    private static native void nativeOnLocationStatusChanged(String provider, int statusCode, HashMap<String, String> extras);

    private static native void nativeOnLocationUpdate2(Location location);

    private static native void nativeOnProviderEnabled(String provider, boolean enabled);

    private static native void nativeOnPushEvent(String message);

    private static native void nativeOnSensorChanged(int sensorType, float[] values, int accuracy, long timestamp);

    private static native void nativeOnTrackEvent(String event, JSONObject data);

    private static native void nativeOnUIEvent(int type, String value1, String value2, String value3, String value4, int number1, int number2, int number3, int number4);

    private static native void nativeSetAppId(int appId);

    private static native void nativeSetGlobalProperties(String[] keys, String[] values);

    private static native void nativeSetUserAccount(String value1, String value2, String value3);

    private static native void nativeSetUserData(String value1, String value2);

    static {
        try {
            // Throwable is caught because a missing library raises UnsatisfiedLinkError, an Error
            // that catching Exception would miss. This block runs after the field initializers, so
            // its assignments override them.
            System.loadLibrary("of8b21");
        } catch (Throwable ignored) {
            libraryLoaded = false;
            status = errorState;
        }
        propertyProvider = null;
        lastPropertyUpdate = 0;
        globalProperties = null;
    }
}
