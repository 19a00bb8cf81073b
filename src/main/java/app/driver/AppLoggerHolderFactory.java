package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a fresh VehicleChangeInfoSerializer wrapping the Logger5 instance taken from the
 * provider at each get().
 */
public final class AppLoggerHolderFactory implements Factory {
    private final Provider<Logger5> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public AppLoggerHolderFactory(Provider<Logger5> provider) {
        this.appLoggerProvider = provider;
    }

    public VehicleChangeInfoSerializer createLoggerHolder() {
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static AppLoggerHolderFactory create(Provider<Logger5> provider) {
        return new AppLoggerHolderFactory(provider);
    }

    /**
     * Static form that takes the logger directly rather than through a provider.
     */
    public static VehicleChangeInfoSerializer newLoggerHolder(Logger5 appLogger5) {
        return new VehicleChangeInfoSerializer(appLogger5);
    }
}
