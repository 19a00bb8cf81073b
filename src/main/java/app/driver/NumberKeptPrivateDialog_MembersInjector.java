/*
 * Static setter that assigns a ViewModelProvider.Factory to a NumberKeptPrivateDialog's
 * viewModelFactory field; a repeat call overwrites it, and a null value is stored without any
 * check.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateDialog;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class NumberKeptPrivateDialog_MembersInjector {
  public NumberKeptPrivateDialog_MembersInjector() {
  }

  public static void injectViewModelFactory(NumberKeptPrivateDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
