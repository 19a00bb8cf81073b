/*
 * Produces an OrderFlowReporter from a MonitorModule, an AnalyticsTracker provider held as
 * argusTrackerProvider, and a KeyValueStore provider. Each get reads both providers and has the
 * module's provideSingleInputMonitor build the reporter, so the module method's name differs from
 * the type returned.
 */
package app.driver;

import com.garterio.app_common.di.MonitorModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderFlowReporterFactory implements Factory {

  private final MonitorModule module;

  /**
   * The tracker it yields reaches the module as the argusTracker argument.
   */
  private final Provider<AnalyticsTracker> argusTrackerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public OrderFlowReporterFactory(
      MonitorModule module,
      Provider<AnalyticsTracker> argusTrackerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.argusTrackerProvider = argusTrackerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public OrderFlowReporter get() {
    return provideOrderFlowReporter();
  }

  public OrderFlowReporter provideOrderFlowReporter() {
    // Tracker first, then key-value store, both read again on every call.
    return provideOrderFlowReporterFromModule(
        module, argusTrackerProvider.get(), keyValueStoreProvider.get());
  }

  public static OrderFlowReporterFactory create(
      MonitorModule module,
      Provider<AnalyticsTracker> argusTrackerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new OrderFlowReporterFactory(module, argusTrackerProvider, keyValueStoreProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OrderFlowReporter provideOrderFlowReporterFromModule(
      MonitorModule instance, AnalyticsTracker argusTracker, KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleInputMonitor(argusTracker, keyValueStore));
  }
}
