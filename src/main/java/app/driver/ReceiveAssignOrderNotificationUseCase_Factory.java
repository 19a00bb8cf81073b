package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReceiveAssignOrderNotificationUseCase from a notification queue, a clock and a logger.
 */
public final class ReceiveAssignOrderNotificationUseCase_Factory implements Factory {
  private final Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public ReceiveAssignOrderNotificationUseCase_Factory(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.notificationQueueRepositoryProvider = notificationQueueRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceiveAssignOrderNotificationUseCase provide() {
    return newProfile(notificationQueueRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static ReceiveAssignOrderNotificationUseCase_Factory of(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    return new ReceiveAssignOrderNotificationUseCase_Factory(notificationQueueRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  /**
   * Argument order: queue, time provider, logger.
   */
  public static ReceiveAssignOrderNotificationUseCase newProfile(
      FleetNotificationRepository notificationQueueRepository, TimeProvider timeProvider,
      DriverLogger logger) {
    return new ReceiveAssignOrderNotificationUseCase(notificationQueueRepository, timeProvider, logger);
  }
}
