package com.garterio.lib_common.di.module;

import app.driver.ProfileInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindUrlConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory implements Factory<ProfileInfo> {
  public AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory() {
  }

  @Override
  public ProfileInfo get() {
    return bindUrlConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory();
  }

  public static ProfileInfo bindUrlConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindUrlConfigProvider());
  }
}
