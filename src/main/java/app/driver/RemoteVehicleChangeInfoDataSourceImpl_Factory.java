package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a VehicleChangeRepository. The holder comes first here, unlike most sibling factories.
 */
public final class RemoteVehicleChangeInfoDataSourceImpl_Factory implements Factory<VehicleChangeRepository> {
  private final Provider<Triple3Holder> firstProvider;

  private final Provider<DriverBackendApi> secondProvider;

  @Override
  public VehicleChangeRepository get() {
    return create();
  }

  public RemoteVehicleChangeInfoDataSourceImpl_Factory(Provider<Triple3Holder> provider, Provider<DriverBackendApi> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public VehicleChangeRepository create() {
    // Keep this order: holder, then driver API, as the constructor expects.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RemoteVehicleChangeInfoDataSourceImpl_Factory of(Provider<Triple3Holder> provider,
      Provider<DriverBackendApi> provider2) {
    return new RemoteVehicleChangeInfoDataSourceImpl_Factory(provider, provider2);
  }

  public static VehicleChangeRepository newInstance(Triple3Holder holder, DriverBackendApi driverApi3) {
    return new VehicleChangeRepository(holder, driverApi3);
  }
}
