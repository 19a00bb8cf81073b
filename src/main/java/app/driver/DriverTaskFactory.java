/*
 * Provider-backed construction for Dagger. Both providers sit in final fields, get forwards to
 * provide, and provide reads each provider once per call before newInstance calls the constructor.
 * createFactory and create return equivalent new factories, since create only forwards.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PendingDepositFetcher from a BalanceLoader of PendingDepositDetail and a price
 * formatter; the class name does not match the type it produces.
 */
public final class DriverTaskFactory implements Factory {
  /**
   * The generic argument is part of the parameter type, so only a provider of BalanceLoader of
   * PendingDepositDetail fits here, not a loader of another detail type.
   */
  private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

  private final Provider<PriceTransformer> priceFormatterProvider;

  public DriverTaskFactory(Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PendingDepositFetcher provide() {
    // The loader is read first, then the transformer; each call yields a separate fetcher.
    return newInstance(balanceLoaderProvider.get(), priceFormatterProvider.get());
  }

  public static DriverTaskFactory createFactory(
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return new DriverTaskFactory(balanceLoaderProvider, priceFormatterProvider);
  }

  /** The same factory under the name DaggerOnboardingComponent calls. */
  public static DriverTaskFactory create(
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return createFactory(balanceLoaderProvider, priceFormatterProvider);
  }

  public static PendingDepositFetcher newInstance(BalanceLoader<PendingDepositDetail> balanceLoader,
      PriceTransformer priceFormatter) {
    return new PendingDepositFetcher(balanceLoader, priceFormatter);
  }
}
