/*
 * Produces PushReceivedEventReporter instances for Dagger, fed by providers for an analytics
 * tracker, driver trip info and a delivery request. create() only stores the providers, and
 * nothing is resolved until get() runs. get() goes through createMonitor() and then newMonitor(),
 * where the reporter is constructed.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiMonitorFactory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;

    public ApiMonitorFactory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
    }

    @Override
    public Object get() {
        return createMonitor();
    }

    public static ApiMonitorFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        return new ApiMonitorFactory(analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
    }

    /**
     * A new reporter is constructed on every call; whether the three dependencies it receives are
     * shared between calls depends on what the providers return.
     */
    public PushReceivedEventReporter createMonitor() {
        return newMonitor(this.analyticsTrackerProvider.get(), this.driverTripInfoProvider.get(), this.deliveryRequestProvider.get());
    }

    public static PushReceivedEventReporter newMonitor(AnalyticsTracker analyticsTracker, DriverTripInfo driverTripInfo, DeliveryRequest deliveryRequest) {
        return new PushReceivedEventReporter(analyticsTracker, driverTripInfo, deliveryRequest);
    }
}
