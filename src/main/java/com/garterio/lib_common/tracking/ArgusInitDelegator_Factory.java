/*
 * Dagger factory that builds an ArgusInitDelegator from six dependencies. It stores one Provider
 * per constructor argument and resolves none of them until get(), which pulls a value from each
 * and passes them to newInstance, so each get() yields a new delegator. The static create() wraps
 * providers into a factory, and newInstance() builds straight from ready values for callers that
 * already hold them.
 */
package com.garterio.lib_common.tracking;

import android.app.Application;

import app.driver.AiLogProvider;
import app.driver.ArgusSetup;
import app.driver.KeyValueStore;
import app.driver.CoroutineContextProvider;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ArgusInitDelegator_Factory implements Factory<ArgusInitDelegator> {
  private final Provider<Application> applicationProvider;

  private final Provider<ArgusSetup> argusInitProvider;

  private final Provider<AiLogProvider> aiLogProvider;

  private final Provider<KeyValueStore> firebaseRemoteConfigProvider;

  private final Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

  private final Provider<CoroutineScope> globalScopeProvider;

  public ArgusInitDelegator_Factory(Provider<Application> applicationProvider,
      Provider<ArgusSetup> argusInitProvider, Provider<AiLogProvider> aiLogProvider,
      Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<CoroutineContextProvider> appCoroutineDispatchersProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    // Only references are stored here; no provider is called, so constructing the factory does not
    // touch any dependency.
    this.applicationProvider = applicationProvider;
    this.argusInitProvider = argusInitProvider;
    this.aiLogProvider = aiLogProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.globalScopeProvider = globalScopeProvider;
  }

  @Override
  public ArgusInitDelegator get() {
    // Arguments are evaluated left to right; if any provider throws, the later providers are not
    // called and no delegator is built.
    return newInstance(applicationProvider.get(), argusInitProvider.get(), aiLogProvider.get(), firebaseRemoteConfigProvider.get(), appCoroutineDispatchersProvider.get(), globalScopeProvider.get());
  }

  public static ArgusInitDelegator_Factory create(Provider<Application> applicationProvider,
      Provider<ArgusSetup> argusInitProvider, Provider<AiLogProvider> aiLogProvider,
      Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<CoroutineContextProvider> appCoroutineDispatchersProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    return new ArgusInitDelegator_Factory(applicationProvider, argusInitProvider, aiLogProvider, firebaseRemoteConfigProvider, appCoroutineDispatchersProvider, globalScopeProvider);
  }

  public static ArgusInitDelegator newInstance(Application application, ArgusSetup argusInit,
      AiLogProvider aiLog, KeyValueStore firebaseRemoteConfig,
      CoroutineContextProvider appCoroutineDispatchers, CoroutineScope globalScope) {
    // Argument order must track the ArgusInitDelegator constructor's parameter order exactly.
    return new ArgusInitDelegator(application, argusInit, aiLog, firebaseRemoteConfig, appCoroutineDispatchers, globalScope);
  }
}
