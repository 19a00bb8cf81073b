package com.garterio.lib_common.di.module;

import app.driver.FlagStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindAppPreferencesProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory implements Factory<FlagStore> {
  public AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory() {
  }

  @Override
  public FlagStore get() {
    return bindAppPreferencesProvider();
  }

  public static AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory();
  }

  public static FlagStore bindAppPreferencesProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindAppPreferencesProvider());
  }
}
