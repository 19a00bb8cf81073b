/*
 * Builds OpenCsChatEventReporter objects for Dagger from three providers: an analytics tracker,
 * driver trip info and a delivery request. The static create() wraps the providers, and get()
 * delegates to createMonitor(). createMonitor() resolves each provider and passes the results to
 * newMonitor(), the single place that calls the reporter's constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityMonitorFactory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;

    public ActivityMonitorFactory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
    }

    @Override
    public Object get() {
        return createMonitor();
    }

    public static ActivityMonitorFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        return new ActivityMonitorFactory(analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
    }

    /**
     * Each call resolves all three providers again, in the order tracker, trip info, request, and
     * newMonitor() must receive them in that parameter order.
     */
    public OpenCsChatEventReporter createMonitor() {
        return newMonitor(this.analyticsTrackerProvider.get(), this.driverTripInfoProvider.get(), this.deliveryRequestProvider.get());
    }

    public static OpenCsChatEventReporter newMonitor(AnalyticsTracker analyticsTracker, DriverTripInfo driverTripInfo, DeliveryRequest deliveryRequest) {
        return new OpenCsChatEventReporter(analyticsTracker, driverTripInfo, deliveryRequest);
    }
}
