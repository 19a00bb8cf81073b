package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new ProofOfDeliveryUseCase from a freshly requested
 * OrderApiService.
 */
public final class ConfigFactory3 implements Factory<ProofOfDeliveryUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public ConfigFactory3(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public ProofOfDeliveryUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static ConfigFactory3 create(Provider<OrderApiService> orderservProvider) {
    return new ConfigFactory3(orderservProvider);
  }

  public static ProofOfDeliveryUseCase newInstance(OrderApiService orderserv) {
    return new ProofOfDeliveryUseCase(orderserv);
  }
}
