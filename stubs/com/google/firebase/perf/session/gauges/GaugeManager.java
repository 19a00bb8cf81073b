// Stand-in for Firebase Performance Monitoring's GaugeManager, which the registry does not serve: the shared
// instance that a trace is built with; it does no work.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
