package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the assign-order notification use case for the push component; each get() makes a new one.
 */
public final class AssignOrderNotificationUseCaseFactory implements Factory<ReceiveAssignOrderNotificationUseCase> {
  private final Provider<FleetNotificationRepository> queueRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Logger5> loggerProvider;

  public AssignOrderNotificationUseCaseFactory(Provider<FleetNotificationRepository> queueRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<Logger5> loggerProvider) {
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.timeProvider = timeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReceiveAssignOrderNotificationUseCase get() {
    return newInstance(queueRepositoryProvider.get(), timeProvider.get(), loggerProvider.get());
  }

  public static AssignOrderNotificationUseCaseFactory of(Provider<FleetNotificationRepository> queueRepositoryProvider,
      Provider<TimeProvider> timeProvider, Provider<Logger5> loggerProvider) {
    return new AssignOrderNotificationUseCaseFactory(queueRepositoryProvider, timeProvider, loggerProvider);
  }

  public static ReceiveAssignOrderNotificationUseCase newInstance(FleetNotificationRepository queueRepository,
      TimeProvider timeProvider, Logger5 logger) {
    return new ReceiveAssignOrderNotificationUseCase(queueRepository, timeProvider, logger);
  }
}
