// Stand-in for Firebase Performance Monitoring's clock, which the registry does not serve: the time
// since boot.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Clock {
    public Timer getTime() {
        return Timer.ofElapsedRealtime(SystemClock.elapsedRealtime());
    }
}
