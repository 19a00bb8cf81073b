package app.driver;

/**
 * Builds a CancelPenaltyNotifier from five providers, resolved on every provide() call.
 */
public final class CouponFactory2 implements DependencyFactory {
  private final DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider;

  private final DependencyProvider<PendingOrderProvider> pendingOrderProvider;

  private final DependencyProvider<TimeProvider> timeProviderProvider;

  private final DependencyProvider<CancellationPenaltyUseCase> cancellationPenaltyProvider;

  private final DependencyProvider<Logger5> loggerProvider;

  public CouponFactory2(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<PendingOrderProvider> pendingOrderProvider,
      DependencyProvider<TimeProvider> timeProviderProvider,
      DependencyProvider<CancellationPenaltyUseCase> cancellationPenaltyProvider,
      DependencyProvider<Logger5> loggerProvider) {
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

  public static CouponFactory2 of(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<PendingOrderProvider> pendingOrderProvider,
      DependencyProvider<TimeProvider> timeProviderProvider,
      DependencyProvider<CancellationPenaltyUseCase> cancellationPenaltyProvider,
      DependencyProvider<Logger5> loggerProvider) {
    return new CouponFactory2(notificationQueueRepositoryProvider, pendingOrderProvider, timeProviderProvider, cancellationPenaltyProvider, loggerProvider);
  }

  /**
   * The CancellationPenaltyUseCase is passed as cancellationFeeFacade, fourth in the argument
   * list.
   */
  public static CancelPenaltyNotifier newCoupon(
      NotificationQueueRepository notificationQueueRepository,
      PendingOrderProvider pendingOrderProvider, TimeProvider timeProvider,
      CancellationPenaltyUseCase cancellationFeeFacade, Logger5 logger) {
    return new CancelPenaltyNotifier(notificationQueueRepository, pendingOrderProvider, timeProvider, cancellationFeeFacade, logger);
  }
}
