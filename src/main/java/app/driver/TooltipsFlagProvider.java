/*
 * Produces DriverTooltipRepository objects over a DataStore of LocalDriverProfileTooltipsFlag for
 * Dagger's Factory interface. get() delegates to createStore(), which resolves the DataStore on
 * every call and passes it to the static createStoreFrom(). The factory-building helper is named
 * create() here.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag;

public final class TooltipsFlagProvider implements Factory {
    private final Provider<DataStore<LocalDriverProfileTooltipsFlag>> store;

    public TooltipsFlagProvider(Provider<DataStore<LocalDriverProfileTooltipsFlag>> dataStoreProvider) {
        this.store = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public DriverTooltipRepository createStore() {
        // A new repository is built per call around whatever DataStore the provider returns.
        return createStoreFrom(store.get());
    }

    public static TooltipsFlagProvider create(Provider<DataStore<LocalDriverProfileTooltipsFlag>> dataStoreProvider) {
        return new TooltipsFlagProvider(dataStoreProvider);
    }

    public static DriverTooltipRepository createStoreFrom(DataStore<LocalDriverProfileTooltipsFlag> dataStore) {
        return new DriverTooltipRepository(dataStore);
    }
}
