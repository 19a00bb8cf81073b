/*
 * Builds SameDayPODSubmitFailReasonViewModel instances for injection from nine providers, starting
 * with a FailedReasonMapper. Every get draws one value from each provider, in field order, and
 * hands them to a new view model, so repeated calls give separate view models whose shared parts
 * depend on each provider's binding. Unlike the POP fail-reason factory, the API dependency here
 * is a DriverTripApi. create and the constructor produce equivalent factories, and newInstance
 * serves callers holding resolved values.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODSubmitFailReasonViewModel_Factory implements Factory {
  /**
   * Listed first because the view model constructor takes the mapper as its first argument.
   */
  private final Provider<FailedReasonMapper> failedReasonMapper;

  private final Provider<Triple3Holder> sessionStore;

  private final Provider<DriverDataSource> networkProvider;

  private final Provider<DriverTripApi> driverTripApi;

  private final Provider<EventSink> resourceProvider;

  private final Provider<OrderInfoStore> orderInfoStore;

  private final Provider<ResourceResolver> resourceResolver;

  private final Provider<DriverLogger> logger;

  private final Provider<LoadingStateHolder> loadingStateHolder;

  public SameDayPODSubmitFailReasonViewModel_Factory(Provider<FailedReasonMapper> failedReasonMapper,
      Provider<Triple3Holder> sessionStore, Provider<DriverDataSource> networkProvider,
      Provider<DriverTripApi> driverTripApi, Provider<EventSink> resourceProvider,
      Provider<OrderInfoStore> orderInfoStore, Provider<ResourceResolver> resourceResolver,
      Provider<DriverLogger> logger, Provider<LoadingStateHolder> loadingStateHolder) {
    // Stores the providers without calling them, so building this factory creates no dependencies.
    this.failedReasonMapper = failedReasonMapper;
    this.sessionStore = sessionStore;
    this.networkProvider = networkProvider;
    this.driverTripApi = driverTripApi;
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

  public SameDayPODSubmitFailReasonViewModel provideViewModel() {
    // Left-to-right evaluation queries the nine providers in this order, one get each per view
    // model.
    return newInstance(failedReasonMapper.get(), sessionStore.get(), networkProvider.get(), driverTripApi.get(), resourceProvider.get(), orderInfoStore.get(), resourceResolver.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPODSubmitFailReasonViewModel_Factory create(
      Provider<FailedReasonMapper> failedReasonMapper, Provider<Triple3Holder> sessionStore,
      Provider<DriverDataSource> networkProvider, Provider<DriverTripApi> driverTripApi,
      Provider<EventSink> resourceProvider, Provider<OrderInfoStore> orderInfoStore,
      Provider<ResourceResolver> resourceResolver, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPODSubmitFailReasonViewModel_Factory(failedReasonMapper, sessionStore, networkProvider, driverTripApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }

  /**
   * Must mirror the view model constructor's parameter order, which both provideViewModel and
   * external callers depend on; reordering parameters here without changing the constructor would
   * pass values to the wrong positions.
   */
  public static SameDayPODSubmitFailReasonViewModel newInstance(FailedReasonMapper failedReasonMapper,
      Triple3Holder sessionStore, DriverDataSource networkProvider, DriverTripApi driverTripApi,
      EventSink resourceProvider, OrderInfoStore orderInfoStore, ResourceResolver resourceResolver,
      DriverLogger logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPODSubmitFailReasonViewModel(failedReasonMapper, sessionStore, networkProvider, driverTripApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }
}
