/*
 * Supplies the cache directory File by calling the module instance's provideCacheFile with the
 * Application from the injected provider, then passing the result through
 * Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class ApplicationCacheModule_ProvideCacheFileFactory implements Factory<File> {
  private final ApplicationCacheModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationCacheModule_ProvideCacheFileFactory(ApplicationCacheModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The module keeps no field for the directory, so each get() looks it up again through
    // DataHelper.getCacheFile.
    return provideCacheFile(module, applicationProvider.get());
  }

  public static ApplicationCacheModule_ProvideCacheFileFactory create(
      ApplicationCacheModule module, Provider<Application> applicationProvider) {
    // create() builds a new factory on each call, bound to the module and provider it is given.
    return new ApplicationCacheModule_ProvideCacheFileFactory(module, applicationProvider);
  }

  public static File provideCacheFile(ApplicationCacheModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCacheFile(application));
  }
}
