/*
 * Supplies MaskBottomSheetShowTimesUseCase instances for dependency injection from a repository
 * Provider and a logger Provider. provide() resolves both on each call and hands them to the
 * static newPayment, which builds a new use case each time.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentFactory implements Factory {
  private final Provider<MaskBottomSheetShowTimesRepository> repositoryProvider;

  private final Provider<DriverLogger> loggerProvider;

  public PaymentFactory(Provider<MaskBottomSheetShowTimesRepository> repositoryProvider,
      Provider<DriverLogger> loggerProvider) {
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
      Provider<DriverLogger> loggerProvider) {
    return new PaymentFactory(repositoryProvider, loggerProvider);
  }

  /**
   * Static entry point for callers that already hold the repository and the logger; it adds no
   * logic beyond the constructor call.
   */
  public static MaskBottomSheetShowTimesUseCase newPayment(MaskBottomSheetShowTimesRepository maskBottomSheetShowTimesRepository,
      DriverLogger logger) {
    return new MaskBottomSheetShowTimesUseCase(maskBottomSheetShowTimesRepository, logger);
  }
}
