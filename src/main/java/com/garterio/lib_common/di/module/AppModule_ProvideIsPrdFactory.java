/*
 * Exposes the Boolean from AppModule.provideIsPrd as an injectable value through one shared
 * factory that takes no arguments.
 */
package com.garterio.lib_common.di.module;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class AppModule_ProvideIsPrdFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsPrd();
  }

  public static AppModule_ProvideIsPrdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provideIsPrd() {
    // The return type is the boxed Boolean, so the module's value is passed through
    // Preconditions.checkNotNull without being unboxed here.
    return Preconditions.checkNotNull(AppModule.provideIsPrd());
  }

  static final class InstanceHolder {
    private static final AppModule_ProvideIsPrdFactory INSTANCE = new AppModule_ProvideIsPrdFactory();

    private InstanceHolder() {}
  }
}
