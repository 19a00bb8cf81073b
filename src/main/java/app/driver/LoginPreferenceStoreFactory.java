package app.driver;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.garterio.global.driver.local.LocalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the value of LocalModule.provideLoginPreferenceDataStore() for each get().
 */
public final class LoginPreferenceStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  public LoginPreferenceStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideLoginPreferenceDataStore(module, contextProvider.get());
  }

  public static LoginPreferenceStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LoginPreferenceStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideLoginPreferenceDataStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPreferenceDataStore(context));
  }
}
