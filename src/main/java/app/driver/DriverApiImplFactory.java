/*
 * Builds DriverApiImpl objects for Dagger from seven providers. Sibling factories here produce
 * four of its inputs: ProofStatusResolver from TripAddressFactory, PickUpProofFetcher from
 * TripFareFactory, TripPlaceHolder from TripPlaceFactory and StopEventHandler from
 * TripPricingFactory. Each provide call resolves every provider in field order and passes the
 * values to newDetail, which hands them positionally to the constructor. Nothing is cached, so
 * each call yields a new object.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverApiImplFactory implements Factory {
  /**
   * Providers are stored unresolved; none is queried until provide runs.
   */
  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<ProofStatusResolver> proofStatusResolverProvider;

  private final Provider<PickUpProofFetcher> pickUpProofFetcherProvider;

  private final Provider<StopArrivalReporter> stopArrivalReporterProvider;

  private final Provider<PickUpProofHandler> pickUpProofHandlerProvider;

  private final Provider<TripPlaceHolder> tripPlaceHolderProvider;

  private final Provider<StopEventHandler> stopEventHandlerProvider;

  public DriverApiImplFactory(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<ProofStatusResolver> proofStatusResolverProvider, Provider<PickUpProofFetcher> pickUpProofFetcherProvider,
      Provider<StopArrivalReporter> stopArrivalReporterProvider, Provider<PickUpProofHandler> pickUpProofHandlerProvider,
      Provider<TripPlaceHolder> tripPlaceHolderProvider, Provider<StopEventHandler> stopEventHandlerProvider) {
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.proofStatusResolverProvider = proofStatusResolverProvider;
    this.pickUpProofFetcherProvider = pickUpProofFetcherProvider;
    this.stopArrivalReporterProvider = stopArrivalReporterProvider;
    this.pickUpProofHandlerProvider = pickUpProofHandlerProvider;
    this.tripPlaceHolderProvider = tripPlaceHolderProvider;
    this.stopEventHandlerProvider = stopEventHandlerProvider;
  }

  /**
   * The raw Factory interface requires this untyped entry point; it returns the same object
   * provide would.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolves all seven providers on every call and returns a fresh DriverApiImpl each time; an
   * exception from any provider's get aborts the build.
   */
  public DriverApiImpl provide() {
    return newDetail(driverDataSourceProvider.get(), proofStatusResolverProvider.get(), pickUpProofFetcherProvider.get(), stopArrivalReporterProvider.get(), pickUpProofHandlerProvider.get(), tripPlaceHolderProvider.get(), stopEventHandlerProvider.get());
  }

  /**
   * Static alternative to the constructor that only wraps the given providers without resolving
   * them.
   */
  public static DriverApiImplFactory create(Provider<DriverDataSource> driverDataSourceProvider,
      Provider<ProofStatusResolver> proofStatusResolverProvider, Provider<PickUpProofFetcher> pickUpProofFetcherProvider,
      Provider<StopArrivalReporter> stopArrivalReporterProvider, Provider<PickUpProofHandler> pickUpProofHandlerProvider,
      Provider<TripPlaceHolder> tripPlaceHolderProvider, Provider<StopEventHandler> stopEventHandlerProvider) {
    return new DriverApiImplFactory(driverDataSourceProvider, proofStatusResolverProvider, pickUpProofFetcherProvider, stopArrivalReporterProvider, pickUpProofHandlerProvider, tripPlaceHolderProvider, stopEventHandlerProvider);
  }

  /**
   * Direct construction path that skips the providers; arguments go to the constructor
   * positionally, in the declared order.
   */
  public static DriverApiImpl newDetail(DriverDataSource driverRepository,
      ProofStatusResolver urlsProvider, PickUpProofFetcher historyFetchRepository,
      StopArrivalReporter arrivalRepository, PickUpProofHandler confirmSyncRepository,
      TripPlaceHolder placesProvider, StopEventHandler pricingBonusRepository) {
    return new DriverApiImpl(driverRepository, urlsProvider, historyFetchRepository, arrivalRepository, confirmSyncRepository, placesProvider, pricingBonusRepository);
  }
}
