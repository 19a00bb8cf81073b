package app.driver;

/**
 * Builds a ReceiveOrderEditPushUseCase from a notification queue, a clock and a logger.
 */
public final class BookingFactory implements DependencyFactory {
  private final DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider;

  private final DependencyProvider<TimeProvider> timeProviderProvider;

  private final DependencyProvider<Logger5> loggerProvider;

  public BookingFactory(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<TimeProvider> timeProviderProvider, DependencyProvider<Logger5> loggerProvider) {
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

  public static BookingFactory of(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<TimeProvider> timeProviderProvider, DependencyProvider<Logger5> loggerProvider) {
    return new BookingFactory(notificationQueueRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  /**
   * Argument order: queue, time provider, logger.
   */
  public static ReceiveOrderEditPushUseCase newBooking(
      NotificationQueueRepository notificationQueueRepository, TimeProvider timeProvider,
      Logger5 logger) {
    return new ReceiveOrderEditPushUseCase(notificationQueueRepository, timeProvider, logger);
  }
}
