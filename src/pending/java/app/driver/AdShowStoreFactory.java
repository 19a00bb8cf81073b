package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.global.driver.local.ad.LocalAdShow;

/**
 * Builds LocalAdShowRepository over the LocalAdShow store, fetching the store from its provider on
 * each get.
 */
public final class AdShowStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<LocalAdShow>> storeProvider;

    public AdShowStoreFactory(DependencyProvider<PersistentStore<LocalAdShow>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public LocalAdShowRepository createRepository() {
        return newInstance(storeProvider.get());
    }

    public static AdShowStoreFactory create(DependencyProvider<PersistentStore<LocalAdShow>> storeProvider) {
        return new AdShowStoreFactory(storeProvider);
    }

    public static LocalAdShowRepository newInstance(PersistentStore<LocalAdShow> store) {
        return new LocalAdShowRepository(store);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
