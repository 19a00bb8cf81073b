package app.driver;

import com.garterio.app_common.di.MonitorModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds a PullToRefreshEventReporter from the module with the tracker, trip info and delivery
 * request.
 */
public final class PullToRefreshEventReporterFactory implements lqh {

  private final MonitorModule module;

  private final lty<AnalyticsTracker> analyticsTrackerProvider;

  private final lty<DriverTripInfo> driverTripInfoProvider;

  private final lty<DeliveryRequest> deliveryRequestProvider;

  public PullToRefreshEventReporterFactory(
      MonitorModule module,
      lty<AnalyticsTracker> analyticsTrackerProvider,
      lty<DriverTripInfo> driverTripInfoProvider,
      lty<DeliveryRequest> deliveryRequestProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
  }

  @Override
  public PullToRefreshEventReporter get() {
    return providePullToRefreshEventReporter();
  }

  /**
   * All three providers are read on each call; the argument order must match the module method's
   * parameters.
   */
  public PullToRefreshEventReporter providePullToRefreshEventReporter() {
    return providePullToRefreshEventReporterFromModule(
        module,
        analyticsTrackerProvider.get(),
        driverTripInfoProvider.get(),
        deliveryRequestProvider.get());
  }

  /**
   * Static creation helper, equal to calling the constructor.
   */
  public static PullToRefreshEventReporterFactory create(
      MonitorModule module,
      lty<AnalyticsTracker> analyticsTrackerProvider,
      lty<DriverTripInfo> driverTripInfoProvider,
      lty<DeliveryRequest> deliveryRequestProvider) {
    return new PullToRefreshEventReporterFactory(
        module, analyticsTrackerProvider, driverTripInfoProvider, deliveryRequestProvider);
  }

  /**
   * The DriverTripInfo argument is named driverAppConfig here; the module's result passes through
   * lqo.OOoo.
   */
  public static PullToRefreshEventReporter providePullToRefreshEventReporterFromModule(
      MonitorModule instance,
      AnalyticsTracker analyticsTracker,
      DriverTripInfo driverAppConfig,
      DeliveryRequest deliveryRequest) {
    return lqo.OOoo(
        instance.providePullToRefreshEventReporter(
            analyticsTracker,
            driverAppConfig,
            deliveryRequest));
  }
}
