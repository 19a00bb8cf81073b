/*
 * Builds the string-keyed Cache returned by AppModule.provideExtras, giving it the Cache.Factory
 * that the injected provider returns. Unlike the no-argument factories, create() makes a new
 * factory object on each call, because each one keeps its own provider.
 */
package com.garterio.lib_common.di.module;

import com.garterio.lib_common.integration.cache.Cache;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class AppModule_ProvideExtrasFactory implements Factory<Cache<String, Object>> {
  private final Provider<Cache.Factory> cacheFactoryProvider;

  public AppModule_ProvideExtrasFactory(Provider<Cache.Factory> cacheFactoryProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public Cache<String, Object> get() {
    // A Cache.Factory is requested on each get(), so how the cache is sized and which kind is
    // built is left to AppModule.provideExtras.
    return provideExtras(cacheFactoryProvider.get());
  }

  public static AppModule_ProvideExtrasFactory create(
      Provider<Cache.Factory> cacheFactoryProvider) {
    return new AppModule_ProvideExtrasFactory(cacheFactoryProvider);
  }

  public static Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
    return Preconditions.checkNotNull(AppModule.provideExtras(cacheFactory));
  }
}
