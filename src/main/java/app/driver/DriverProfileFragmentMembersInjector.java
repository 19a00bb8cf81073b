/*
 * Writes a view-model factory into a DriverProfileFragment field; it must run before the fragment
 * reads the field.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;

public final class DriverProfileFragmentMembersInjector {
  public static void injectViewModelFactory(DriverProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
