package app.driver;

import com.garterio.app_common.dialog.order.OrderEditReminderViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Creates a new OrderEditReminderViewModel on each get, reading all six providers.
 */
public final class OrderEditReminderViewModelFactory implements lqh {

  private final lty<OrderApiService> orderApiServiceProvider;

  private final lty<OrderEditNotifier> orderEditNotifierProvider;

  private final lty<EventSink> eventSinkProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<TimeProvider> timeProviderProvider;

  private final lty<Logger5> loggerProvider;

  public OrderEditReminderViewModelFactory(
      lty<OrderApiService> orderApiServiceProvider,
      lty<OrderEditNotifier> orderEditNotifierProvider, lty<EventSink> eventSinkProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<TimeProvider> timeProviderProvider,
      lty<Logger5> loggerProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.orderEditNotifierProvider = orderEditNotifierProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OrderEditReminderViewModel get() {
    return provideOrderEditReminderViewModel();
  }

  /**
   * All providers are read on every call; the argument order must match the constructor exactly.
   */
  public OrderEditReminderViewModel provideOrderEditReminderViewModel() {
    return newOrderEditReminderViewModel(
        orderApiServiceProvider.get(),
        orderEditNotifierProvider.get(),
        eventSinkProvider.get(),
        triple3HolderProvider.get(),
        timeProviderProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static creation helper, equal to calling the constructor.
   */
  public static OrderEditReminderViewModelFactory create(
      lty<OrderApiService> orderApiServiceProvider,
      lty<OrderEditNotifier> orderEditNotifierProvider,
      lty<EventSink> eventSinkProvider,
      lty<Triple3Holder> triple3HolderProvider,
      lty<TimeProvider> timeProviderProvider,
      lty<Logger5> loggerProvider) {
    return new OrderEditReminderViewModelFactory(
        orderApiServiceProvider, orderEditNotifierProvider, eventSinkProvider,
        triple3HolderProvider, timeProviderProvider, loggerProvider);
  }

  /**
   * Builds the view model from values already resolved, with no providers involved.
   */
  public static OrderEditReminderViewModel newOrderEditReminderViewModel(
      OrderApiService orderApiService, OrderEditNotifier orderEditNotifier, EventSink eventSink,
      Triple3Holder triple3Holder, TimeProvider timeProvider, Logger5 logger) {
    return new OrderEditReminderViewModel(orderApiService, orderEditNotifier, eventSink, triple3Holder,
        timeProvider, logger);
  }
}
