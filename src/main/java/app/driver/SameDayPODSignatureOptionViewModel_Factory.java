package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPODSignatureOptionViewModel from ten providers; unlike the photo confirm variant
 * it takes no PodRemarkHolder.
 */
public final class SameDayPODSignatureOptionViewModel_Factory implements lqh {
  private final lty<EventSink> resourceProvider;

  private final lty<Triple3Holder> sessionStore;

  private final lty<ResourceResolver> resourceResolver;

  private final lty<DriverDataSource> driverDataSource;

  private final lty<OrderInfoReader> orderInfoReader;

  private final lty<DriverTripApi> driverTripApi;

  private final lty<SettingsStore2> settingsStore;

  private final lty<HelpMenuBuilder> helpMenuBuilder;

  private final lty<Logger5> logger;

  private final lty<LoadingStateHolder> loadingStateHolder;

  public SameDayPODSignatureOptionViewModel_Factory(lty<EventSink> resourceProvider,
      lty<Triple3Holder> sessionStore, lty<ResourceResolver> resourceResolver,
      lty<DriverDataSource> driverDataSource, lty<OrderInfoReader> orderInfoReader,
      lty<DriverTripApi> driverTripApi, lty<SettingsStore2> settingsStore,
      lty<HelpMenuBuilder> helpMenuBuilder, lty<Logger5> logger,
      lty<LoadingStateHolder> loadingStateHolder) {
    this.resourceProvider = resourceProvider;
    this.sessionStore = sessionStore;
    this.resourceResolver = resourceResolver;
    this.driverDataSource = driverDataSource;
    this.orderInfoReader = orderInfoReader;
    this.driverTripApi = driverTripApi;
    this.settingsStore = settingsStore;
    this.helpMenuBuilder = helpMenuBuilder;
    this.logger = logger;
    this.loadingStateHolder = loadingStateHolder;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODSignatureOptionViewModel provideViewModel() {
    // Order is event sink, session, resolver, data source, order reader, trip api, settings, help
    // menu, logger, loading state; it must match the constructor.
    return newInstance(resourceProvider.get(), sessionStore.get(), resourceResolver.get(), driverDataSource.get(), orderInfoReader.get(), driverTripApi.get(), settingsStore.get(), helpMenuBuilder.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPODSignatureOptionViewModel_Factory create(
      lty<EventSink> resourceProvider, lty<Triple3Holder> sessionStore,
      lty<ResourceResolver> resourceResolver, lty<DriverDataSource> driverDataSource,
      lty<OrderInfoReader> orderInfoReader, lty<DriverTripApi> driverTripApi,
      lty<SettingsStore2> settingsStore, lty<HelpMenuBuilder> helpMenuBuilder,
      lty<Logger5> logger, lty<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPODSignatureOptionViewModel_Factory(resourceProvider, sessionStore, resourceResolver, driverDataSource, orderInfoReader, driverTripApi, settingsStore, helpMenuBuilder, logger, loadingStateHolder);
  }

  /**
   * Static creation path; two parameters of the same type would not be caught by the compiler if
   * swapped, so keep names aligned with the constructor.
   */
  public static SameDayPODSignatureOptionViewModel newInstance(EventSink resourceProvider,
      Triple3Holder sessionStore, ResourceResolver resourceResolver, DriverDataSource driverDataSource,
      OrderInfoReader orderInfoReader, DriverTripApi driverTripApi, SettingsStore2 settingsStore,
      HelpMenuBuilder helpMenuBuilder, Logger5 logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPODSignatureOptionViewModel(resourceProvider, sessionStore, resourceResolver, driverDataSource, orderInfoReader, driverTripApi, settingsStore, helpMenuBuilder, logger, loadingStateHolder);
  }
}
