package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Returns a new WebLinkInfoSerializer around the Logger5 from the provider on each get().
 */
public final class TrackerFactory3 implements lqh {
    private final lty<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createTracker();
    }

    public TrackerFactory3(lty<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public WebLinkInfoSerializer createTracker() {
        return newTracker(this.appLoggerProvider.get());
    }

    public static TrackerFactory3 create(lty<Logger5> provider) {
        return new TrackerFactory3(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static WebLinkInfoSerializer newTracker(Logger5 appLogger5) {
        return new WebLinkInfoSerializer(appLogger5);
    }
}
