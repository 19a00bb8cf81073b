package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel.MapViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the ongoing-order MapViewModel. The suffix 2 separates this factory from
 * MapViewModelFactory, which is the type injected into the map fragments.
 */
public final class MapViewModel_Factory implements Factory {
  private final Provider<OrderInfoReader> ongoingOrderRepositoryProvider;
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<CommonConfigStore> commonConfigProvider;

  public MapViewModel_Factory(Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
                              Provider<DriverDataSource> pooledOrderRepositoryProvider,
                              Provider<Triple3Holder> sharedDataStoreProvider,
                              Provider<CommonConfigStore> commonConfigProvider) {
    this.ongoingOrderRepositoryProvider = ongoingOrderRepositoryProvider;
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.commonConfigProvider = commonConfigProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MapViewModel provide() {
    // All four providers are resolved on each call, in declaration order.
    return newInstance(ongoingOrderRepositoryProvider.get(), pooledOrderRepositoryProvider.get(), sharedDataStoreProvider.get(), commonConfigProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<CommonConfigStore> commonConfigProvider) {
    return new MapViewModel_Factory(ongoingOrderRepositoryProvider, pooledOrderRepositoryProvider, sharedDataStoreProvider, commonConfigProvider);
  }

  /**
   * Parameter order follows the MapViewModel constructor: ongoing order reader, data source,
   * shared store, then config.
   */
  public static MapViewModel newInstance(OrderInfoReader ongoingOrderRepository,
                                         DriverDataSource pooledOrderRepository,
                                         Triple3Holder sharedDataStore,
                                         CommonConfigStore commonConfig) {
    return new MapViewModel(ongoingOrderRepository, pooledOrderRepository, sharedDataStore, commonConfig);
  }
}
