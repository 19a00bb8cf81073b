/*
 * Builds the LocalMetaData DataStore by passing a Context and a LocalMetaDataSerializer to
 * LocalModule.provideLocalMetaDataDataStore. get() runs provideLocalMetaData(), which resolves
 * both providers and hands the values to the static overload. The static overload calls the module
 * and returns its result after Preconditions.checkNotNull. Nothing is cached, so each get() goes
 * back to the module.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.dmeta.LocalMetaData;

public final class LocalMetaDataFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalMetaDataSerializer> metaDataSourceProvider;

  @Override
  public Object get() {
    return provideLocalMetaData();
  }

  public LocalMetaDataFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalMetaDataSerializer> metaDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.metaDataSourceProvider = metaDataSourceProvider;
  }

  /**
   * The Context is taken from its provider before the serializer, following Java's left-to-right
   * argument order.
   */
  public DataStore<LocalMetaData> provideLocalMetaData() {
    return provideLocalMetaData(module, contextProvider.get(), metaDataSourceProvider.get());
  }

  public static LocalMetaDataFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalMetaDataSerializer> metaDataSourceProvider) {
    return new LocalMetaDataFactory(module, contextProvider, metaDataSourceProvider);
  }

  /**
   * Static, so it works without a factory instance when all three inputs are at hand.
   */
  public static DataStore<LocalMetaData> provideLocalMetaData(LocalModule instance,
      Context context, LocalMetaDataSerializer metaDataSource) {
    return Preconditions.checkNotNull(instance.provideLocalMetaDataDataStore(context, metaDataSource));
  }
}
