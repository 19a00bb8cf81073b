package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory for PromotionDialogShowTimeSaveUseCase; each get requests both the
 * repository and the logger anew from their providers.
 */
public final class PromotionDialogShowTimeSaveUseCaseFactory implements Factory<PromotionDialogShowTimeSaveUseCase> {
  private final Provider<PromotionShowTimeRepository> repositoryProvider;

  private final Provider<Logger5> loggerProvider;

  public PromotionDialogShowTimeSaveUseCaseFactory(Provider<PromotionShowTimeRepository> repositoryProvider,
      Provider<Logger5> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromotionDialogShowTimeSaveUseCase get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static PromotionDialogShowTimeSaveUseCaseFactory create(Provider<PromotionShowTimeRepository> repositoryProvider,
      Provider<Logger5> loggerProvider) {
    return new PromotionDialogShowTimeSaveUseCaseFactory(repositoryProvider, loggerProvider);
  }

  public static PromotionDialogShowTimeSaveUseCase newInstance(
      PromotionShowTimeRepository repository, Logger5 logger) {
    return new PromotionDialogShowTimeSaveUseCase(repository, logger);
  }
}
