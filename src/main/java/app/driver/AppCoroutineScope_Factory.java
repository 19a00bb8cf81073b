package app.driver;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory for the app-wide coroutine scope, the one AppCoroutineScope object. */
public final class AppCoroutineScope_Factory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return AppCoroutineScope.INSTANCE;
  }

  public static AppCoroutineScope_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final AppCoroutineScope_Factory INSTANCE = new AppCoroutineScope_Factory();
  }
}
