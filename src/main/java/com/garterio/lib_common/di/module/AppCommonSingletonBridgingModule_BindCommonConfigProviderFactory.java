package com.garterio.lib_common.di.module;

import app.driver.SettingsStore2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindCommonConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory implements Factory<SettingsStore2> {
  public AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory() {
  }

  @Override
  public SettingsStore2 get() {
    return bindCommonConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory();
  }

  public static SettingsStore2 bindCommonConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindCommonConfigProvider());
  }
}
