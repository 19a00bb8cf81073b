// Stand-in for Firebase Performance Monitoring's timer, which the registry does not serve: one
// point in time since boot, in milliseconds.
package com.google.firebase.perf.util;

public final class Timer {
    private final long elapsedRealtimeMillis;

    private Timer(long elapsedRealtimeMillis) {
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public static Timer ofElapsedRealtime(long elapsedRealtimeMillis) {
        return new Timer(elapsedRealtimeMillis);
    }
}
