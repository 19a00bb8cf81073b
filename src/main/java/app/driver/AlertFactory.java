/*
 * Supplies DepositNavigationChecker instances for dependency injection by holding one Provider per
 * constructor argument and resolving all three on every request. provide() pulls the current
 * balance loader, deposit-paid check and logger from their providers and passes them to the static
 * newAlert. Other code that already holds the three dependencies can call newAlert directly,
 * without any providers.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertFactory implements Factory {
  private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

  private final Provider<DepositPaidCheckUseCase> depositPaidCheckProvider;

  private final Provider<DriverLogger> loggerProvider;

  public AlertFactory(Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      Provider<DriverLogger> loggerProvider) {
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.depositPaidCheckProvider = depositPaidCheckProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Raw Factory contract: callers receive an untyped Object, so they must cast the result back to
   * DepositNavigationChecker.
   */
  @Override
  public Object get() {
    return provide();
  }

  public DepositNavigationChecker provide() {
    return newAlert(balanceLoaderProvider.get(), depositPaidCheckProvider.get(), loggerProvider.get());
  }

  public static AlertFactory of(Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      Provider<DriverLogger> loggerProvider) {
    return new AlertFactory(balanceLoaderProvider, depositPaidCheckProvider, loggerProvider);
  }

  public static DepositNavigationChecker newAlert(BalanceLoader<PendingDepositDetail> balanceLoader,
      DepositPaidCheckUseCase depositPaidCheckUseCase, DriverLogger logger) {
    return new DepositNavigationChecker(balanceLoader, depositPaidCheckUseCase, logger);
  }
}
