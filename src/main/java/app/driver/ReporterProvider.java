/*
 * Dagger factory that builds a new CurrencyRepository per get() call from a cached currency config
 * store keyed by CurrencyParams, a DriverLogger and an AppCoroutineScope. It has the same shape as
 * the common config factory and differs only in the store's key and value types.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReporterProvider implements Factory {
    private final Provider<CacheResponseStore<CurrencyParams, CurrencyConfig>> requestSourceProvider;
    private final Provider<DriverLogger> loggerProvider;
    private final Provider<AppCoroutineScope> scopeProvider;

    public ReporterProvider(Provider<CacheResponseStore<CurrencyParams, CurrencyConfig>> provider, Provider<DriverLogger> provider2, Provider<AppCoroutineScope> provider3) {
        this.requestSourceProvider = provider;
        this.loggerProvider = provider2;
        this.scopeProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CurrencyRepository provide() {
        // Order matters: request source, logger, scope, which matches both this class's
        // constructor and the CurrencyRepository constructor.
        return newInstance(this.requestSourceProvider.get(), this.loggerProvider.get(), this.scopeProvider.get());
    }

    public static ReporterProvider create(Provider<CacheResponseStore<CurrencyParams, CurrencyConfig>> provider, Provider<DriverLogger> provider2, Provider<AppCoroutineScope> provider3) {
        return new ReporterProvider(provider, provider2, provider3);
    }

    /**
     * Builds the repository without Providers when all three parts are already resolved.
     */
    public static CurrencyRepository newInstance(CacheResponseStore<CurrencyParams, CurrencyConfig> requestSource, DriverLogger logger, AppCoroutineScope scope) {
        return new CurrencyRepository(requestSource, logger, scope);
    }
}
