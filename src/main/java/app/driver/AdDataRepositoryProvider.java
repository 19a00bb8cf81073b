/*
 * Dagger factory that builds a new AdRepositoryImpl on each get, taking the remote source and the
 * cache source from their Providers at that moment, so nothing is resolved early.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdDataRepositoryProvider implements Factory {
    private final Provider<AdCacheSource> adSourceProvider;
    private final Provider<AdDataRemoteSource> dataSourceProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public AdDataRepositoryProvider(Provider<AdDataRemoteSource> provider, Provider<AdCacheSource> provider2) {
        this.dataSourceProvider = provider;
        this.adSourceProvider = provider2;
    }

    /**
     * The static create and provideRepository let callers build the factory or the repository
     * without an existing instance.
     */
    public static AdDataRepositoryProvider create(Provider<AdDataRemoteSource> provider, Provider<AdCacheSource> provider2) {
        return new AdDataRepositoryProvider(provider, provider2);
    }

    public static AdRepositoryImpl provideRepository(AdDataRemoteSource adDataRemoteSource, AdCacheSource adCacheSource) {
        return new AdRepositoryImpl(adDataRemoteSource, adCacheSource);
    }

    public AdRepositoryImpl createRepository() {
        // The remote source goes first and the cache source second, matching the AdRepositoryImpl
        // constructor; both Providers are asked again on every call.
        return provideRepository(this.dataSourceProvider.get(), this.adSourceProvider.get());
    }
}
