package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a RequestProcessor from the journey updater, drop-off proof reducer and driver data
 * source.
 */
public final class TripPlanFactory implements lqh {
  private final lty<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final lty<DropOffProofReducer> dropOffProofReducerProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  public TripPlanFactory(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      lty<DropOffProofReducer> dropOffProofReducerProvider, lty<DriverDataSource> driverDataSourceProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.dropOffProofReducerProvider = dropOffProofReducerProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RequestProcessor provide() {
    return newPlan(orderJourneyUpdaterProvider.get(), dropOffProofReducerProvider.get(), driverDataSourceProvider.get());
  }

  public static TripPlanFactory create(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      lty<DropOffProofReducer> dropOffProofReducerProvider, lty<DriverDataSource> driverDataSourceProvider) {
    return new TripPlanFactory(orderJourneyUpdaterProvider, dropOffProofReducerProvider, driverDataSourceProvider);
  }

  /**
   * Argument order must match the RequestProcessor constructor: updater, reducer, then data
   * source.
   */
  public static RequestProcessor newPlan(OrderJourneyUpdater requestRepository,
      DropOffProofReducer pricingBonusRepository, DriverDataSource dataRepository) {
    return new RequestProcessor(requestRepository, pricingBonusRepository, dataRepository);
  }
}
