// Stand-in for the Sensors Data analytics SDK's start options, which the registry does not serve;
// nothing is sent, so the options are only taken.
package com.sensorsdata.analytics.android.sdk;

public final class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int eventTypes) {
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        return this;
    }
}
