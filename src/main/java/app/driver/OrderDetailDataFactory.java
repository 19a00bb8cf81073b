/*
 * Supplies CallActionHandler instances from six providers: an OrderFlowMonitor from the common
 * monitor package, an OrderFlowReporter, a FlagAdapter, a ContactService, an EventSink and an
 * OrderEditInteractor. get resolves all six on each call and constructs a new handler through
 * newInstance. Resolving the ContactService provider can in turn build the whole contact chain
 * through the factories in this package: ContactAccessPolicy, ContactUuidRecorder and
 * PhoneNumberFetcher.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;

/**
 * Declared as a Factory of CallActionHandler, so its type fits wherever a Provider of
 * CallActionHandler is expected, such as the callActionHandler argument of
 * RecordOrderDetailNewViewModelFactory.
 */
public final class OrderDetailDataFactory implements Factory<CallActionHandler> {
  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  private final Provider<OrderFlowReporter> orderFlowReporterProvider;

  private final Provider<FlagAdapter> flagAdapterProvider;

  private final Provider<ContactService> contactServiceProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<OrderEditInteractor> orderEditInteractorProvider;

  public OrderDetailDataFactory(Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<FlagAdapter> flagAdapterProvider, Provider<ContactService> contactServiceProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<OrderEditInteractor> orderEditInteractorProvider) {
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.orderFlowReporterProvider = orderFlowReporterProvider;
    this.flagAdapterProvider = flagAdapterProvider;
    this.contactServiceProvider = contactServiceProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.orderEditInteractorProvider = orderEditInteractorProvider;
  }

  @Override
  public CallActionHandler get() {
    // Resolves the providers from left to right in constructor order and returns a new handler on
    // every call.
    return newInstance(orderFlowMonitorProvider.get(), orderFlowReporterProvider.get(), flagAdapterProvider.get(), contactServiceProvider.get(), eventSinkProvider.get(), orderEditInteractorProvider.get());
  }

  public static OrderDetailDataFactory create(Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<FlagAdapter> flagAdapterProvider, Provider<ContactService> contactServiceProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<OrderEditInteractor> orderEditInteractorProvider) {
    return new OrderDetailDataFactory(orderFlowMonitorProvider, orderFlowReporterProvider, flagAdapterProvider, contactServiceProvider, eventSinkProvider, orderEditInteractorProvider);
  }

  /**
   * Direct construction path for callers that already hold all six dependencies.
   */
  public static CallActionHandler newInstance(OrderFlowMonitor orderFlowMonitor,
      OrderFlowReporter orderFlowReporter, FlagAdapter flagAdapter,
      ContactService contactService, EventSink eventSink,
      OrderEditInteractor orderEditInteractor) {
    return new CallActionHandler(orderFlowMonitor, orderFlowReporter, flagAdapter, contactService, eventSink, orderEditInteractor);
  }
}
