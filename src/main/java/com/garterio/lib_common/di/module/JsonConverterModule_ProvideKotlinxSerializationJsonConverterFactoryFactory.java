/*
 * Builds the Retrofit Converter.Factory returned by
 * JsonConverterModule.provideKotlinxSerializationJsonConverterFactory. The module is passed in as
 * an instance and kept in a field, next to providers for a KeyValueStore, a kotlinx Json, a
 * DriverLogger and a NetworkJsonDecodeExceptionMonitor. On get() the first three providers are
 * queried at once. The monitor is handed over as a Lazy, so it is built only if the module, or the
 * converter it returns, calls get() on that Lazy.
 */
package com.garterio.lib_common.di.module;

import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import kotlinx.serialization.json.Json;
import app.driver.KeyValueStore;
import app.driver.DriverLogger;
import app.driver.Preconditions;
import javax.inject.Provider;
import retrofit2.Converter;

public final class JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory implements Factory<Converter.Factory> {
  /**
   * The module is kept here because the provide method is an instance method, unlike the static
   * AppModule methods used by the other factories.
   */
  private final JsonConverterModule module;

  private final Provider<KeyValueStore> firebaseRemoteConfigProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorGetterProvider;

  public JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory(
      JsonConverterModule module, Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<Json> jsonProvider, Provider<DriverLogger> loggerProvider,
      Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorGetterProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
    this.networkJsonDecodeExceptionMonitorGetterProvider = networkJsonDecodeExceptionMonitorGetterProvider;
  }

  @Override
  public Converter.Factory get() {
    // DoubleCheck.lazy creates the monitor on the first Lazy.get() and returns that same object
    // afterwards. A fresh wrapper is made on each get(), so converters from separate calls do not
    // share the memo.
    return provideKotlinxSerializationJsonConverterFactory(module, firebaseRemoteConfigProvider.get(), jsonProvider.get(), loggerProvider.get(), DoubleCheck.lazy(networkJsonDecodeExceptionMonitorGetterProvider));
  }

  public static JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory create(
      JsonConverterModule module, Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<Json> jsonProvider, Provider<DriverLogger> loggerProvider,
      Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorGetterProvider) {
    return new JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory(module, firebaseRemoteConfigProvider, jsonProvider, loggerProvider, networkJsonDecodeExceptionMonitorGetterProvider);
  }

  /**
   * The Json, store and logger values are already resolved before this runs, so a failure in any
   * of those providers surfaces inside get() before the module is reached.
   */
  public static Converter.Factory provideKotlinxSerializationJsonConverterFactory(
      JsonConverterModule instance, KeyValueStore firebaseRemoteConfig, Json json, DriverLogger logger,
      Lazy<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorGetter) {
    return Preconditions.checkNotNull(instance.provideKotlinxSerializationJsonConverterFactory(firebaseRemoteConfig, json, logger, networkJsonDecodeExceptionMonitorGetter));
  }
}
