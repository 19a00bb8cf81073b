package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VerifyCaptchaUseCase from a single OffboardingRepository provider.
 */
public final class VerifyCaptchaUseCaseFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public VerifyCaptchaUseCaseFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public VerifyCaptchaUseCase provide() {
    return newWallet(offboardingRepositoryProvider.get());
  }

  public static VerifyCaptchaUseCaseFactory of(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new VerifyCaptchaUseCaseFactory(offboardingRepositoryProvider);
  }

  public static VerifyCaptchaUseCase newWallet(OffboardingRepository offboardingRepository) {
    return new VerifyCaptchaUseCase(offboardingRepository);
  }
}
