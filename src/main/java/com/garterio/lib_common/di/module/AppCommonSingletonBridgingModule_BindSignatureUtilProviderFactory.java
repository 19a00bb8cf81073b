package com.garterio.lib_common.di.module;

import app.driver.SignatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.bindSignatureUtilProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory implements Factory<SignatureProvider> {
  public AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory() {
  }

  @Override
  public SignatureProvider get() {
    return bindSignatureUtilProvider();
  }

  public static AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory create() {
    return new AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory();
  }

  public static SignatureProvider bindSignatureUtilProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.bindSignatureUtilProvider());
  }
}
