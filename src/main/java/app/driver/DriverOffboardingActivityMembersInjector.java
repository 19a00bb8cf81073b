/*
 * Fills three fields on a DriverOffboardingActivity: its view-model factory, a KeyValueStore and a
 * DeliveryRequest. Each static setter does one assignment without checks, so the order of calls is
 * free, but all three must finish before the activity uses them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverOffboardingActivity;

public final class DriverOffboardingActivityMembersInjector {
  public static void injectViewModelFactory(DriverOffboardingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseRemoteConfigProvider(DriverOffboardingActivity instance,
      KeyValueStore firebaseRemoteConfigProvider) {
    instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * The DeliveryRequest is stored as given; a null here is not rejected.
   */
  public static void injectDriverInfoProvider(DriverOffboardingActivity instance,
      DeliveryRequest driverInfoProvider) {
    instance.driverInfoProvider = driverInfoProvider;
  }
}
