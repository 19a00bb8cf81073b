package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MaskBottomSheetShowTimesUseCase from a repository and a logger, asking the providers
 * again on every call.
 */
public final class PaymentFactory implements Factory {
  private final Provider<MaskBottomSheetShowTimesRepository> repositoryProvider;

  private final Provider<Logger5> loggerProvider;

  public PaymentFactory(Provider<MaskBottomSheetShowTimesRepository> repositoryProvider,
      Provider<Logger5> loggerProvider) {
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

  public static PaymentFactory of(Provider<MaskBottomSheetShowTimesRepository> repositoryProvider,
      Provider<Logger5> loggerProvider) {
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
