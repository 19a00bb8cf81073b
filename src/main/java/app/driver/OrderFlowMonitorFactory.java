/*
 * Produces an OrderFlowMonitor by passing an AnalyticsTracker, read fresh from its provider on
 * each call, to the stored MonitorModule's provideOrderFlowMonitor. get, provideOrderFlowMonitor
 * and the static method form one chain; create only wraps the constructor.
 */
package app.driver;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderFlowMonitorFactory implements Factory {

    private final MonitorModule module;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public OrderFlowMonitorFactory(
            MonitorModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public OrderFlowMonitor get() {
        return provideOrderFlowMonitor();
    }

    public OrderFlowMonitor provideOrderFlowMonitor() {
        // The tracker provider is read before the module is called, so a failure in the provider
        // means the module is never asked.
        return provideOrderFlowMonitorFromModule(module, analyticsTrackerProvider.get());
    }

    public static OrderFlowMonitorFactory create(
            MonitorModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new OrderFlowMonitorFactory(module, analyticsTrackerProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static OrderFlowMonitor provideOrderFlowMonitorFromModule(
            MonitorModule instance, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderFlowMonitor(analyticsTracker));
    }
}
