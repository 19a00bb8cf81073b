// Stand-in for Firebase Performance Monitoring's trace, which the registry does not serve: it keeps
// its attributes and the clock's times at start and stop; nothing is sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Clock clock;
    private final Map<String, String> attributes = new HashMap<>();
    private Timer startTime;
    private Timer endTime;

    public Trace(String name, TransportManager transportManager, Clock clock, AppStateMonitor appStateMonitor,
                 GaugeManager gaugeManager) {
        this.name = name;
        this.clock = clock;
    }

    public static Trace create(String name) {
        return new Trace(name, TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(),
                GaugeManager.getInstance());
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void start() {
        startTime = clock.getTime();
    }

    public void stop() {
        endTime = clock.getTime();
    }
}
