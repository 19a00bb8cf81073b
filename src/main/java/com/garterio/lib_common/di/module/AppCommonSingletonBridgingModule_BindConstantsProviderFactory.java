package com.garterio.lib_common.di.module;

import app.driver.TextFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindConstantsProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindConstantsProviderFactory implements Factory<TextFormat> {
  public AppCommonSingletonBridgingModule_BindConstantsProviderFactory() {
  }

  @Override
  public TextFormat get() {
    return bindConstantsProvider();
  }

  public static AppCommonSingletonBridgingModule_BindConstantsProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindConstantsProviderFactory();
  }

  public static TextFormat bindConstantsProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindConstantsProvider());
  }
}
