package app.driver;

/**
 * Builds a PersonalDetailInteractor; each call resolves all three providers.
 */
public final class DriverFactory implements DependencyFactory {
  private final DependencyProvider<AddressHelper> addressHelperProvider;

  private final DependencyProvider<DriverAccountService> accountServiceProvider;

  private final DependencyProvider<DriverProfileService2> driverProfileServiceProvider;

  public DriverFactory(DependencyProvider<AddressHelper> addressHelperProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<DriverProfileService2> driverProfileServiceProvider) {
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

  public static DriverFactory of(DependencyProvider<AddressHelper> addressHelperProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<DriverProfileService2> driverProfileServiceProvider) {
    return new DriverFactory(addressHelperProvider, accountServiceProvider, driverProfileServiceProvider);
  }

  /**
   * Argument order: address helper, account service, profile service.
   */
  public static PersonalDetailInteractor newDriver(AddressHelper addressHelper,
      DriverAccountService accountRepository, DriverProfileService2 driverProfileService) {
    return new PersonalDetailInteractor(addressHelper, accountRepository, driverProfileService);
  }
}
