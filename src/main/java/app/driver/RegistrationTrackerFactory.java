/*
 * Builds RegistrationTracker objects from a single EventSink provider: get() calls createInstance,
 * which reads the provider once per call and passes the sink to the static newInstance, so every
 * call yields a new tracker.
 */
package app.driver;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for creating instances of {@link RegistrationTracker}.
 * This factory handles the dependency injection for the tracker.
 */
public final class RegistrationTrackerFactory implements Factory {

  private final Provider<EventSink> eventSinkProvider;

  public RegistrationTrackerFactory(Provider<EventSink> eventSinkProvider) {
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public RegistrationTracker createInstance() {
    return newInstance(eventSinkProvider.get());
  }

  public static RegistrationTrackerFactory create(Provider<EventSink> eventSinkProvider) {
    return new RegistrationTrackerFactory(eventSinkProvider);
  }

  public static RegistrationTracker newInstance(EventSink eventSink) {
    return new RegistrationTracker(eventSink);
  }
}
