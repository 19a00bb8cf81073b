/*
 * Builds SameDayPOPSubmitPhotoViewModel instances for injection from ten providers, beginning with
 * a DriverApi. On each get every provider is queried once, in field order, and the values go to a
 * new view model, so repeated calls create separate view models. The constructor and create store
 * the providers without resolving them, and newInstance builds a view model straight from resolved
 * values.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPOPSubmitPhotoViewModel_Factory implements Factory {
  /**
   * First in the order because the view model constructor takes the DriverApi first; this ordering
   * differs from the other POD and POP factories, so argument lists cannot be copied between them.
   */
  private final Provider<DriverApi> driverApi;

  private final Provider<DriverDataSource> networkProvider;

  private final Provider<ResourceResolver> resourceResolver;

  private final Provider<CommonConfigStore> settingsStore;

  private final Provider<HelpMenuBuilder> helpMenuBuilder;

  private final Provider<OrderInfoStore> orderInfoStore;

  private final Provider<EventSink> resourceProvider;

  /**
   * The Triple3Holder comes eighth here, while most sibling factories take it first or second.
   */
  private final Provider<Triple3Holder> sessionStore;

  private final Provider<DriverLogger> logger;

  private final Provider<LoadingStateHolder> loadingStateHolder;

  public SameDayPOPSubmitPhotoViewModel_Factory(Provider<DriverApi> driverApi,
      Provider<DriverDataSource> networkProvider, Provider<ResourceResolver> resourceResolver,
      Provider<CommonConfigStore> settingsStore, Provider<HelpMenuBuilder> helpMenuBuilder,
      Provider<OrderInfoStore> orderInfoStore, Provider<EventSink> resourceProvider,
      Provider<Triple3Holder> sessionStore, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder) {
    // Assignment only; no provider is called until provideViewModel.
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
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, once each per view model.
    return newInstance(driverApi.get(), networkProvider.get(), resourceResolver.get(), settingsStore.get(), helpMenuBuilder.get(), orderInfoStore.get(), resourceProvider.get(), sessionStore.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPOPSubmitPhotoViewModel_Factory create(Provider<DriverApi> driverApi,
      Provider<DriverDataSource> networkProvider, Provider<ResourceResolver> resourceResolver,
      Provider<CommonConfigStore> settingsStore, Provider<HelpMenuBuilder> helpMenuBuilder,
      Provider<OrderInfoStore> orderInfoStore, Provider<EventSink> resourceProvider,
      Provider<Triple3Holder> sessionStore, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPOPSubmitPhotoViewModel_Factory(driverApi, networkProvider, resourceResolver, settingsStore, helpMenuBuilder, orderInfoStore, resourceProvider, sessionStore, logger, loadingStateHolder);
  }

  /**
   * Parameter order must keep matching the view model constructor, as provideViewModel and outside
   * callers pass values in this order.
   */
  public static SameDayPOPSubmitPhotoViewModel newInstance(DriverApi driverApi,
      DriverDataSource networkProvider, ResourceResolver resourceResolver, CommonConfigStore settingsStore,
      HelpMenuBuilder helpMenuBuilder, OrderInfoStore orderInfoStore, EventSink resourceProvider,
      Triple3Holder sessionStore, DriverLogger logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPOPSubmitPhotoViewModel(driverApi, networkProvider, resourceResolver, settingsStore, helpMenuBuilder, orderInfoStore, resourceProvider, sessionStore, logger, loadingStateHolder);
  }
}
