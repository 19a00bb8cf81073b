package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds the IdleTimeTracker that HomeViewModelFactory consumes. It pairs an EventSink with a
 * TimeProvider, so the tracker uses whichever clock is bound.
 */
public final class ConfigRepositoryPairFactory implements lqh {
  private final lty<EventSink> eventSinkProvider;

  private final lty<TimeProvider> timeProvider;

  public ConfigRepositoryPairFactory(lty<EventSink> eventSinkProvider,
      lty<TimeProvider> timeProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public IdleTimeTracker get() {
    return newConfigRepositoryPair(eventSinkProvider.get(), timeProvider.get());
  }

  public static ConfigRepositoryPairFactory create(lty<EventSink> eventSinkProvider,
      lty<TimeProvider> timeProvider) {
    return new ConfigRepositoryPairFactory(eventSinkProvider, timeProvider);
  }

  public static IdleTimeTracker newConfigRepositoryPair(EventSink eventSink, TimeProvider time) {
    return new IdleTimeTracker(eventSink, time);
  }
}
