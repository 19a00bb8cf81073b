package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPODSubmitFailReasonViewModel from nine providers; every get creates a new view
 * model and asks each provider once.
 */
public final class SameDayPODSubmitFailReasonViewModel_Factory implements lqh {
  private final lty<FailedReasonMapper> failedReasonMapper;

  private final lty<Triple3Holder> sessionStore;

  private final lty<DriverDataSource> networkProvider;

  private final lty<DriverTripApi> driverTripApi;

  private final lty<EventSink> resourceProvider;

  private final lty<OrderInfoStore> orderInfoStore;

  private final lty<ResourceResolver> resourceResolver;

  private final lty<Logger5> logger;

  private final lty<LoadingStateHolder> loadingStateHolder;

  public SameDayPODSubmitFailReasonViewModel_Factory(lty<FailedReasonMapper> failedReasonMapper,
      lty<Triple3Holder> sessionStore, lty<DriverDataSource> networkProvider,
      lty<DriverTripApi> driverTripApi, lty<EventSink> resourceProvider,
      lty<OrderInfoStore> orderInfoStore, lty<ResourceResolver> resourceResolver,
      lty<Logger5> logger, lty<LoadingStateHolder> loadingStateHolder) {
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
    // Argument order follows the constructor: mapper, session, data source, trip api, event sink,
    // order store, resolver, logger, loading state.
    return newInstance(failedReasonMapper.get(), sessionStore.get(), networkProvider.get(), driverTripApi.get(), resourceProvider.get(), orderInfoStore.get(), resourceResolver.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPODSubmitFailReasonViewModel_Factory create(
      lty<FailedReasonMapper> failedReasonMapper, lty<Triple3Holder> sessionStore,
      lty<DriverDataSource> networkProvider, lty<DriverTripApi> driverTripApi,
      lty<EventSink> resourceProvider, lty<OrderInfoStore> orderInfoStore,
      lty<ResourceResolver> resourceResolver, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPODSubmitFailReasonViewModel_Factory(failedReasonMapper, sessionStore, networkProvider, driverTripApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }

  /**
   * Static entry that skips the providers, for callers that already hold the instances; it must
   * stay in step with the constructor signature.
   */
  public static SameDayPODSubmitFailReasonViewModel newInstance(FailedReasonMapper failedReasonMapper,
      Triple3Holder sessionStore, DriverDataSource networkProvider, DriverTripApi driverTripApi,
      EventSink resourceProvider, OrderInfoStore orderInfoStore, ResourceResolver resourceResolver,
      Logger5 logger, LoadingStateHolder loadingStateHolder) {
    // Creates a new instance on every call; nothing is cached here.
    return new SameDayPODSubmitFailReasonViewModel(failedReasonMapper, sessionStore, networkProvider, driverTripApi, resourceProvider, orderInfoStore, resourceResolver, logger, loadingStateHolder);
  }
}
