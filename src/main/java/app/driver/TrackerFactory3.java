package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new WebLinkInfoSerializer around the DriverLogger from the provider on each get().
 */
public final class TrackerFactory3 implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        return createTracker();
    }

    public TrackerFactory3(Provider<DriverLogger> provider) {
        this.appLoggerProvider = provider;
    }

    public WebLinkInfoSerializer createTracker() {
        return newTracker(this.appLoggerProvider.get());
    }

    public static TrackerFactory3 create(Provider<DriverLogger> provider) {
        return new TrackerFactory3(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static WebLinkInfoSerializer newTracker(DriverLogger appLogger5) {
        return new WebLinkInfoSerializer(appLogger5);
    }
}
