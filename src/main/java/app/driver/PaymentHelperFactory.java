package app.driver;

import dagger.internal.Factory;

/**
 * Dagger factory of PaymentCardMapper (the payment sheets' card mapper): it has no dependencies, so each get builds a new one.
 */
public final class PaymentHelperFactory implements Factory<PaymentCardMapper> {
  private static final PaymentHelperFactory INSTANCE = new PaymentHelperFactory();

  @Override
  public PaymentCardMapper get() {
    return newInstance();
  }

  public static PaymentHelperFactory create() {
    return INSTANCE;
  }

  public static PaymentCardMapper newInstance() {
    return new PaymentCardMapper();
  }
}
