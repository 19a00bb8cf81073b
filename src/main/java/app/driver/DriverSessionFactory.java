package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PhoneAuthHandler from sign-in, OTP and trip-info providers; the class name does not
 * match the type it produces.
 */
public final class DriverSessionFactory implements lqh {
  private final lty<SignInUseCase> signInUseCaseProvider;

  private final lty<OtpRepository> otpRepositoryProvider;

  private final lty<DriverTripInfo> driverTripInfoProvider;

  public DriverSessionFactory(lty<SignInUseCase> signInUseCaseProvider,
      lty<OtpRepository> otpRepositoryProvider, lty<DriverTripInfo> driverTripInfoProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PhoneAuthHandler provide() {
    // All three providers are read on every call, so a new handler is built each time.
    return newInstance(signInUseCaseProvider.get(), otpRepositoryProvider.get(), driverTripInfoProvider.get());
  }

  public static DriverSessionFactory createFactory(lty<SignInUseCase> signInUseCaseProvider,
      lty<OtpRepository> otpRepositoryProvider, lty<DriverTripInfo> driverTripInfoProvider) {
    return new DriverSessionFactory(signInUseCaseProvider, otpRepositoryProvider, driverTripInfoProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static PhoneAuthHandler newInstance(SignInUseCase signInUseCase, OtpRepository otpRepository,
      DriverTripInfo driverTripInfo) {
    return new PhoneAuthHandler(signInUseCase, otpRepository, driverTripInfo);
  }
}
