package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VerifyCaptchaUseCase from a single OffboardingRepository provider.
 */
public final class WalletFactory2 implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public WalletFactory2(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public VerifyCaptchaUseCase provide() {
    return newWallet(offboardingRepositoryProvider.get());
  }

  public static WalletFactory2 of(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new WalletFactory2(offboardingRepositoryProvider);
  }

  public static VerifyCaptchaUseCase newWallet(OffboardingRepository offboardingRepository) {
    return new VerifyCaptchaUseCase(offboardingRepository);
  }
}
