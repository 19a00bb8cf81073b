/*
 * Supplies the StringListProvider returned by AppModule.provideCertificateLoader through a factory
 * that takes no inputs, and passes the module's result through Preconditions.checkNotNull before
 * handing it out.
 */
package com.garterio.lib_common.di.module;

import dagger.internal.Factory;
import app.driver.Preconditions;
import app.driver.StringListProvider;

public final class AppModule_ProvideCertificateLoaderFactory implements Factory<StringListProvider> {
  @Override
  public StringListProvider get() {
    return provideCertificateLoader();
  }

  public static AppModule_ProvideCertificateLoaderFactory create() {
    // InstanceHolder is initialized only when it is first touched, so the one shared factory is
    // built on the first create() call and every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static StringListProvider provideCertificateLoader() {
    return Preconditions.checkNotNull(AppModule.provideCertificateLoader());
  }

  static final class InstanceHolder {
    private static final AppModule_ProvideCertificateLoaderFactory INSTANCE = new AppModule_ProvideCertificateLoaderFactory();

    private InstanceHolder() {}
  }
}
