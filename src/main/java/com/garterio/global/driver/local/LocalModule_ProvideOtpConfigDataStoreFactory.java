package com.garterio.global.driver.local;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the value of LocalModule.provideOtpConfigDataStore() for each get().
 */
public final class LocalModule_ProvideOtpConfigDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  public LocalModule_ProvideOtpConfigDataStoreFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideOtpConfigDataStore(module, contextProvider.get());
  }

  public static LocalModule_ProvideOtpConfigDataStoreFactory create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalModule_ProvideOtpConfigDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideOtpConfigDataStore(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtpConfigDataStore(context));
  }
}
