/*
 * Builds DropOffUseCase objects from five providers. Other factories in this package produce its
 * inputs: ArriveAtStopUseCase from TripMapStateFactory, DropOffProofUseCase from TripSyncFactory,
 * TripRouter from TripRouterFactory and RequestProcessor from TripPlanFactory, alongside the
 * shared DriverDataSource. provide resolves every provider on each call, so the whole chain
 * beneath it is queried again each time unless those providers cache.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripCoordinatorFactory implements Factory {
  private final Provider<DriverDataSource> driverDataSourceProvider;

  /**
   * Provider order here matches the constructor's parameter order, and provide relies on that.
   */
  private final Provider<ArriveAtStopUseCase> arriveAtStopUseCaseProvider;

  private final Provider<DropOffProofUseCase> dropOffProofUseCaseProvider;

  private final Provider<TripRouter> tripRouterProvider;

  private final Provider<RequestProcessor> requestProcessorProvider;

  public TripCoordinatorFactory(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<ArriveAtStopUseCase> arriveAtStopUseCaseProvider, Provider<DropOffProofUseCase> dropOffProofUseCaseProvider,
      Provider<TripRouter> tripRouterProvider, Provider<RequestProcessor> requestProcessorProvider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.arriveAtStopUseCaseProvider = arriveAtStopUseCaseProvider;
    this.dropOffProofUseCaseProvider = dropOffProofUseCaseProvider;
    this.tripRouterProvider = tripRouterProvider;
    this.requestProcessorProvider = requestProcessorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new DropOffUseCase per call; a failure in any nested provider surfaces here.
   */
  public DropOffUseCase provide() {
    return newCoordinator(driverDataSourceProvider.get(), arriveAtStopUseCaseProvider.get(), dropOffProofUseCaseProvider.get(), tripRouterProvider.get(), requestProcessorProvider.get());
  }

  public static TripCoordinatorFactory create(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<ArriveAtStopUseCase> arriveAtStopUseCaseProvider, Provider<DropOffProofUseCase> dropOffProofUseCaseProvider,
      Provider<TripRouter> tripRouterProvider, Provider<RequestProcessor> requestProcessorProvider) {
    return new TripCoordinatorFactory(driverDataSourceProvider, arriveAtStopUseCaseProvider, dropOffProofUseCaseProvider, tripRouterProvider, requestProcessorProvider);
  }

  /**
   * Hands the arguments to the constructor positionally: data source, arrival use case, proof use
   * case, router, request processor.
   */
  public static DropOffUseCase newCoordinator(DriverDataSource driverRepository,
      ArriveAtStopUseCase arrivalRepository, DropOffProofUseCase conifrmSyncRepository,
      TripRouter urlsProvider, RequestProcessor historyFetchRepository) {
    return new DropOffUseCase(driverRepository, arrivalRepository, conifrmSyncRepository, urlsProvider, historyFetchRepository);
  }
}
