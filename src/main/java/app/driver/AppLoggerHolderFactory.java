package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Returns a fresh VehicleChangeInfoSerializer wrapping the Logger5 instance taken from the
 * provider at each get().
 */
public final class AppLoggerHolderFactory implements lqh {
    private final lty<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public AppLoggerHolderFactory(lty<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public VehicleChangeInfoSerializer createLoggerHolder() {
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static AppLoggerHolderFactory create(lty<Logger5> provider) {
        return new AppLoggerHolderFactory(provider);
    }

    /**
     * Static form that takes the logger directly rather than through a provider.
     */
    public static VehicleChangeInfoSerializer newLoggerHolder(Logger5 appLogger5) {
        return new VehicleChangeInfoSerializer(appLogger5);
    }
}
