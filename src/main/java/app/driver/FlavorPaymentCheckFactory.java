/*
 * Supplies a FlavorSpecificPaymentCheckUtil by calling providePaymentCheck on the stored
 * FlavorSpecificPaymentCheckModule on every get. Unlike the other factories here it has no static
 * create, so callers use the constructor directly.
 */
package app.driver;

import com.garterio.app_common.di.FlavorSpecificPaymentCheckModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorPaymentCheckFactory implements Factory {

  private final FlavorSpecificPaymentCheckModule module;

  public FlavorPaymentCheckFactory(FlavorSpecificPaymentCheckModule module) {
    this.module = module;
  }

  @Override
  public FlavorSpecificPaymentCheckUtil get() {
    return providePaymentCheck();
  }

  public FlavorSpecificPaymentCheckUtil providePaymentCheck() {
    // Goes through the static form, which can also be called with any module instance.
    return providePaymentCheckFromModule(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FlavorSpecificPaymentCheckUtil providePaymentCheckFromModule(FlavorSpecificPaymentCheckModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCheck());
  }
}
