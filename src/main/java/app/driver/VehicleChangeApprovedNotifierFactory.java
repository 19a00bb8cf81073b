package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the vehicle-change-approved push notifier (DriverRatingsNavigator) for the activity component. Each get() makes a new one.
 */
public final class VehicleChangeApprovedNotifierFactory implements Factory<DriverRatingsNavigator> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  public VehicleChangeApprovedNotifierFactory(Provider<FragmentActivity> fragmentActivityProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public DriverRatingsNavigator get() {
    return newInstance(fragmentActivityProvider.get());
  }

  public static VehicleChangeApprovedNotifierFactory create(Provider<FragmentActivity> fragmentActivityProvider) {
    return new VehicleChangeApprovedNotifierFactory(fragmentActivityProvider);
  }

  public static DriverRatingsNavigator newInstance(FragmentActivity fragmentActivity) {
    return new DriverRatingsNavigator(fragmentActivity);
  }
}
