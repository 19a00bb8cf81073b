/*
 * Builds a ConfigPair from an OrderPickUpUseCase and a ConfigSource. create() stores the two
 * providers, get() pulls one value from each, and newConfigPair() does the construction, so a
 * caller that already holds both values can use it directly.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfigPair. Its ConfigSource provider may be ProviderSingletonFactory, which does not
 * reuse a single ConfigSource.
 */
public final class ConfigPairFactory implements Factory {
  private final Provider<OrderPickUpUseCase> orderPickUpUseCaseProvider;

  private final Provider<ConfigSource> configSourceProvider;

  public ConfigPairFactory(Provider<OrderPickUpUseCase> orderPickUpUseCaseProvider,
      Provider<ConfigSource> configSourceProvider) {
    this.orderPickUpUseCaseProvider = orderPickUpUseCaseProvider;
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public ConfigPair get() {
    // Both providers are queried again on every call, so any reuse of the two parts across calls
    // depends only on what those providers return.
    return newConfigPair(orderPickUpUseCaseProvider.get(), configSourceProvider.get());
  }

  public static ConfigPairFactory create(Provider<OrderPickUpUseCase> orderPickUpUseCaseProvider,
      Provider<ConfigSource> configSourceProvider) {
    return new ConfigPairFactory(orderPickUpUseCaseProvider, configSourceProvider);
  }

  public static ConfigPair newConfigPair(OrderPickUpUseCase orderPickUpUseCase,
      ConfigSource configSource) {
    return new ConfigPair(orderPickUpUseCase, configSource);
  }
}
