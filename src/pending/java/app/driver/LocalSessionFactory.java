/*
 * Produces a preference store when asked: the module and context provider are kept as given, and
 * each get call takes a Context from the provider and sends it with the module to the static
 * provideSession, which direct callers may also use.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

/**
 * Obtains a preference DataStore from LocalModule.provideSession; a null result fails in
 * checkNotNullFromProvides.
 */
public final class LocalSessionFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalSessionFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideSession(module, contextProvider.get());
  }

  public static LocalSessionFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalSessionFactory(module, contextProvider);
  }

  /**
   * An exception thrown by the module's provideSession propagates as is, since it is raised before
   * the null check can run.
   */
  public static DataStore<Preferences> provideSession(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSession(context));
  }
}
