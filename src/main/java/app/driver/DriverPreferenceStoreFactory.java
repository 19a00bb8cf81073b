package app.driver;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.garterio.global.driver.local.LocalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the value of LocalModule.provideDriverPreferenceDataStore() for each get().
 */
public final class DriverPreferenceStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  public DriverPreferenceStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDriverPreferenceDataStore(module, contextProvider.get());
  }

  public static DriverPreferenceStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new DriverPreferenceStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDriverPreferenceDataStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriverPreferenceDataStore(context));
  }
}
