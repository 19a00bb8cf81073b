package app.driver;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.garterio.global.driver.local.LocalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the value of LocalModule.providePrivacyPolicyAcknowledgementDataStore() for each get().
 */
public final class PrivacyPolicyAcknowledgementDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  public PrivacyPolicyAcknowledgementDataStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providePrivacyPolicyAcknowledgementDataStore(module, contextProvider.get());
  }

  public static PrivacyPolicyAcknowledgementDataStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new PrivacyPolicyAcknowledgementDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> providePrivacyPolicyAcknowledgementDataStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivacyPolicyAcknowledgementDataStore(context));
  }
}
