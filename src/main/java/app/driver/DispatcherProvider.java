/*
 * Dagger factory that builds a new CommonConfigRepository per get() call from a cached request
 * source for common config, a DriverLogger and an AppCoroutineScope. The fields are declared in a
 * different order from the constructor, but provide() passes them as request source, logger,
 * scope, which matches the repository constructor.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DispatcherProvider implements Factory {
    /**
     * Supplies the CacheResponseStore keyed by CommonConfigParams that yields
     * CommonConfigDataResponse values.
     */
    private final Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> requestSourceProvider;
    private final Provider<AppCoroutineScope> scopeProvider;
    private final Provider<DriverLogger> loggerProvider;

    public DispatcherProvider(Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> provider, Provider<DriverLogger> provider2, Provider<AppCoroutineScope> provider3) {
        this.requestSourceProvider = provider;
        this.loggerProvider = provider2;
        this.scopeProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CommonConfigRepository provide() {
        return newInstance(this.requestSourceProvider.get(), this.loggerProvider.get(), this.scopeProvider.get());
    }

    /**
     * Parameter order here must stay request source, logger, scope, because the constructor
     * assigns the providers by position.
     */
    public static DispatcherProvider create(Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> provider, Provider<DriverLogger> provider2, Provider<AppCoroutineScope> provider3) {
        return new DispatcherProvider(provider, provider2, provider3);
    }

    public static CommonConfigRepository newInstance(CacheResponseStore<CommonConfigParams, CommonConfigDataResponse> requestSource, DriverLogger logger, AppCoroutineScope scope) {
        return new CommonConfigRepository(requestSource, logger, scope);
    }
}
