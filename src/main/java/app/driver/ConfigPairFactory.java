package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a ConfigPair. Its ConfigSource provider may be ProviderSingletonFactory, which does not
 * reuse a single ConfigSource.
 */
public final class ConfigPairFactory implements lqh {
  private final lty<OrderPickUpUseCase> orderPickUpUseCaseProvider;

  private final lty<ConfigSource> configSourceProvider;

  public ConfigPairFactory(lty<OrderPickUpUseCase> orderPickUpUseCaseProvider,
      lty<ConfigSource> configSourceProvider) {
    this.orderPickUpUseCaseProvider = orderPickUpUseCaseProvider;
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public ConfigPair get() {
    return newConfigPair(orderPickUpUseCaseProvider.get(), configSourceProvider.get());
  }

  public static ConfigPairFactory create(lty<OrderPickUpUseCase> orderPickUpUseCaseProvider,
      lty<ConfigSource> configSourceProvider) {
    return new ConfigPairFactory(orderPickUpUseCaseProvider, configSourceProvider);
  }

  public static ConfigPair newConfigPair(OrderPickUpUseCase orderPickUpUseCase,
      ConfigSource configSource) {
    return new ConfigPair(orderPickUpUseCase, configSource);
  }
}
