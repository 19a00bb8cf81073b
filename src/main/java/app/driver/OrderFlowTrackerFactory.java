package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an OrderFlowTracker whose only dependency is Logger5.
 */
public final class OrderFlowTrackerFactory implements Factory<OrderFlowTracker> {
  private final Provider<Logger5> logger5Provider;

  public OrderFlowTrackerFactory(Provider<Logger5> logger5Provider) {
    this.logger5Provider = logger5Provider;
  }

  /**
   * Each call builds a new tracker.
   */
  @Override
  public OrderFlowTracker get() {
    return newInstance(logger5Provider.get());
  }

  public static OrderFlowTrackerFactory create(Provider<Logger5> logger5Provider) {
    return new OrderFlowTrackerFactory(logger5Provider);
  }

  public static OrderFlowTracker newInstance(Logger5 logger5) {
    return new OrderFlowTracker(logger5);
  }
}
