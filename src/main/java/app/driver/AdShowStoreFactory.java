/*
 * Builds a LocalAdShowRepository over a LocalAdShow DataStore for injection. create only captures
 * the provider; each get() asks it for the store at that moment and hands it to newInstance, which
 * callers holding a store can also use directly.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.ad.LocalAdShow;

public final class AdShowStoreFactory implements Factory {
    /**
     * Read on every get(), so whether repositories share one store depends on how this provider is
     * scoped.
     */
    private final Provider<DataStore<LocalAdShow>> storeProvider;

    public AdShowStoreFactory(Provider<DataStore<LocalAdShow>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public LocalAdShowRepository createRepository() {
        return newInstance(storeProvider.get());
    }

    public static AdShowStoreFactory create(Provider<DataStore<LocalAdShow>> storeProvider) {
        return new AdShowStoreFactory(storeProvider);
    }

    public static LocalAdShowRepository newInstance(DataStore<LocalAdShow> store) {
        return new LocalAdShowRepository(store);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
