package app.driver;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the bundle-order-cancel push notifier (OrderDetailLauncher) for the activity component. Each get() makes a new one.
 */
public final class BundleOrderCancelNotifierFactory implements Factory<OrderDetailLauncher> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public BundleOrderCancelNotifierFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public OrderDetailLauncher get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static BundleOrderCancelNotifierFactory create(Provider<FragmentManager> fragmentManagerProvider) {
    return new BundleOrderCancelNotifierFactory(fragmentManagerProvider);
  }

  public static OrderDetailLauncher newInstance(FragmentManager fragmentManager) {
    return new OrderDetailLauncher(fragmentManager);
  }
}
