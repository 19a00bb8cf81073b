// Stand-in for Firebase Performance Monitoring, which the registry does not serve. Monitoring is not
// rebuilt here: traces take their times from a clock and nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private FirebasePerformance() {
    }

    /** A trace of this name, already started. */
    public static Trace startTrace(String name) {
        Trace trace = Trace.create(name);
        trace.start();
        return trace;
    }
}
