// Stand-in for Firebase Performance Monitoring's AppStateMonitor, which the registry does not serve: the shared
// instance that a trace is built with; it does no work.
package com.google.firebase.perf.application;

public final class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}
