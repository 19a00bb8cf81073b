/*
 * Creates DriverVerificationUseCase instances from an OffboardingRepository provider and a
 * PhoneAuthHandler provider. provide, reached through get, reads both providers on every call and
 * passes the values to newInstance, which calls the use case constructor. createFactory only wraps
 * the two providers.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverBalanceFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  private final Provider<PhoneAuthHandler> phoneAuthHandlerProvider;

  public DriverBalanceFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<PhoneAuthHandler> phoneAuthHandlerProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    this.phoneAuthHandlerProvider = phoneAuthHandlerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DriverVerificationUseCase provide() {
    // Returns a new DriverVerificationUseCase per call; the repository is read from its provider
    // before the auth handler.
    return newInstance(offboardingRepositoryProvider.get(), phoneAuthHandlerProvider.get());
  }

  public static DriverBalanceFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider,
      Provider<PhoneAuthHandler> phoneAuthHandlerProvider) {
    return new DriverBalanceFactory(offboardingRepositoryProvider, phoneAuthHandlerProvider);
  }

  public static DriverVerificationUseCase newInstance(OffboardingRepository offboardingRepository,
      PhoneAuthHandler phoneAuthHandler) {
    return new DriverVerificationUseCase(offboardingRepository, phoneAuthHandler);
  }
}
