package com.garterio.lib_common.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
/**
 * The application as the component's Context, read from its provider on every get().
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNull(AppModule.provideContext(application));
  }
}
