package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the assign-order notification use case for the push component; each get() makes a new one.
 */
public final class AssignOrderNotificationUseCaseFactory implements Factory<ReceiveAssignOrderNotificationUseCase> {
  private final Provider<FleetNotificationRepository> queueRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<DriverLogger> loggerProvider;

  public AssignOrderNotificationUseCaseFactory(Provider<FleetNotificationRepository> queueRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<DriverLogger> loggerProvider) {
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.timeProvider = timeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReceiveAssignOrderNotificationUseCase get() {
    return newInstance(queueRepositoryProvider.get(), timeProvider.get(), loggerProvider.get());
  }

  public static AssignOrderNotificationUseCaseFactory of(Provider<FleetNotificationRepository> queueRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<DriverLogger> loggerProvider) {
    return new AssignOrderNotificationUseCaseFactory(queueRepositoryProvider, timeProvider, loggerProvider);
  }

  public static ReceiveAssignOrderNotificationUseCase newInstance(FleetNotificationRepository queueRepository,
      TimeProvider timeProvider, DriverLogger logger) {
    return new ReceiveAssignOrderNotificationUseCase(queueRepository, timeProvider, logger);
  }
}
