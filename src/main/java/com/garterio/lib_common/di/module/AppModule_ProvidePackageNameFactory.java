/*
 * Supplies the String from AppModule.providePackageName, drawing the Context from the injected
 * provider on each get() and passing the result through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class AppModule_ProvidePackageNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePackageName(contextProvider.get());
  }

  /**
   * A new factory is built on every create() call, since each instance is tied to the provider
   * passed in.
   */
  public static AppModule_ProvidePackageNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageNameFactory(contextProvider);
  }

  public static String providePackageName(Context context) {
    return Preconditions.checkNotNull(AppModule.providePackageName(context));
  }
}
