package app.driver;

import dagger.internal.Factory;

/**
 * Dagger factory of PaymentEntryConfigMapper (the payment screens' entry-config mapper): it has no dependencies, so each get builds a new one.
 */
public final class PaymentMethodMapperFactory implements Factory<PaymentEntryConfigMapper> {
  private static final PaymentMethodMapperFactory INSTANCE = new PaymentMethodMapperFactory();

  @Override
  public PaymentEntryConfigMapper get() {
    return newInstance();
  }

  public static PaymentMethodMapperFactory create() {
    return INSTANCE;
  }

  public static PaymentEntryConfigMapper newInstance() {
    return new PaymentEntryConfigMapper();
  }
}
