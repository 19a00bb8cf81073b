package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds StartUnloadingUseCase, the widest factory here with eight dependencies;
 * GeofenceStopHandler depends on its output through StatusHandlerFactory.
 */
public final class OrderSessionFactory implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<StartUnloadingUseCase2> profileProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    private final lty<OrderFlowMonitor> monitorProvider;

    private final lty<OrderFlowReporter> locationProvider;

    private final lty<FlagAdapter> statusMapperProvider;

    private final lty<Logger5> repositoryProvider;

    private final lty<EventSink> schedulerProvider;

    public OrderSessionFactory(
            lty<OngoingOrderSafetyLoader> orderContextProvider,
            lty<StartUnloadingUseCase2> profileProvider, lty<LocationStore> driverRepositoryProvider,
            lty<OrderFlowMonitor> monitorProvider,
            lty<OrderFlowReporter> locationProvider,
            lty<FlagAdapter> statusMapperProvider,
            lty<Logger5> repositoryProvider,
            lty<EventSink> schedulerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.profileProvider = profileProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public StartUnloadingUseCase get() {
        // All eight providers are resolved on each call, in the exact order the constructor
        // expects; an added dependency must be inserted at the same position in the constructor,
        // create, get and newInstance.
        return newInstance(orderContextProvider.get(), profileProvider.get(), driverRepositoryProvider
                .get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get(),
                repositoryProvider.get(), schedulerProvider.get());
    }

    public static OrderSessionFactory create(
            lty<OngoingOrderSafetyLoader> orderContextProvider,
            lty<StartUnloadingUseCase2> profileProvider, lty<LocationStore> driverRepositoryProvider,
            lty<OrderFlowMonitor> monitorProvider, lty<OrderFlowReporter> locationProvider,
            lty<FlagAdapter> statusMapperProvider, lty<Logger5> repositoryProvider,
            lty<EventSink> schedulerProvider) {
        return new OrderSessionFactory(orderContextProvider, profileProvider, driverRepositoryProvider, monitorProvider, locationProvider, statusMapperProvider, repositoryProvider, schedulerProvider);
    }

    /**
     * StartUnloadingUseCase2 is passed as accountPort and LocationStore as driverPort.
     */
    public static StartUnloadingUseCase newInstance(OngoingOrderSafetyLoader context, StartUnloadingUseCase2 accountPort, LocationStore driverPort, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper, Logger5 sessionState, EventSink scheduler) {
        return new StartUnloadingUseCase(context, accountPort, driverPort, monitor, location, statusMapper, sessionState, scheduler);
    }
}
