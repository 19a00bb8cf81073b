package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the auto-complete push notifier (OrderDetailNavigator) for the activity component. Each get() makes a new one.
 */
public final class AutoCompleteNotifierFactory implements Factory<OrderDetailNavigator> {
  private final Provider<TextFormat> constantsProvider;

  public AutoCompleteNotifierFactory(Provider<TextFormat> constantsProvider) {
    this.constantsProvider = constantsProvider;
  }

  @Override
  public OrderDetailNavigator get() {
    return newInstance(constantsProvider.get());
  }

  public static AutoCompleteNotifierFactory create(Provider<TextFormat> constantsProvider) {
    return new AutoCompleteNotifierFactory(constantsProvider);
  }

  public static OrderDetailNavigator newInstance(TextFormat constants) {
    return new OrderDetailNavigator(constants);
  }
}
