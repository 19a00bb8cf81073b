package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new CurrencyRepository from its providers. */
public final class CurrencyRepositoryImpl_Factory implements Factory<CurrencyRepository> {
  private final Provider<? extends CacheResponseStore<CurrencyParams, CurrencyConfig>> cacheResponseStoreProvider;
  private final Provider<DriverLogger> logger5Provider;
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CurrencyRepositoryImpl_Factory(Provider<? extends CacheResponseStore<CurrencyParams, CurrencyConfig>> cacheResponseStoreProvider, Provider<DriverLogger> logger5Provider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.cacheResponseStoreProvider = cacheResponseStoreProvider;
    this.logger5Provider = logger5Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CurrencyRepository get() {
    return newInstance(cacheResponseStoreProvider.get(), logger5Provider.get(), coroutineScopeProvider.get());
  }

  public static CurrencyRepositoryImpl_Factory create(Provider<? extends CacheResponseStore<CurrencyParams, CurrencyConfig>> cacheResponseStoreProvider, Provider<DriverLogger> logger5Provider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new CurrencyRepositoryImpl_Factory(cacheResponseStoreProvider, logger5Provider, coroutineScopeProvider);
  }

  public static CurrencyRepository newInstance(CacheResponseStore<CurrencyParams, CurrencyConfig> cacheResponseStore, DriverLogger logger5, CoroutineScope coroutineScope) {
    return new CurrencyRepository(cacheResponseStore, logger5, coroutineScope);
  }
}
