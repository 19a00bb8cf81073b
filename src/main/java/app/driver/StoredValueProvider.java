/*
 * Dagger factory that builds a new BannerRepository on each get from an AppStoreRatingSource and a
 * TimestampStore, both taken from their Providers at that moment.
 */
package app.driver;

import javax.inject.Provider;

public final class StoredValueProvider implements dagger.internal.Factory {
    private final Provider<AppStoreRatingSource> responseProvider;
    private final Provider<TimestampStore> timestampProvider;

    @Override
    public Object get() {
        return createStore();
    }

    public StoredValueProvider(Provider<AppStoreRatingSource> provider, Provider<TimestampStore> provider2) {
        this.responseProvider = provider;
        this.timestampProvider = provider2;
    }

    public static StoredValueProvider create(Provider<AppStoreRatingSource> provider, Provider<TimestampStore> provider2) {
        return new StoredValueProvider(provider, provider2);
    }

    public static BannerRepository provideStore(AppStoreRatingSource appStoreRatingSource, TimestampStore timestampStore) {
        // The argument order follows the BannerRepository constructor: the rating source first,
        // the timestamp store second.
        return new BannerRepository(appStoreRatingSource, timestampStore);
    }

    public BannerRepository createStore() {
        // Both Providers are asked on every call, so neither dependency is resolved before a
        // repository is requested.
        return provideStore(this.responseProvider.get(), this.timestampProvider.get());
    }
}
