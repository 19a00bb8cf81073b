/*
 * Holds eleven Providers and combines their values into a ConfirmCompletionViewModel. The
 * constructor and the static create method only store the Providers, and nothing is resolved until
 * get or provide runs. provide calls get on every Provider and passes the results by position to
 * newInstance, which calls the view model constructor, so each provide call yields a new view
 * model. Because arguments are matched only by position, the field order, the provide argument
 * list, the newInstance parameters and the view model constructor must all stay aligned.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.viewmodel.ConfirmCompletionViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfirmCompletionViewModel from eleven dependencies. The field names differ from their
 * types; for example, confirmCompletionRepositoryProvider supplies a TripHistoryApi,
 * orderSummaryProvider supplies a ProofStopMapper, and completionMediaRepositoryProvider supplies
 * a DriverLogger.
 */
public final class ConfirmCompletionViewModelFactory implements Factory {
  /**
   * The fields are final and set once in the constructor, so a factory instance always resolves
   * from the same eleven Providers.
   */
  private final Provider<TripHistoryApi> confirmCompletionRepositoryProvider;
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  private final Provider<OrderInfoStore> confirmCompletionUseCaseProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<CommonConfigStore> commonConfigProvider;
  private final Provider<ResourceResolver> resourceProvider;
  private final Provider<PooledOrderEventTracker> analyticsTrackerProvider;
  /**
   * completionSubmitterProvider supplies a LoadingStateHolder and errorReporterProvider supplies a
   * HelpMenuBuilder. They sit eighth and eleventh in every parameter list.
   */
  private final Provider<LoadingStateHolder> completionSubmitterProvider;
  private final Provider<ProofStopMapper> orderSummaryProvider;
  private final Provider<DriverLogger> completionMediaRepositoryProvider;
  private final Provider<HelpMenuBuilder> errorReporterProvider;

  public ConfirmCompletionViewModelFactory(
      Provider<TripHistoryApi> confirmCompletionRepositoryProvider,
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<OrderInfoStore> confirmCompletionUseCaseProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<ResourceResolver> resourceProvider,
      Provider<PooledOrderEventTracker> analyticsTrackerProvider,
      Provider<LoadingStateHolder> completionSubmitterProvider,
      Provider<ProofStopMapper> orderSummaryProvider,
      Provider<DriverLogger> completionMediaRepositoryProvider,
      Provider<HelpMenuBuilder> errorReporterProvider) {
    this.confirmCompletionRepositoryProvider = confirmCompletionRepositoryProvider;
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.confirmCompletionUseCaseProvider = confirmCompletionUseCaseProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.commonConfigProvider = commonConfigProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.completionSubmitterProvider = completionSubmitterProvider;
    this.orderSummaryProvider = orderSummaryProvider;
    this.completionMediaRepositoryProvider = completionMediaRepositoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Calls get on the eleven Providers left to right, as Java evaluates arguments. Any side effects
   * of a Provider's get therefore happen in this order, from TripHistoryApi first to
   * HelpMenuBuilder last. If one get throws, the later Providers are never resolved and no view
   * model is built.
   */
  public ConfirmCompletionViewModel provide() {
    return newInstance(confirmCompletionRepositoryProvider.get(), pooledOrderRepositoryProvider.get(), confirmCompletionUseCaseProvider.get(), sharedDataStoreProvider.get(), commonConfigProvider.get(), resourceProvider.get(), analyticsTrackerProvider.get(), completionSubmitterProvider.get(), orderSummaryProvider.get(), completionMediaRepositoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Takes the same eleven parameters as the constructor, in the same order. It does no resolution
   * and no validation, so a null Provider is stored as given and fails with a NullPointerException
   * only when provide calls get on it.
   */
  public static ConfirmCompletionViewModelFactory create(
      Provider<TripHistoryApi> confirmCompletionRepositoryProvider,
      Provider<DriverDataSource> pooledOrderRepositoryProvider,
      Provider<OrderInfoStore> confirmCompletionUseCaseProvider,
      Provider<Triple3Holder> sharedDataStoreProvider,
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<ResourceResolver> resourceProvider,
      Provider<PooledOrderEventTracker> analyticsTrackerProvider,
      Provider<LoadingStateHolder> completionSubmitterProvider,
      Provider<ProofStopMapper> orderSummaryProvider,
      Provider<DriverLogger> completionMediaRepositoryProvider,
      Provider<HelpMenuBuilder> errorReporterProvider) {
    return new ConfirmCompletionViewModelFactory(confirmCompletionRepositoryProvider, pooledOrderRepositoryProvider, confirmCompletionUseCaseProvider, sharedDataStoreProvider, commonConfigProvider, resourceProvider, analyticsTrackerProvider, completionSubmitterProvider, orderSummaryProvider, completionMediaRepositoryProvider, errorReporterProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards each one, unchanged and in the same
   * position, to the ConfirmCompletionViewModel constructor. provide is its only caller in this
   * file.
   */
  public static ConfirmCompletionViewModel newInstance(TripHistoryApi confirmCompletionRepository,
      DriverDataSource pooledOrderRepository, OrderInfoStore confirmCompletionUseCase,
      Triple3Holder sharedDataStore, CommonConfigStore commonConfig, ResourceResolver resourceProvider,
      PooledOrderEventTracker analyticsTracker, LoadingStateHolder completionSubmitter,
      ProofStopMapper orderSummary, DriverLogger completionMediaRepository,
      HelpMenuBuilder errorReporter) {
    return new ConfirmCompletionViewModel(confirmCompletionRepository, pooledOrderRepository, confirmCompletionUseCase, sharedDataStore, commonConfig, resourceProvider, analyticsTracker, completionSubmitter, orderSummary, completionMediaRepository, errorReporter);
  }
}
