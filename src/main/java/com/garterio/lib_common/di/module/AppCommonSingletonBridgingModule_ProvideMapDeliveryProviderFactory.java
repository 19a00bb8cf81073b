package com.garterio.lib_common.di.module;

import app.driver.RouteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideMapDeliveryProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory implements Factory<RouteRepository> {
  public AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory() {
  }

  @Override
  public RouteRepository get() {
    return provideMapDeliveryProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory();
  }

  public static RouteRepository provideMapDeliveryProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideMapDeliveryProvider());
  }
}
