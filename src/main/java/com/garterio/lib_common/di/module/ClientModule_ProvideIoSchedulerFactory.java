/*
 * Makes ClientModule's IO Scheduler injectable through one shared factory object, delegating every
 * get() to ClientModule.provideIoScheduler.
 */
package com.garterio.lib_common.di.module;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class ClientModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static ClientModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    return Preconditions.checkNotNull(ClientModule.provideIoScheduler());
  }

  static final class InstanceHolder {
    /**
     * INSTANCE is created when InstanceHolder is first touched, which happens on the first
     * create() call.
     */
    private static final ClientModule_ProvideIoSchedulerFactory INSTANCE = new ClientModule_ProvideIoSchedulerFactory();

    private InstanceHolder() {}
  }
}
