package com.garterio.lib_common.di.module;

import app.driver.PreferenceValues;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindDeviceInfoProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory implements Factory<PreferenceValues> {
  public AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory() {
  }

  @Override
  public PreferenceValues get() {
    return bindDeviceInfoProvider();
  }

  public static AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory();
  }

  public static PreferenceValues bindDeviceInfoProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindDeviceInfoProvider());
  }
}
