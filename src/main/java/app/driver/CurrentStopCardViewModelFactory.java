package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel.CurrentStopCardViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Keeps providers instead of instances, so every get() resolves all nine dependencies again and
 * builds a new view model.
 */
public final class CurrentStopCardViewModelFactory implements lqh {
  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<OrderInfoReader> orderInfoReaderProvider;

  private final lty<DriverApi> driverApiProvider;

  private final lty<OngoingFlowEventBus> ongoingFlowEventBusProvider;

  private final lty<MapNavigator> mapNavigatorProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  private final lty<OrderDetailTracker> orderDetailTrackerProvider;

  private final lty<BundleStopResolver> bundleStopResolverProvider;

  public CurrentStopCardViewModelFactory(lty<DriverDataSource> driverDataSourceProvider,
      lty<OrderInfoReader> orderInfoReaderProvider, lty<DriverApi> driverApiProvider,
      lty<OngoingFlowEventBus> ongoingFlowEventBusProvider, lty<MapNavigator> mapNavigatorProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<OrderDetailTracker> orderDetailTrackerProvider, lty<BundleStopResolver> bundleStopResolverProvider) {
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
    // Arguments must stay in the constructor's parameter order; several share no type, but
    // reordering providers here would not compile only where the types differ.
    return newInstance(driverDataSourceProvider.get(), orderInfoReaderProvider.get(), driverApiProvider.get(), ongoingFlowEventBusProvider.get(), mapNavigatorProvider.get(), triple3HolderProvider.get(), resourceResolverProvider.get(), orderDetailTrackerProvider.get(), bundleStopResolverProvider.get());
  }

  public static CurrentStopCardViewModelFactory create(lty<DriverDataSource> driverDataSourceProvider,
      lty<OrderInfoReader> orderInfoReaderProvider, lty<DriverApi> driverApiProvider,
      lty<OngoingFlowEventBus> ongoingFlowEventBusProvider, lty<MapNavigator> mapNavigatorProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<OrderDetailTracker> orderDetailTrackerProvider, lty<BundleStopResolver> bundleStopResolverProvider) {
    return new CurrentStopCardViewModelFactory(driverDataSourceProvider, orderInfoReaderProvider, driverApiProvider, ongoingFlowEventBusProvider, mapNavigatorProvider, triple3HolderProvider, resourceResolverProvider, orderDetailTrackerProvider, bundleStopResolverProvider);
  }

  /**
   * Static path for building the view model directly from resolved instances, bypassing the
   * providers.
   */
  public static CurrentStopCardViewModel newInstance(DriverDataSource driverDataSource,
      OrderInfoReader orderInfoReader, DriverApi driverApi, OngoingFlowEventBus ongoingFlowEventBus,
      MapNavigator mapNavigator, Triple3Holder triple3Holder, ResourceResolver resourceResolver,
      OrderDetailTracker orderDetailTracker, BundleStopResolver bundleStopResolver) {
    // Nothing is checked here; null arguments are passed straight to the view model constructor.
    return new CurrentStopCardViewModel(driverDataSource, orderInfoReader, driverApi, ongoingFlowEventBus, mapNavigator, triple3Holder, resourceResolver, orderDetailTracker, bundleStopResolver);
  }
}
