package com.garterio.lib_common.di.module;

import app.driver.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindApiRouteProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindApiRouteProviderFactory implements Factory<StringStore> {
  public AppCommonSingletonBridgingModule_BindApiRouteProviderFactory() {
  }

  @Override
  public StringStore get() {
    return bindApiRouteProvider();
  }

  public static AppCommonSingletonBridgingModule_BindApiRouteProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindApiRouteProviderFactory();
  }

  public static StringStore bindApiRouteProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindApiRouteProvider());
  }
}
