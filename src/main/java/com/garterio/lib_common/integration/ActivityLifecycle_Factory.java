package com.garterio.lib_common.integration;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.garterio.lib_common.integration.cache.Cache;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/** Dagger-shaped factory: each get() builds a new ActivityLifecycle from its providers. */
public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider;

  private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

  public ActivityLifecycle_Factory(Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider, Provider<Cache<String, Object>> extrasProvider,
      Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider,
      Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.extrasProvider = extrasProvider;
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
    this.fragmentLifecyclesProvider = fragmentLifecyclesProvider;
  }

  @Override
  public ActivityLifecycle get() {
    return newInstance(appManagerProvider.get(), applicationProvider.get(), extrasProvider.get(),
        DoubleCheck.lazy(fragmentLifecycleProvider), DoubleCheck.lazy(fragmentLifecyclesProvider));
  }

  public static ActivityLifecycle_Factory create(Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider, Provider<Cache<String, Object>> extrasProvider,
      Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider,
      Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
    return new ActivityLifecycle_Factory(appManagerProvider, applicationProvider, extrasProvider,
        fragmentLifecycleProvider, fragmentLifecyclesProvider);
  }

  public static ActivityLifecycle newInstance(AppManager appManager, Application application,
      Cache<String, Object> extras,
      dagger.Lazy<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycle,
      dagger.Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecycles) {
    return new ActivityLifecycle(appManager, application, extras, fragmentLifecycle, fragmentLifecycles);
  }
}
