package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for VehicleOperationRepositoryImpl; each get() builds a new repository from three fresh
 * provider values.
 */
public final class RemoteDriverFleetDatasourceImpl_Factory implements Factory<VehicleOperationRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<JsonHelper> clockProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RemoteDriverFleetDatasourceImpl_Factory(Provider<DriverBackendApi> dataProvider, Provider<JsonHelper> clockProvider,
      Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public VehicleOperationRepositoryImpl get() {
    return provide();
  }

  public VehicleOperationRepositoryImpl provide() {
    return newInstance(dataProvider.get(), clockProvider.get(), storeProvider.get());
  }

  public static RemoteDriverFleetDatasourceImpl_Factory create(Provider<DriverBackendApi> dataProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    return new RemoteDriverFleetDatasourceImpl_Factory(dataProvider, clockProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: api, JsonHelper, then store. Keep this order in
   * sync with the constructor.
   */
  public static VehicleOperationRepositoryImpl newInstance(DriverBackendApi api, JsonHelper clock,
      Triple3Holder store) {
    return new VehicleOperationRepositoryImpl(api, clock, store);
  }
}
