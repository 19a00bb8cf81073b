/*
 * Dagger factory for SensorDataUpdateHelper, a class needing ten dependencies. The factory keeps
 * one Provider per dependency and calls none of them until get(), which resolves all ten left to
 * right and passes them positionally to newInstance, so every get() call constructs a new helper.
 * create() builds the factory from providers; newInstance() builds the helper straight from
 * resolved values, letting code that already holds the objects skip provider lookup.
 */
package com.garterio.lib_common.tracking.sensor;

import app.driver.DriverLogger;
import app.driver.Triple3Holder;
import app.driver.DriverAccountService;
import app.driver.DriverTripInfo;
import app.driver.EventSink;
import app.driver.LaunchRepository;
import app.driver.LoginStateProvider;
import app.driver.NotificationChannelManager;
import app.driver.PreferenceValues;
import javax.inject.Provider;
import app.driver.TimeProvider;
import dagger.internal.Factory;

public final class SensorDataUpdateHelper_Factory implements Factory<SensorDataUpdateHelper> {
  private final Provider<DriverTripInfo> appConfigProvider;

  private final Provider<PreferenceValues> deviceInfoProvider;

  private final Provider<DriverAccountService> driverAccountRepositoryProvider;

  private final Provider<LaunchRepository> meta2RepositoryProvider;

  private final Provider<LoginStateProvider> loginSessionProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<NotificationChannelManager> globalNotificationManagerProvider;

  private final Provider<Triple3Holder> appCoroutineDispatchersProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public SensorDataUpdateHelper_Factory(Provider<DriverTripInfo> appConfigProvider,
      Provider<PreferenceValues> deviceInfoProvider,
      Provider<DriverAccountService> driverAccountRepositoryProvider,
      Provider<LaunchRepository> meta2RepositoryProvider,
      Provider<LoginStateProvider> loginSessionProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationChannelManager> globalNotificationManagerProvider,
      Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<DriverLogger> appLoggerProvider) {
    // Assignments only: no provider is invoked during construction, and a null provider goes
    // unnoticed until get() dereferences it.
    this.appConfigProvider = appConfigProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
    this.meta2RepositoryProvider = meta2RepositoryProvider;
    this.loginSessionProvider = loginSessionProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.timeProvider = timeProvider;
    this.globalNotificationManagerProvider = globalNotificationManagerProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public SensorDataUpdateHelper get() {
    // A throw from any provider stops the chain; for example, if the seventh provider,
    // timeProvider, fails, the eighth through tenth are never called, no helper is created, and
    // the exception propagates to the caller.
    return newInstance(appConfigProvider.get(), deviceInfoProvider.get(), driverAccountRepositoryProvider.get(), meta2RepositoryProvider.get(), loginSessionProvider.get(), sensorTrackHandlerProvider.get(), timeProvider.get(), globalNotificationManagerProvider.get(), appCoroutineDispatchersProvider.get(), appLoggerProvider.get());
  }

  public static SensorDataUpdateHelper_Factory create(Provider<DriverTripInfo> appConfigProvider,
      Provider<PreferenceValues> deviceInfoProvider,
      Provider<DriverAccountService> driverAccountRepositoryProvider,
      Provider<LaunchRepository> meta2RepositoryProvider,
      Provider<LoginStateProvider> loginSessionProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationChannelManager> globalNotificationManagerProvider,
      Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<DriverLogger> appLoggerProvider) {
    // A new factory per call; the providers passed in are held by reference, shared with the
    // caller rather than copied.
    return new SensorDataUpdateHelper_Factory(appConfigProvider, deviceInfoProvider, driverAccountRepositoryProvider, meta2RepositoryProvider, loginSessionProvider, sensorTrackHandlerProvider, timeProvider, globalNotificationManagerProvider, appCoroutineDispatchersProvider, appLoggerProvider);
  }

  /**
   * Here timeProvider names the resolved TimeProvider value, unlike the Provider-typed field of
   * the same name, which this static method cannot reach anyway.
   */
  public static SensorDataUpdateHelper newInstance(DriverTripInfo appConfig,
      PreferenceValues deviceInfo, DriverAccountService driverAccountRepository,
      LaunchRepository meta2Repository, LoginStateProvider loginSession,
      EventSink sensorTrackHandler, TimeProvider timeProvider,
      NotificationChannelManager globalNotificationManager,
      Triple3Holder appCoroutineDispatchers, DriverLogger appLogger) {
    // The argument order must match the SensorDataUpdateHelper constructor's parameters exactly,
    // since get() relies on this method for every instance it returns.
    return new SensorDataUpdateHelper(appConfig, deviceInfo, driverAccountRepository, meta2Repository, loginSession, sensorTrackHandler, timeProvider, globalNotificationManager, appCoroutineDispatchers, appLogger);
  }
}
