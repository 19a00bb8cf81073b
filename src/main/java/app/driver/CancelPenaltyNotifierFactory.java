package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CancelPenaltyNotifier for the push component; each get() makes a new one.
 */
public final class CancelPenaltyNotifierFactory implements Factory<CancelPenaltyNotifier> {
  private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

  private final Provider<PendingOrderProvider> pendingOrderServiceProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

  private final Provider<DriverLogger> loggerProvider;

  public CancelPenaltyNotifierFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<PendingOrderProvider> pendingOrderServiceProvider, Provider<TimeProvider> timeProvider,
      Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider, Provider<DriverLogger> loggerProvider) {
    this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
    this.pendingOrderServiceProvider = pendingOrderServiceProvider;
    this.timeProvider = timeProvider;
    this.cancellationPenaltyUseCaseProvider = cancellationPenaltyUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CancelPenaltyNotifier get() {
    return newInstance(fleetNotificationRepositoryProvider.get(), pendingOrderServiceProvider.get(), timeProvider.get(),
        cancellationPenaltyUseCaseProvider.get(), loggerProvider.get());
  }

  public static CancelPenaltyNotifierFactory of(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<PendingOrderProvider> pendingOrderServiceProvider, Provider<TimeProvider> timeProvider,
      Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider, Provider<DriverLogger> loggerProvider) {
    return new CancelPenaltyNotifierFactory(fleetNotificationRepositoryProvider, pendingOrderServiceProvider, timeProvider,
        cancellationPenaltyUseCaseProvider, loggerProvider);
  }

  public static CancelPenaltyNotifier newInstance(FleetNotificationRepository fleetNotificationRepository,
      PendingOrderProvider pendingOrderService, TimeProvider timeProvider,
      CancellationPenaltyUseCase cancellationPenaltyUseCase, DriverLogger logger) {
    return new CancelPenaltyNotifier(fleetNotificationRepository, pendingOrderService, timeProvider,
        cancellationPenaltyUseCase, logger);
  }
}
