/*
 * Supplies a String from AppModule.provideDeviceId, taking the Context from an injected provider
 * on each get() and passing the result through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class AppModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on every call rather than stored, so the value comes from whatever
    // Context the provider returns at that moment.
    return provideDeviceId(contextProvider.get());
  }

  public static AppModule_ProvideDeviceIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdFactory(contextProvider);
  }

  public static String provideDeviceId(Context context) {
    return Preconditions.checkNotNull(AppModule.provideDeviceId(context));
  }
}
