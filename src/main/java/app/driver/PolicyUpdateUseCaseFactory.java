/*
 * Dagger factory that builds a CacheExpiryChecker from a CommonConfigStore, a TimeProvider and a
 * DriverLogger. get forwards to create, which resolves all three providers on every call, in
 * constructor order, and passes them to the static provide. of and provide let hand-written code
 * build the factory or the checker without Dagger.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PolicyUpdateUseCaseFactory implements Factory {
    private final Provider<CommonConfigStore> settingsStoreProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<DriverLogger> loggerProvider;

    @Override
    public Object get() {
        return create();
    }

    public PolicyUpdateUseCaseFactory(Provider<CommonConfigStore> settingsStoreProvider, Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.loggerProvider = loggerProvider;
    }

    public CacheExpiryChecker create() {
        // Builds a new checker per call; whether the store, clock or logger is shared depends on
        // how each provider is scoped.
        return provide(settingsStoreProvider.get(), timeProviderProvider.get(), loggerProvider.get());
    }

    public static PolicyUpdateUseCaseFactory of(Provider<CommonConfigStore> settingsStoreProvider, Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
        return new PolicyUpdateUseCaseFactory(settingsStoreProvider, timeProviderProvider, loggerProvider);
    }

    public static CacheExpiryChecker provide(CommonConfigStore settingsStore2, TimeProvider timeProvider, DriverLogger logger5) {
        return new CacheExpiryChecker(settingsStore2, timeProvider, logger5);
    }

}
