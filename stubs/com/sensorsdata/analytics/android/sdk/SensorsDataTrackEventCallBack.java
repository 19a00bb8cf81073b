// Stand-in for the Sensors Data analytics SDK, which the registry does not serve: told of each
// tracked event; its answer is not used, since nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject properties);
}
