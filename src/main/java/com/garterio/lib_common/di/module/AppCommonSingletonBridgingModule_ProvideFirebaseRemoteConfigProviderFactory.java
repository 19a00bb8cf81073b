package com.garterio.lib_common.di.module;

import app.driver.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideFirebaseRemoteConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory implements Factory<KeyValueStore> {
  public AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory() {
  }

  @Override
  public KeyValueStore get() {
    return provideFirebaseRemoteConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory();
  }

  public static KeyValueStore provideFirebaseRemoteConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideFirebaseRemoteConfigProvider());
  }
}
