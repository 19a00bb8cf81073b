/*
 * Stores both Providers at construction and resolves them only inside provide. Each call therefore
 * constructs a new ArrivalRequester from whatever service and store the Providers return at that
 * moment.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an ArrivalRequester, not a proof-upload helper. It combines the order bonus API service
 * with the location store.
 */
public final class ProofUploadHelperFactory implements Factory {
  private final Provider<OrderBonusApiService> apiServiceProvider;

  private final Provider<LocationStore> localCacheProvider;

  public ProofUploadHelperFactory(Provider<OrderBonusApiService> apiServiceProvider,
      Provider<LocationStore> localCacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localCacheProvider = localCacheProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ArrivalRequester provide() {
    return provideHelper(apiServiceProvider.get(), localCacheProvider.get());
  }

  public static ProofUploadHelperFactory create(Provider<OrderBonusApiService> apiServiceProvider,
      Provider<LocationStore> localCacheProvider) {
    return new ProofUploadHelperFactory(apiServiceProvider, localCacheProvider);
  }

  /**
   * The API service is always the first constructor argument and the location store the second.
   * The LocationStore comes from the localCacheProvider field.
   */
  public static ArrivalRequester provideHelper(OrderBonusApiService apiService,
      LocationStore localCache) {
    return new ArrivalRequester(apiService, localCache);
  }
}
