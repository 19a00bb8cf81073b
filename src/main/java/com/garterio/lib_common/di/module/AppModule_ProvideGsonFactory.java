/*
 * Provides the Gson built by AppModule.provideGson from the Application that the injected provider
 * returns, and passes the result through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideGsonFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gson get() {
    // The Application is looked up on each get() and nothing is cached here, so reuse of a single
    // Gson has to come from the module or from scoping outside this class.
    return provideGson(applicationProvider.get());
  }

  public static AppModule_ProvideGsonFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideGsonFactory(applicationProvider);
  }

  public static Gson provideGson(Application application) {
    return Preconditions.checkNotNull(AppModule.provideGson(application));
  }
}
