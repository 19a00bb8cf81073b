/*
 * Supplies ReceiveOrderEditPushUseCase instances for dependency injection from three Providers.
 * Each provide() call resolves the notification repository, time provider and logger in that order
 * and hands them to the static newBooking, so every call yields a newly constructed use case. of()
 * only wraps the providers and resolves nothing until provide() runs.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingFactory implements Factory {
  private final Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public BookingFactory(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.notificationQueueRepositoryProvider = notificationQueueRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceiveOrderEditPushUseCase provide() {
    return newBooking(notificationQueueRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static BookingFactory of(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    return new BookingFactory(notificationQueueRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the use case without
   * creating providers.
   */
  public static ReceiveOrderEditPushUseCase newBooking(
      FleetNotificationRepository notificationQueueRepository, TimeProvider timeProvider,
      DriverLogger logger) {
    return new ReceiveOrderEditPushUseCase(notificationQueueRepository, timeProvider, logger);
  }
}
