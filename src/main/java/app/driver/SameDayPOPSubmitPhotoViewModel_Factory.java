package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPOPSubmitPhotoViewModel from ten providers; each get makes a new view model and
 * asks each provider once.
 */
public final class SameDayPOPSubmitPhotoViewModel_Factory implements lqh {
  private final lty<DriverApi> driverApi;

  private final lty<DriverDataSource> networkProvider;

  private final lty<ResourceResolver> resourceResolver;

  private final lty<SettingsStore2> settingsStore;

  private final lty<HelpMenuBuilder> helpMenuBuilder;

  private final lty<OrderInfoStore> orderInfoStore;

  private final lty<EventSink> resourceProvider;

  private final lty<Triple3Holder> sessionStore;

  private final lty<Logger5> logger;

  private final lty<LoadingStateHolder> loadingStateHolder;

  public SameDayPOPSubmitPhotoViewModel_Factory(lty<DriverApi> driverApi,
      lty<DriverDataSource> networkProvider, lty<ResourceResolver> resourceResolver,
      lty<SettingsStore2> settingsStore, lty<HelpMenuBuilder> helpMenuBuilder,
      lty<OrderInfoStore> orderInfoStore, lty<EventSink> resourceProvider,
      lty<Triple3Holder> sessionStore, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder) {
    this.driverApi = driverApi;
    this.networkProvider = networkProvider;
    this.resourceResolver = resourceResolver;
    this.settingsStore = settingsStore;
    this.helpMenuBuilder = helpMenuBuilder;
    this.orderInfoStore = orderInfoStore;
    this.resourceProvider = resourceProvider;
    this.sessionStore = sessionStore;
    this.logger = logger;
    this.loadingStateHolder = loadingStateHolder;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPOPSubmitPhotoViewModel provideViewModel() {
    // Order here starts with DriverApi and differs from the POD photo factories; follow this
    // constructor's signature, not the siblings'.
    return newInstance(driverApi.get(), networkProvider.get(), resourceResolver.get(), settingsStore.get(), helpMenuBuilder.get(), orderInfoStore.get(), resourceProvider.get(), sessionStore.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPOPSubmitPhotoViewModel_Factory create(lty<DriverApi> driverApi,
      lty<DriverDataSource> networkProvider, lty<ResourceResolver> resourceResolver,
      lty<SettingsStore2> settingsStore, lty<HelpMenuBuilder> helpMenuBuilder,
      lty<OrderInfoStore> orderInfoStore, lty<EventSink> resourceProvider,
      lty<Triple3Holder> sessionStore, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPOPSubmitPhotoViewModel_Factory(driverApi, networkProvider, resourceResolver, settingsStore, helpMenuBuilder, orderInfoStore, resourceProvider, sessionStore, logger, loadingStateHolder);
  }

  /**
   * Static creation path without providers; keep it aligned with the constructor.
   */
  public static SameDayPOPSubmitPhotoViewModel newInstance(DriverApi driverApi,
      DriverDataSource networkProvider, ResourceResolver resourceResolver, SettingsStore2 settingsStore,
      HelpMenuBuilder helpMenuBuilder, OrderInfoStore orderInfoStore, EventSink resourceProvider,
      Triple3Holder sessionStore, Logger5 logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPOPSubmitPhotoViewModel(driverApi, networkProvider, resourceResolver, settingsStore, helpMenuBuilder, orderInfoStore, resourceProvider, sessionStore, logger, loadingStateHolder);
  }
}
