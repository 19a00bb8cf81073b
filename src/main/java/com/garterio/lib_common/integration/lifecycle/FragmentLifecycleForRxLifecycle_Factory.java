package com.garterio.lib_common.integration.lifecycle;

import dagger.internal.Factory;

/** Dagger-shaped factory for the stateless FragmentLifecycleForRxLifecycle. */
public final class FragmentLifecycleForRxLifecycle_Factory implements Factory<FragmentLifecycleForRxLifecycle> {
  @Override
  public FragmentLifecycleForRxLifecycle get() {
    return newInstance();
  }

  public static FragmentLifecycleForRxLifecycle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentLifecycleForRxLifecycle newInstance() {
    return new FragmentLifecycleForRxLifecycle();
  }

  private static final class InstanceHolder {
    private static final FragmentLifecycleForRxLifecycle_Factory INSTANCE = new FragmentLifecycleForRxLifecycle_Factory();
  }
}
