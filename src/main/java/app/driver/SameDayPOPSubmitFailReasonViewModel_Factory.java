/*
 * Builds SameDayPOPSubmitFailReasonViewModel instances from nine providers, in the same positions
 * as the POD fail-reason factory except that the fourth is a DriverApi rather than a
 * DriverTripApi. Each get resolves every provider once, left to right, and passes the results to a
 * new view model, so each call yields a distinct view model. The constructor and create only store
 * providers, and newInstance takes resolved values.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPOPSubmitFailReasonViewModel_Factory implements Factory {
  private final Provider<FailedReasonMapper> failedReasonMapper;

  private final Provider<Triple3Holder> sessionStore;

  private final Provider<DriverDataSource> networkProvider;

  /**
   * The fourth constructor argument; its type must match what SameDayPOPSubmitFailReasonViewModel
   * declares in that position.
   */
  private final Provider<DriverApi> driverApi;

  private final Provider<EventSink> resourceProvider;

  private final Provider<OrderInfoStore> orderInfoStore;

  private final Provider<ResourceResolver> resourceResolver;

  private final Provider<DriverLogger> logger;

  private final Provider<LoadingStateHolder> loadingStateHolder;

  public SameDayPOPSubmitFailReasonViewModel_Factory(Provider<FailedReasonMapper> failedReasonMapper,
      Provider<Triple3Holder> sessionStore, Provider<DriverDataSource> networkProvider,
      Provider<DriverApi> driverApi, Provider<EventSink> resourceProvider,
      Provider<OrderInfoStore> orderInfoStore, Provider<ResourceResolver> resourceResolver,
      Provider<DriverLogger> logger, Provider<LoadingStateHolder> loadingStateHolder) {
    // Providers are kept unresolved, so creating the factory triggers no dependency construction.
    this.failedReasonMapper = failedReasonMapper;
    this.sessionStore = sessionStore;
    this.networkProvider = networkProvider;
    this.driverApi = driverApi;
    this.resourceProvider = resourceProvider;
    this.orderInfoStore = orderInfoStore;
    this.resourceResolver = resourceResolver;
    this.logger = logger;
    this.loadingStateHolder = loadingStateHolder;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPOPSubmitFailReasonViewModel provideViewModel() {
    // Each call queries all nine providers once, in this order; whether the view model gets shared
    // or fresh dependencies depends on how each provider is bound.
    return newInstance(failedReasonMapper.get(), sessionStore.get(), networkProvider.get(), driverApi.get(), resourceProvider.get(), orderInfoStore.get(), resourceResolver.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPOPSubmitFailReasonViewModel_Factory create(
      Provider<FailedReasonMapper> failedReasonMapper, Provider<Triple3Holder> sessionStore,
      Provider<DriverDataSource> networkProvider, Provider<DriverApi> driverApi,
      Provider<EventSink> resourceProvider, Provider<OrderInfoStore> orderInfoStore,
      Provider<ResourceResolver> resourceResolver, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPOPSubmitFailReasonViewModel_Factory(failedReasonMapper, sessionStore, networkProvider, driverApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }

  /**
   * Parameter order matches the view model constructor and is the contract for both
   * provideViewModel and callers that already hold the dependencies.
   */
  public static SameDayPOPSubmitFailReasonViewModel newInstance(FailedReasonMapper failedReasonMapper,
      Triple3Holder sessionStore, DriverDataSource networkProvider, DriverApi driverApi,
      EventSink resourceProvider, OrderInfoStore orderInfoStore, ResourceResolver resourceResolver,
      DriverLogger logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPOPSubmitFailReasonViewModel(failedReasonMapper, sessionStore, networkProvider, driverApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }
}
