package app.driver;

import android.app.Application;

/**
 * Starts the Paladin engine's settings for the app: the application context, the tracker that
 * reports the engine's errors, timings and events, and the debug flag (every build but production).
 * The JS engine itself starts on the first Paladin page.
 */
public class PaladinInitializer {
    private final Application application;
    private final PaladinRouteHandler routeHandler;
    private final EngineTracker tracker;
    private final boolean isPrd;

    public PaladinInitializer(Application application, PaladinRouteHandler routeHandler, EngineTracker tracker, Boolean isPrd) {
        this.application = application;
        this.routeHandler = routeHandler;
        this.tracker = tracker;
        this.isPrd = Boolean.TRUE.equals(isPrd);
    }

    public void start() {
        AppContext.getInstance().init(application, tracker, !isPrd, isPrd ? "prd" : "dev");
    }
}
