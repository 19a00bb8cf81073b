/*
 * Produces a PullToRefreshEventReporter from a MonitorModule plus AnalyticsTracker, DriverTripInfo
 * and DeliveryRequest providers. Each get goes through providePullToRefreshEventReporter, which
 * reads all three providers and hands them with the module to the static method, where the
 * module's provideEventMonitor builds the reporter. The factory stores only its constructor
 * arguments and caches nothing between calls.
 */
package app.driver;

import com.garterio.app_common.di.MonitorModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PullToRefreshEventReporterFactory implements Factory {

  private final MonitorModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<DeliveryRequest> deliveryRequestProvider;

  public PullToRefreshEventReporterFactory(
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
  public PullToRefreshEventReporter get() {
    return providePullToRefreshEventReporter();
  }

  public PullToRefreshEventReporter providePullToRefreshEventReporter() {
    // Arguments are evaluated left to right, so the tracker is read first and the delivery request
    // last; an exception from any provider stops the call before the module runs.
    return providePullToRefreshEventReporterFromModule(
        module,
        analyticsTrackerProvider.get(),
        driverTripInfoProvider.get(),
        deliveryRequestProvider.get());
  }

  public static PullToRefreshEventReporterFactory create(
      MonitorModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<DeliveryRequest> deliveryRequestProvider) {
    // Same result as the constructor; create performs no extra checks on the providers.
    return new PullToRefreshEventReporterFactory(
        module, analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
  }

  /**
   * The DriverTripInfo argument is named driverAppConfig here; the module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static PullToRefreshEventReporter providePullToRefreshEventReporterFromModule(
      MonitorModule instance,
      AnalyticsTracker analyticsTracker,
      DriverTripInfo driverAppConfig,
      DeliveryRequest deliveryRequest) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEventMonitor(
            analyticsTracker,
            driverAppConfig,
            deliveryRequest));
  }
}
