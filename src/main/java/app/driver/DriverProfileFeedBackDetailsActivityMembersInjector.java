/*
 * Assigns a view-model factory to a DriverProfileFeedBackDetailsActivity field without a null
 * check, before the activity reads it.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFeedBackDetailsActivity;

public final class DriverProfileFeedBackDetailsActivityMembersInjector {
  public static void injectViewModelFactory(DriverProfileFeedBackDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
