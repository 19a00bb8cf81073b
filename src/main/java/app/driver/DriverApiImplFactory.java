package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a DriverApiImpl from seven providers, including a TripPlaceHolder and a StopEventHandler.
 */
public final class DriverApiImplFactory implements lqh {
  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<ProofStatusResolver> proofStatusResolverProvider;

  private final lty<PickUpProofFetcher> pickUpProofFetcherProvider;

  private final lty<StopArrivalReporter> stopArrivalReporterProvider;

  private final lty<PickUpProofHandler> pickUpProofHandlerProvider;

  private final lty<TripPlaceHolder> tripPlaceHolderProvider;

  private final lty<StopEventHandler> stopEventHandlerProvider;

  public DriverApiImplFactory(lty<DriverDataSource> driverDataSourceProvider,
      lty<ProofStatusResolver> proofStatusResolverProvider, lty<PickUpProofFetcher> pickUpProofFetcherProvider,
      lty<StopArrivalReporter> stopArrivalReporterProvider, lty<PickUpProofHandler> pickUpProofHandlerProvider,
      lty<TripPlaceHolder> tripPlaceHolderProvider, lty<StopEventHandler> stopEventHandlerProvider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.proofStatusResolverProvider = proofStatusResolverProvider;
    this.pickUpProofFetcherProvider = pickUpProofFetcherProvider;
    this.stopArrivalReporterProvider = stopArrivalReporterProvider;
    this.pickUpProofHandlerProvider = pickUpProofHandlerProvider;
    this.tripPlaceHolderProvider = tripPlaceHolderProvider;
    this.stopEventHandlerProvider = stopEventHandlerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each provider is read once per call, so every DriverApiImpl gets its own pull of all seven
   * dependencies.
   */
  public DriverApiImpl provide() {
    return newDetail(driverDataSourceProvider.get(), proofStatusResolverProvider.get(), pickUpProofFetcherProvider.get(), stopArrivalReporterProvider.get(), pickUpProofHandlerProvider.get(), tripPlaceHolderProvider.get(), stopEventHandlerProvider.get());
  }

  public static DriverApiImplFactory create(lty<DriverDataSource> driverDataSourceProvider,
      lty<ProofStatusResolver> proofStatusResolverProvider, lty<PickUpProofFetcher> pickUpProofFetcherProvider,
      lty<StopArrivalReporter> stopArrivalReporterProvider, lty<PickUpProofHandler> pickUpProofHandlerProvider,
      lty<TripPlaceHolder> tripPlaceHolderProvider, lty<StopEventHandler> stopEventHandlerProvider) {
    return new DriverApiImplFactory(driverDataSourceProvider, proofStatusResolverProvider, pickUpProofFetcherProvider, stopArrivalReporterProvider, pickUpProofHandlerProvider, tripPlaceHolderProvider, stopEventHandlerProvider);
  }

  /**
   * Seven arguments in a fixed order; the data source, resolver, fetcher, reporter, handler, place
   * holder and event handler must stay in this order to match the DriverApiImpl constructor.
   */
  public static DriverApiImpl newDetail(DriverDataSource driverRepository,
      ProofStatusResolver urlsProvider, PickUpProofFetcher historyFetchRepository,
      StopArrivalReporter arrivalRepository, PickUpProofHandler confirmSyncRepository,
      TripPlaceHolder placesProvider, StopEventHandler pricingBonusRepository) {
    return new DriverApiImpl(driverRepository, urlsProvider, historyFetchRepository, arrivalRepository, confirmSyncRepository, placesProvider, pricingBonusRepository);
  }
}
