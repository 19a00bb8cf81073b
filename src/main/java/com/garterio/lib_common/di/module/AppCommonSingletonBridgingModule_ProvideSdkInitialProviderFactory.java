package com.garterio.lib_common.di.module;

import app.driver.Refreshable2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideSdkInitialProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory implements Factory<Refreshable2> {
  public AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory() {
  }

  @Override
  public Refreshable2 get() {
    return provideSdkInitialProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory();
  }

  public static Refreshable2 provideSdkInitialProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideSdkInitialProvider());
  }
}
