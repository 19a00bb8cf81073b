package com.lantatra.sdk.core;

import org.json.JSONObject;

import app.driver.PaladinHost;
import com.lantatra.jsruntime.common.jsvalue.JSValue;
import java.util.HashMap;

/**
 * Stand-in: the bridge from a Paladin host to the page script running in the Paladin JS engine.
 * The JS engine (jsruntime) is not rebuilt in this build, so no script runs: binding a page
 * remembers nothing, a dispatched event returns no value (the host then lays out an empty model),
 * and callbacks to the script are dropped.
 */
public final class PLDJSVCDispatcher {

    private PLDJSVCDispatcher() {
    }

    /**
     * How a callback to the script ends: SuccessComplete closes the callback id, Action keeps it
     * open for more calls.
     */
    public enum PLDBridgeStatus {
        PLDBridgeStatusSuccessComplete,
        PLDBridgeStatusAction
    }

    public static void bind(PaladinHost host, String pageId, HashMap<String, Object> routeCache, JSONObject nativeState) {
    }

    public static JSValue dispatch(PaladinHost host, String method, JSONObject option) {
        return null;
    }

    public static void dispatchCallback(PaladinHost host, String callbackId, JSONObject data, PLDBridgeStatus status) {
    }
}
