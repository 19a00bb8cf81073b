/*
 * Builds a PooledOrderOngoingViewModel from twelve dependencies, the most of any factory in this
 * package. One provider per dependency is stored at construction, and none is called until get().
 * Each get() then calls all twelve and passes the results to newInstance, which invokes the view
 * model constructor, so every call yields a new view model. The static create() mirrors the
 * constructor.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PooledOrderOngoingViewModelFactory implements Factory {
  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverTripApi> driverTripApiProvider;

  private final Provider<OrderDetailQuery> orderDetailQueryProvider;

  /**
   * Typed as OngoingFlowEventBus, which the current stop card and order summary view models also
   * require and which is injected into PooledOrderOngoingFragment.
   */
  private final Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider;

  /**
   * Typed as PooledOrderEventTracker, the object OrderSummaryDataFactory builds from its own four
   * providers.
   */
  private final Provider<PooledOrderEventTracker> orderDetailTracker2Provider;

  /**
   * Typed as CommonConfigStore, the same type PooledOrderFragment receives in its
   * commonConfigProvider field.
   */
  private final Provider<CommonConfigStore> settingsStore2Provider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  /**
   * Typed as LoadingStateHolder, which OngoingFlowStateFactory creates anew on every get() and
   * which PooledOrderViewModelFactory also takes.
   */
  private final Provider<LoadingStateHolder> loadingStateHolderProvider;

  private final Provider<HelpMenuBuilder> helpMenuBuilderProvider;

  /**
   * Only assigns fields and calls no provider, so wiring errors inside a provider surface at the
   * first get(), not when the factory is built.
   */
  public PooledOrderOngoingViewModelFactory(Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverDataSource> driverDataSourceProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<DriverApi> driverApiProvider, Provider<DriverTripApi> driverTripApiProvider,
      Provider<OrderDetailQuery> orderDetailQueryProvider, Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider,
      Provider<PooledOrderEventTracker> orderDetailTracker2Provider, Provider<CommonConfigStore> settingsStore2Provider,
      Provider<ResourceResolver> resourceResolverProvider, Provider<LoadingStateHolder> loadingStateHolderProvider,
      Provider<HelpMenuBuilder> helpMenuBuilderProvider) {
    this.triple3HolderProvider = triple3HolderProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.driverApiProvider = driverApiProvider;
    this.driverTripApiProvider = driverTripApiProvider;
    this.orderDetailQueryProvider = orderDetailQueryProvider;
    this.ongoingFlowEventBusProvider = ongoingFlowEventBusProvider;
    this.orderDetailTracker2Provider = orderDetailTracker2Provider;
    this.settingsStore2Provider = settingsStore2Provider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.loadingStateHolderProvider = loadingStateHolderProvider;
    this.helpMenuBuilderProvider = helpMenuBuilderProvider;
  }

  @Override
  public Object get() {
    return createPooledOrderOngoingViewModel();
  }

  public PooledOrderOngoingViewModel createPooledOrderOngoingViewModel() {
    // The twelve provider calls run left to right in constructor order before the view model
    // exists. If any of them throws, construction is abandoned and the values already fetched are
    // dropped.
    return newInstance(triple3HolderProvider.get(), driverDataSourceProvider.get(), orderInfoStoreProvider.get(), driverApiProvider.get(), driverTripApiProvider.get(), orderDetailQueryProvider.get(), ongoingFlowEventBusProvider.get(), orderDetailTracker2Provider.get(), settingsStore2Provider.get(), resourceResolverProvider.get(), loadingStateHolderProvider.get(), helpMenuBuilderProvider.get());
  }

  public static PooledOrderOngoingViewModelFactory create(Provider<Triple3Holder> triple3HolderProvider,
      Provider<DriverDataSource> driverDataSourceProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<DriverApi> driverApiProvider, Provider<DriverTripApi> driverTripApiProvider,
      Provider<OrderDetailQuery> orderDetailQueryProvider, Provider<OngoingFlowEventBus> ongoingFlowEventBusProvider,
      Provider<PooledOrderEventTracker> orderDetailTracker2Provider, Provider<CommonConfigStore> settingsStore2Provider,
      Provider<ResourceResolver> resourceResolverProvider, Provider<LoadingStateHolder> loadingStateHolderProvider,
      Provider<HelpMenuBuilder> helpMenuBuilderProvider) {
    return new PooledOrderOngoingViewModelFactory(triple3HolderProvider, driverDataSourceProvider, orderInfoStoreProvider, driverApiProvider, driverTripApiProvider, orderDetailQueryProvider, ongoingFlowEventBusProvider, orderDetailTracker2Provider, settingsStore2Provider, resourceResolverProvider, loadingStateHolderProvider, helpMenuBuilderProvider);
  }

  /**
   * Parameter order mirrors the PooledOrderViewModel... constructor of
   * PooledOrderOngoingViewModel. Adding or removing a dependency there means editing this
   * signature, the call in createPooledOrderOngoingViewModel, and this factory's fields,
   * constructor and create().
   */
  public static PooledOrderOngoingViewModel newInstance(Triple3Holder triple3Holder,
      DriverDataSource driverDataSource, OrderInfoStore orderInfoStore, DriverApi driverApi,
      DriverTripApi driverTripApi, OrderDetailQuery orderDetailQuery,
      OngoingFlowEventBus ongoingFlowEventBus, PooledOrderEventTracker orderDetailTracker2,
      CommonConfigStore settingsStore2, ResourceResolver resourceResolver,
      LoadingStateHolder loadingStateHolder, HelpMenuBuilder helpMenuBuilder) {
    return new PooledOrderOngoingViewModel(triple3Holder, driverDataSource, orderInfoStore, driverApi, driverTripApi, orderDetailQuery, ongoingFlowEventBus, orderDetailTracker2, settingsStore2, resourceResolver, loadingStateHolder, helpMenuBuilder);
  }
}
