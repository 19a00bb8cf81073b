/*
 * Supplies PersonalDetailSubmitter instances for dependency injection from Providers of a
 * CommonConfigStore, a DriverAccountService and a VehicleRepository. provide() resolves the three
 * providers in that order on every call and passes them to the static newShift, which constructs a
 * fresh submitter. of() only stores the providers.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftFactory implements Factory {
  private final Provider<CommonConfigStore> addressHelperProvider;

  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<VehicleRepository> driverProfileServiceProvider;

  /**
   * Keeps the providers unresolved, so each dependency is fetched when provide() runs, not when
   * the factory is created.
   */
  public ShiftFactory(Provider<CommonConfigStore> addressHelperProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider) {
    this.addressHelperProvider = addressHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.driverProfileServiceProvider = driverProfileServiceProvider;
  }

  /**
   * Returns the submitter as an untyped Object to satisfy the raw Factory interface.
   */
  @Override
  public Object get() {
    return provide();
  }

  public PersonalDetailSubmitter provide() {
    return newShift(addressHelperProvider.get(), accountServiceProvider.get(), driverProfileServiceProvider.get());
  }

  public static ShiftFactory of(Provider<CommonConfigStore> addressHelperProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider) {
    return new ShiftFactory(addressHelperProvider, accountServiceProvider, driverProfileServiceProvider);
  }

  /**
   * The CommonConfigStore is passed under the parameter name loadSqliteLibUseCase; only its type
   * decides where it goes.
   */
  public static PersonalDetailSubmitter newShift(CommonConfigStore loadSqliteLibUseCase,
      DriverAccountService accountRepository, VehicleRepository driverProfileService) {
    return new PersonalDetailSubmitter(loadSqliteLibUseCase, accountRepository, driverProfileService);
  }
}
