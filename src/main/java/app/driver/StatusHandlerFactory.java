/*
 * Builds GeofenceStopHandler objects from four providers: the StartUnloadingUseCase made by
 * OrderSessionFactory, the GeofenceHandler made by GeofenceHandlerFactory, an event sink and
 * driver trip info. The factory keeps the providers and resolves all four inside get(). get()
 * hands them to newInstance, which passes them to the GeofenceStopHandler constructor in that
 * order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusHandlerFactory implements Factory {
    private final Provider<StartUnloadingUseCase> sessionProvider;

    private final Provider<GeofenceHandler> geofenceProvider;

    private final Provider<EventSink> schedulerProvider;

    private final Provider<DriverTripInfo> resourceProvider;

    public StatusHandlerFactory(Provider<StartUnloadingUseCase> sessionProvider,
                                Provider<GeofenceHandler> geofenceProvider,
                                Provider<EventSink> schedulerProvider,
                                Provider<DriverTripInfo> resourceProvider) {
        this.sessionProvider = sessionProvider;
        this.geofenceProvider = geofenceProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public GeofenceStopHandler get() {
        // Resolving the use case and the geofence handler calls their providers, which may in turn
        // build their own dependencies; every call produces a new stop handler.
        return newInstance(sessionProvider.get(), geofenceProvider.get(), schedulerProvider.get(), resourceProvider.get());
    }

    public static StatusHandlerFactory create(
            Provider<StartUnloadingUseCase> sessionProvider,
            Provider<GeofenceHandler> geofenceProvider,
            Provider<EventSink> schedulerProvider,
            Provider<DriverTripInfo> resourceProvider) {
        return new StatusHandlerFactory(sessionProvider, geofenceProvider, schedulerProvider, resourceProvider);
    }

    /**
     * The parameters named schedulerProvider and resourceProvider here hold resolved values, not
     * Provider objects.
     */
    public static GeofenceStopHandler newInstance(StartUnloadingUseCase session,
                                                  GeofenceHandler geofenceManager,
                                                  EventSink schedulerProvider,
                                                  DriverTripInfo resourceProvider) {
        return new GeofenceStopHandler(session, geofenceManager, schedulerProvider, resourceProvider);
    }
}
