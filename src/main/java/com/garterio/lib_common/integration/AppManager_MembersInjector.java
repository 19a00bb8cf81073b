/*
 * Injects AppManager's application and logger fields and then calls its init method. This happens
 * either through injectMembers with the held providers or through the static helpers, which the
 * AppManager factory calls in the same order.
 */
package com.garterio.lib_common.integration;

import android.app.Application;

import app.driver.DriverLogger;
import dagger.MembersInjector;
import javax.inject.Provider;
public final class AppManager_MembersInjector implements MembersInjector<AppManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public AppManager_MembersInjector(Provider<Application> mApplicationProvider,
      Provider<DriverLogger> appLoggerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public static MembersInjector<AppManager> create(Provider<Application> mApplicationProvider,
      Provider<DriverLogger> appLoggerProvider) {
    return new AppManager_MembersInjector(mApplicationProvider, appLoggerProvider);
  }

  @Override
  public void injectMembers(AppManager instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    // Runs after both field assignments so init sees them filled; each call takes fresh values
    // from the providers.
    injectInit(instance);
  }

  public static void injectMApplication(AppManager instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectAppLogger(AppManager instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Invokes init as a method-injection step, so calling injectMembers twice on one instance runs
   * init twice.
   */
  public static void injectInit(AppManager instance) {
    instance.init();
  }
}
