package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PooledOrderCancelViewModel from six dependencies. The field names do not always match
 * their types; for example, errorReporterProvider supplies a HelpMenuBuilder.
 */
public final class PooledOrderCancelViewModelFactory implements lqh {
  private final lty<OrderInfoReader> ongoingOrderRepositoryProvider;
  private final lty<Triple3Holder> sharedDataStoreProvider;
  private final lty<SettingsStore2> commonConfigProvider;
  private final lty<ResourceProvider> resourceProvider;
  private final lty<OrderDetailTracker2> analyticsTrackerProvider;
  private final lty<HelpMenuBuilder> errorReporterProvider;

  public PooledOrderCancelViewModelFactory(lty<OrderInfoReader> ongoingOrderRepositoryProvider,
                                           lty<Triple3Holder> sharedDataStoreProvider,
                                           lty<SettingsStore2> commonConfigProvider,
                                           lty<ResourceProvider> resourceProvider,
                                           lty<OrderDetailTracker2> analyticsTrackerProvider,
                                           lty<HelpMenuBuilder> errorReporterProvider) {
    this.ongoingOrderRepositoryProvider = ongoingOrderRepositoryProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.commonConfigProvider = commonConfigProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PooledOrderCancelViewModel provide() {
    // All six providers are resolved in declaration order on each call. Any provider that fails
    // will abort view model creation before the constructor runs.
    return newInstance(ongoingOrderRepositoryProvider.get(), sharedDataStoreProvider.get(), commonConfigProvider.get(), resourceProvider.get(), analyticsTrackerProvider.get(), errorReporterProvider.get());
  }

  public static PooledOrderCancelViewModelFactory create(
      lty<OrderInfoReader> ongoingOrderRepositoryProvider,
      lty<Triple3Holder> sharedDataStoreProvider,
      lty<SettingsStore2> commonConfigProvider,
      lty<ResourceProvider> resourceProvider,
      lty<OrderDetailTracker2> analyticsTrackerProvider,
      lty<HelpMenuBuilder> errorReporterProvider) {
    return new PooledOrderCancelViewModelFactory(ongoingOrderRepositoryProvider, sharedDataStoreProvider, commonConfigProvider, resourceProvider, analyticsTrackerProvider, errorReporterProvider);
  }

  /**
   * The parameter order mirrors the view model constructor. Since several types are distinct, a
   * swap would usually fail to compile, but only the order shown here is correct.
   */
  public static PooledOrderCancelViewModel newInstance(
      OrderInfoReader ongoingOrderRepository,
      Triple3Holder sharedDataStore,
      SettingsStore2 commonConfig,
      ResourceProvider resourceProvider,
      OrderDetailTracker2 analyticsTracker,
      HelpMenuBuilder errorReporter) {
    // Passes each dependency through unchanged. This factory adds no defaults and does no null
    // checks.
    return new PooledOrderCancelViewModel(ongoingOrderRepository, sharedDataStore, commonConfig, resourceProvider, analyticsTracker, errorReporter);
  }
}
