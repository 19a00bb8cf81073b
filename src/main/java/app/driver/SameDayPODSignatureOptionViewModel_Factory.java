/*
 * Builds SameDayPODSignatureOptionViewModel instances for injection: ten providers are stored at
 * construction, and on each get one value is drawn from every provider and passed to a new view
 * model. The argument order here starts with resourceProvider rather than sessionStore, unlike the
 * confirm-photo factory, and it must keep matching the view model constructor. create mirrors the
 * public constructor, and newInstance builds a view model directly from resolved values.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODSignatureOptionViewModel_Factory implements Factory {
  private final Provider<EventSink> resourceProvider;

  private final Provider<Triple3Holder> sessionStore;

  private final Provider<ResourceResolver> resourceResolver;

  /**
   * The same DriverDataSource type that other factories in this package store under the name
   * networkProvider.
   */
  private final Provider<DriverDataSource> driverDataSource;

  private final Provider<OrderInfoReader> orderInfoReader;

  private final Provider<DriverTripApi> driverTripApi;

  private final Provider<CommonConfigStore> settingsStore;

  private final Provider<HelpMenuBuilder> helpMenuBuilder;

  private final Provider<DriverLogger> logger;

  private final Provider<LoadingStateHolder> loadingStateHolder;

  public SameDayPODSignatureOptionViewModel_Factory(Provider<EventSink> resourceProvider,
      Provider<Triple3Holder> sessionStore, Provider<ResourceResolver> resourceResolver,
      Provider<DriverDataSource> driverDataSource, Provider<OrderInfoReader> orderInfoReader,
      Provider<DriverTripApi> driverTripApi, Provider<CommonConfigStore> settingsStore,
      Provider<HelpMenuBuilder> helpMenuBuilder, Provider<DriverLogger> logger,
      Provider<LoadingStateHolder> loadingStateHolder) {
    // Only stores the providers; nothing is resolved until get, so dependencies are obtained per
    // view model and not at factory creation.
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
    // Arguments are evaluated left to right, so the ten providers are queried in this order, once
    // each per call; each call yields a separate view model instance.
    return newInstance(resourceProvider.get(), sessionStore.get(), resourceResolver.get(), driverDataSource.get(), orderInfoReader.get(), driverTripApi.get(), settingsStore.get(), helpMenuBuilder.get(), logger.get(), loadingStateHolder.get());
  }

  public static SameDayPODSignatureOptionViewModel_Factory create(
      Provider<EventSink> resourceProvider, Provider<Triple3Holder> sessionStore,
      Provider<ResourceResolver> resourceResolver, Provider<DriverDataSource> driverDataSource,
      Provider<OrderInfoReader> orderInfoReader, Provider<DriverTripApi> driverTripApi,
      Provider<CommonConfigStore> settingsStore, Provider<HelpMenuBuilder> helpMenuBuilder,
      Provider<DriverLogger> logger, Provider<LoadingStateHolder> loadingStateHolder) {
    return new SameDayPODSignatureOptionViewModel_Factory(resourceProvider, sessionStore, resourceResolver, driverDataSource, orderInfoReader, driverTripApi, settingsStore, helpMenuBuilder, logger, loadingStateHolder);
  }

  /**
   * The parameter order must stay the same as the view model constructor's, because
   * provideViewModel and outside callers both rely on it.
   */
  public static SameDayPODSignatureOptionViewModel newInstance(EventSink resourceProvider,
      Triple3Holder sessionStore, ResourceResolver resourceResolver, DriverDataSource driverDataSource,
      OrderInfoReader orderInfoReader, DriverTripApi driverTripApi, CommonConfigStore settingsStore,
      HelpMenuBuilder helpMenuBuilder, DriverLogger logger, LoadingStateHolder loadingStateHolder) {
    return new SameDayPODSignatureOptionViewModel(resourceProvider, sessionStore, resourceResolver, driverDataSource, orderInfoReader, driverTripApi, settingsStore, helpMenuBuilder, logger, loadingStateHolder);
  }
}
