/*
 * Writes the given view-model factory straight into a BankInfoWebActivity field, with no null
 * check, so it must run before the activity reads that field.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity;

public final class BankInfoWebActivityMembersInjector {
  public static void injectViewModelFactory(BankInfoWebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
