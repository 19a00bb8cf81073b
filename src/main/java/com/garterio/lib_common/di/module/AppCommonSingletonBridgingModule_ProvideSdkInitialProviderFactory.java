package com.garterio.lib_common.di.module;

import app.driver.SdkInitialProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideSdkInitialProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory implements Factory<SdkInitialProvider> {
  public AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory() {
  }

  @Override
  public SdkInitialProvider get() {
    return provideSdkInitialProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory();
  }

  public static SdkInitialProvider provideSdkInitialProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideSdkInitialProvider());
  }
}
