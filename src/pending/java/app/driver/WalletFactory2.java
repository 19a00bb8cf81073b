package app.driver;

/**
 * Builds a VerifyCaptchaUseCase from a single OffboardingRepository provider.
 */
public final class WalletFactory2 implements DependencyFactory {
  private final DependencyProvider<OffboardingRepository> offboardingRepositoryProvider;

  public WalletFactory2(DependencyProvider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public VerifyCaptchaUseCase provide() {
    return newWallet(offboardingRepositoryProvider.get());
  }

  public static WalletFactory2 of(DependencyProvider<OffboardingRepository> offboardingRepositoryProvider) {
    return new WalletFactory2(offboardingRepositoryProvider);
  }

  public static VerifyCaptchaUseCase newWallet(OffboardingRepository offboardingRepository) {
    return new VerifyCaptchaUseCase(offboardingRepository);
  }
}
