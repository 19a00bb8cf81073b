package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

/**
 * Builds an ImageUploadMonitor from the analytics tracker, trip info and delivery request
 * providers.
 */
public final class ImageUploadMonitor_Factory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;

    /**
     * Argument order is tracker, trip info, request, matched by create and newMonitor.
     */
    public ImageUploadMonitor_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
    }

    @Override
    public Object get() {
        return createMonitor();
    }

    public static ImageUploadMonitor_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<DeliveryRequest> deliveryRequestProvider) {
        return new ImageUploadMonitor_Factory(analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
    }

    /**
     * All three providers are read again on every call; each call yields a new monitor.
     */
    public ImageUploadMonitor createMonitor() {
        return newMonitor(this.analyticsTrackerProvider.get(), this.driverTripInfoProvider.get(), this.deliveryRequestProvider.get());
    }

    public static ImageUploadMonitor newMonitor(AnalyticsTracker analyticsTracker, DriverTripInfo driverTripInfo, DeliveryRequest deliveryRequest) {
        return new ImageUploadMonitor(analyticsTracker, driverTripInfo, deliveryRequest);
    }
}
