package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new ProofOfDeliveryUseCase from a freshly requested
 * OrderApiService.
 */
public final class ProofOfDeliveryUseCaseFactory implements Factory<ProofOfDeliveryUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public ProofOfDeliveryUseCaseFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public ProofOfDeliveryUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static ProofOfDeliveryUseCaseFactory create(Provider<OrderApiService> orderservProvider) {
    return new ProofOfDeliveryUseCaseFactory(orderservProvider);
  }

  public static ProofOfDeliveryUseCase newInstance(OrderApiService orderserv) {
    return new ProofOfDeliveryUseCase(orderserv);
  }
}
