/*
 * Builds PhoneAuthHandler objects from providers of a SignInUseCase, an OtpRepository and a
 * DriverTripInfo. The providers are held in final fields. provide reads all three on each call,
 * and newInstance hands them to the handler constructor. DriverBalanceFactory takes a
 * PhoneAuthHandler provider, so a handler built here can feed that factory.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverSessionFactory implements Factory {
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<OtpRepository> otpRepositoryProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  public DriverSessionFactory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<OtpRepository> otpRepositoryProvider, Provider<DriverTripInfo> driverTripInfoProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PhoneAuthHandler provide() {
    // Reads the sign-in use case, the OTP repository and the trip info in that order, and returns
    // a new handler on each call.
    return newInstance(signInUseCaseProvider.get(), otpRepositoryProvider.get(), driverTripInfoProvider.get());
  }

  public static DriverSessionFactory createFactory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<OtpRepository> otpRepositoryProvider, Provider<DriverTripInfo> driverTripInfoProvider) {
    return new DriverSessionFactory(signInUseCaseProvider, otpRepositoryProvider, driverTripInfoProvider);
  }

  public static PhoneAuthHandler newInstance(SignInUseCase signInUseCase, OtpRepository otpRepository,
      DriverTripInfo driverTripInfo) {
    return new PhoneAuthHandler(signInUseCase, otpRepository, driverTripInfo);
  }
}
