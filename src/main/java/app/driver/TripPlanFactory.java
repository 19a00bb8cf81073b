/*
 * Builds RequestProcessor objects from the journey updater, a DropOffProofReducer and the driver
 * data source, resolving all three on each provide call. TripCoordinatorFactory takes the
 * resulting processor as its last dependency. TripPricingFactory has the same shape, but it takes
 * a PickUpProofReducer and produces a StopEventHandler.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripPlanFactory implements Factory {
  private final Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final Provider<DropOffProofReducer> dropOffProofReducerProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  public TripPlanFactory(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      Provider<DropOffProofReducer> dropOffProofReducerProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.dropOffProofReducerProvider = dropOffProofReducerProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  /**
   * Delegates to provide for the raw Factory interface.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new processor per call; no instance is kept here.
   */
  public RequestProcessor provide() {
    return newPlan(orderJourneyUpdaterProvider.get(), dropOffProofReducerProvider.get(), driverDataSourceProvider.get());
  }

  public static TripPlanFactory create(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      Provider<DropOffProofReducer> dropOffProofReducerProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    return new TripPlanFactory(orderJourneyUpdaterProvider, dropOffProofReducerProvider, driverDataSourceProvider);
  }

  /**
   * Positional order: updater, reducer, data source.
   */
  public static RequestProcessor newPlan(OrderJourneyUpdater requestRepository,
      DropOffProofReducer pricingBonusRepository, DriverDataSource dataRepository) {
    return new RequestProcessor(requestRepository, pricingBonusRepository, dataRepository);
  }
}
