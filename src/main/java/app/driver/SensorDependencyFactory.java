/*
 * Builds a NavigationTracker from an event sink and an intent helper held as providers. get
 * delegates to provideTracker, which reads both providers on every call and passes them to
 * newInstance, so each call returns a new tracker. create is the static counterpart of the
 * constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SensorDependencyFactory implements Factory {
    private final Provider<EventSink> sensorTrackHandlerProvider;

    private final Provider<IntentHelper> helperProvider;

    public SensorDependencyFactory(Provider<EventSink> sensorTrackHandlerProvider, Provider<IntentHelper> helperProvider) {
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return provideTracker();
    }

    public NavigationTracker provideTracker() {
        return newInstance(sensorTrackHandlerProvider.get(), helperProvider.get());
    }

    public static SensorDependencyFactory create(Provider<EventSink> sensorTrackHandlerProvider, Provider<IntentHelper> helperProvider) {
        return new SensorDependencyFactory(sensorTrackHandlerProvider, helperProvider);
    }

    public static NavigationTracker newInstance(EventSink sensorTrackHandler, IntentHelper helper) {
        return new NavigationTracker(sensorTrackHandler, helper);
    }

}
