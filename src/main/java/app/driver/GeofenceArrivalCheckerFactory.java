package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GeofenceArrivalChecker from the geofence handler and an ArrivalReporter.
 */
public final class GeofenceArrivalCheckerFactory implements Factory {
    private final Provider<GeofenceHandler> geofenceProvider;

    private final Provider<ArrivalReporter> reducerProvider;

    public GeofenceArrivalCheckerFactory(Provider<GeofenceHandler> geofenceProvider,
                             Provider<ArrivalReporter> reducerProvider) {
        this.geofenceProvider = geofenceProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public GeofenceArrivalChecker get() {
        // Both providers resolved per call; the reporter comes from the field named
        // reducerProvider.
        return newInstance(geofenceProvider.get(), reducerProvider.get());
    }

    public static GeofenceArrivalCheckerFactory create(Provider<GeofenceHandler> geofenceProvider,
                                           Provider<ArrivalReporter> reducerProvider) {
        return new GeofenceArrivalCheckerFactory(geofenceProvider, reducerProvider);
    }

    /**
     * ArrivalReporter fills the timerManager slot of the checker.
     */
    public static GeofenceArrivalChecker newInstance(GeofenceHandler geofenceManager,
                                                     ArrivalReporter timerManager) {
        return new GeofenceArrivalChecker(geofenceManager, timerManager);
    }
}
