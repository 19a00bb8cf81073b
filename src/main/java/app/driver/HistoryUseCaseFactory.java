/*
 * Wraps one OrderJourneyUpdater provider and builds a new RemotePhotoUploader around its value on
 * each provide call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryUseCaseFactory implements Factory {
  private final Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  public HistoryUseCaseFactory(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider) {
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The updater is whatever the provider returns, so whether uploaders share one depends on that
   * provider's scope.
   */
  public RemotePhotoUploader provide() {
    return newUseCase(orderJourneyUpdaterProvider.get());
  }

  public static HistoryUseCaseFactory create(Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider) {
    return new HistoryUseCaseFactory(orderJourneyUpdaterProvider);
  }

  public static RemotePhotoUploader newUseCase(OrderJourneyUpdater repository) {
    return new RemotePhotoUploader(repository);
  }
}
