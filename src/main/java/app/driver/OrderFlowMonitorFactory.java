package app.driver;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds an OrderFlowMonitor from the module and the analytics tracker.
 */
public final class OrderFlowMonitorFactory implements lqh {

    private final MonitorModule module;

    private final lty<AnalyticsTracker> analyticsTrackerProvider;

    public OrderFlowMonitorFactory(
            MonitorModule module, lty<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public OrderFlowMonitor get() {
        return provideOrderFlowMonitor();
    }

    /**
     * The tracker provider is read again on each call.
     */
    public OrderFlowMonitor provideOrderFlowMonitor() {
        return provideOrderFlowMonitorFromModule(module, analyticsTrackerProvider.get());
    }

    /**
     * Static creation helper, equal to calling the constructor.
     */
    public static OrderFlowMonitorFactory create(
            MonitorModule module, lty<AnalyticsTracker> analyticsTrackerProvider) {
        return new OrderFlowMonitorFactory(module, analyticsTrackerProvider);
    }

    /**
     * The module's result passes through lqo.OOoo before it is returned.
     */
    public static OrderFlowMonitor provideOrderFlowMonitorFromModule(
            MonitorModule instance, AnalyticsTracker analyticsTracker) {
        return lqo.OOoo(instance.provideOrderFlowMonitor(analyticsTracker));
    }
}
