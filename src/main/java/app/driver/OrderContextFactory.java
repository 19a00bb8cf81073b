/*
 * Builds OngoingOrderSafetyLoader, the loader that EventBusFactory, HandlerFactory,
 * ListenerFactory, OrderSessionFactory and OrderStateFactory take as input. It stores five
 * providers: the order API service, the order flow monitor, the flow reporter, a flag adapter and
 * the imported IRhSafetyChecker. It resolves them only inside get(), which hands the values to
 * newInstance and on to the loader's constructor in the same order.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderContextFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    private final Provider<OrderFlowMonitor> monitorProvider;

    private final Provider<OrderFlowReporter> locationProvider;

    private final Provider<FlagAdapter> statusMapperProvider;

    /**
     * The safety checker comes from an imported library interface and is the constructor's last
     * argument.
     */
    private final Provider<IRhSafetyChecker> safetyCheckerProvider;

    public OrderContextFactory(Provider<OrderApiService> contextProvider,
                               Provider<OrderFlowMonitor> monitorProvider,
                               Provider<OrderFlowReporter> locationProvider,
                               Provider<FlagAdapter> statusMapperProvider,
                               Provider<IRhSafetyChecker> safetyCheckerProvider) {
        this.contextProvider = contextProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.safetyCheckerProvider = safetyCheckerProvider;
    }

    @Override
    public OngoingOrderSafetyLoader get() {
        // Each call resolves all five providers left to right and builds a new loader. Whether the
        // factories that depend on it share one loader depends on how their provider is bound, not
        // on this class.
        return newInstance(contextProvider.get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get(), safetyCheckerProvider.get());
    }

    public static OrderContextFactory create(Provider<OrderApiService> contextProvider,
                                             Provider<OrderFlowMonitor> monitorProvider,
                                             Provider<OrderFlowReporter> locationProvider,
                                             Provider<FlagAdapter> statusMapperProvider,
                                             Provider<IRhSafetyChecker> safetyCheckerProvider) {
        return new OrderContextFactory(contextProvider, monitorProvider, locationProvider, statusMapperProvider, safetyCheckerProvider);
    }

    public static OngoingOrderSafetyLoader newInstance(OrderApiService contextResponse,
                                                       OrderFlowMonitor monitor,
                                                       OrderFlowReporter locationManager,
                                                       FlagAdapter statusMapper,
                                                       IRhSafetyChecker safetyChecker) {
        return new OngoingOrderSafetyLoader(contextResponse, monitor, locationManager, statusMapper, safetyChecker);
    }
}
