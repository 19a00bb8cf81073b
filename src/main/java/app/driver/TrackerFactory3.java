package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new WebLinkInfoSerializer around the Logger5 from the provider on each get().
 */
public final class TrackerFactory3 implements Factory {
    private final Provider<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createTracker();
    }

    public TrackerFactory3(Provider<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public WebLinkInfoSerializer createTracker() {
        return newTracker(this.appLoggerProvider.get());
    }

    public static TrackerFactory3 create(Provider<Logger5> provider) {
        return new TrackerFactory3(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static WebLinkInfoSerializer newTracker(Logger5 appLogger5) {
        return new WebLinkInfoSerializer(appLogger5);
    }
}
