package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.currency.LocalCurrencyConfig;

/**
 * Builds the LocalCurrencyConfig DataStore through LocalModule with its serializer; each get()
 * asks the module again.
 */
public final class LocalModule_ProvideLocalCurrencyConfigDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<CurrencyConfigSerializer> currencyConfigSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalCurrencyConfig().
   */
  @Override
  public Object get() {
    return provideLocalCurrencyConfig();
  }

  public LocalModule_ProvideLocalCurrencyConfigDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<CurrencyConfigSerializer> currencyConfigSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currencyConfigSourceProvider = currencyConfigSourceProvider;
  }

  /**
   * Providers are read at call time, not at construction, so late-bound values are used.
   */
  public DataStore<LocalCurrencyConfig> provideLocalCurrencyConfig() {
    return provideLocalCurrencyConfig(module, contextProvider.get(), currencyConfigSourceProvider.get());
  }

  public static LocalModule_ProvideLocalCurrencyConfigDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<CurrencyConfigSerializer> currencyConfigSourceProvider) {
    return new LocalModule_ProvideLocalCurrencyConfigDataStoreFactory(module, contextProvider, currencyConfigSourceProvider);
  }

  /**
   * Static form usable without an instance; a null result from the module throws a
   * NullPointerException instead of passing on.
   */
  public static DataStore<LocalCurrencyConfig> provideLocalCurrencyConfig(
      LocalModule instance, Context context, CurrencyConfigSerializer currencyConfigSource) {
    return Preconditions.checkNotNull(instance.provideLocalCurrencyConfigDataStore(context, currencyConfigSource));
  }
}
