package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a WithdrawAvailabilityChecker from the offboarding repository and a price formatter; the
 * class name does not match the type it produces.
 */
public final class DriverPayoutFactory implements lqh {
  private final lty<OffboardingRepository> offboardingRepositoryProvider;

  private final lty<PriceFormatter2> priceFormatterProvider;

  public DriverPayoutFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<PriceFormatter2> priceFormatterProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawAvailabilityChecker provide() {
    // Both providers are read on every call, in constructor order.
    return newInstance(offboardingRepositoryProvider.get(), priceFormatterProvider.get());
  }

  public static DriverPayoutFactory createFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<PriceFormatter2> priceFormatterProvider) {
    return new DriverPayoutFactory(offboardingRepositoryProvider, priceFormatterProvider);
  }

  public static WithdrawAvailabilityChecker newInstance(OffboardingRepository offboardingRepository,
      PriceFormatter2 priceFormatter) {
    return new WithdrawAvailabilityChecker(offboardingRepository, priceFormatter);
  }
}
