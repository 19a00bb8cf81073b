package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel.FloatCurrentStopCardViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a FloatCurrentStopCardViewModel from eight dependencies. The names do not match the
 * types; for example, stopCardMapperProvider supplies a MapNavigator and
 * stopCardActionHandlerProvider supplies an OrderDetailTracker.
 */
public final class FloatCurrentStopCardViewModelFactory implements lqh {
  private final lty<DriverDataSource> pooledOrderRepositoryProvider;
  private final lty<OrderInfoReader> ongoingOrderRepositoryProvider;
  private final lty<DriverApi> currentStopRepositoryProvider;
  private final lty<MapNavigator> stopCardMapperProvider;
  private final lty<Triple3Holder> sharedDataStoreProvider;
  private final lty<OngoingFlowEventBus> stopCardStateProvider;
  private final lty<OrderDetailTracker> stopCardActionHandlerProvider;
  private final lty<ResourceProvider> resourceProvider;

  public FloatCurrentStopCardViewModelFactory(
      lty<DriverDataSource> pooledOrderRepositoryProvider,
      lty<OrderInfoReader> ongoingOrderRepositoryProvider,
      lty<DriverApi> currentStopRepositoryProvider,
      lty<MapNavigator> stopCardMapperProvider,
      lty<Triple3Holder> sharedDataStoreProvider,
      lty<OngoingFlowEventBus> stopCardStateProvider,
      lty<OrderDetailTracker> stopCardActionHandlerProvider,
      lty<ResourceProvider> resourceProvider) {
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.ongoingOrderRepositoryProvider = ongoingOrderRepositoryProvider;
    this.currentStopRepositoryProvider = currentStopRepositoryProvider;
    this.stopCardMapperProvider = stopCardMapperProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.stopCardStateProvider = stopCardStateProvider;
    this.stopCardActionHandlerProvider = stopCardActionHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FloatCurrentStopCardViewModel provide() {
    // Providers are resolved in declaration order on each call. Each returned view model gets
    // whatever instances the bindings supply at that moment.
    return newInstance(pooledOrderRepositoryProvider.get(), ongoingOrderRepositoryProvider.get(), currentStopRepositoryProvider.get(), stopCardMapperProvider.get(), sharedDataStoreProvider.get(), stopCardStateProvider.get(), stopCardActionHandlerProvider.get(), resourceProvider.get());
  }

  public static FloatCurrentStopCardViewModelFactory create(
      lty<DriverDataSource> pooledOrderRepositoryProvider,
      lty<OrderInfoReader> ongoingOrderRepositoryProvider,
      lty<DriverApi> currentStopRepositoryProvider,
      lty<MapNavigator> stopCardMapperProvider,
      lty<Triple3Holder> sharedDataStoreProvider,
      lty<OngoingFlowEventBus> stopCardStateProvider,
      lty<OrderDetailTracker> stopCardActionHandlerProvider,
      lty<ResourceProvider> resourceProvider) {
    return new FloatCurrentStopCardViewModelFactory(pooledOrderRepositoryProvider, ongoingOrderRepositoryProvider, currentStopRepositoryProvider, stopCardMapperProvider, sharedDataStoreProvider, stopCardStateProvider, stopCardActionHandlerProvider, resourceProvider);
  }

  /**
   * The argument order must match the view model constructor. Because every type here is distinct,
   * a misordering usually fails to compile.
   */
  public static FloatCurrentStopCardViewModel newInstance(
      DriverDataSource pooledOrderRepository, OrderInfoReader ongoingOrderRepository,
      DriverApi currentStopRepository, MapNavigator stopCardMapper, Triple3Holder sharedDataStore,
      OngoingFlowEventBus stopCardState, OrderDetailTracker stopCardActionHandler,
      ResourceProvider resourceProvider) {
    return new FloatCurrentStopCardViewModel(pooledOrderRepository, ongoingOrderRepository, currentStopRepository, stopCardMapper, sharedDataStore, stopCardState, stopCardActionHandler, resourceProvider);
  }
}
