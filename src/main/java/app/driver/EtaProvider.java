/*
 * Supplies OrderExposureHelper instances. get() and getHelper() ask each of the three providers
 * for a value on every call and pass those values to provideEta, which constructs a new helper.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EtaProvider implements Factory {
  private final Provider<EventSink> eventTrackerProvider;

  private final Provider<DeliveryRequest> locationProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public EtaProvider(Provider<EventSink> eventTrackerProvider,
      Provider<DeliveryRequest> locationProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns Object because Factory is implemented without a type argument. Callers that want the
   * typed result call getHelper.
   */
  @Override
  public Object get() {
    return getHelper();
  }

  public OrderExposureHelper getHelper() {
    return provideEta(eventTrackerProvider.get(), locationProviderProvider.get(), loggerProvider.get());
  }

  public static EtaProvider create(Provider<EventSink> eventTrackerProvider,
      Provider<DeliveryRequest> locationProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new EtaProvider(eventTrackerProvider, locationProviderProvider, loggerProvider);
  }

  /**
   * Static, so wiring code can build a helper from values it already holds without going through
   * the providers.
   */
  public static OrderExposureHelper provideEta(EventSink eventTracker,
      DeliveryRequest locationProvider, DriverLogger logger) {
    return new OrderExposureHelper(eventTracker, locationProvider, logger);
  }
}
