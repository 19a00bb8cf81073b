/*
 * Creates AppLaunchMonitor objects, a type from the shared monitor library, for Dagger injection.
 * The providers for the analytics tracker, driver trip info and delivery request are captured at
 * construction. They are resolved only when get() calls createMonitor(), which hands the three
 * values to newMonitor() for the actual constructor call.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.AppLaunchMonitor;

public final class AppLaunchMonitorFactory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;

    public AppLaunchMonitorFactory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
    }

    @Override
    public Object get() {
        return createMonitor();
    }

    public static AppLaunchMonitorFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        return new AppLaunchMonitorFactory(analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
    }

    public AppLaunchMonitor createMonitor() {
        return newMonitor(this.analyticsTrackerProvider.get(), this.driverTripInfoProvider.get(), this.deliveryRequestProvider.get());
    }

    /**
     * Static so callers already holding the three dependencies can build a monitor without a
     * factory or providers; the argument order matches the AppLaunchMonitor constructor.
     */
    public static AppLaunchMonitor newMonitor(AnalyticsTracker analyticsTracker, DriverTripInfo driverTripInfo, DeliveryRequest deliveryRequest) {
        return new AppLaunchMonitor(analyticsTracker, driverTripInfo, deliveryRequest);
    }
}
