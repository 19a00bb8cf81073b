/*
 * Wires the six dependencies of OnboardingStatusChecker for Dagger. Each arrives as a provider
 * kept in a final field. get forwards to provide, which reads every provider once and passes the
 * six values to newInstance in constructor order. One input is a FetchOnboardingStatusUseCase
 * provider, which sits alongside a separate OnboardingRepository provider, so the checker receives
 * both the repository and a use case type that DriverDocumentFactory also produces.
 */
package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverLoginFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  private final Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Supplies a ready use case rather than a raw repository; its value comes from whatever binding
   * supplies FetchOnboardingStatusUseCase.
   */
  private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  public DriverLoginFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider, Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider) {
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
    // Providers are read left to right: offboarding repository, account service, withdraw
    // preference store, onboarding repository, status use case, login repository. Each call yields
    // a new checker.
    return newInstance(offboardingRepositoryProvider.get(), driverAccountServiceProvider.get(), withdrawPreferenceStoreProvider.get(), onboardingRepositoryProvider.get(), fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get());
  }

  public static DriverLoginFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider, Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider) {
    // Returns a new factory on each call. The providers are stored but not read, so no dependency
    // is created until provide runs.
    return new DriverLoginFactory(offboardingRepositoryProvider, driverAccountServiceProvider, withdrawPreferenceStoreProvider, onboardingRepositoryProvider, fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider);
  }

  public static OnboardingStatusChecker newInstance(OffboardingRepository offboardingRepository,
      DriverAccountService driverAccountService, WithdrawPreferenceStore withdrawPreferenceStore,
      OnboardingRepository onboardingRepository, FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase,
      ILoginRepository loginRepository) {
    // Constructs the checker immediately from already resolved objects, bypassing the providers.
    return new OnboardingStatusChecker(offboardingRepository, driverAccountService, withdrawPreferenceStore, onboardingRepository, fetchOnboardingStatusUseCase, loginRepository);
  }
}
