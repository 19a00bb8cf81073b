package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new PaymentPoller from a freshly requested
 * PaymentDriverService.
 */
public final class PaymentPollerFactory implements Factory<PaymentPoller> {
  private final Provider<PaymentDriverService> paymentservProvider;

  public PaymentPollerFactory(Provider<PaymentDriverService> paymentservProvider) {
    this.paymentservProvider = paymentservProvider;
  }

  @Override
  public PaymentPoller get() {
    return newInstance(paymentservProvider.get());
  }

  public static PaymentPollerFactory create(Provider<PaymentDriverService> paymentservProvider) {
    return new PaymentPollerFactory(paymentservProvider);
  }

  public static PaymentPoller newInstance(PaymentDriverService paymentserv) {
    return new PaymentPoller(paymentserv);
  }
}
