package app.driver;

import javax.inject.Provider;
import okhttp3.Request;

/**
 * Dagger-shaped assisted factory of ApiTracker: the request comes with each call, everything else
 * from the providers.
 */
public final class RequestTracker {
  private final Provider<EventSink> eventSinkProvider;
  private final Provider<ProgressListener> httpClientProvider;
  private final Provider<DriverLogger> loggerProvider;
  private final Provider<DeliveryRequest> sessionInfoProvider;
  private final Provider<DriverTripInfo> deviceInfoProvider;
  private final Provider<AnalyticsTracker> metricsReporterProvider;

  public RequestTracker(Provider<EventSink> eventSinkProvider, Provider<ProgressListener> httpClientProvider,
      Provider<DriverLogger> loggerProvider, Provider<DeliveryRequest> sessionInfoProvider,
      Provider<DriverTripInfo> deviceInfoProvider, Provider<AnalyticsTracker> metricsReporterProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  public ApiTracker get(Request request) {
    return newInstance(request, eventSinkProvider.get(), httpClientProvider.get(), loggerProvider.get(),
        sessionInfoProvider.get(), deviceInfoProvider.get(), metricsReporterProvider.get());
  }

  public static RequestTracker create(Provider<EventSink> eventSinkProvider,
      Provider<ProgressListener> httpClientProvider, Provider<DriverLogger> loggerProvider,
      Provider<DeliveryRequest> sessionInfoProvider, Provider<DriverTripInfo> deviceInfoProvider,
      Provider<AnalyticsTracker> metricsReporterProvider) {
    return new RequestTracker(eventSinkProvider, httpClientProvider, loggerProvider, sessionInfoProvider,
        deviceInfoProvider, metricsReporterProvider);
  }

  public static ApiTracker newInstance(Request request, EventSink eventSink, ProgressListener httpClient,
      DriverLogger logger, DeliveryRequest sessionInfo, DriverTripInfo deviceInfo, AnalyticsTracker metricsReporter) {
    return new ApiTracker(request, eventSink, httpClient, logger, sessionInfo, deviceInfo, metricsReporter);
  }
}
