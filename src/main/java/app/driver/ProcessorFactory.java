package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderUpdater from six dependencies, including the BeforeLoadingTypeResolver also used by
 * ModelFactory.
 */
public final class ProcessorFactory implements lqh {
    private final lty<OrderApiService> contextProvider;

    private final lty<BeforeLoadingTypeResolver> configProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    private final lty<OrderFlowMonitor> monitorProvider;

    private final lty<OrderFlowReporter> locationProvider;

    private final lty<FlagAdapter> statusMapperProvider;

    public ProcessorFactory(lty<OrderApiService> contextProvider,
                        lty<BeforeLoadingTypeResolver> configProvider,
                        lty<LocationStore> driverRepositoryProvider,
                        lty<OrderFlowMonitor> monitorProvider,
                        lty<OrderFlowReporter> locationProvider,
                        lty<FlagAdapter> statusMapperProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
    }

    @Override
    public OrderUpdater get() {
        // Providers are resolved in declaration order on each call; the result feeds
        // TaskFactory2's configProvider.
        return newInstance(contextProvider.get(), configProvider.get(), driverRepositoryProvider
                .get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get());
    }

    public static ProcessorFactory create(
            lty<OrderApiService> contextProvider,
            lty<BeforeLoadingTypeResolver> configProvider,
            lty<LocationStore> driverRepositoryProvider,
            lty<OrderFlowMonitor> monitorProvider,
            lty<OrderFlowReporter> locationProvider,
            lty<FlagAdapter> statusMapperProvider) {
        return new ProcessorFactory(contextProvider, configProvider, driverRepositoryProvider, monitorProvider, locationProvider, statusMapperProvider);
    }

    /**
     * Any new dependency must be added at matching positions in the constructor, create, get and
     * this method, since the six arguments are positional.
     */
    public static OrderUpdater newInstance(OrderApiService contextResponse, BeforeLoadingTypeResolver configManager, LocationStore driverRepository, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper) {
        return new OrderUpdater(contextResponse, configManager, driverRepository, monitor, location, statusMapper);
    }
}
