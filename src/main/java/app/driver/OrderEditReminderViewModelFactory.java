/*
 * Builds OrderEditReminderViewModel objects from six providers: order API service, edit notifier,
 * event sink, Triple3Holder, time provider and logger. get delegates to
 * provideOrderEditReminderViewModel, which reads each provider and passes the results to the
 * static newOrderEditReminderViewModel, the one place the constructor is called. Nothing is
 * cached, so every get makes a new view model.
 */
package app.driver;

import com.garterio.app_common.dialog.order.OrderEditReminderViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderEditReminderViewModelFactory implements Factory {

  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<OrderEditNotifier> orderEditNotifierProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Named loggerProvider; it supplies the DriverLogger passed as the last constructor argument.
   */
  private final Provider<DriverLogger> loggerProvider;

  public OrderEditReminderViewModelFactory(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<OrderEditNotifier> orderEditNotifierProvider, Provider<EventSink> eventSinkProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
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

  public OrderEditReminderViewModel provideOrderEditReminderViewModel() {
    // Providers are read left to right in the constructor's argument order on every call; if one
    // throws, the ones after it are not read and no view model is made.
    return newOrderEditReminderViewModel(
        orderApiServiceProvider.get(),
        orderEditNotifierProvider.get(),
        eventSinkProvider.get(),
        triple3HolderProvider.get(),
        timeProviderProvider.get(),
        loggerProvider.get());
  }

  public static OrderEditReminderViewModelFactory create(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<OrderEditNotifier> orderEditNotifierProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new OrderEditReminderViewModelFactory(
        orderApiServiceProvider, orderEditNotifierProvider, eventSinkProvider,
        triple3HolderProvider, timeProviderProvider, loggerProvider);
  }

  /**
   * Takes ready values rather than providers, so a view model can be built without a factory
   * instance.
   */
  public static OrderEditReminderViewModel newOrderEditReminderViewModel(
      OrderApiService orderApiService, OrderEditNotifier orderEditNotifier, EventSink eventSink,
      Triple3Holder triple3Holder, TimeProvider timeProvider, DriverLogger logger) {
    return new OrderEditReminderViewModel(orderApiService, orderEditNotifier, eventSink, triple3Holder,
        timeProvider, logger);
  }
}
