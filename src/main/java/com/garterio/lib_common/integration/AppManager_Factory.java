/*
 * Creates AppManager for Dagger by calling its no-argument constructor and then injecting fields.
 * AppManager receives its application and logger through fields rather than its constructor, and
 * its init method runs only after both are set.
 */
package com.garterio.lib_common.integration;

import android.app.Application;

import app.driver.DriverLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public AppManager_Factory(Provider<Application> mApplicationProvider,
      Provider<DriverLogger> appLoggerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public AppManager get() {
    AppManager instance = newInstance();
    AppManager_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AppManager_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    // Init is called after both field assignments, so mApplication and appLogger already hold
    // their values when it runs.
    AppManager_MembersInjector.injectInit(instance);
    return instance;
  }

  public static AppManager_Factory create(Provider<Application> mApplicationProvider,
      Provider<DriverLogger> appLoggerProvider) {
    return new AppManager_Factory(mApplicationProvider, appLoggerProvider);
  }

  /**
   * Returns a bare instance with no fields set and init not yet called.
   */
  public static AppManager newInstance() {
    return new AppManager();
  }
}
