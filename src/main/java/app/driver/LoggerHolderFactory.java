package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Returns a new SensorTracker wrapping the Logger5 from the provider on each get().
 */
public final class LoggerHolderFactory implements lqh {
    private final lty<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public LoggerHolderFactory(lty<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public SensorTracker createLoggerHolder() {
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static LoggerHolderFactory create(lty<Logger5> provider) {
        return new LoggerHolderFactory(provider);
    }

    /**
     * Static form that takes the logger directly.
     */
    public static SensorTracker newLoggerHolder(Logger5 appLogger5) {
        return new SensorTracker(appLogger5);
    }
}
