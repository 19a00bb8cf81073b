/*
 * Dagger factory that builds a new DriverAccountCachePolicy on every get() call from a
 * DriverAccountDataSource and a TimeoutCheck, both pulled from their providers at that moment.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ConfigSourceProvider implements Factory {
    /**
     * Holds the TimeoutCheck provider despite its name; it is the constructor's second argument.
     */
    private final Provider<TimeoutCheck> dependencyProvider;
    private final Provider<DriverAccountDataSource> source;

    public ConfigSourceProvider(Provider<DriverAccountDataSource> provider, Provider<TimeoutCheck> provider2) {
        this.source = provider;
        this.dependencyProvider = provider2;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Calls source.get() before dependencyProvider.get(), matching the DriverAccountCachePolicy
     * argument order of data source, then timeout check.
     */
    public DriverAccountCachePolicy provide() {
        return newInstance(this.source.get(), this.dependencyProvider.get());
    }

    public static ConfigSourceProvider create(Provider<DriverAccountDataSource> provider, Provider<TimeoutCheck> provider2) {
        return new ConfigSourceProvider(provider, provider2);
    }

    public static DriverAccountCachePolicy newInstance(DriverAccountDataSource configSource2, TimeoutCheck timeoutCheck) {
        return new DriverAccountCachePolicy(configSource2, timeoutCheck);
    }
}
