package app.driver;

import android.content.Context;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a SensorsAnalyticsInitializer from the Context and the Logger5, creating a new instance
 * each get().
 */
public final class ContextTrackerFactory implements lqh {
    private final lty<Context> contextProvider;
    private final lty<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createContextTracker();
    }

    public ContextTrackerFactory(lty<Context> provider, lty<Logger5> provider2) {
        this.contextProvider = provider;
        this.appLoggerProvider = provider2;
    }

    public SensorsAnalyticsInitializer createContextTracker() {
        return newContextTracker(this.contextProvider.get(), this.appLoggerProvider.get());
    }

    public static ContextTrackerFactory create(lty<Context> provider, lty<Logger5> provider2) {
        return new ContextTrackerFactory(provider, provider2);
    }

    /**
     * Static form with context first, then logger.
     */
    public static SensorsAnalyticsInitializer newContextTracker(Context context, Logger5 appLogger5) {
        return new SensorsAnalyticsInitializer(context, appLogger5);
    }
}
