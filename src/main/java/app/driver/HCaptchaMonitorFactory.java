/*
 * Supplies HCaptchaMonitor objects from the shared monitor library to Dagger. It keeps providers
 * for an analytics tracker, driver trip info and a delivery request. get() calls createMonitor(),
 * which pulls one value from each provider and passes them to newMonitor() to construct the
 * monitor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.HCaptchaMonitor;

public final class HCaptchaMonitorFactory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;

    /**
     * Only stores the providers and resolves none of them here, so a failing provider surfaces at
     * get() time rather than when the factory is built.
     */
    public HCaptchaMonitorFactory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
    }

    @Override
    public Object get() {
        return createMonitor();
    }

    public static HCaptchaMonitorFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        return new HCaptchaMonitorFactory(analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
    }

    public HCaptchaMonitor createMonitor() {
        return newMonitor(this.analyticsTrackerProvider.get(), this.driverTripInfoProvider.get(), this.deliveryRequestProvider.get());
    }

    /**
     * The argument order must match the HCaptchaMonitor constructor.
     */
    public static HCaptchaMonitor newMonitor(AnalyticsTracker analyticsTracker, DriverTripInfo driverTripInfo, DeliveryRequest deliveryRequest) {
        return new HCaptchaMonitor(analyticsTracker, driverTripInfo, deliveryRequest);
    }
}
