package app.driver;

/**
 * Builds an AddOrderAutoCompleteNotificationUseCase; unlike the sibling factories it takes no
 * logger.
 */
public final class QuoteFactory implements DependencyFactory {
  private final DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider;

  private final DependencyProvider<TimeProvider> timeProviderProvider;

  public QuoteFactory(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<TimeProvider> timeProviderProvider) {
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

  public static QuoteFactory of(DependencyProvider<NotificationQueueRepository> notificationQueueRepositoryProvider,
      DependencyProvider<TimeProvider> timeProviderProvider) {
    return new QuoteFactory(notificationQueueRepositoryProvider, timeProviderProvider);
  }

  public static AddOrderAutoCompleteNotificationUseCase newQuote(
      NotificationQueueRepository notificationQueueRepository, TimeProvider timeProvider) {
    return new AddOrderAutoCompleteNotificationUseCase(notificationQueueRepository, timeProvider);
  }
}
