/*
 * Dagger factory that obtains a Preferences DataStore from
 * LocalModule.provideAppRatingSystemTimeDataStore. It uses a Context taken from the provider on
 * each get, and the module's result passes through Preconditions.checkNotNullFromProvides before
 * it is returned. The constructor and create only store the module and provider, so nothing is
 * built until get or provideStore runs.
 */
package app.driver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

public final class LocalStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideStore(module, contextProvider.get());
  }

  public static LocalStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingSystemTimeDataStore(context));
  }
}
