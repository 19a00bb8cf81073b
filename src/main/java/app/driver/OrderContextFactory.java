package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds the OngoingOrderSafetyLoader that many other factories here depend on; changing its
 * dependencies changes what they all receive.
 */
public final class OrderContextFactory implements lqh {
    private final lty<OrderApiService> contextProvider;

    private final lty<OrderFlowMonitor> monitorProvider;

    private final lty<OrderFlowReporter> locationProvider;

    private final lty<FlagAdapter> statusMapperProvider;

    private final lty<IRhSafetyChecker> safetyCheckerProvider;

    public OrderContextFactory(lty<OrderApiService> contextProvider,
                               lty<OrderFlowMonitor> monitorProvider,
                               lty<OrderFlowReporter> locationProvider,
                               lty<FlagAdapter> statusMapperProvider,
                               lty<IRhSafetyChecker> safetyCheckerProvider) {
        this.contextProvider = contextProvider;
        this.monitorProvider = monitorProvider;
        this.locationProvider = locationProvider;
        this.statusMapperProvider = statusMapperProvider;
        this.safetyCheckerProvider = safetyCheckerProvider;
    }

    @Override
    public OngoingOrderSafetyLoader get() {
        // Five providers are resolved in the constructor's order; swapping two same-shaped
        // arguments in newInstance would compile only if their types matched, so keep the order
        // aligned with the loader constructor.
        return newInstance(contextProvider.get(), monitorProvider.get(), locationProvider.get(), statusMapperProvider.get(), safetyCheckerProvider.get());
    }

    public static OrderContextFactory create(lty<OrderApiService> contextProvider,
                                             lty<OrderFlowMonitor> monitorProvider,
                                             lty<OrderFlowReporter> locationProvider,
                                             lty<FlagAdapter> statusMapperProvider,
                                             lty<IRhSafetyChecker> safetyCheckerProvider) {
        return new OrderContextFactory(contextProvider, monitorProvider, locationProvider, statusMapperProvider, safetyCheckerProvider);
    }

    /**
     * Takes the already resolved dependencies directly; the field names that hold them are kept as
     * they are, with the parameter names describing each role.
     */
    public static OngoingOrderSafetyLoader newInstance(OrderApiService contextResponse,
                                                       OrderFlowMonitor monitor,
                                                       OrderFlowReporter locationManager,
                                                       FlagAdapter statusMapper,
                                                       IRhSafetyChecker safetyChecker) {
        return new OngoingOrderSafetyLoader(contextResponse, monitor, locationManager, statusMapper, safetyChecker);
    }
}
