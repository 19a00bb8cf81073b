package app.driver;

import com.garterio.app_common.di.MonitorModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds a DriverKitEventReporter from the module and the analytics tracker.
 */
public final class DriverKitEventReporterFactory implements lqh {

  private final MonitorModule module;

  private final lty<AnalyticsTracker> analyticsTrackerProvider;

  public DriverKitEventReporterFactory(
      MonitorModule module, lty<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DriverKitEventReporter get() {
    return provideDriverKitEventReporter();
  }

  /**
   * The tracker provider is read again on each call.
   */
  public DriverKitEventReporter provideDriverKitEventReporter() {
    return provideDriverKitEventReporterFromModule(module, analyticsTrackerProvider.get());
  }

  /**
   * Static creation helper, equal to calling the constructor.
   */
  public static DriverKitEventReporterFactory create(
      MonitorModule module, lty<AnalyticsTracker> analyticsTrackerProvider) {
    return new DriverKitEventReporterFactory(module, analyticsTrackerProvider);
  }

  /**
   * The module's result passes through lqo.OOoo before it is returned.
   */
  public static DriverKitEventReporter provideDriverKitEventReporterFromModule(
      MonitorModule instance, AnalyticsTracker analyticsTracker) {
    return lqo.OOoo(instance.provideDriverKitEventReporter(analyticsTracker));
  }
}
