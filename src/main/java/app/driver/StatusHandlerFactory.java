package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a GeofenceStopHandler, combining the start-unloading use case with the geofence handler,
 * event sink and trip info.
 */
public final class StatusHandlerFactory implements lqh {
    private final lty<StartUnloadingUseCase> sessionProvider;

    private final lty<GeofenceHandler> geofenceProvider;

    private final lty<EventSink> schedulerProvider;

    private final lty<DriverTripInfo> resourceProvider;

    public StatusHandlerFactory(lty<StartUnloadingUseCase> sessionProvider,
                                lty<GeofenceHandler> geofenceProvider,
                                lty<EventSink> schedulerProvider,
                                lty<DriverTripInfo> resourceProvider) {
        this.sessionProvider = sessionProvider;
        this.geofenceProvider = geofenceProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public GeofenceStopHandler get() {
        // Each provider is asked in turn; the session provider here yields a
        // StartUnloadingUseCase, despite its field name.
        return newInstance(sessionProvider.get(), geofenceProvider.get(), schedulerProvider.get(), resourceProvider.get());
    }

    public static StatusHandlerFactory create(
            lty<StartUnloadingUseCase> sessionProvider,
            lty<GeofenceHandler> geofenceProvider,
            lty<EventSink> schedulerProvider,
            lty<DriverTripInfo> resourceProvider) {
        return new StatusHandlerFactory(sessionProvider, geofenceProvider, schedulerProvider, resourceProvider);
    }

    /**
     * The parameters named schedulerProvider and resourceProvider are plain instances, not
     * providers.
     */
    public static GeofenceStopHandler newInstance(StartUnloadingUseCase session,
                                                  GeofenceHandler geofenceManager,
                                                  EventSink schedulerProvider,
                                                  DriverTripInfo resourceProvider) {
        return new GeofenceStopHandler(session, geofenceManager, schedulerProvider, resourceProvider);
    }
}
