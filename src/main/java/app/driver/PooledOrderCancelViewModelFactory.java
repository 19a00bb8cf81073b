/*
 * Builds a PooledOrderCancelViewModel from six dependencies reached through Providers: an
 * OrderInfoReader, a Triple3Holder, a CommonConfigStore, a ResourceResolver, a
 * PooledOrderEventTracker and a HelpMenuBuilder. The constructor and create only store the
 * Providers. provide resolves all six in that order and passes them to newInstance, which
 * constructs a new view model on every call. Unlike the stop-list and completion view model
 * factories, no DriverDataSource is involved.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PooledOrderCancelViewModelFactory implements Factory {
  private final Provider<OrderInfoReader> ongoingOrderRepositoryProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<CommonConfigStore> commonConfigProvider;
  private final Provider<ResourceResolver> resourceProvider;
  private final Provider<PooledOrderEventTracker> analyticsTrackerProvider;
  /**
   * errorReporterProvider supplies a HelpMenuBuilder, not an error-reporting type, and
   * analyticsTrackerProvider supplies a PooledOrderEventTracker.
   */
  private final Provider<HelpMenuBuilder> errorReporterProvider;

  public PooledOrderCancelViewModelFactory(Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
                                           Provider<Triple3Holder> sharedDataStoreProvider,
                                           Provider<CommonConfigStore> commonConfigProvider,
                                           Provider<ResourceResolver> resourceProvider,
                                           Provider<PooledOrderEventTracker> analyticsTrackerProvider,
                                           Provider<HelpMenuBuilder> errorReporterProvider) {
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
    // Arguments are evaluated left to right. If any get call throws, the later Providers are not
    // resolved and no view model is created.
    return newInstance(ongoingOrderRepositoryProvider.get(), sharedDataStoreProvider.get(), commonConfigProvider.get(), resourceProvider.get(), analyticsTrackerProvider.get(), errorReporterProvider.get());
  }

  public static PooledOrderCancelViewModelFactory create(
      Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<ResourceResolver> resourceProvider,
      Provider<PooledOrderEventTracker> analyticsTrackerProvider,
      Provider<HelpMenuBuilder> errorReporterProvider) {
    return new PooledOrderCancelViewModelFactory(ongoingOrderRepositoryProvider, sharedDataStoreProvider, commonConfigProvider, resourceProvider, analyticsTrackerProvider, errorReporterProvider);
  }

  /**
   * Forwards the six arguments unchanged and in the same order to the PooledOrderCancelViewModel
   * constructor.
   */
  public static PooledOrderCancelViewModel newInstance(
      OrderInfoReader ongoingOrderRepository,
      Triple3Holder sharedDataStore,
      CommonConfigStore commonConfig,
      ResourceResolver resourceProvider,
      PooledOrderEventTracker analyticsTracker,
      HelpMenuBuilder errorReporter) {
    return new PooledOrderCancelViewModel(ongoingOrderRepository, sharedDataStore, commonConfig, resourceProvider, analyticsTracker, errorReporter);
  }
}
