// Stand-in for Firebase Performance Monitoring's TransportManager, which the registry does not serve: the shared
// instance that a trace is built with; it does no work.
package com.google.firebase.perf.transport;

public final class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();

    private TransportManager() {
    }

    public static TransportManager getInstance() {
        return INSTANCE;
    }
}
