package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a RemotePhotoUploader around an OrderJourneyUpdater on every provide call.
 */
public final class HistoryUseCaseFactory implements lqh {
  private final lty<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  public HistoryUseCaseFactory(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemotePhotoUploader provide() {
    return newUseCase(orderJourneyUpdaterProvider.get());
  }

  public static HistoryUseCaseFactory create(lty<OrderJourneyUpdater> orderJourneyUpdaterProvider) {
    return new HistoryUseCaseFactory(orderJourneyUpdaterProvider);
  }

  public static RemotePhotoUploader newUseCase(OrderJourneyUpdater repository) {
    return new RemotePhotoUploader(repository);
  }
}
