package app.driver;

import dagger.internal.Factory;

import com.garterio.global.driver.local.inbox.LocalInboxLatestId;

/**
 * Builds InboxIdRepositoryImpl over the LocalInboxLatestId store, asking the store provider again
 * on every get.
 */
public final class InboxStoreFactory implements Factory {
    private final DependencyProvider<PersistentStore<LocalInboxLatestId>> storeProvider;

    public InboxStoreFactory(DependencyProvider<PersistentStore<LocalInboxLatestId>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public InboxIdRepositoryImpl createRepository() {
        return newInstance(storeProvider.get());
    }

    public static InboxStoreFactory create(DependencyProvider<PersistentStore<LocalInboxLatestId>> storeProvider) {
        return new InboxStoreFactory(storeProvider);
    }

    public static InboxIdRepositoryImpl newInstance(PersistentStore<LocalInboxLatestId> store) {
        return new InboxIdRepositoryImpl(store);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
