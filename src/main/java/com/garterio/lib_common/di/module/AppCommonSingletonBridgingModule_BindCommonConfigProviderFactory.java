package com.garterio.lib_common.di.module;

import app.driver.CommonConfigStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindCommonConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory implements Factory<CommonConfigStore> {
  public AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory() {
  }

  @Override
  public CommonConfigStore get() {
    return bindCommonConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory();
  }

  public static CommonConfigStore bindCommonConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindCommonConfigProvider());
  }
}
