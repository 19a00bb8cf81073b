package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the penalty-changed push notifier (OrderNavigator) for the activity component. Each get() makes a new one.
 */
public final class PenaltyChangedNotifierFactory implements Factory<OrderNavigator> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  public PenaltyChangedNotifierFactory(Provider<FragmentActivity> fragmentActivityProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public OrderNavigator get() {
    return newInstance(fragmentActivityProvider.get());
  }

  public static PenaltyChangedNotifierFactory create(Provider<FragmentActivity> fragmentActivityProvider) {
    return new PenaltyChangedNotifierFactory(fragmentActivityProvider);
  }

  public static OrderNavigator newInstance(FragmentActivity fragmentActivity) {
    return new OrderNavigator(fragmentActivity);
  }
}
