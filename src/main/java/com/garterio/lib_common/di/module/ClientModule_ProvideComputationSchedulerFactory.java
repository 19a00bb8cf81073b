/*
 * Exposes ClientModule's computation Scheduler through a single factory instance that is created
 * on first use, and every get() delegates to ClientModule.provideComputationScheduler.
 */
package com.garterio.lib_common.di.module;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class ClientModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  public static ClientModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The computation pool has a fixed size, so blocking work placed on it holds back other
   * CPU-bound tasks that share the same threads.
   */
  public static Scheduler provideComputationScheduler() {
    return Preconditions.checkNotNull(ClientModule.provideComputationScheduler());
  }

  static final class InstanceHolder {
    private static final ClientModule_ProvideComputationSchedulerFactory INSTANCE = new ClientModule_ProvideComputationSchedulerFactory();

    private InstanceHolder() {}
  }
}
