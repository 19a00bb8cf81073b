package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a DriverVerificationUseCase from the offboarding repository and the PhoneAuthHandler
 * provider; the class name does not match the type it produces.
 */
public final class DriverBalanceFactory implements lqh {
  private final lty<OffboardingRepository> offboardingRepositoryProvider;

  private final lty<PhoneAuthHandler> phoneAuthHandlerProvider;

  public DriverBalanceFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<PhoneAuthHandler> phoneAuthHandlerProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    this.phoneAuthHandlerProvider = phoneAuthHandlerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DriverVerificationUseCase provide() {
    // The PhoneAuthHandler comes from its own provider, so whether it is shared with other users
    // depends on that provider.
    return newInstance(offboardingRepositoryProvider.get(), phoneAuthHandlerProvider.get());
  }

  public static DriverBalanceFactory createFactory(lty<OffboardingRepository> offboardingRepositoryProvider,
      lty<PhoneAuthHandler> phoneAuthHandlerProvider) {
    return new DriverBalanceFactory(offboardingRepositoryProvider, phoneAuthHandlerProvider);
  }

  public static DriverVerificationUseCase newInstance(OffboardingRepository offboardingRepository,
      PhoneAuthHandler phoneAuthHandler) {
    return new DriverVerificationUseCase(offboardingRepository, phoneAuthHandler);
  }
}
