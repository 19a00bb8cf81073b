package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.ContactBottomSheetViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Creates a new ContactBottomSheetViewModel on each get() from six providers.
 */
public final class ContactBottomSheetViewModelProvider implements lqh {
  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<DriverApi> driverApiProvider;

  private final lty<EventSink> sensorTrackHandlerProvider;

  private final lty<OrderInfoStore> orderInfoStoreProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  /**
   * The providers are stored unresolved; order matters because several share the provider wrapper
   * type.
   */
  public ContactBottomSheetViewModelProvider(lty<Triple3Holder> triple3HolderProvider,
      lty<DriverDataSource> driverDataSourceProvider, lty<DriverApi> driverApiProvider,
      lty<EventSink> sensorTrackHandlerProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<ResourceResolver> resourceResolverProvider) {
    this.triple3HolderProvider = triple3HolderProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.driverApiProvider = driverApiProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * All six providers are resolved on every call, in constructor order.
   */
  public ContactBottomSheetViewModel provideViewModel() {
    return newContactBottomSheetViewModel(triple3HolderProvider.get(), driverDataSourceProvider.get(), driverApiProvider.get(), sensorTrackHandlerProvider.get(), orderInfoStoreProvider.get(), resourceResolverProvider.get());
  }

  public static ContactBottomSheetViewModelProvider create(lty<Triple3Holder> triple3HolderProvider,
      lty<DriverDataSource> driverDataSourceProvider, lty<DriverApi> driverApiProvider,
      lty<EventSink> sensorTrackHandlerProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<ResourceResolver> resourceResolverProvider) {
    return new ContactBottomSheetViewModelProvider(triple3HolderProvider, driverDataSourceProvider, driverApiProvider, sensorTrackHandlerProvider, orderInfoStoreProvider, resourceResolverProvider);
  }

  /**
   * Argument order must match the ContactBottomSheetViewModel constructor.
   */
  public static ContactBottomSheetViewModel newContactBottomSheetViewModel(Triple3Holder triple3Holder,
      DriverDataSource driverDataSource, DriverApi driverApi, EventSink sensorTrackHandler, OrderInfoStore orderInfoStore,
      ResourceResolver resourceResolver) {
    return new ContactBottomSheetViewModel(triple3Holder, driverDataSource, driverApi, sensorTrackHandler, orderInfoStore, resourceResolver);
  }
}
