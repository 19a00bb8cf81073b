package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPODConfirmPhotoViewModel from eleven providers, including the PodRemarkHolder, so
 * the remark the driver entered reaches this view model.
 */
public final class SameDayPODConfirmPhotoViewModel_Factory implements lqh {
  private final lty<Triple3Holder> sessionStore;

  /**
   * The PodRemarkHolder is fragment scoped, so the screens in one fragment scope share the same
   * remark only if this provider is the scoped one.
   */
  private final lty<PodRemarkHolder> remarkHolder;

  private final lty<EventSink> resourceProvider;

  private final lty<ResourceResolver> resourceResolver;

  private final lty<DriverDataSource> networkProvider;

  private final lty<OrderInfoReader> orderInfoReader;

  private final lty<DriverTripApi> driverTripApi;

  private final lty<SettingsStore2> settingsStore;

  private final lty<Logger5> logger;

  private final lty<LoadingStateHolder> loadingStateHolder;

  private final lty<HelpMenuBuilder> helpMenuBuilder;

  public SameDayPODConfirmPhotoViewModel_Factory(lty<Triple3Holder> sessionStore,
      lty<PodRemarkHolder> remarkHolder, lty<EventSink> resourceProvider,
      lty<ResourceResolver> resourceResolver, lty<DriverDataSource> networkProvider,
      lty<OrderInfoReader> orderInfoReader, lty<DriverTripApi> driverTripApi,
      lty<SettingsStore2> settingsStore, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder, lty<HelpMenuBuilder> helpMenuBuilder) {
    this.sessionStore = sessionStore;
    this.remarkHolder = remarkHolder;
    this.resourceProvider = resourceProvider;
    this.resourceResolver = resourceResolver;
    this.networkProvider = networkProvider;
    this.orderInfoReader = orderInfoReader;
    this.driverTripApi = driverTripApi;
    this.settingsStore = settingsStore;
    this.logger = logger;
    this.loadingStateHolder = loadingStateHolder;
    this.helpMenuBuilder = helpMenuBuilder;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODConfirmPhotoViewModel provideViewModel() {
    // Argument order must match the constructor: session, remark, event sink, resolver, data
    // source, order reader, trip api, settings, logger, loading state, help menu.
    return newInstance(sessionStore.get(), remarkHolder.get(), resourceProvider.get(), resourceResolver.get(), networkProvider.get(), orderInfoReader.get(), driverTripApi.get(), settingsStore.get(), logger.get(), loadingStateHolder.get(), helpMenuBuilder.get());
  }

  public static SameDayPODConfirmPhotoViewModel_Factory create(
      lty<Triple3Holder> sessionStore, lty<PodRemarkHolder> remarkHolder,
      lty<EventSink> resourceProvider, lty<ResourceResolver> resourceResolver,
      lty<DriverDataSource> networkProvider, lty<OrderInfoReader> orderInfoReader,
      lty<DriverTripApi> driverTripApi, lty<SettingsStore2> settingsStore,
      lty<Logger5> logger, lty<LoadingStateHolder> loadingStateHolder,
      lty<HelpMenuBuilder> helpMenuBuilder) {
    return new SameDayPODConfirmPhotoViewModel_Factory(sessionStore, remarkHolder, resourceProvider, resourceResolver, networkProvider, orderInfoReader, driverTripApi, settingsStore, logger, loadingStateHolder, helpMenuBuilder);
  }

  /**
   * Static creation path without providers; keep the parameter list in step with the constructor
   * when dependencies change.
   */
  public static SameDayPODConfirmPhotoViewModel newInstance(Triple3Holder sessionStore,
      PodRemarkHolder remarkHolder, EventSink resourceProvider, ResourceResolver resourceResolver,
      DriverDataSource networkProvider, OrderInfoReader orderInfoReader, DriverTripApi driverTripApi,
      SettingsStore2 settingsStore, Logger5 logger, LoadingStateHolder loadingStateHolder,
      HelpMenuBuilder helpMenuBuilder) {
    return new SameDayPODConfirmPhotoViewModel(sessionStore, remarkHolder, resourceProvider, resourceResolver, networkProvider, orderInfoReader, driverTripApi, settingsStore, logger, loadingStateHolder, helpMenuBuilder);
  }
}
