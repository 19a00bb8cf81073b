package app.driver;

import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateDialog;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets fields on an already constructed dialog; it cannot create the dialog.
 */
public final class NumberKeptPrivateDialog_MembersInjector implements lqe<NumberKeptPrivateDialog> {
  public NumberKeptPrivateDialog_MembersInjector() {
  }

  public static void injectViewModelFactory(NumberKeptPrivateDialog instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
