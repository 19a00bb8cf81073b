package com.garterio.lib_common.di.module;

import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.provideTokenInvalidProvider() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory implements Factory<ITokenInvalidIntentProvider> {
  public AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory() {
  }

  @Override
  public ITokenInvalidIntentProvider get() {
    return provideTokenInvalidProvider();
  }

  public static AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory create() {
    return new AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory();
  }

  public static ITokenInvalidIntentProvider provideTokenInvalidProvider() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.provideTokenInvalidProvider());
  }
}
