/*
 * Provides a GlobalEncryptManager built by AppModule.provideSignatureUtil from six dependencies: a
 * Context, a DriverTripInfo, an EventSink, a Ticker, a Triple3Holder and a DriverLogger. Each
 * dependency comes from its own injected provider, held in a final field. On every get() all six
 * providers are queried and their values are passed straight to the module, whose result goes
 * through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.content.Context;

import app.driver.DriverTripInfo;
import app.driver.EventSink;
import dagger.internal.Factory;
import app.driver.GlobalEncryptManager;
import app.driver.DriverLogger;
import app.driver.Preconditions;
import javax.inject.Provider;
import app.driver.Ticker;
import app.driver.Triple3Holder;

public final class AppModule_ProvideSignatureUtilFactory implements Factory<GlobalEncryptManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverTripInfo> appConfigProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<Ticker> ntpProvider;

  private final Provider<Triple3Holder> appCoroutineDispatchersProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public AppModule_ProvideSignatureUtilFactory(Provider<Context> contextProvider,
      Provider<DriverTripInfo> appConfigProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<Ticker> ntpProvider,
      Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<DriverLogger> appLoggerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.ntpProvider = ntpProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public GlobalEncryptManager get() {
    // Java evaluates these arguments left to right, so the providers are queried from
    // contextProvider through appLoggerProvider. If one throws, the later ones are not called. All
    // six are resolved before the module runs, even if it ends up not using one of them.
    return provideSignatureUtil(contextProvider.get(), appConfigProvider.get(), sensorTrackHandlerProvider.get(), ntpProvider.get(), appCoroutineDispatchersProvider.get(), appLoggerProvider.get());
  }

  /**
   * The providers are generic types and Provider<A> cannot stand in for Provider<B>, so passing
   * two of them in swapped positions fails to compile rather than miswiring the dependencies.
   */
  public static AppModule_ProvideSignatureUtilFactory create(Provider<Context> contextProvider,
      Provider<DriverTripInfo> appConfigProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<Ticker> ntpProvider,
      Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<DriverLogger> appLoggerProvider) {
    return new AppModule_ProvideSignatureUtilFactory(contextProvider, appConfigProvider, sensorTrackHandlerProvider, ntpProvider, appCoroutineDispatchersProvider, appLoggerProvider);
  }

  public static GlobalEncryptManager provideSignatureUtil(Context context,
      DriverTripInfo appConfig, EventSink sensorTrackHandler, Ticker ntp,
      Triple3Holder appCoroutineDispatchers, DriverLogger appLogger) {
    return Preconditions.checkNotNull(AppModule.provideSignatureUtil(context,appConfig,sensorTrackHandler ,ntp,appCoroutineDispatchers,appLogger));
  }
}
