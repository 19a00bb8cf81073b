/*
 * Assigns a view-model factory directly to a DriverRatingsActivity field, before the activity
 * first uses it.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverRatingsActivity;

public final class DriverRatingsActivityMembersInjector {
  public static void injectViewModelFactory(DriverRatingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
