/*
 * Builds BundleOrderViewModel instances for the dependency graph. The graph calls get(), which
 * runs provideViewModel. That method takes one object from each of ten providers and passes them
 * to the constructor through newBundleOrderViewModel. It then takes a CommonConfigStore from the
 * eleventh provider and sets it as a field through BundleOrderViewModel_MembersInjector. The
 * constructor and create only store the providers, and no provider is asked for a value until
 * get() runs.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.BundleOrderViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleOrderViewModelProvider implements Factory {
  private final Provider<BundleOrderRemoteSource> bundleOrderRemoteSourceProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<SwitchStore> switchStoreProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<StringStore> stringStoreProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<ZonedDateFormatter> zonedDateFormatterProvider;

  private final Provider<BundleStopResolver> bundleStopResolverProvider;

  /**
   * Not a constructor argument: its value is set on the view model's commonConfigProvider field
   * after construction, under a different name from this field.
   */
  private final Provider<CommonConfigStore> settingsStoreProvider;

  public BundleOrderViewModelProvider(Provider<BundleOrderRemoteSource> bundleOrderRemoteSourceProvider,
      Provider<DriverDataSource> driverDataSourceProvider, Provider<Triple3Holder> triple3HolderProvider,
      Provider<SwitchStore> switchStoreProvider, Provider<EventSink> sensorTrackHandlerProvider,
      Provider<ResourceResolver> resourceResolverProvider, Provider<StringStore> stringStoreProvider,
      Provider<OrderInfoStore> orderInfoStoreProvider, Provider<ZonedDateFormatter> zonedDateFormatterProvider,
      Provider<BundleStopResolver> bundleStopResolverProvider, Provider<CommonConfigStore> settingsStoreProvider) {
    this.bundleOrderRemoteSourceProvider = bundleOrderRemoteSourceProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.switchStoreProvider = switchStoreProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.stringStoreProvider = stringStoreProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.zonedDateFormatterProvider = zonedDateFormatterProvider;
    this.bundleStopResolverProvider = bundleStopResolverProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Returns the view model typed as Object because Factory is implemented raw here; callers that
   * need the concrete type can call provideViewModel directly.
   */
  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * Gives a new view model on each call; whether its dependencies are shared with earlier view
   * models depends only on what each provider returns. The constructor runs first and the config
   * store is injected afterwards, so the view model's constructor cannot see the injected
   * commonConfigProvider value.
   */
  public BundleOrderViewModel provideViewModel() {
    BundleOrderViewModel instance = newBundleOrderViewModel(bundleOrderRemoteSourceProvider.get(), driverDataSourceProvider.get(), triple3HolderProvider.get(), switchStoreProvider.get(), sensorTrackHandlerProvider.get(), resourceResolverProvider.get(), stringStoreProvider.get(), orderInfoStoreProvider.get(), zonedDateFormatterProvider.get(), bundleStopResolverProvider.get());
    // Field injection step; without it the view model keeps whatever its commonConfigProvider
    // field held once construction finished.
    BundleOrderViewModel_MembersInjector.injectCommonConfigProvider(instance, settingsStoreProvider.get());
    return instance;
  }

  /**
   * Same effect as calling the constructor: it keeps the eleven provider references and resolves
   * none of them.
   */
  public static BundleOrderViewModelProvider create(
      Provider<BundleOrderRemoteSource> bundleOrderRemoteSourceProvider, Provider<DriverDataSource> driverDataSourceProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<SwitchStore> switchStoreProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<ResourceResolver> resourceResolverProvider,
      Provider<StringStore> stringStoreProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<ZonedDateFormatter> zonedDateFormatterProvider, Provider<BundleStopResolver> bundleStopResolverProvider,
      Provider<CommonConfigStore> settingsStoreProvider) {
    return new BundleOrderViewModelProvider(bundleOrderRemoteSourceProvider, driverDataSourceProvider, triple3HolderProvider, switchStoreProvider, sensorTrackHandlerProvider, resourceResolverProvider, stringStoreProvider, orderInfoStoreProvider, zonedDateFormatterProvider, bundleStopResolverProvider, settingsStoreProvider);
  }

  /**
   * Direct construction from dependencies already in hand, without providers. It skips the config
   * store injection, so a caller using it alone must set commonConfigProvider separately.
   */
  public static BundleOrderViewModel newBundleOrderViewModel(
      BundleOrderRemoteSource bundleOrderRemoteSource, DriverDataSource driverDataSource, Triple3Holder triple3Holder, SwitchStore switchStore,
      EventSink sensorTrackHandler, ResourceResolver resourceResolver, StringStore stringStore, OrderInfoStore orderInfoStore,
      ZonedDateFormatter zonedDateFormatter, BundleStopResolver bundleStopResolver) {
    return new BundleOrderViewModel(bundleOrderRemoteSource, driverDataSource, triple3Holder, switchStore, sensorTrackHandler, resourceResolver, stringStore, orderInfoStore, zonedDateFormatter, bundleStopResolver);
  }
}
