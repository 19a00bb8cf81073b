package com.garterio.lib_common.di.module;

import app.driver.DriverTripInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindAppConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindAppConfigProviderFactory implements Factory<DriverTripInfo> {
  public AppCommonSingletonBridgingModule_BindAppConfigProviderFactory() {
  }

  @Override
  public DriverTripInfo get() {
    return bindAppConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_BindAppConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindAppConfigProviderFactory();
  }

  public static DriverTripInfo bindAppConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindAppConfigProvider());
  }
}
