package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds GeofenceArrivalChecker from the geofence handler and an ArrivalReporter.
 */
public final class ViewModelFactory3 implements lqh {
    private final lty<GeofenceHandler> geofenceProvider;

    private final lty<ArrivalReporter> reducerProvider;

    public ViewModelFactory3(lty<GeofenceHandler> geofenceProvider,
                             lty<ArrivalReporter> reducerProvider) {
        this.geofenceProvider = geofenceProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public GeofenceArrivalChecker get() {
        // Both providers resolved per call; the reporter comes from the field named
        // reducerProvider.
        return newInstance(geofenceProvider.get(), reducerProvider.get());
    }

    public static ViewModelFactory3 create(lty<GeofenceHandler> geofenceProvider,
                                           lty<ArrivalReporter> reducerProvider) {
        return new ViewModelFactory3(geofenceProvider, reducerProvider);
    }

    /**
     * ArrivalReporter fills the timerManager slot of the checker.
     */
    public static GeofenceArrivalChecker newInstance(GeofenceHandler geofenceManager,
                                                     ArrivalReporter timerManager) {
        return new GeofenceArrivalChecker(geofenceManager, timerManager);
    }
}
