package com.garterio.lib_common.di.module;

import app.driver.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindSecuritySdkProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory implements Factory<SessionManager> {
  public AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory() {
  }

  @Override
  public SessionManager get() {
    return bindSecuritySdkProvider();
  }

  public static AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory();
  }

  public static SessionManager bindSecuritySdkProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindSecuritySdkProvider());
  }
}
