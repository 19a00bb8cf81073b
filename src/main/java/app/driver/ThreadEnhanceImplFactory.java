package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.lib_common.thread.ThreadEnhanceImpl;

/**
 * Builds a ThreadEnhanceImpl from a key-value store, an event sink, an analytics tracker and a
 * logger.
 */
public final class ThreadEnhanceImplFactory implements Factory<ThreadEnhanceImpl> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DriverLogger> loggerProvider;

  public ThreadEnhanceImplFactory(Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverLogger> loggerProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThreadEnhanceImpl get() {
    // Every call re-reads all four providers. Any singleton behaviour must come from the providers
    // or from the binding scope, not from here.
    return newInstance(keyValueStoreProvider.get(), eventSinkProvider.get(), analyticsTrackerProvider.get(), loggerProvider.get());
  }

  public static ThreadEnhanceImplFactory create(Provider<KeyValueStore> keyValueStoreProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverLogger> loggerProvider) {
    return new ThreadEnhanceImplFactory(keyValueStoreProvider, eventSinkProvider, analyticsTrackerProvider, loggerProvider);
  }

  /**
   * Parameter order must match the ThreadEnhanceImpl constructor: store, sink, tracker, logger.
   */
  public static ThreadEnhanceImpl newInstance(KeyValueStore keyValueStore, EventSink eventSink,
      AnalyticsTracker analyticsTracker, DriverLogger logger) {
    return new ThreadEnhanceImpl(keyValueStore, eventSink, analyticsTracker, logger);
  }
}
