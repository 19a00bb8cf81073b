package app.driver;

import com.garterio.app_common.di.MonitorModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds an OrderFlowReporter from the module with a tracker and a key-value store.
 */
public final class OrderFlowReporterFactory implements lqh {

  private final MonitorModule module;

  private final lty<AnalyticsTracker> argusTrackerProvider;

  private final lty<KeyValueStore> keyValueStoreProvider;

  public OrderFlowReporterFactory(
      MonitorModule module,
      lty<AnalyticsTracker> argusTrackerProvider,
      lty<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.argusTrackerProvider = argusTrackerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public OrderFlowReporter get() {
    return provideOrderFlowReporter();
  }

  /**
   * Both providers are read on every call, so each reporter gets the values current at that time.
   */
  public OrderFlowReporter provideOrderFlowReporter() {
    return provideOrderFlowReporterFromModule(
        module, argusTrackerProvider.get(), keyValueStoreProvider.get());
  }

  /**
   * Static creation helper, equal to calling the constructor.
   */
  public static OrderFlowReporterFactory create(
      MonitorModule module,
      lty<AnalyticsTracker> argusTrackerProvider,
      lty<KeyValueStore> keyValueStoreProvider) {
    return new OrderFlowReporterFactory(module, argusTrackerProvider, keyValueStoreProvider);
  }

  /**
   * The module's result passes through lqo.OOoo before it is returned.
   */
  public static OrderFlowReporter provideOrderFlowReporterFromModule(
      MonitorModule instance, AnalyticsTracker argusTracker, KeyValueStore keyValueStore) {
    return lqo.OOoo(instance.provideOrderFlowReporter(argusTracker, keyValueStore));
  }
}
