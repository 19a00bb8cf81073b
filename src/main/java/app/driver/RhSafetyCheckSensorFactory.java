package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SafetyEventReporter whose only dependency is the event sink.
 */
public final class RhSafetyCheckSensorFactory implements Factory<SafetyEventReporter> {
  private final Provider<EventSink> eventSinkProvider;

  public RhSafetyCheckSensorFactory(Provider<EventSink> eventSinkProvider) {
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public SafetyEventReporter get() {
    // Asks the provider for the sink on every call, so each reporter gets whatever that provider
    // returns at that moment.
    return newInstance(eventSinkProvider.get());
  }

  public static RhSafetyCheckSensorFactory create(Provider<EventSink> eventSinkProvider) {
    return new RhSafetyCheckSensorFactory(eventSinkProvider);
  }

  public static SafetyEventReporter newInstance(EventSink eventSink) {
    return new SafetyEventReporter(eventSink);
  }
}
