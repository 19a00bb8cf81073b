package com.garterio.lib_common.di.module;

import app.driver.ProgressListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideOrderPerfectRateMonitorProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory implements Factory<ProgressListener> {
  public AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory() {
  }

  @Override
  public ProgressListener get() {
    return provideOrderPerfectRateMonitorProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory();
  }

  public static ProgressListener provideOrderPerfectRateMonitorProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideOrderPerfectRateMonitorProvider());
  }
}
