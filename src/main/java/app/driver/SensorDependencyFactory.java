package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Each get() builds a new NavigationTracker from the current provider values.
 */
public final class SensorDependencyFactory implements lqh {
    private final lty<EventSink> sensorTrackHandlerProvider;

    private final lty<IntentHelper> helperProvider;

    public SensorDependencyFactory(lty<EventSink> sensorTrackHandlerProvider, lty<IntentHelper> helperProvider) {
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return provideTracker();
    }

    public NavigationTracker provideTracker() {
        // Both providers are read on every call and nothing is cached here.
        return newInstance(sensorTrackHandlerProvider.get(), helperProvider.get());
    }

    public static SensorDependencyFactory create(lty<EventSink> sensorTrackHandlerProvider, lty<IntentHelper> helperProvider) {
        return new SensorDependencyFactory(sensorTrackHandlerProvider, helperProvider);
    }

    /**
     * Static path for building a tracker without going through the providers.
     */
    public static NavigationTracker newInstance(EventSink sensorTrackHandler, IntentHelper helper) {
        return new NavigationTracker(sensorTrackHandler, helper);
    }

}
