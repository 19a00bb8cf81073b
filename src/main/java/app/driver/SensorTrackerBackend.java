package app.driver;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Tracker for events and user properties. sendEvent is a suspend function exposed to Java, so
 * callers pass a Continuation and receive an Object back.
 */
public interface SensorTrackerBackend {
    void flush();

    void setBoolean(String key, boolean value);

    void setEnabled(boolean isEnabled);

    void setFlag(Object obj, boolean value);

    void setNumber(String key, Number value);

    void setScreen(String screen);

    void setSet(String key, Set<String> value);

    void setUserProperties(Map<String, ? extends Object> userProperties);

    void setUserProperty(String key, String value);

    Object sendEvent(EventSource eventSource, Continuation<? super Unit> continuation);
}
