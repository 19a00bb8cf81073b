/*
 * Wraps ApplicationCacheModule.provideCacheFactory as an injectable factory. It holds the module
 * instance and an Application provider, and on each get() it calls the module's instance method
 * with the current Application, then passes the result through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.app.Application;

import com.garterio.lib_common.integration.cache.Cache;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class ApplicationCacheModule_ProvideCacheFactoryFactory implements Factory<Cache.Factory> {
  /**
   * The module instance is kept because provideCacheFactory is an instance method. If module is
   * null, get() throws NullPointerException when it calls instance.provideCacheFactory.
   */
  private final ApplicationCacheModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationCacheModule_ProvideCacheFactoryFactory(ApplicationCacheModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache.Factory get() {
    // The module builds a new anonymous Cache.Factory on every call, so each get() returns a
    // distinct factory unless scoping outside this class shares one.
    return provideCacheFactory(module, applicationProvider.get());
  }

  public static ApplicationCacheModule_ProvideCacheFactoryFactory create(
      ApplicationCacheModule module, Provider<Application> applicationProvider) {
    return new ApplicationCacheModule_ProvideCacheFactoryFactory(module, applicationProvider);
  }

  public static Cache.Factory provideCacheFactory(ApplicationCacheModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideCacheFactory(application));
  }
}
