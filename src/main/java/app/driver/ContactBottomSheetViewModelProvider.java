/*
 * Creates ContactBottomSheetViewModel instances for the graph from six providers. get() calls
 * provideViewModel, which takes one object from each provider in constructor order and hands them
 * to newContactBottomSheetViewModel. Unlike the bundle order factory, it injects no field
 * afterwards, so the view model is complete once its constructor returns.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.ContactBottomSheetViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactBottomSheetViewModelProvider implements Factory {
  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<DriverApi> driverApiProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public ContactBottomSheetViewModelProvider(Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverDataSource> driverDataSourceProvider, Provider<DriverApi> driverApiProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.triple3HolderProvider = triple3HolderProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.driverApiProvider = driverApiProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * Raw Factory bridge that returns provideViewModel's result as Object.
   */
  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * Gives a new view model on each call; every provider is resolved again each time, so any
   * sharing of dependencies comes from the providers themselves.
   */
  public ContactBottomSheetViewModel provideViewModel() {
    return newContactBottomSheetViewModel(triple3HolderProvider.get(), driverDataSourceProvider.get(), driverApiProvider.get(), sensorTrackHandlerProvider.get(), orderInfoStoreProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Only stores the six providers; nothing is resolved until get() runs.
   */
  public static ContactBottomSheetViewModelProvider create(Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverDataSource> driverDataSourceProvider, Provider<DriverApi> driverApiProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new ContactBottomSheetViewModelProvider(triple3HolderProvider, driverDataSourceProvider, driverApiProvider, sensorTrackHandlerProvider, orderInfoStoreProvider, resourceResolverProvider);
  }

  /**
   * Plain constructor call whose argument order matches provideViewModel; a new dependency has to
   * be added in the same position in both places.
   */
  public static ContactBottomSheetViewModel newContactBottomSheetViewModel(Triple3Holder triple3Holder,
      DriverDataSource driverDataSource, DriverApi driverApi, EventSink sensorTrackHandler, OrderInfoStore orderInfoStore,
      ResourceResolver resourceResolver) {
    return new ContactBottomSheetViewModel(triple3Holder, driverDataSource, driverApi, sensorTrackHandler, orderInfoStore, resourceResolver);
  }
}
