/*
 * Dagger factory that hands out a brand-new AppForegroundBackgroundProviderImpl on every get()
 * call, while the factory itself is one shared instance.
 */
package com.garterio.lib_common.lifecycle;

import dagger.internal.Factory;

public final class AppForegroundBackgroundProviderImpl_Factory implements Factory<AppForegroundBackgroundProviderImpl> {
  @Override
  public AppForegroundBackgroundProviderImpl get() {
    return newInstance();
  }

  public static AppForegroundBackgroundProviderImpl_Factory create() {
    // INSTANCE is built when create() first loads the holder class; class initialization runs only
    // once, so no locking code is needed.
    return InstanceHolder.INSTANCE;
  }

  public static AppForegroundBackgroundProviderImpl newInstance() {
    return new AppForegroundBackgroundProviderImpl();
  }

  static final class InstanceHolder {
    private static final AppForegroundBackgroundProviderImpl_Factory INSTANCE = new AppForegroundBackgroundProviderImpl_Factory();

    private InstanceHolder() {
    }
  }
}
