/*
 * Supplies CancelPenaltyNotifier instances for dependency injection from five Providers: the
 * notification repository, the pending-order source, the time provider, the cancellation-penalty
 * use case and the logger. provide() resolves all five, left to right, on each call and passes
 * them to the static newCoupon, which builds a fresh notifier with its constructor. of() just
 * wraps the providers. The constructor, of() and newCoupon share one parameter order, and
 * newCoupon forwards its arguments in that order to the CancelPenaltyNotifier constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponFactory2 implements Factory {
  private final Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

  private final Provider<PendingOrderProvider> pendingOrderProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<CancellationPenaltyUseCase> cancellationPenaltyProvider;

  private final Provider<DriverLogger> loggerProvider;

  public CouponFactory2(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<PendingOrderProvider> pendingOrderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<CancellationPenaltyUseCase> cancellationPenaltyProvider,
      Provider<DriverLogger> loggerProvider) {
    this.notificationQueueRepositoryProvider = notificationQueueRepositoryProvider;
    this.pendingOrderProvider = pendingOrderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.cancellationPenaltyProvider = cancellationPenaltyProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CancelPenaltyNotifier provide() {
    return newCoupon(notificationQueueRepositoryProvider.get(), pendingOrderProvider.get(), timeProviderProvider.get(), cancellationPenaltyProvider.get(), loggerProvider.get());
  }

  public static CouponFactory2 of(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<PendingOrderProvider> pendingOrderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<CancellationPenaltyUseCase> cancellationPenaltyProvider,
      Provider<DriverLogger> loggerProvider) {
    return new CouponFactory2(notificationQueueRepositoryProvider, pendingOrderProvider, timeProviderProvider, cancellationPenaltyProvider, loggerProvider);
  }

  /**
   * The CancellationPenaltyUseCase arrives here as cancellationFeeFacade, and its type and
   * position decide where it goes in the notifier's constructor.
   */
  public static CancelPenaltyNotifier newCoupon(
      FleetNotificationRepository notificationQueueRepository,
      PendingOrderProvider pendingOrderProvider, TimeProvider timeProvider,
      CancellationPenaltyUseCase cancellationFeeFacade, DriverLogger logger) {
    return new CancelPenaltyNotifier(notificationQueueRepository, pendingOrderProvider, timeProvider, cancellationFeeFacade, logger);
  }
}
