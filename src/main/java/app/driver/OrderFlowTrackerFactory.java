/*
 * Wraps a DriverLogger provider; each get resolves it and constructs a new OrderFlowTracker
 * through newInstance, and create is the static equivalent of the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an OrderFlowTracker whose only dependency is DriverLogger.
 */
public final class OrderFlowTrackerFactory implements Factory<OrderFlowTracker> {
  private final Provider<DriverLogger> logger5Provider;

  public OrderFlowTrackerFactory(Provider<DriverLogger> logger5Provider) {
    this.logger5Provider = logger5Provider;
  }

  @Override
  public OrderFlowTracker get() {
    return newInstance(logger5Provider.get());
  }

  public static OrderFlowTrackerFactory create(Provider<DriverLogger> logger5Provider) {
    return new OrderFlowTrackerFactory(logger5Provider);
  }

  /**
   * Lets callers that already have a DriverLogger skip the provider.
   */
  public static OrderFlowTracker newInstance(DriverLogger logger5) {
    return new OrderFlowTracker(logger5);
  }
}
