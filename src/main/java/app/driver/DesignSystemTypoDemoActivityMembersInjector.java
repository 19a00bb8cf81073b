/*
 * Stores a view-model factory into a DesignSystemTypoDemoActivity field by plain assignment, so it
 * must be done before the activity reads it.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemTypoDemoActivity;

public final class DesignSystemTypoDemoActivityMembersInjector {
  public static void injectViewModelFactory(DesignSystemTypoDemoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
