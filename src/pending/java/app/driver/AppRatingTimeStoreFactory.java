package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds AppRatingTimeStore over the preferences store; the store provider is consulted on every
 * get.
 */
public final class AppRatingTimeStoreFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;

    public AppRatingTimeStoreFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public AppRatingTimeStore createStore() {
        return newInstance(storeProvider.get());
    }

    public static AppRatingTimeStoreFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        return new AppRatingTimeStoreFactory(storeProvider);
    }

    public static AppRatingTimeStore newInstance(PersistentStore<StoredPreferences> store) {
        return new AppRatingTimeStore(store);
    }

    @Override
    public Object get() {
        return createStore();
    }
}
