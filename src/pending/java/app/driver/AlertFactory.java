package app.driver;

/**
 * Builds a DepositNavigationChecker; each provide() call resolves all three providers.
 */
public final class AlertFactory implements DependencyFactory {
  private final DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider;

  private final DependencyProvider<DepositPaidCheckUseCase> depositPaidCheckProvider;

  private final DependencyProvider<Logger5> loggerProvider;

  public AlertFactory(DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      DependencyProvider<Logger5> loggerProvider) {
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.depositPaidCheckProvider = depositPaidCheckProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DepositNavigationChecker provide() {
    return newAlert(balanceLoaderProvider.get(), depositPaidCheckProvider.get(), loggerProvider.get());
  }

  public static AlertFactory of(DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      DependencyProvider<Logger5> loggerProvider) {
    return new AlertFactory(balanceLoaderProvider, depositPaidCheckProvider, loggerProvider);
  }

  /**
   * Passes the balance loader, the paid check and the logger, in that order.
   */
  public static DepositNavigationChecker newAlert(BalanceLoader<PendingDepositResponse> balanceLoader,
      DepositPaidCheckUseCase depositPaidCheckUseCase, Logger5 logger) {
    return new DepositNavigationChecker(balanceLoader, depositPaidCheckUseCase, logger);
  }
}
