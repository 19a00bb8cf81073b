/*
 * Adapts the ActivityModule's LocationCheckResultLauncher to Dagger's Factory interface. Each
 * get() calls provideLocationCheckResultLauncher() on the module again and passes the result
 * through checkNotNullFromProvides. Any sharing comes from the caller, which wraps this factory in
 * DoubleCheck.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.common_android.di.ActivityModule;

public final class ActivityModuleProviderFactory implements Factory {

  private final ActivityModule activityModule;

  public ActivityModuleProviderFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public Object get() {
    return provideActivityModule();
  }

  public LocationCheckResultLauncher provideActivityModule() {
    return provide(activityModule);
  }

  public static ActivityModuleProviderFactory create(ActivityModule activityModule) {
    return new ActivityModuleProviderFactory(activityModule);
  }

  public static LocationCheckResultLauncher provide(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationCheckResultLauncher());
  }

}
