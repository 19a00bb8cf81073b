package app.driver;

import java.util.Map;

/**
 * GNet 事件上报接口。
 */
public interface GNetEventReporter {

    /**
     * value is a single string; use reportEventWithParams for key-value data.
     */
    void reportEvent(String tag, String value);

    void reportEventWithParams(String tag, Map<String, String> params);

    void reportError(String tag, String info);
}
