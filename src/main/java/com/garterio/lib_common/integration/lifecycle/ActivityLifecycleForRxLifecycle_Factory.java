package com.garterio.lib_common.integration.lifecycle;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/** Dagger-shaped factory: each get() builds a new ActivityLifecycleForRxLifecycle. */
public final class ActivityLifecycleForRxLifecycle_Factory implements Factory<ActivityLifecycleForRxLifecycle> {
  private final Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider;

  public ActivityLifecycleForRxLifecycle_Factory(Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
  }

  @Override
  public ActivityLifecycleForRxLifecycle get() {
    return newInstance(DoubleCheck.lazy(fragmentLifecycleProvider));
  }

  public static ActivityLifecycleForRxLifecycle_Factory create(
      Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    return new ActivityLifecycleForRxLifecycle_Factory(fragmentLifecycleProvider);
  }

  public static ActivityLifecycleForRxLifecycle newInstance(
      dagger.Lazy<FragmentLifecycleForRxLifecycle> fragmentLifecycle) {
    return new ActivityLifecycleForRxLifecycle(fragmentLifecycle);
  }
}
