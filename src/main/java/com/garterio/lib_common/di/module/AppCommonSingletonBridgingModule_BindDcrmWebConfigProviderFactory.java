package com.garterio.lib_common.di.module;

import app.driver.ChannelCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindDcrmWebConfigProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory implements Factory<ChannelCallback> {
  public AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory() {
  }

  @Override
  public ChannelCallback get() {
    return bindDcrmWebConfigProvider();
  }

  public static AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory();
  }

  public static ChannelCallback bindDcrmWebConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindDcrmWebConfigProvider());
  }
}
