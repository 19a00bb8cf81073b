/*
 * Produces an ImageUploadMonitor from a MonitorModule and three providers: AnalyticsTracker,
 * DriverTripInfo and DeliveryRequest. get and provideImageUploadMonitor read each provider once
 * per call and pass the values with the module to the static method, where the module builds the
 * monitor. The factory holds only the module and the providers, so each call asks the module
 * again.
 */
package app.driver;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageUploadMonitorFactory implements Factory {

  private final MonitorModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<DeliveryRequest> deliveryRequestProvider;

  public ImageUploadMonitorFactory(
      MonitorModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<DeliveryRequest> deliveryRequestProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
  }

  @Override
  public ImageUploadMonitor get() {
    return provideImageUploadMonitor();
  }

  public ImageUploadMonitor provideImageUploadMonitor() {
    // Java evaluates the arguments left to right, so tracker, trip info and delivery request are
    // fetched in that order; if one provider throws, the later ones are not called and no monitor
    // is built.
    return provideImageUploadMonitorFromModule(
        module,
        analyticsTrackerProvider.get(),
        driverTripInfoProvider.get(),
        deliveryRequestProvider.get());
  }

  public static ImageUploadMonitorFactory create(
      MonitorModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<DeliveryRequest> deliveryRequestProvider) {
    // Gives the same result as calling the constructor; create adds no checks of its own.
    return new ImageUploadMonitorFactory(
        module, analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
  }

  /**
   * The DriverTripInfo argument is named driverAppConfig here; the module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ImageUploadMonitor provideImageUploadMonitorFromModule(
      MonitorModule instance,
      AnalyticsTracker analyticsTracker,
      DriverTripInfo driverAppConfig,
      DeliveryRequest deliveryRequest) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideImageUploadMonitor(
            analyticsTracker,
            driverAppConfig,
            deliveryRequest));
  }
}
