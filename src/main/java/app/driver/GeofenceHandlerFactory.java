/*
 * Builds the imported GeofenceHandler from a location-enabled checker, a location store and an
 * event sink. The providers are stored at construction and resolved once per get() call.
 * newInstance then passes the values to the GeofenceHandler constructor in that order.
 * StatusHandlerFactory consumes a Provider<GeofenceHandler>, so changes to this constructor's
 * inputs affect how the geofence stop handler is built.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeofenceHandlerFactory implements Factory {
    private final Provider<LocationEnabledChecker> userPreferencesProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<EventSink> schedulerProvider;

    public GeofenceHandlerFactory(Provider<LocationEnabledChecker> userPreferencesProvider,
                                  Provider<LocationStore> driverRepositoryProvider,
                                  Provider<EventSink> schedulerProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GeofenceHandler get() {
        // A new GeofenceHandler is built on each call, and its inputs are evaluated in the order
        // checker, store, sink.
        return newInstance(userPreferencesProvider.get(), driverRepositoryProvider.get(), schedulerProvider.get());
    }

    public static GeofenceHandlerFactory create(
            Provider<LocationEnabledChecker> userPreferencesProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<EventSink> schedulerProvider) {
        return new GeofenceHandlerFactory(userPreferencesProvider, driverRepositoryProvider, schedulerProvider);
    }

    public static GeofenceHandler newInstance(LocationEnabledChecker userPreferences,
                                              LocationStore driverRepository, EventSink scheduler) {
        return new GeofenceHandler(userPreferences, driverRepository, scheduler);
    }
}
