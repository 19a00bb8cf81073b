/*
 * Builds RecordOrderDetailRoutingViewModel instances from MapSdkPreloader, OrderApiService and
 * Triple3Holder providers. get() goes through provideViewModel, which resolves each provider once
 * per call and constructs a new view model through newRecordOrderDetailRoutingViewModel. No field
 * is injected after construction.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.RecordOrderDetailRoutingViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordOrderDetailRoutingViewModelProvider implements Factory {
  private final Provider<MapSdkPreloader> mapSdkPreloaderProvider;

  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  public RecordOrderDetailRoutingViewModelProvider(Provider<MapSdkPreloader> mapSdkPreloaderProvider,
      Provider<OrderApiService> orderApiServiceProvider, Provider<Triple3Holder> triple3HolderProvider) {
    this.mapSdkPreloaderProvider = mapSdkPreloaderProvider;
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.triple3HolderProvider = triple3HolderProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * Providers are resolved in constructor-parameter order; nothing is cached here, so two calls
   * give two view models.
   */
  public RecordOrderDetailRoutingViewModel provideViewModel() {
    return newRecordOrderDetailRoutingViewModel(mapSdkPreloaderProvider.get(), orderApiServiceProvider.get(), triple3HolderProvider.get());
  }

  /**
   * Keeps the three providers without resolving them, so creating the factory asks none of them
   * for a value.
   */
  public static RecordOrderDetailRoutingViewModelProvider create(
      Provider<MapSdkPreloader> mapSdkPreloaderProvider, Provider<OrderApiService> orderApiServiceProvider,
      Provider<Triple3Holder> triple3HolderProvider) {
    return new RecordOrderDetailRoutingViewModelProvider(mapSdkPreloaderProvider, orderApiServiceProvider, triple3HolderProvider);
  }

  public static RecordOrderDetailRoutingViewModel newRecordOrderDetailRoutingViewModel(
      MapSdkPreloader mapSdkPreloader, OrderApiService orderApiService, Triple3Holder triple3Holder) {
    return new RecordOrderDetailRoutingViewModel(mapSdkPreloader, orderApiService, triple3Holder);
  }
}
