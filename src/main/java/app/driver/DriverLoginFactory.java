package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OnboardingStatusChecker from six providers; the class name does not match the type it
 * produces. DriverSessionFactory's product is not among these inputs.
 */
public final class DriverLoginFactory implements lqh {
  private final lty<OffboardingRepository> offboardingRepositoryProvider;

  private final lty<DriverAccountService> driverAccountServiceProvider;

  private final lty<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

  private final lty<OnboardingRepository> onboardingRepositoryProvider;

  private final lty<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

  private final lty<ILoginRepository> loginRepositoryProvider;

  /**
   * The constructor keeps the providers unresolved; none is called until provide runs, so a
   * failing dependency only surfaces at that point.
   */
  public DriverLoginFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<DriverAccountService> driverAccountServiceProvider, lty<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      lty<ILoginRepository> loginRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.withdrawPreferenceStoreProvider = withdrawPreferenceStoreProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.fetchOnboardingStatusUseCaseProvider = fetchOnboardingStatusUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingStatusChecker provide() {
    // Providers resolve left to right in constructor order; a provider that throws stops the build
    // before later providers run.
    return newInstance(offboardingRepositoryProvider.get(), driverAccountServiceProvider.get(), withdrawPreferenceStoreProvider.get(), onboardingRepositoryProvider.get(), fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get());
  }

  /**
   * Static builder equivalent to the constructor, for code that creates factories through static
   * calls.
   */
  public static DriverLoginFactory createFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<DriverAccountService> driverAccountServiceProvider, lty<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      lty<ILoginRepository> loginRepositoryProvider) {
    return new DriverLoginFactory(offboardingRepositoryProvider, driverAccountServiceProvider, withdrawPreferenceStoreProvider, onboardingRepositoryProvider, fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider);
  }

  /**
   * Direct construction path; keep the parameter order in step with OnboardingStatusChecker's
   * constructor, because swapping two repository arguments may still compile.
   */
  public static OnboardingStatusChecker newInstance(OffboardingRepository offboardingRepository,
      DriverAccountService driverAccountService, WithdrawPreferenceStore withdrawPreferenceStore,
      OnboardingRepository onboardingRepository, FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase,
      ILoginRepository loginRepository) {
    return new OnboardingStatusChecker(offboardingRepository, driverAccountService, withdrawPreferenceStore, onboardingRepository, fetchOnboardingStatusUseCase, loginRepository);
  }
}
