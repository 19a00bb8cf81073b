/*
 * Provider plumbing for SensorsAnalyticsInitializer: get() calls createContextTracker(), which
 * reads one value from each of the two providers and forwards them to the static
 * newContextTracker(). create() is the static way to construct the factory.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SensorsAnalyticsInitializer from the Context and the DriverLogger, creating a new instance
 * each get().
 */
public final class ContextTrackerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        return createContextTracker();
    }

    public ContextTrackerFactory(Provider<Context> provider, Provider<DriverLogger> provider2) {
        this.contextProvider = provider;
        this.appLoggerProvider = provider2;
    }

    public SensorsAnalyticsInitializer createContextTracker() {
        // Context is resolved before DriverLogger, and both are fetched fresh from their providers
        // on each call.
        return newContextTracker(this.contextProvider.get(), this.appLoggerProvider.get());
    }

    public static ContextTrackerFactory create(Provider<Context> provider, Provider<DriverLogger> provider2) {
        return new ContextTrackerFactory(provider, provider2);
    }

    public static SensorsAnalyticsInitializer newContextTracker(Context context, DriverLogger appLogger5) {
        return new SensorsAnalyticsInitializer(context, appLogger5);
    }
}
