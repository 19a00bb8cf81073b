/*
 * Supplies SmsCodeVerifier instances for dependency injection from a single OffboardingRepository
 * Provider. provide() resolves it on each call and passes it to the static newVehicle, which
 * builds a new verifier.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public VehicleFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SmsCodeVerifier provide() {
    return newVehicle(offboardingRepositoryProvider.get());
  }

  public static VehicleFactory of(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new VehicleFactory(offboardingRepositoryProvider);
  }

  /**
   * The repository is passed in as suspendOffBoardingRepository and is the verifier's only
   * constructor argument.
   */
  public static SmsCodeVerifier newVehicle(
      OffboardingRepository suspendOffBoardingRepository) {
    return new SmsCodeVerifier(suspendOffBoardingRepository);
  }
}
