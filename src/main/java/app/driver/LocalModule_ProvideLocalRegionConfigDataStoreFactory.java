package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.region.LocalRegionConfig;

/**
 * Builds the LocalRegionConfig DataStore through LocalModule with its serializer; nothing is
 * cached here.
 */
public final class LocalModule_ProvideLocalRegionConfigDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalRegionConfigSerializer> regionSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalRegionConfig().
   */
  @Override
  public Object get() {
    return provideLocalRegionConfig();
  }

  public LocalModule_ProvideLocalRegionConfigDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalRegionConfigSerializer> regionSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.regionSourceProvider = regionSourceProvider;
  }

  /**
   * Context and serializer are fetched from their providers each time.
   */
  public DataStore<LocalRegionConfig> provideLocalRegionConfig() {
    return provideLocalRegionConfig(module, contextProvider.get(), regionSourceProvider.get());
  }

  public static LocalModule_ProvideLocalRegionConfigDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalRegionConfigSerializer> regionSourceProvider) {
    return new LocalModule_ProvideLocalRegionConfigDataStoreFactory(module, contextProvider, regionSourceProvider);
  }

  /**
   * Static form usable without an instance; a null result from the module throws a
   * NullPointerException instead of passing on.
   */
  public static DataStore<LocalRegionConfig> provideLocalRegionConfig(LocalModule instance,
      Context context, LocalRegionConfigSerializer regionSource) {
    return Preconditions.checkNotNull(instance.provideLocalRegionConfigDataStore(context, regionSource));
  }
}
