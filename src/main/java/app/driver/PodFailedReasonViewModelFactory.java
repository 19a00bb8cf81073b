/*
 * Builds failed-reason view models from ten providers captured at construction. get calls
 * createViewModel, which asks every provider for a value and passes the ten results positionally,
 * through newInstance, to the view model constructor. create is a static equivalent of the
 * constructor, and newInstance lets a caller pass values it has already resolved.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_record.mvvm.pod.failedreason.PodFailedReasonViewModel;

public final class PodFailedReasonViewModelFactory implements Factory {
  /**
   * Providers are stored unresolved, so nothing is built or fetched until get runs.
   */
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<ReasonSource> trackerProvider;

  private final Provider<ErrorResolver> paymentProvider;

  private final Provider<Triple3Holder> appCoroutineDispatchersProvider;

  private final Provider<LocationStore> dataProvider;

  private final Provider<ProofOfDeliveryUseCase> helperProvider;

  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  private final Provider<OrderFlowReporter> eventProvider;

  private final Provider<FlagAdapter> configProvider;

  public PodFailedReasonViewModelFactory(Provider<DriverLogger> appLoggerProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<ReasonSource> trackerProvider,
      Provider<ErrorResolver> paymentProvider, Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<LocationStore> dataProvider, Provider<ProofOfDeliveryUseCase> helperProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> eventProvider, Provider<FlagAdapter> configProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.paymentProvider = paymentProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.dataProvider = dataProvider;
    this.helperProvider = helperProvider;
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * Providers are queried in argument order on every call; whether repeated calls share instances
   * depends on each provider. Because all ten types differ, swapping two arguments fails to
   * compile rather than miswiring.
   */
  public PodFailedReasonViewModel createViewModel() {
    return newInstance(appLoggerProvider.get(), sensorTrackHandlerProvider.get(), trackerProvider.get(), paymentProvider.get(), appCoroutineDispatchersProvider.get(), dataProvider.get(), helperProvider.get(), orderFlowMonitorProvider.get(), eventProvider.get(), configProvider.get());
  }

  /**
   * Equivalent to the constructor; its parameter order must stay in step with the constructor's.
   */
  public static PodFailedReasonViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<ReasonSource> trackerProvider,
      Provider<ErrorResolver> paymentProvider, Provider<Triple3Holder> appCoroutineDispatchersProvider,
      Provider<LocationStore> dataProvider, Provider<ProofOfDeliveryUseCase> helperProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> eventProvider, Provider<FlagAdapter> configProvider) {
    return new PodFailedReasonViewModelFactory(appLoggerProvider, sensorTrackHandlerProvider, trackerProvider, paymentProvider, appCoroutineDispatchersProvider, dataProvider, helperProvider, orderFlowMonitorProvider, eventProvider, configProvider);
  }

  /**
   * Takes resolved instances rather than providers, for callers that already hold them; the order
   * matches the view model constructor.
   */
  public static PodFailedReasonViewModel newInstance(DriverLogger appLogger,
      EventSink sensorTrackHandler, ReasonSource tracker, ErrorResolver payment,
      Triple3Holder appCoroutineDispatchers, LocationStore data, ProofOfDeliveryUseCase helper,
      OrderFlowMonitor orderFlowMonitor, OrderFlowReporter event, FlagAdapter config) {
    return new PodFailedReasonViewModel(appLogger, sensorTrackHandler, tracker, payment, appCoroutineDispatchers, data, helper, orderFlowMonitor, event, config);
  }
}
