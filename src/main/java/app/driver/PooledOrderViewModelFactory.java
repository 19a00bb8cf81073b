/*
 * Builds a PooledOrderViewModel from a DriverDataSource, an OrderDetailQuery, a Triple3Holder, a
 * DriverLogger and a LoadingStateHolder. Providers for these are stored by the constructor or by
 * create() and resolved on each get(). The factory never keeps a view model and hands out a new
 * one per call.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel.PooledOrderViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PooledOrderViewModelFactory implements Factory {
  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<OrderDetailQuery> orderDetailQueryProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<DriverLogger> logger5Provider;

  private final Provider<LoadingStateHolder> loadingStateHolderProvider;

  public PooledOrderViewModelFactory(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<OrderDetailQuery> orderDetailQueryProvider, Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverLogger> logger5Provider, Provider<LoadingStateHolder> loadingStateHolderProvider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.orderDetailQueryProvider = orderDetailQueryProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.logger5Provider = logger5Provider;
    this.loadingStateHolderProvider = loadingStateHolderProvider;
  }

  @Override
  public Object get() {
    return createPooledOrderViewModel();
  }

  public PooledOrderViewModel createPooledOrderViewModel() {
    // Providers are queried in the order of the view model constructor's parameters; an exception
    // from any of them leaves no view model built.
    return newInstance(driverDataSourceProvider.get(), orderDetailQueryProvider.get(), triple3HolderProvider.get(), logger5Provider.get(), loadingStateHolderProvider.get());
  }

  public static PooledOrderViewModelFactory create(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<OrderDetailQuery> orderDetailQueryProvider, Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverLogger> logger5Provider, Provider<LoadingStateHolder> loadingStateHolderProvider) {
    return new PooledOrderViewModelFactory(driverDataSourceProvider, orderDetailQueryProvider, triple3HolderProvider, logger5Provider, loadingStateHolderProvider);
  }

  /**
   * Passes its five arguments through unchanged, so a caller that already holds them can build the
   * view model without any Provider.
   */
  public static PooledOrderViewModel newInstance(DriverDataSource driverDataSource,
      OrderDetailQuery orderDetailQuery, Triple3Holder triple3Holder, DriverLogger logger5,
      LoadingStateHolder loadingStateHolder) {
    return new PooledOrderViewModel(driverDataSource, orderDetailQuery, triple3Holder, logger5, loadingStateHolder);
  }
}
