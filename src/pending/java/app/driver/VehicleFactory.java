package app.driver;

/**
 * Builds an SmsCodeVerifier from one OffboardingRepository provider.
 */
public final class VehicleFactory implements DependencyFactory {
  private final DependencyProvider<OffboardingRepository> offboardingRepositoryProvider;

  public VehicleFactory(DependencyProvider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SmsCodeVerifier provide() {
    return newVehicle(offboardingRepositoryProvider.get());
  }

  public static VehicleFactory of(DependencyProvider<OffboardingRepository> offboardingRepositoryProvider) {
    return new VehicleFactory(offboardingRepositoryProvider);
  }

  public static SmsCodeVerifier newVehicle(
      OffboardingRepository suspendOffBoardingRepository) {
    return new SmsCodeVerifier(suspendOffBoardingRepository);
  }
}
