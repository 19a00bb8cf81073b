package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an ArrivalRequester, not a proof-upload helper. It combines the order bonus API service
 * with the order info reader.
 */
public final class ProofUploadHelperFactory implements Factory {
  private final Provider<OrderBonusApiService> apiServiceProvider;

  private final Provider<OrderInfoReader2> localCacheProvider;

  public ProofUploadHelperFactory(Provider<OrderBonusApiService> apiServiceProvider,
      Provider<OrderInfoReader2> localCacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localCacheProvider = localCacheProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ArrivalRequester provide() {
    // The API service is resolved before the local cache, so any side effects in those providers
    // run in that order.
    return provideHelper(apiServiceProvider.get(), localCacheProvider.get());
  }

  public static ProofUploadHelperFactory create(Provider<OrderBonusApiService> apiServiceProvider,
      Provider<OrderInfoReader2> localCacheProvider) {
    return new ProofUploadHelperFactory(apiServiceProvider, localCacheProvider);
  }

  public static ArrivalRequester provideHelper(OrderBonusApiService apiService,
      OrderInfoReader2 localCache) {
    // Argument order must match the ArrivalRequester constructor: the API service first, then the
    // cache.
    return new ArrivalRequester(apiService, localCache);
  }
}
