/*
 * Supplies a preference store on request: the constructor keeps the module and context provider
 * untouched, and each get call fetches a Context and forwards both to the static provideKey, the
 * shared route for factory and direct callers alike.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

/**
 * Obtains a preference DataStore from LocalModule.provideKey; a null result fails in
 * checkNotNullFromProvides.
 */
public final class LocalKeyFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalKeyFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Because the Context is fetched per call, a provider that changes what it returns affects
    // later results.
    return provideKey(module, contextProvider.get());
  }

  public static LocalKeyFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalKeyFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideKey(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKey(context));
  }
}
