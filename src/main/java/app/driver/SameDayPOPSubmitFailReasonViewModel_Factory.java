package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPOPSubmitFailReasonViewModel; it mirrors the POD variant but takes DriverApi
 * instead of DriverTripApi.
 */
public final class SameDayPOPSubmitFailReasonViewModel_Factory implements lqh {
  private final lty<FailedReasonMapper> failedReasonMapper;

  private final lty<Triple3Holder> sessionStore;

  private final lty<DriverDataSource> networkProvider;

  private final lty<DriverApi> driverApi;

  private final lty<EventSink> resourceProvider;

  private final lty<OrderInfoStore> orderInfoStore;

  private final lty<ResourceResolver> resourceResolver;

  private final lty<Logger5> logger;

  private final lty<LoadingStateHolder> loadingStateHolder;

  public SameDayPOPSubmitFailReasonViewModel_Factory(lty<FailedReasonMapper> failedReasonMapper,
      lty<Triple3Holder> sessionStore, lty<DriverDataSource> networkProvider,
      lty<DriverApi> driverApi, lty<EventSink> resourceProvider,
      lty<OrderInfoStore> orderInfoStore, lty<ResourceResolver> resourceResolver,
      lty<Logger5> logger, lty<LoadingStateHolder> loadingStateHolder) {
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
    // Argument order: mapper, session, data source, driver api, event sink, order store, resolver,
    // logger, loading state; it must match the constructor.
    return newInstance(failedReasonMapper.get(), sessionStore.get(), networkProvider.get(), driverApi.get(), resourceProvider.get(), orderInfoStore.get(), resourceResolver.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPOPSubmitFailReasonViewModel_Factory create(
      lty<FailedReasonMapper> failedReasonMapper, lty<Triple3Holder> sessionStore,
      lty<DriverDataSource> networkProvider, lty<DriverApi> driverApi,
      lty<EventSink> resourceProvider, lty<OrderInfoStore> orderInfoStore,
      lty<ResourceResolver> resourceResolver, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPOPSubmitFailReasonViewModel_Factory(failedReasonMapper, sessionStore, networkProvider, driverApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }

  /**
   * Static creation path; update it together with the constructor when dependencies change.
   */
  public static SameDayPOPSubmitFailReasonViewModel newInstance(FailedReasonMapper failedReasonMapper,
      Triple3Holder sessionStore, DriverDataSource networkProvider, DriverApi driverApi,
      EventSink resourceProvider, OrderInfoStore orderInfoStore, ResourceResolver resourceResolver,
      Logger5 logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPOPSubmitFailReasonViewModel(failedReasonMapper, sessionStore, networkProvider, driverApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }
}
