package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds EnrouteMidStopHandler from the geofence handler, the enroute stop updater and a Logger5.
 */
public final class PresenterFactory2 implements lqh {
    private final lty<GeofenceHandler> geofenceProvider;

    private final lty<EnrouteStopUpdater> controllerProvider;

    private final lty<Logger5> repositoryProvider;

    public PresenterFactory2(lty<GeofenceHandler> geofenceProvider,
                             lty<EnrouteStopUpdater> controllerProvider,
                             lty<Logger5> repositoryProvider) {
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

    public static PresenterFactory2 create(lty<GeofenceHandler> geofenceProvider,
                                           lty<EnrouteStopUpdater> controllerProvider,
                                           lty<Logger5> repositoryProvider) {
        return new PresenterFactory2(geofenceProvider, controllerProvider, repositoryProvider);
    }

    /**
     * The EnrouteStopUpdater comes from ControllerFactory; Logger5 fills the podRepository slot.
     */
    public static EnrouteMidStopHandler newInstance(GeofenceHandler geofenceManager,
                                                    EnrouteStopUpdater controllerInteractor,
                                                    Logger5 podRepository) {
        return new EnrouteMidStopHandler(geofenceManager, controllerInteractor, podRepository);
    }
}
