package com.garterio.lib_common.tracking;

import android.app.Application;

import app.driver.AiLogger;
import app.driver.ArgusSetup;
import app.driver.ConfigStore;
import app.driver.CoroutineContextProvider;
import app.driver.GlobalCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory that resolves six providers into a new ArgusInitDelegator on every get call.
 */
public final class ArgusInitDelegator_Factory implements Factory<ArgusInitDelegator> {
  private final Provider<Application> applicationProvider;

  private final Provider<ArgusSetup> argusInitProvider;

  private final Provider<AiLogger> aiLogProvider;

  private final Provider<ConfigStore> firebaseRemoteConfigProvider;

  private final Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

  private final Provider<GlobalCoroutineScope> globalScopeProvider;

  public ArgusInitDelegator_Factory(Provider<Application> applicationProvider,
      Provider<ArgusSetup> argusInitProvider, Provider<AiLogger> aiLogProvider,
      Provider<ConfigStore> firebaseRemoteConfigProvider,
      Provider<CoroutineContextProvider> appCoroutineDispatchersProvider,
      Provider<GlobalCoroutineScope> globalScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.argusInitProvider = argusInitProvider;
    this.aiLogProvider = aiLogProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.globalScopeProvider = globalScopeProvider;
  }

  @Override
  public ArgusInitDelegator get() {
    // Each provider is asked once per get call and in constructor order, so a scoped provider
    // hands back its shared instance while an unscoped one builds a fresh object.
    return newInstance(applicationProvider.get(), argusInitProvider.get(), aiLogProvider.get(), firebaseRemoteConfigProvider.get(), appCoroutineDispatchersProvider.get(), globalScopeProvider.get());
  }

  /**
   * Creates a factory holding the providers without resolving any of them; resolution waits until
   * get is called.
   */
  public static ArgusInitDelegator_Factory create(Provider<Application> applicationProvider,
      Provider<ArgusSetup> argusInitProvider, Provider<AiLogger> aiLogProvider,
      Provider<ConfigStore> firebaseRemoteConfigProvider,
      Provider<CoroutineContextProvider> appCoroutineDispatchersProvider,
      Provider<GlobalCoroutineScope> globalScopeProvider) {
    return new ArgusInitDelegator_Factory(applicationProvider, argusInitProvider, aiLogProvider, firebaseRemoteConfigProvider, appCoroutineDispatchersProvider, globalScopeProvider);
  }

  /**
   * Builds the delegator straight from ready dependencies, bypassing the providers, for callers
   * that already hold the values.
   */
  public static ArgusInitDelegator newInstance(Application application, ArgusSetup argusInit,
      AiLogger aiLog, ConfigStore firebaseRemoteConfig,
      CoroutineContextProvider appCoroutineDispatchers, GlobalCoroutineScope globalScope) {
    return new ArgusInitDelegator(application, argusInit, aiLog, firebaseRemoteConfig, appCoroutineDispatchers, globalScope);
  }
}
