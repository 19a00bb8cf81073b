/*
 * Supplies the list of FragmentManager.FragmentLifecycleCallbacks from
 * AppModule.provideFragmentLifecycles through one shared factory with no inputs, and passes the
 * list through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class AppModule_ProvideFragmentLifecyclesFactory implements Factory<List<FragmentManager.FragmentLifecycleCallbacks>> {
  @Override
  public List<FragmentManager.FragmentLifecycleCallbacks> get() {
    // Each call goes back to AppModule.provideFragmentLifecycles. No list is kept in this class,
    // so any reuse of one list is decided by the module.
    return provideFragmentLifecycles();
  }

  public static AppModule_ProvideFragmentLifecyclesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<FragmentManager.FragmentLifecycleCallbacks> provideFragmentLifecycles() {
    return Preconditions.checkNotNull(AppModule.provideFragmentLifecycles());
  }

  static final class InstanceHolder {
    private static final AppModule_ProvideFragmentLifecyclesFactory INSTANCE = new AppModule_ProvideFragmentLifecyclesFactory();

    private InstanceHolder() {}
  }
}
