package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-cancel push notifier (OrderDetailNavigator) for the activity component. Each get()
 * makes a new one. The component hands in its logger too; OrderDetailNavigator logs through AppLogger,
 * so only the routing keys reach it.
 */
public final class OrderCancelNotifierFactory implements Factory<OrderDetailNavigator> {
  private final Provider<TextFormat> constantsProvider;

  private final Provider<DriverLogger> loggerProvider;

  public OrderCancelNotifierFactory(Provider<TextFormat> constantsProvider, Provider<DriverLogger> loggerProvider) {
    this.constantsProvider = constantsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OrderDetailNavigator get() {
    return newInstance(constantsProvider.get());
  }

  public static OrderCancelNotifierFactory create(Provider<TextFormat> constantsProvider, Provider<DriverLogger> loggerProvider) {
    return new OrderCancelNotifierFactory(constantsProvider, loggerProvider);
  }

  public static OrderDetailNavigator newInstance(TextFormat constants) {
    return new OrderDetailNavigator(constants);
  }
}
