/*
 * Builds a CurrentStopCardViewModel from nine collaborators, among them a DriverDataSource, a
 * DriverApi, an OngoingFlowEventBus and an OrderDetailTracker. The constructor only stores one
 * Provider per collaborator. Nothing is resolved until get() or createCurrentStopCardViewModel()
 * runs; then all nine providers are queried again and a new view model is built. create() is a
 * static entry point that wraps the same constructor, and newInstance lets a caller that already
 * holds the nine objects bypass the providers.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel.CurrentStopCardViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentStopCardViewModelFactory implements Factory {
  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<OrderInfoReader> orderInfoReaderProvider;

  private final Provider<DriverApi> driverApiProvider;

  private final Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider;

  private final Provider<MapNavigator> mapNavigatorProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<OrderDetailTracker> orderDetailTrackerProvider;

  private final Provider<BundleStopResolver> bundleStopResolverProvider;

  /**
   * Stores the providers without calling them. A provider that fails therefore only fails later,
   * on the first get(), not when the factory is built.
   */
  public CurrentStopCardViewModelFactory(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<OrderInfoReader> orderInfoReaderProvider, Provider<DriverApi> driverApiProvider,
      Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider, Provider<MapNavigator> mapNavigatorProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<OrderDetailTracker> orderDetailTrackerProvider, Provider<BundleStopResolver> bundleStopResolverProvider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.orderInfoReaderProvider = orderInfoReaderProvider;
    this.driverApiProvider = driverApiProvider;
    this.ongoingFlowEventBusProvider = ongoingFlowEventBusProvider;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.orderDetailTrackerProvider = orderDetailTrackerProvider;
    this.bundleStopResolverProvider = bundleStopResolverProvider;
  }

  @Override
  public Object get() {
    return createCurrentStopCardViewModel();
  }

  public CurrentStopCardViewModel createCurrentStopCardViewModel() {
    // All nine providers are called in argument order before the constructor runs. If any of them
    // throws, the values already fetched are dropped and no view model is created.
    return newInstance(driverDataSourceProvider.get(), orderInfoReaderProvider.get(), driverApiProvider.get(), ongoingFlowEventBusProvider.get(), mapNavigatorProvider.get(), triple3HolderProvider.get(), resourceResolverProvider.get(), orderDetailTrackerProvider.get(), bundleStopResolverProvider.get());
  }

  public static CurrentStopCardViewModelFactory create(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<OrderInfoReader> orderInfoReaderProvider, Provider<DriverApi> driverApiProvider,
      Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider, Provider<MapNavigator> mapNavigatorProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<OrderDetailTracker> orderDetailTrackerProvider, Provider<BundleStopResolver> bundleStopResolverProvider) {
    return new CurrentStopCardViewModelFactory(driverDataSourceProvider, orderInfoReaderProvider, driverApiProvider, ongoingFlowEventBusProvider, mapNavigatorProvider, triple3HolderProvider, resourceResolverProvider, orderDetailTrackerProvider, bundleStopResolverProvider);
  }

  /**
   * Parameter order mirrors the CurrentStopCardViewModel constructor one to one. Changing that
   * constructor means changing this signature, the call in createCurrentStopCardViewModel, and
   * this factory's fields and constructor together.
   */
  public static CurrentStopCardViewModel newInstance(DriverDataSource driverDataSource,
      OrderInfoReader orderInfoReader, DriverApi driverApi, OngoingFlowEventBus ongoingFlowEventBus,
      MapNavigator mapNavigator, Triple3Holder triple3Holder, ResourceResolver resourceResolver,
      OrderDetailTracker orderDetailTracker, BundleStopResolver bundleStopResolver) {
    return new CurrentStopCardViewModel(driverDataSource, orderInfoReader, driverApi, ongoingFlowEventBus, mapNavigator, triple3Holder, resourceResolver, orderDetailTracker, bundleStopResolver);
  }
}
