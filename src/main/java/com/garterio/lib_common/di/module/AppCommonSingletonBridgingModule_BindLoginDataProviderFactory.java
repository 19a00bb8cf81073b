package com.garterio.lib_common.di.module;

import app.driver.Labeled;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindLoginDataProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindLoginDataProviderFactory implements Factory<Labeled> {
  public AppCommonSingletonBridgingModule_BindLoginDataProviderFactory() {
  }

  @Override
  public Labeled get() {
    return bindLoginDataProvider();
  }

  public static AppCommonSingletonBridgingModule_BindLoginDataProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindLoginDataProviderFactory();
  }

  public static Labeled bindLoginDataProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindLoginDataProvider());
  }
}
