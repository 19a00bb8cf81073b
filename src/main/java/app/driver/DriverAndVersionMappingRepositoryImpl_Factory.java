package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DriverMappingRepository from its providers. */
public final class DriverAndVersionMappingRepositoryImpl_Factory implements Factory<DriverMappingRepository> {
  private final Provider<DriverVersionMappingApi> driverVersionMappingApiProvider;
  private final Provider<DriverVersionStore> driverVersionStoreProvider;
  private final Provider<Logger5> appLoggerProvider;

  public DriverAndVersionMappingRepositoryImpl_Factory(Provider<DriverVersionMappingApi> driverVersionMappingApiProvider, Provider<DriverVersionStore> driverVersionStoreProvider, Provider<Logger5> appLoggerProvider) {
    this.driverVersionMappingApiProvider = driverVersionMappingApiProvider;
    this.driverVersionStoreProvider = driverVersionStoreProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public DriverMappingRepository get() {
    return newInstance(driverVersionMappingApiProvider.get(), driverVersionStoreProvider.get(), appLoggerProvider.get());
  }

  public static DriverAndVersionMappingRepositoryImpl_Factory create(Provider<DriverVersionMappingApi> driverVersionMappingApiProvider, Provider<DriverVersionStore> driverVersionStoreProvider, Provider<Logger5> appLoggerProvider) {
    return new DriverAndVersionMappingRepositoryImpl_Factory(driverVersionMappingApiProvider, driverVersionStoreProvider, appLoggerProvider);
  }

  public static DriverMappingRepository newInstance(DriverVersionMappingApi driverVersionMappingApi, DriverVersionStore driverVersionStore, Logger5 appLogger) {
    return new DriverMappingRepository(driverVersionMappingApi, driverVersionStore, appLogger);
  }
}
