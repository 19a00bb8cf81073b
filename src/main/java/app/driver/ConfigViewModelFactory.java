/*
 * Builds LbsTrackingPolicy objects from five providers stored at construction. get reads every
 * provider and passes the values in parameter order to newInstance, which calls the policy
 * constructor. create is a static alternative to the constructor. The field names differ from the
 * types they supply: for example, apiProvider supplies LatestMatchTimeRepository and
 * eventBusProvider supplies CommonConfigStore. The types decide which argument each provider
 * feeds.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigViewModelFactory implements Factory<LbsTrackingPolicy> {
  private final Provider<DeliveryModeRepository> repositoryProvider;

  private final Provider<LatestMatchTimeRepository> apiProvider;

  private final Provider<TimeProvider> mapperProvider;

  private final Provider<CommonConfigStore> eventBusProvider;

  private final Provider<DeliveryRequest> dispatcherProvider;

  public ConfigViewModelFactory(Provider<DeliveryModeRepository> repositoryProvider,
      Provider<LatestMatchTimeRepository> apiProvider, Provider<TimeProvider> mapperProvider,
      Provider<CommonConfigStore> eventBusProvider,
      Provider<DeliveryRequest> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LbsTrackingPolicy get() {
    // Builds a new policy on every call; nothing is cached here.
    return newInstance(repositoryProvider.get(), apiProvider.get(), mapperProvider.get(), eventBusProvider.get(), dispatcherProvider.get());
  }

  public static ConfigViewModelFactory create(
      Provider<DeliveryModeRepository> repositoryProvider, Provider<LatestMatchTimeRepository> apiProvider,
      Provider<TimeProvider> mapperProvider, Provider<CommonConfigStore> eventBusProvider,
      Provider<DeliveryRequest> dispatcherProvider) {
    return new ConfigViewModelFactory(repositoryProvider, apiProvider, mapperProvider, eventBusProvider, dispatcherProvider);
  }

  /**
   * Parameters map by position onto the LbsTrackingPolicy constructor, for callers that already
   * hold the values.
   */
  public static LbsTrackingPolicy newInstance(DeliveryModeRepository repository,
      LatestMatchTimeRepository api, TimeProvider mapper, CommonConfigStore bus,
      DeliveryRequest provider) {
    return new LbsTrackingPolicy(repository, api, mapper, bus, provider);
  }
}
