package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a StopEventHandler from the journey updater, pick-up proof reducer and driver data
 * source.
 */
public final class TripPricingFactory implements lqh {
  private final lty<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final lty<PickUpProofReducer> pickUpProofReducerProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  public TripPricingFactory(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      lty<PickUpProofReducer> pickUpProofReducerProvider, lty<DriverDataSource> driverDataSourceProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.pickUpProofReducerProvider = pickUpProofReducerProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StopEventHandler provide() {
    return newPricing(orderJourneyUpdaterProvider.get(), pickUpProofReducerProvider.get(), driverDataSourceProvider.get());
  }

  public static TripPricingFactory create(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider,
      lty<PickUpProofReducer> pickUpProofReducerProvider, lty<DriverDataSource> driverDataSourceProvider) {
    return new TripPricingFactory(orderJourneyUpdaterProvider, pickUpProofReducerProvider, driverDataSourceProvider);
  }

  /**
   * Argument order must match the StopEventHandler constructor: updater, reducer, then data
   * source.
   */
  public static StopEventHandler newPricing(OrderJourneyUpdater requestRepository,
      PickUpProofReducer requestSender, DriverDataSource dataRepository) {
    return new StopEventHandler(requestRepository, requestSender, dataRepository);
  }
}
