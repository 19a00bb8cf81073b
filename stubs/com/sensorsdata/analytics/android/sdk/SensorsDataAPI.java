// Stand-in for the Sensors Data analytics SDK, which the registry does not serve. Analytics is not
// rebuilt here: nothing is stored or sent. A tracked event is only handed to the callback that the
// app set, as the app's own observer of its events.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Set;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataTrackEventCallBack trackEventCallBack;

    public enum AutoTrackEventType {
        APP_START,
        APP_END
    }

    public enum DebugMode {
        DEBUG_OFF
    }

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataTrackEventCallBack callBack = trackEventCallBack;
        if (callBack != null) {
            callBack.onTrackEvent(eventName, properties);
        }
    }

    public void identify(String distinctId) {
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void trackInstallation(String eventName) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
    }

    public void setDebugMode(DebugMode debugMode) {
    }

    public void showUpX5WebView(Object webView, boolean enableVerify) {
    }

    public void profileSet(String property, Object value) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profileIncrement(String property, Number value) {
    }

    public void profileAppend(String property, Set<String> values) {
    }
}
