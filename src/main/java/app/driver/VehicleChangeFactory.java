package app.driver;

import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo;

import app.driver.agc;
import app.driver.lqh;
import app.driver.lty;

/**
 * Produces a new VehicleChangeReminderRepository per get(), backed by the data store of
 * LocalVehicleChangeInfo supplied by the provider.
 */
public final class VehicleChangeFactory implements lqh {
    private final lty<agc<LocalVehicleChangeInfo>> changeInfoProvider;

    @Override
    public Object get() {
        return createChangeHandler();
    }

    public VehicleChangeFactory(lty<agc<LocalVehicleChangeInfo>> provider) {
        this.changeInfoProvider = provider;
    }

    public VehicleChangeReminderRepository createChangeHandler() {
        return newChangeHandler(this.changeInfoProvider.get());
    }

    public static VehicleChangeFactory create(lty<agc<LocalVehicleChangeInfo>> provider) {
        return new VehicleChangeFactory(provider);
    }

    /**
     * Used directly when the data store has already been resolved, which skips the provider
     * lookup.
     */
    public static VehicleChangeReminderRepository newChangeHandler(agc<LocalVehicleChangeInfo> dataStore) {
        return new VehicleChangeReminderRepository(dataStore);
    }
}
