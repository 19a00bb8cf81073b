package com.garterio.lib_common.di.module;

import app.driver.Sentinel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindRouteProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindRouteProviderFactory implements Factory<Sentinel> {
  public AppCommonSingletonBridgingModule_BindRouteProviderFactory() {
  }

  @Override
  public Sentinel get() {
    return bindRouteProvider();
  }

  public static AppCommonSingletonBridgingModule_BindRouteProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindRouteProviderFactory();
  }

  public static Sentinel bindRouteProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindRouteProvider());
  }
}
