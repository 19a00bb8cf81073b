/*
 * Dagger factory that builds a VehicleChangeInfoSerializer from a single DriverLogger. Calls run
 * get() to createLoggerHolder() to the static newLoggerHolder(), and create() is the static way to
 * build the factory from a provider.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a fresh VehicleChangeInfoSerializer wrapping the DriverLogger instance taken from the
 * provider at each get().
 */
public final class AppLoggerHolderFactory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        return createLoggerHolder();
    }

    public AppLoggerHolderFactory(Provider<DriverLogger> provider) {
        this.appLoggerProvider = provider;
    }

    public VehicleChangeInfoSerializer createLoggerHolder() {
        // The provider is queried on every call, so whether serializers share one DriverLogger
        // depends on how that provider is scoped.
        return newLoggerHolder(this.appLoggerProvider.get());
    }

    public static AppLoggerHolderFactory create(Provider<DriverLogger> provider) {
        return new AppLoggerHolderFactory(provider);
    }

    /**
     * Static entry point that bypasses providers entirely, usable when a DriverLogger is already
     * at hand.
     */
    public static VehicleChangeInfoSerializer newLoggerHolder(DriverLogger appLogger5) {
        return new VehicleChangeInfoSerializer(appLogger5);
    }
}
