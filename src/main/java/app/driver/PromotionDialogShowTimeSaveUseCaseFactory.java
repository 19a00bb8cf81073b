package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory for PromotionDialogShowTimeSaveUseCase; each get requests both the
 * repository and the logger anew from their providers.
 */
public final class PromotionDialogShowTimeSaveUseCaseFactory implements Factory<PromotionDialogShowTimeSaveUseCase> {
  private final Provider<PromotionShowTimeRepository> repositoryProvider;

  private final Provider<DriverLogger> loggerProvider;

  public PromotionDialogShowTimeSaveUseCaseFactory(Provider<PromotionShowTimeRepository> repositoryProvider,
      Provider<DriverLogger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromotionDialogShowTimeSaveUseCase get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static PromotionDialogShowTimeSaveUseCaseFactory create(Provider<PromotionShowTimeRepository> repositoryProvider,
      Provider<DriverLogger> loggerProvider) {
    return new PromotionDialogShowTimeSaveUseCaseFactory(repositoryProvider, loggerProvider);
  }

  public static PromotionDialogShowTimeSaveUseCase newInstance(
      PromotionShowTimeRepository repository, DriverLogger logger) {
    return new PromotionDialogShowTimeSaveUseCase(repository, logger);
  }
}
