/*
 * Dagger factory plumbing: get() calls createLoggerHolder(), which takes the current DriverLogger
 * from its provider and wraps it through the static newLoggerHolder(). create() builds the factory
 * from a provider.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new SensorTracker wrapping the DriverLogger from the provider on each get().
 */
public final class LoggerHolderFactory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public LoggerHolderFactory(Provider<DriverLogger> provider) {
        this.appLoggerProvider = provider;
    }

    public SensorTracker createLoggerHolder() {
        // The provider is asked on every call, so repeated get() calls create separate
        // SensorTracker objects.
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static LoggerHolderFactory create(Provider<DriverLogger> provider) {
        return new LoggerHolderFactory(provider);
    }

    public static SensorTracker newLoggerHolder(DriverLogger appLogger5) {
        return new SensorTracker(appLogger5);
    }
}
