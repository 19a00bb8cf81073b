/*
 * Builds a LocalOrderFilterRepository from a LocalOrderFilter DataStore and a FilterSerializer.
 * The serializer goes to the repository as its own argument, next to the store. create only holds
 * the providers; each get() resolves both and passes them to newInstance.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import javax.inject.Provider;

import dagger.internal.Factory;

import com.garterio.global.driver.local.filter.LocalOrderFilter;

public final class FilterStoreFactory implements Factory {
    /**
     * Read on every get(), so whether repositories share one store depends on this provider's
     * scope.
     */
    private final Provider<DataStore<LocalOrderFilter>> storeProvider;
    private final Provider<FilterSerializer> serializerProvider;

    public FilterStoreFactory(Provider<DataStore<LocalOrderFilter>> storeProvider, Provider<FilterSerializer> serializerProvider) {
        this.storeProvider = storeProvider;
        this.serializerProvider = serializerProvider;
    }

    public LocalOrderFilterRepository createRepository() {
        // Store before serializer, matching newInstance and the repository constructor.
        return newInstance(storeProvider.get(), serializerProvider.get());
    }

    public static FilterStoreFactory create(Provider<DataStore<LocalOrderFilter>> storeProvider, Provider<FilterSerializer> serializerProvider) {
        return new FilterStoreFactory(storeProvider, serializerProvider);
    }

    public static LocalOrderFilterRepository newInstance(DataStore<LocalOrderFilter> store, FilterSerializer serializer) {
        return new LocalOrderFilterRepository(store, serializer);
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
