/*
 * Supplies AddOrderAutoCompleteNotificationUseCase instances for dependency injection from two
 * Providers: the fleet notification repository and the time provider. Each provide() call resolves
 * both, repository first, and passes them to the static newQuote. The result is a newly
 * constructed use case every time.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuoteFactory implements Factory {
  private final Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public QuoteFactory(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.notificationQueueRepositoryProvider = notificationQueueRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AddOrderAutoCompleteNotificationUseCase provide() {
    return newQuote(notificationQueueRepositoryProvider.get(), timeProviderProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until provide() runs.
   */
  public static QuoteFactory of(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new QuoteFactory(notificationQueueRepositoryProvider, timeProviderProvider);
  }

  public static AddOrderAutoCompleteNotificationUseCase newQuote(
      FleetNotificationRepository notificationQueueRepository, TimeProvider timeProvider) {
    return new AddOrderAutoCompleteNotificationUseCase(notificationQueueRepository, timeProvider);
  }
}
