/*
 * Builds OrderUpdater objects from six providers: the order API service, a
 * BeforeLoadingTypeResolver, the location store, the order flow monitor, the flow reporter and a
 * flag adapter. The providers are only stored when the factory is built. get() resolves them, and
 * newInstance passes the values to the OrderUpdater constructor in the same order. Its first two
 * inputs are the same provider types that ModelFactory uses.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    /**
     * The resolver is passed as the updater's configManager argument and is second in every
     * parameter list.
     */
    private final Provider<BeforeLoadingTypeResolver> configProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<OrderFlowMonitor> monitorProvider;

    private final Provider<OrderFlowReporter> locationProvider;

    private final Provider<FlagAdapter> statusMapperProvider;

    public ProcessorFactory(Provider<OrderApiService> contextProvider,
                        Provider<BeforeLoadingTypeResolver> configProvider,
                        Provider<LocationStore> driverRepositoryProvider,
                        Provider<OrderFlowMonitor> monitorProvider,
                        Provider<OrderFlowReporter> locationProvider,
                        Provider<FlagAdapter> statusMapperProvider) {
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
        // PickUpStatusHandlerFactory's configProvider.
        return newInstance(contextProvider.get(), configProvider.get(), driverRepositoryProvider
                .get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get());
    }

    /**
     * Returns a new factory without resolving any provider.
     */
    public static ProcessorFactory create(
            Provider<OrderApiService> contextProvider,
            Provider<BeforeLoadingTypeResolver> configProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderFlowMonitor> monitorProvider,
            Provider<OrderFlowReporter> locationProvider,
            Provider<FlagAdapter> statusMapperProvider) {
        return new ProcessorFactory(contextProvider, configProvider, driverRepositoryProvider, monitorProvider, locationProvider, statusMapperProvider);
    }

    /**
     * Forwards all six arguments unchanged and creates a new OrderUpdater on each call; it can be
     * used without a factory instance.
     */
    public static OrderUpdater newInstance(OrderApiService contextResponse, BeforeLoadingTypeResolver configManager, LocationStore driverRepository, OrderFlowMonitor monitor, OrderFlowReporter location, FlagAdapter statusMapper) {
        return new OrderUpdater(contextResponse, configManager, driverRepository, monitor, location, statusMapper);
    }
}
