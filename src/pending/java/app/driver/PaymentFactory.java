package app.driver;

/**
 * Builds a MaskBottomSheetShowTimesUseCase from a repository and a logger, asking the providers
 * again on every call.
 */
public final class PaymentFactory implements DependencyFactory {
  private final DependencyProvider<MaskBottomSheetShowTimesRepository> repositoryProvider;

  private final DependencyProvider<Logger5> loggerProvider;

  public PaymentFactory(DependencyProvider<MaskBottomSheetShowTimesRepository> repositoryProvider,
      DependencyProvider<Logger5> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MaskBottomSheetShowTimesUseCase provide() {
    return newPayment(repositoryProvider.get(), loggerProvider.get());
  }

  public static PaymentFactory of(DependencyProvider<MaskBottomSheetShowTimesRepository> repositoryProvider,
      DependencyProvider<Logger5> loggerProvider) {
    return new PaymentFactory(repositoryProvider, loggerProvider);
  }

  /**
   * Direct construction that bypasses the providers.
   */
  public static MaskBottomSheetShowTimesUseCase newPayment(MaskBottomSheetShowTimesRepository maskBottomSheetShowTimesRepository,
      Logger5 logger) {
    return new MaskBottomSheetShowTimesUseCase(maskBottomSheetShowTimesRepository, logger);
  }
}
