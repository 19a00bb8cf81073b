/*
 * Supplies PersonalDetailInteractor instances for dependency injection from Providers of a
 * CommonConfigStore, a DriverAccountService and a VehicleRepository. Every provide() call resolves
 * the three providers in that order and passes the results to the static newDriver. Each call
 * therefore returns a newly constructed interactor rather than a cached one.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DriverFactory implements Factory {
  private final Provider<CommonConfigStore> addressHelperProvider;

  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<VehicleRepository> driverProfileServiceProvider;

  public DriverFactory(Provider<CommonConfigStore> addressHelperProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider) {
    this.addressHelperProvider = addressHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.driverProfileServiceProvider = driverProfileServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PersonalDetailInteractor provide() {
    return newDriver(addressHelperProvider.get(), accountServiceProvider.get(), driverProfileServiceProvider.get());
  }

  public static DriverFactory of(Provider<CommonConfigStore> addressHelperProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider) {
    return new DriverFactory(addressHelperProvider, accountServiceProvider, driverProfileServiceProvider);
  }

  /**
   * Takes the resolved objects directly and passes them to the constructor in the same order, with
   * the DriverAccountService bound to the parameter accountRepository.
   */
  public static PersonalDetailInteractor newDriver(CommonConfigStore addressHelper,
      DriverAccountService accountRepository, VehicleRepository driverProfileService) {
    return new PersonalDetailInteractor(addressHelper, accountRepository, driverProfileService);
  }
}
