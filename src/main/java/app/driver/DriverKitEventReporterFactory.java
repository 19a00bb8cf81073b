/*
 * Produces a DriverKitEventReporter from a MonitorModule and an AnalyticsTracker provider. get
 * delegates to provideDriverKitEventReporter, which pulls a tracker and hands it with the module
 * to the static method, where the module's provideSecondaryMonitor makes the reporter. Nothing is
 * cached, so each call asks the module again.
 */
package app.driver;

import com.garterio.app_common.di.MonitorModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverKitEventReporterFactory implements Factory {

  private final MonitorModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DriverKitEventReporterFactory(
      MonitorModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DriverKitEventReporter get() {
    return provideDriverKitEventReporter();
  }

  public DriverKitEventReporter provideDriverKitEventReporter() {
    // A fresh tracker lookup happens on every call, before the module is asked; if the provider
    // throws, the module is never reached.
    return provideDriverKitEventReporterFromModule(module, analyticsTrackerProvider.get());
  }

  public static DriverKitEventReporterFactory create(
      MonitorModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DriverKitEventReporterFactory(module, analyticsTrackerProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DriverKitEventReporter provideDriverKitEventReporterFromModule(
      MonitorModule instance, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryMonitor(analyticsTracker));
  }
}
