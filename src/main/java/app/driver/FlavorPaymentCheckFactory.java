package app.driver;

import com.garterio.app_common.di.FlavorSpecificPaymentCheckModule;

import app.driver.lqh;
import app.driver.lqo;

/**
 * Supplies PaymentCheck from the flavour-specific module stored in the field.
 */
public final class FlavorPaymentCheckFactory implements lqh {

  private FlavorSpecificPaymentCheckModule module;

  @Override
  public PaymentCheck get() {
    return providePaymentCheck();
  }

  public PaymentCheck providePaymentCheck() {
    return providePaymentCheckFromModule(module);
  }

  /**
   * The module's result passes through lqo.OOoo before it is returned.
   */
  public static PaymentCheck providePaymentCheckFromModule(FlavorSpecificPaymentCheckModule instance) {
    return lqo.OOoo(instance.providePaymentCheck());
  }
}
