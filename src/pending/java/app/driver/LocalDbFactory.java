/*
 * Builds the preference store on demand: the module and context provider are kept as given at
 * construction, and each get call resolves a Context and routes it through the static provideDb,
 * the same path callers without a factory instance can use.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

/**
 * Obtains a preference DataStore from LocalModule.provideDb; a null result fails in
 * checkNotNullFromProvides.
 */
public final class LocalDbFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalDbFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context is requested from the provider on every call and is never cached in a field.
    return provideDb(module, contextProvider.get());
  }

  public static LocalDbFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalDbFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDb(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(context));
  }
}
