package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new CommonConfigRepository from its providers. */
public final class CommonConfigRepositoryImpl_Factory implements Factory<CommonConfigRepository> {
  private final Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> cacheResponseStoreProvider;
  private final Provider<DriverLogger> loggerProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CommonConfigRepositoryImpl_Factory(Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> cacheResponseStoreProvider, Provider<DriverLogger> loggerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.cacheResponseStoreProvider = cacheResponseStoreProvider;
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CommonConfigRepository get() {
    return newInstance(cacheResponseStoreProvider.get(), loggerProvider.get(), coroutineScopeProvider.get());
  }

  public static CommonConfigRepositoryImpl_Factory create(Provider<CacheResponseStore<CommonConfigParams, CommonConfigDataResponse>> cacheResponseStoreProvider, Provider<DriverLogger> loggerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new CommonConfigRepositoryImpl_Factory(cacheResponseStoreProvider, loggerProvider, coroutineScopeProvider);
  }

  public static CommonConfigRepository newInstance(CacheResponseStore<CommonConfigParams, CommonConfigDataResponse> cacheResponseStore, DriverLogger logger, CoroutineScope coroutineScope) {
    return new CommonConfigRepository(cacheResponseStore, logger, coroutineScope);
  }
}
