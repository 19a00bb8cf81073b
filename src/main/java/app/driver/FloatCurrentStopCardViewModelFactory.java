/*
 * Builds a FloatCurrentStopCardViewModel from eight dependencies, each reached through a Provider
 * kept in a final field. The constructor and create only store the Providers. get and provide
 * resolve all eight left to right and pass them by position to newInstance, which constructs a new
 * view model per call. Several field names do not match the types they supply:
 * stopCardMapperProvider yields a MapNavigator, stopCardStateProvider an OngoingFlowEventBus and
 * stopCardActionHandlerProvider an OrderDetailTracker.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel.FloatCurrentStopCardViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FloatCurrentStopCardViewModelFactory implements Factory {
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  /**
   * ongoingOrderRepositoryProvider yields an OrderInfoReader and currentStopRepositoryProvider a
   * DriverApi. In every parameter list, both sit between the DriverDataSource and the
   * MapNavigator.
   */
  private final Provider<OrderInfoReader> ongoingOrderRepositoryProvider;
  private final Provider<DriverApi> currentStopRepositoryProvider;
  private final Provider<MapNavigator> stopCardMapperProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<OngoingFlowEventBus> stopCardStateProvider;
  private final Provider<OrderDetailTracker> stopCardActionHandlerProvider;
  private final Provider<ResourceResolver> resourceProvider;

  public FloatCurrentStopCardViewModelFactory(
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
      Provider<DriverApi> currentStopRepositoryProvider,
      Provider<MapNavigator> stopCardMapperProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<OngoingFlowEventBus> stopCardStateProvider,
      Provider<OrderDetailTracker> stopCardActionHandlerProvider,
      Provider<ResourceResolver> resourceProvider) {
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
    // Resolves the Providers in parameter order, DriverDataSource first and ResourceResolver last.
    // A null Provider stored at construction shows up here as a NullPointerException, and if a get
    // throws, the later Providers are not resolved.
    return newInstance(pooledOrderRepositoryProvider.get(), ongoingOrderRepositoryProvider.get(), currentStopRepositoryProvider.get(), stopCardMapperProvider.get(), sharedDataStoreProvider.get(), stopCardStateProvider.get(), stopCardActionHandlerProvider.get(), resourceProvider.get());
  }

  /**
   * Has the same parameters in the same order as the constructor and resolves none of them.
   */
  public static FloatCurrentStopCardViewModelFactory create(
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
      Provider<DriverApi> currentStopRepositoryProvider,
      Provider<MapNavigator> stopCardMapperProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<OngoingFlowEventBus> stopCardStateProvider,
      Provider<OrderDetailTracker> stopCardActionHandlerProvider,
      Provider<ResourceResolver> resourceProvider) {
    return new FloatCurrentStopCardViewModelFactory(pooledOrderRepositoryProvider, ongoingOrderRepositoryProvider, currentStopRepositoryProvider, stopCardMapperProvider, sharedDataStoreProvider, stopCardStateProvider, stopCardActionHandlerProvider, resourceProvider);
  }

  /**
   * Forwards the eight resolved dependencies unchanged, in the same positions, to the view model
   * constructor. provide is its only caller in this file.
   */
  public static FloatCurrentStopCardViewModel newInstance(
      DriverDataSource pooledOrderRepository, OrderInfoReader ongoingOrderRepository,
      DriverApi currentStopRepository, MapNavigator stopCardMapper, Triple3Holder sharedDataStore,
      OngoingFlowEventBus stopCardState, OrderDetailTracker stopCardActionHandler,
      ResourceResolver resourceProvider) {
    return new FloatCurrentStopCardViewModel(pooledOrderRepository, ongoingOrderRepository, currentStopRepository, stopCardMapper, sharedDataStore, stopCardState, stopCardActionHandler, resourceProvider);
  }
}
