/*
 * Dagger factory that builds a VehicleChangeReminderRepository over a DataStore of
 * LocalVehicleChangeInfo. get() calls createChangeHandler(), which resolves the store provider and
 * passes the store to the static newChangeHandler().
 */
package app.driver;

import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleChangeFactory implements Factory {
    private final Provider<DataStore<LocalVehicleChangeInfo>> changeInfoProvider;

    @Override
    public Object get() {
        return createChangeHandler();
    }

    public VehicleChangeFactory(Provider<DataStore<LocalVehicleChangeInfo>> provider) {
        this.changeInfoProvider = provider;
    }

    public VehicleChangeReminderRepository createChangeHandler() {
        // A new repository is created on each call. Repositories share the same underlying store
        // only if the DataStore provider is scoped.
        return newChangeHandler(this.changeInfoProvider.get());
    }

    public static VehicleChangeFactory create(Provider<DataStore<LocalVehicleChangeInfo>> provider) {
        return new VehicleChangeFactory(provider);
    }

    /**
     * Static entry point for building the repository directly from an existing DataStore.
     */
    public static VehicleChangeReminderRepository newChangeHandler(DataStore<LocalVehicleChangeInfo> dataStore) {
        return new VehicleChangeReminderRepository(dataStore);
    }
}
