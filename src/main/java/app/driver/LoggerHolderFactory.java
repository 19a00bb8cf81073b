package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new SensorTracker wrapping the Logger5 from the provider on each get().
 */
public final class LoggerHolderFactory implements Factory {
    private final Provider<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public LoggerHolderFactory(Provider<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public SensorTracker createLoggerHolder() {
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static LoggerHolderFactory create(Provider<Logger5> provider) {
        return new LoggerHolderFactory(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static SensorTracker newLoggerHolder(Logger5 appLogger5) {
        return new SensorTracker(appLogger5);
    }
}
