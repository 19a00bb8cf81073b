package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new PaymentPoller from a freshly requested
 * PaymentDriverService.
 */
public final class ResultFactory2 implements Factory<PaymentPoller> {
  private final Provider<PaymentDriverService> paymentservProvider;

  public ResultFactory2(Provider<PaymentDriverService> paymentservProvider) {
    this.paymentservProvider = paymentservProvider;
  }

  @Override
  public PaymentPoller get() {
    return newInstance(paymentservProvider.get());
  }

  public static ResultFactory2 create(Provider<PaymentDriverService> paymentservProvider) {
    return new ResultFactory2(paymentservProvider);
  }

  public static PaymentPoller newInstance(PaymentDriverService paymentserv) {
    return new PaymentPoller(paymentserv);
  }
}
