package app.driver;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.garterio.global.driver.local.LocalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the value of LocalModule.provideAppVersionPreferenceDataStore() for each get().
 */
public final class AppVersionPreferenceDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  public AppVersionPreferenceDataStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideAppVersionPreferenceDataStore(module, contextProvider.get());
  }

  public static AppVersionPreferenceDataStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new AppVersionPreferenceDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideAppVersionPreferenceDataStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionPreferenceDataStore(context));
  }
}
