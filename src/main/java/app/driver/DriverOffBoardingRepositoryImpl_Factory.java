package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DriverOffBoardingGateway from its providers. */
public final class DriverOffBoardingRepositoryImpl_Factory implements Factory<DriverOffBoardingGateway> {
  private final Provider<DriverOffBoardingService> driverOffBoardingServiceProvider;

  public DriverOffBoardingRepositoryImpl_Factory(Provider<DriverOffBoardingService> driverOffBoardingServiceProvider) {
    this.driverOffBoardingServiceProvider = driverOffBoardingServiceProvider;
  }

  @Override
  public DriverOffBoardingGateway get() {
    return newInstance(driverOffBoardingServiceProvider.get());
  }

  public static DriverOffBoardingRepositoryImpl_Factory create(Provider<DriverOffBoardingService> driverOffBoardingServiceProvider) {
    return new DriverOffBoardingRepositoryImpl_Factory(driverOffBoardingServiceProvider);
  }

  public static DriverOffBoardingGateway newInstance(DriverOffBoardingService driverOffBoardingService) {
    return new DriverOffBoardingGateway(driverOffBoardingService);
  }
}
