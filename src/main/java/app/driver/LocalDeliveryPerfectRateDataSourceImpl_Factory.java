package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/** Dagger-shaped factory: each get() builds a new DeliveryPerfectRateRepository from its providers. */
public final class LocalDeliveryPerfectRateDataSourceImpl_Factory implements Factory<DeliveryPerfectRateRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocalDeliveryPerfectRateDataSourceImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeliveryPerfectRateRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static LocalDeliveryPerfectRateDataSourceImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocalDeliveryPerfectRateDataSourceImpl_Factory(dataStoreProvider);
  }

  public static DeliveryPerfectRateRepository newInstance(DataStore<Preferences> dataStore) {
    return new DeliveryPerfectRateRepository(dataStore);
  }
}
