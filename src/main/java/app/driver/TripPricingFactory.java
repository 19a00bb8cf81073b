/*
 * Builds StopEventHandler objects from the journey updater, a PickUpProofReducer and the driver
 * data source, resolving the three providers on every provide call. DriverApiImplFactory injects
 * the handler into DriverApiImpl as the last of its seven dependencies. It mirrors
 * TripPlanFactory, which takes a DropOffProofReducer instead.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripPricingFactory implements Factory {
  private final Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final Provider<PickUpProofReducer> pickUpProofReducerProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  public TripPricingFactory(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      Provider<PickUpProofReducer> pickUpProofReducerProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.pickUpProofReducerProvider = pickUpProofReducerProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new handler per call; the factory caches nothing.
   */
  public StopEventHandler provide() {
    return newPricing(orderJourneyUpdaterProvider.get(), pickUpProofReducerProvider.get(), driverDataSourceProvider.get());
  }

  public static TripPricingFactory create(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      Provider<PickUpProofReducer> pickUpProofReducerProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    return new TripPricingFactory(orderJourneyUpdaterProvider, pickUpProofReducerProvider, driverDataSourceProvider);
  }

  /**
   * Arguments go to the constructor in order: updater, reducer, data source.
   */
  public static StopEventHandler newPricing(OrderJourneyUpdater requestRepository,
      PickUpProofReducer requestSender, DriverDataSource dataRepository) {
    return new StopEventHandler(requestRepository, requestSender, dataRepository);
  }
}
