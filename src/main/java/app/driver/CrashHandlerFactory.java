/*
 * Dagger factory that builds a CrashHandler from six injected dependencies: context, logger, trip
 * info, event sink, time provider and key-value store. The constructor only keeps the providers.
 * Each get() reads every provider once, in the same order, and passes the values to newInstance.
 * Sharing of those dependencies between handlers is left to the providers' scoping.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.lib_common.utils.CrashHandler;

public final class CrashHandlerFactory implements Factory<CrashHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public CrashHandlerFactory(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<EventSink> eventSinkProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public CrashHandler get() {
    // A new CrashHandler is created on every call. The argument order must match newInstance, and
    // every provider is queried even if the handler ignores a value.
    return newInstance(contextProvider.get(), loggerProvider.get(), driverTripInfoProvider.get(), eventSinkProvider.get(), timeProviderProvider.get(), keyValueStoreProvider.get());
  }

  public static CrashHandlerFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<EventSink> eventSinkProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new CrashHandlerFactory(contextProvider, loggerProvider, driverTripInfoProvider, eventSinkProvider, timeProviderProvider, keyValueStoreProvider);
  }

  /**
   * Builds the handler directly from ready values, bypassing the providers, for callers that
   * already hold them.
   */
  public static CrashHandler newInstance(Context context, DriverLogger logger,
      DriverTripInfo driverTripInfo, EventSink eventSink, TimeProvider timeProvider,
      KeyValueStore keyValueStore) {
    return new CrashHandler(context, logger, driverTripInfo, eventSink, timeProvider, keyValueStore);
  }
}
