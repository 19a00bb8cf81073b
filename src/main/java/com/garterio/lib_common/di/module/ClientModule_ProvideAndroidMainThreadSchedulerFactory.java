/*
 * Exposes ClientModule's main-thread Scheduler, AndroidSchedulers.mainThread() from RxAndroid,
 * through one shared factory with no inputs.
 */
package com.garterio.lib_common.di.module;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class ClientModule_ProvideAndroidMainThreadSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    // Work scheduled on this Scheduler runs on the Android main thread, so long tasks placed here
    // hold up the UI.
    return provideAndroidMainThreadScheduler();
  }

  public static ClientModule_ProvideAndroidMainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideAndroidMainThreadScheduler() {
    return Preconditions.checkNotNull(ClientModule.provideAndroidMainThreadScheduler());
  }

  static final class InstanceHolder {
    private static final ClientModule_ProvideAndroidMainThreadSchedulerFactory INSTANCE = new ClientModule_ProvideAndroidMainThreadSchedulerFactory();

    private InstanceHolder() {}
  }
}
