/*
 * Produces WithdrawAvailabilityChecker instances for Dagger from an OffboardingRepository provider
 * and a PriceTransformer provider. provide reads both on every call, and newInstance builds the
 * checker. createFactory wraps the two providers in a new factory.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverPayoutFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  private final Provider<PriceTransformer> priceFormatterProvider;

  public DriverPayoutFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawAvailabilityChecker provide() {
    // The repository is read first, then the transformer. Each call returns a separate checker,
    // while whether the dependencies are shared depends on their providers.
    return newInstance(offboardingRepositoryProvider.get(), priceFormatterProvider.get());
  }

  public static DriverPayoutFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return new DriverPayoutFactory(offboardingRepositoryProvider, priceFormatterProvider);
  }

  public static WithdrawAvailabilityChecker newInstance(OffboardingRepository offboardingRepository,
      PriceTransformer priceFormatter) {
    // Constructs the checker directly from values that are already resolved.
    return new WithdrawAvailabilityChecker(offboardingRepository, priceFormatter);
  }
}
