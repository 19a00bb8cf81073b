package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a DropOffUseCase, which combines arrival, drop-off proof, routing and request processing
 * over the driver data source.
 */
public final class TripCoordinatorFactory implements lqh {
  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<ArriveAtStopUseCase> arriveAtStopUseCaseProvider;

  private final lty<DropOffProofUseCase> dropOffProofUseCaseProvider;

  private final lty<TripRouter> tripRouterProvider;

  private final lty<RequestProcessor> requestProcessorProvider;

  public TripCoordinatorFactory(lty<DriverDataSource> driverDataSourceProvider,
      lty<ArriveAtStopUseCase> arriveAtStopUseCaseProvider, lty<DropOffProofUseCase> dropOffProofUseCaseProvider,
      lty<TripRouter> tripRouterProvider, lty<RequestProcessor> requestProcessorProvider) {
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
   * Each of the five providers is read once, so each new use case gets its own pull of every
   * dependency.
   */
  public DropOffUseCase provide() {
    return newCoordinator(driverDataSourceProvider.get(), arriveAtStopUseCaseProvider.get(), dropOffProofUseCaseProvider.get(), tripRouterProvider.get(), requestProcessorProvider.get());
  }

  public static TripCoordinatorFactory create(lty<DriverDataSource> driverDataSourceProvider,
      lty<ArriveAtStopUseCase> arriveAtStopUseCaseProvider, lty<DropOffProofUseCase> dropOffProofUseCaseProvider,
      lty<TripRouter> tripRouterProvider, lty<RequestProcessor> requestProcessorProvider) {
    return new TripCoordinatorFactory(driverDataSourceProvider, arriveAtStopUseCaseProvider, dropOffProofUseCaseProvider, tripRouterProvider, requestProcessorProvider);
  }

  /**
   * Argument order must match the DropOffUseCase constructor: data source, arrival, proof, router,
   * then processor.
   */
  public static DropOffUseCase newCoordinator(DriverDataSource driverRepository,
      ArriveAtStopUseCase arrivalRepository, DropOffProofUseCase conifrmSyncRepository,
      TripRouter urlsProvider, RequestProcessor historyFetchRepository) {
    return new DropOffUseCase(driverRepository, arrivalRepository, conifrmSyncRepository, urlsProvider, historyFetchRepository);
  }
}
