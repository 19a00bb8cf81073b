/*
 * Produces IdleTimeTracker objects from an EventSink and a TimeProvider. get() fetches both from
 * their providers on each call and passes them to newConfigRepositoryPair, so every call yields a
 * new tracker.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigRepositoryPairFactory implements Factory {
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<TimeProvider> timeProvider;

  public ConfigRepositoryPairFactory(Provider<EventSink> eventSinkProvider,
      Provider<TimeProvider> timeProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public IdleTimeTracker get() {
    return newConfigRepositoryPair(eventSinkProvider.get(), timeProvider.get());
  }

  public static ConfigRepositoryPairFactory create(Provider<EventSink> eventSinkProvider,
      Provider<TimeProvider> timeProvider) {
    return new ConfigRepositoryPairFactory(eventSinkProvider, timeProvider);
  }

  /**
   * Static construction path that needs no providers, so callers that already hold an EventSink
   * and a TimeProvider can build a tracker directly.
   */
  public static IdleTimeTracker newConfigRepositoryPair(EventSink eventSink, TimeProvider time) {
    return new IdleTimeTracker(eventSink, time);
  }
}
