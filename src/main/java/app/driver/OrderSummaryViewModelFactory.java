/*
 * Assembles an OrderSummaryViewModel from eight dependencies, including a ProofStopMapper, an
 * OngoingFlowEventBus, an OrderInfoStore and a DriverLogger. Construction only records the
 * providers. Every get() calls all eight of them and builds a new view model, so whether it shares
 * its event bus or store with other components is decided by the providers, not here. The static
 * create() mirrors this factory's constructor, and newInstance mirrors the view model's
 * constructor.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel.OrderSummaryViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderSummaryViewModelFactory implements Factory {
  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider;

  private final Provider<ProofStopMapper> proofStopMapperProvider;

  private final Provider<DriverLogger> logger5Provider;

  public OrderSummaryViewModelFactory(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<EventSink> eventSinkProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider, Provider<ProofStopMapper> proofStopMapperProvider,
      Provider<DriverLogger> logger5Provider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.ongoingFlowEventBusProvider = ongoingFlowEventBusProvider;
    this.proofStopMapperProvider = proofStopMapperProvider;
    this.logger5Provider = logger5Provider;
  }

  @Override
  public Object get() {
    return createOrderSummaryViewModel();
  }

  public OrderSummaryViewModel createOrderSummaryViewModel() {
    // Providers are queried in the exact order of the OrderSummaryViewModel constructor
    // parameters. An exception from any of them stops the call before the view model is created.
    return newInstance(driverDataSourceProvider.get(), triple3HolderProvider.get(), resourceResolverProvider.get(), eventSinkProvider.get(), orderInfoStoreProvider.get(), ongoingFlowEventBusProvider.get(), proofStopMapperProvider.get(), logger5Provider.get());
  }

  public static OrderSummaryViewModelFactory create(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<EventSink> eventSinkProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider, Provider<ProofStopMapper> proofStopMapperProvider,
      Provider<DriverLogger> logger5Provider) {
    return new OrderSummaryViewModelFactory(driverDataSourceProvider, triple3HolderProvider, resourceResolverProvider, eventSinkProvider, orderInfoStoreProvider, ongoingFlowEventBusProvider, proofStopMapperProvider, logger5Provider);
  }

  /**
   * Takes the eight objects directly and passes them through unchanged, so a view model can be
   * built without any Provider. Changing the view model constructor requires updating this
   * signature, the call in createOrderSummaryViewModel, and this factory's fields, constructor and
   * create() together.
   */
  public static OrderSummaryViewModel newInstance(DriverDataSource driverDataSource,
      Triple3Holder triple3Holder, ResourceResolver resourceResolver, EventSink eventSink,
      OrderInfoStore orderInfoStore, OngoingFlowEventBus ongoingFlowEventBus,
      ProofStopMapper proofStopMapper, DriverLogger logger5) {
    return new OrderSummaryViewModel(driverDataSource, triple3Holder, resourceResolver, eventSink, orderInfoStore, ongoingFlowEventBus, proofStopMapper, logger5);
  }
}
