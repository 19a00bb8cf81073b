/*
 * Supplies FragmentLifecycle instances, which need no dependencies. Create returns one shared
 * factory held in InstanceHolder, while each get call builds a new FragmentLifecycle.
 */
package com.garterio.lib_common.integration;

import dagger.internal.Factory;
public final class FragmentLifecycle_Factory implements Factory<FragmentLifecycle> {
  @Override
  public FragmentLifecycle get() {
    return newInstance();
  }

  public static FragmentLifecycle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentLifecycle newInstance() {
    return new FragmentLifecycle();
  }

  static final class InstanceHolder {
    private static final FragmentLifecycle_Factory INSTANCE = new FragmentLifecycle_Factory();

    private InstanceHolder() {
    }
  }
}
