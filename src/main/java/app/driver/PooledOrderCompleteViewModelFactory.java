/*
 * Builds a PooledOrderCompleteViewModel from nine dependencies, each reached through a Provider
 * stored in a final field. The constructor and create only keep the Providers. provide resolves
 * all nine left to right and passes them by position to newInstance, which constructs a new view
 * model per call. The OrderLabels used here is the type that PooledOrderCompleteRouterFactory
 * produces. The PooledOrderEventTracker and HelpMenuBuilder also feed the cancel and
 * confirm-completion view models.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel.PooledOrderCompleteViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PooledOrderCompleteViewModelFactory implements Factory {
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<OrderInfoReader> ongoingOrderRepositoryProvider;
  /**
   * completeNavigatorProvider supplies an EventTracker, routerProvider an OrderLabels and
   * completeStopListLoaderProvider a PriceTransformer. These field names do not match the types
   * they supply.
   */
  private final Provider<EventTracker> completeNavigatorProvider;
  private final Provider<OrderLabels> routerProvider;
  private final Provider<CommonConfigStore> commonConfigProvider;
  private final Provider<PooledOrderEventTracker> analyticsTrackerProvider;
  private final Provider<PriceTransformer> completeStopListLoaderProvider;
  private final Provider<HelpMenuBuilder> errorReporterProvider;

  public PooledOrderCompleteViewModelFactory(Provider<DriverDataSource> pooledOrderRepositoryProvider,
                                             Provider<Triple3Holder> sharedDataStoreProvider,
                                             Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
                                             Provider<EventTracker> completeNavigatorProvider,
                                             Provider<OrderLabels> routerProvider,
                                             Provider<CommonConfigStore> commonConfigProvider,
                                             Provider<PooledOrderEventTracker> analyticsTrackerProvider,
                                             Provider<PriceTransformer> completeStopListLoaderProvider,
                                             Provider<HelpMenuBuilder> errorReporterProvider) {
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.ongoingOrderRepositoryProvider = ongoingOrderRepositoryProvider;
    this.completeNavigatorProvider = completeNavigatorProvider;
    this.routerProvider = routerProvider;
    this.commonConfigProvider = commonConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.completeStopListLoaderProvider = completeStopListLoaderProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PooledOrderCompleteViewModel provide() {
    // Resolution runs from DriverDataSource to HelpMenuBuilder. If one get throws, the remaining
    // Providers are skipped and no view model is built.
    return newInstance(pooledOrderRepositoryProvider.get(), sharedDataStoreProvider.get(), ongoingOrderRepositoryProvider.get(), completeNavigatorProvider.get(), routerProvider.get(), commonConfigProvider.get(), analyticsTrackerProvider.get(), completeStopListLoaderProvider.get(), errorReporterProvider.get());
  }

  /**
   * Takes the same nine Providers in the same order as the constructor and stores them without
   * resolving or checking any. A null Provider fails only later, inside provide.
   */
  public static PooledOrderCompleteViewModelFactory create(
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<OrderInfoReader> ongoingOrderRepositoryProvider,
      Provider<EventTracker> completeNavigatorProvider,
      Provider<OrderLabels> routerProvider,
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<PooledOrderEventTracker> analyticsTrackerProvider,
      Provider<PriceTransformer> completeStopListLoaderProvider,
      Provider<HelpMenuBuilder> errorReporterProvider) {
    return new PooledOrderCompleteViewModelFactory(pooledOrderRepositoryProvider, sharedDataStoreProvider, ongoingOrderRepositoryProvider, completeNavigatorProvider, routerProvider, commonConfigProvider, analyticsTrackerProvider, completeStopListLoaderProvider, errorReporterProvider);
  }

  /**
   * Forwards the nine resolved values unchanged to the view model constructor, keeping each in the
   * position provide passed it.
   */
  public static PooledOrderCompleteViewModel newInstance(
      DriverDataSource pooledOrderRepository,
      Triple3Holder sharedDataStore,
      OrderInfoReader ongoingOrderRepository,
      EventTracker completeNavigator,
      OrderLabels router,
      CommonConfigStore commonConfig,
      PooledOrderEventTracker analyticsTracker,
      PriceTransformer completeStopListLoader,
      HelpMenuBuilder errorReporter) {
    return new PooledOrderCompleteViewModel(pooledOrderRepository, sharedDataStore, ongoingOrderRepository, completeNavigator, router, commonConfig, analyticsTracker, completeStopListLoader, errorReporter);
  }
}
