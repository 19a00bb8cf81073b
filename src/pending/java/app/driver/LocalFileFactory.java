/*
 * Yields a preference store lazily: construction only stores the module and the context provider,
 * and every get call pulls a Context and hands it to the static provideFile, which also serves
 * callers that hold no factory.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

/**
 * Obtains a preference DataStore from LocalModule.provideFile; a null result fails in
 * checkNotNullFromProvides.
 */
public final class LocalFileFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalFileFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideFile(module, contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor, so no Context is requested until get runs.
   */
  public static LocalFileFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalFileFactory(module, contextProvider);
  }

  /**
   * Static, so it needs no factory state, only a module and a Context.
   */
  public static DataStore<Preferences> provideFile(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFile(context));
  }
}
