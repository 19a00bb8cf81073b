/*
 * Supplies a Preferences DataStore built by LocalModule.provideSameDayOnboardingDataStore from a
 * Context. get() pulls a Context from the provider and forwards to the static provideDataHandle.
 * That method calls the module and returns its result after Preconditions.checkNotNull. No result
 * is held here, so each get() calls the module again.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

public final class LocalDataHandleFactoryI implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideDataHandle();
  }

  public LocalDataHandleFactoryI(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public DataStore<Preferences> provideDataHandle() {
    return provideDataHandle(module, contextProvider.get());
  }

  public static LocalDataHandleFactoryI create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalDataHandleFactoryI(module, contextProvider);
  }

  /**
   * Callable without an instance when a module and Context are already at hand.
   */
  public static DataStore<Preferences> provideDataHandle(LocalModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSameDayOnboardingDataStore(context));
  }
}
