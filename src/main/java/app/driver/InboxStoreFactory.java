/*
 * Builds an InboxIdRepositoryImpl over a LocalInboxLatestId DataStore. create keeps the provider;
 * each get() resolves it at that moment and passes the store to newInstance, which callers with a
 * store can use directly.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import com.garterio.global.driver.local.inbox.LocalInboxLatestId;

public final class InboxStoreFactory implements Factory {
    /**
     * Fetched per get(), so sharing of the store is decided by the provider's scope.
     */
    private final Provider<DataStore<LocalInboxLatestId>> storeProvider;

    public InboxStoreFactory(Provider<DataStore<LocalInboxLatestId>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public InboxIdRepositoryImpl createRepository() {
        return newInstance(storeProvider.get());
    }

    public static InboxStoreFactory create(Provider<DataStore<LocalInboxLatestId>> storeProvider) {
        return new InboxStoreFactory(storeProvider);
    }

    public static InboxIdRepositoryImpl newInstance(DataStore<LocalInboxLatestId> store) {
        return new InboxIdRepositoryImpl(store);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
