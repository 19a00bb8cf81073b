/*
 * Builds SameDayPODConfirmPhotoViewModel instances for injection by pulling one value from each of
 * eleven providers per get call and passing them, in constructor order, to a new view model. One
 * of the inputs is a PodRemarkHolder, so the view model shares remark state with other users of
 * that holder only when remarkHolder returns the same instance to both. create and the public
 * constructor build the same kind of factory, and newInstance skips the providers when all eleven
 * values are already available.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODConfirmPhotoViewModel_Factory implements Factory {
  private final Provider<Triple3Holder> sessionStore;

  /**
   * Source of the remark holder handed to the view model; a new holder from this provider would
   * start with a null remark.
   */
  private final Provider<PodRemarkHolder> remarkHolder;

  private final Provider<EventSink> resourceProvider;

  private final Provider<ResourceResolver> resourceResolver;

  private final Provider<DriverDataSource> networkProvider;

  private final Provider<OrderInfoReader> orderInfoReader;

  private final Provider<DriverTripApi> driverTripApi;

  private final Provider<CommonConfigStore> settingsStore;

  private final Provider<DriverLogger> logger;

  private final Provider<LoadingStateHolder> loadingStateHolder;

  private final Provider<HelpMenuBuilder> helpMenuBuilder;

  public SameDayPODConfirmPhotoViewModel_Factory(Provider<Triple3Holder> sessionStore,
      Provider<PodRemarkHolder> remarkHolder, Provider<EventSink> resourceProvider,
      Provider<ResourceResolver> resourceResolver, Provider<DriverDataSource> networkProvider,
      Provider<OrderInfoReader> orderInfoReader, Provider<DriverTripApi> driverTripApi,
      Provider<CommonConfigStore> settingsStore, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder, Provider<HelpMenuBuilder> helpMenuBuilder) {
    // Providers are stored, not called, so no dependency is created until get runs.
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
    // The arguments are evaluated left to right, so the providers are queried in the listed order,
    // once each; each call produces a new view model.
    return newInstance(sessionStore.get(), remarkHolder.get(), resourceProvider.get(), resourceResolver.get(), networkProvider.get(), orderInfoReader.get(), driverTripApi.get(), settingsStore.get(), logger.get(), loadingStateHolder.get(), helpMenuBuilder.get());
  }

  public static SameDayPODConfirmPhotoViewModel_Factory create(
      Provider<Triple3Holder> sessionStore, Provider<PodRemarkHolder> remarkHolder,
      Provider<EventSink> resourceProvider, Provider<ResourceResolver> resourceResolver,
      Provider<DriverDataSource> networkProvider, Provider<OrderInfoReader> orderInfoReader,
      Provider<DriverTripApi> driverTripApi, Provider<CommonConfigStore> settingsStore,
      Provider<DriverLogger> logger, Provider<LoadingStateHolder> loadingStateHolder,
      Provider<HelpMenuBuilder> helpMenuBuilder) {
    return new SameDayPODConfirmPhotoViewModel_Factory(sessionStore, remarkHolder, resourceProvider, resourceResolver, networkProvider, orderInfoReader, driverTripApi, settingsStore, logger, loadingStateHolder, helpMenuBuilder);
  }

  /**
   * Takes the eleven values in the same order as the view model constructor, so provideViewModel
   * and outside callers share one argument order.
   */
  public static SameDayPODConfirmPhotoViewModel newInstance(Triple3Holder sessionStore,
      PodRemarkHolder remarkHolder, EventSink resourceProvider, ResourceResolver resourceResolver,
      DriverDataSource networkProvider, OrderInfoReader orderInfoReader, DriverTripApi driverTripApi,
      CommonConfigStore settingsStore, DriverLogger logger, LoadingStateHolder loadingStateHolder,
      HelpMenuBuilder helpMenuBuilder) {
    return new SameDayPODConfirmPhotoViewModel(sessionStore, remarkHolder, resourceProvider, resourceResolver, networkProvider, orderInfoReader, driverTripApi, settingsStore, logger, loadingStateHolder, helpMenuBuilder);
  }
}
