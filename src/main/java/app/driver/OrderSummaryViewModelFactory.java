package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel.OrderSummaryViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Eight providers are resolved on every get(); none of them is cached by this class.
 */
public final class OrderSummaryViewModelFactory implements lqh {
  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  private final lty<EventSink> eventSinkProvider;

  private final lty<OrderInfoStore> orderInfoStoreProvider;

  private final lty<OngoingFlowEventBus> ongoingFlowEventBusProvider;

  private final lty<ProofStopMapper> proofStopMapperProvider;

  private final lty<Logger5> logger5Provider;

  public OrderSummaryViewModelFactory(lty<DriverDataSource> driverDataSourceProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<EventSink> eventSinkProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<OngoingFlowEventBus> ongoingFlowEventBusProvider, lty<ProofStopMapper> proofStopMapperProvider,
      lty<Logger5> logger5Provider) {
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
    // The argument order must match the OrderSummaryViewModel constructor exactly, logger last.
    return newInstance(driverDataSourceProvider.get(), triple3HolderProvider.get(), resourceResolverProvider.get(), eventSinkProvider.get(), orderInfoStoreProvider.get(), ongoingFlowEventBusProvider.get(), proofStopMapperProvider.get(), logger5Provider.get());
  }

  public static OrderSummaryViewModelFactory create(lty<DriverDataSource> driverDataSourceProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<ResourceResolver> resourceResolverProvider,
      lty<EventSink> eventSinkProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<OngoingFlowEventBus> ongoingFlowEventBusProvider, lty<ProofStopMapper> proofStopMapperProvider,
      lty<Logger5> logger5Provider) {
    return new OrderSummaryViewModelFactory(driverDataSourceProvider, triple3HolderProvider, resourceResolverProvider, eventSinkProvider, orderInfoStoreProvider, ongoingFlowEventBusProvider, proofStopMapperProvider, logger5Provider);
  }

  public static OrderSummaryViewModel newInstance(DriverDataSource driverDataSource,
      Triple3Holder triple3Holder, ResourceResolver resourceResolver, EventSink eventSink,
      OrderInfoStore orderInfoStore, OngoingFlowEventBus ongoingFlowEventBus,
      ProofStopMapper proofStopMapper, Logger5 logger5) {
    // Nulls are passed through unchecked to the constructor.
    return new OrderSummaryViewModel(driverDataSource, triple3Holder, resourceResolver, eventSink, orderInfoStore, ongoingFlowEventBus, proofStopMapper, logger5);
  }
}
