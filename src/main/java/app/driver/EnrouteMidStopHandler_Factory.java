package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EnrouteMidStopHandler from the geofence handler, the enroute stop updater and a DriverLogger.
 */
public final class EnrouteMidStopHandler_Factory implements Factory {
    private final Provider<GeofenceHandler> geofenceProvider;

    private final Provider<EnrouteStopUpdater> controllerProvider;

    private final Provider<DriverLogger> repositoryProvider;

    public EnrouteMidStopHandler_Factory(Provider<GeofenceHandler> geofenceProvider,
                             Provider<EnrouteStopUpdater> controllerProvider,
                             Provider<DriverLogger> repositoryProvider) {
        this.geofenceProvider = geofenceProvider;
        this.controllerProvider = controllerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EnrouteMidStopHandler get() {
        // Resolves all three providers on every call.
        return newInstance(geofenceProvider.get(), controllerProvider.get(), repositoryProvider
                .get());
    }

    public static EnrouteMidStopHandler_Factory create(Provider<GeofenceHandler> geofenceProvider,
                                           Provider<EnrouteStopUpdater> controllerProvider,
                                           Provider<DriverLogger> repositoryProvider) {
        return new EnrouteMidStopHandler_Factory(geofenceProvider, controllerProvider, repositoryProvider);
    }

    /**
     * The EnrouteStopUpdater comes from ControllerFactory; DriverLogger fills the podRepository slot.
     */
    public static EnrouteMidStopHandler newInstance(GeofenceHandler geofenceManager,
                                                    EnrouteStopUpdater controllerInteractor,
                                                    DriverLogger podRepository) {
        return new EnrouteMidStopHandler(geofenceManager, controllerInteractor, podRepository);
    }
}
