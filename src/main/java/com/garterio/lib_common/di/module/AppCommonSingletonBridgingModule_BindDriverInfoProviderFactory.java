package com.garterio.lib_common.di.module;

import app.driver.DeliveryRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindDriverInfoProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory implements Factory<DeliveryRequest> {
  public AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory() {
  }

  @Override
  public DeliveryRequest get() {
    return bindDriverInfoProvider();
  }

  public static AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory();
  }

  public static DeliveryRequest bindDriverInfoProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindDriverInfoProvider());
  }
}
