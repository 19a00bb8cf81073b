package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets only the view model factory on an existing fragment.
 */
public final class RecordMainFragment_MembersInjector implements lqe<RecordMainFragment> {
  public RecordMainFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(RecordMainFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
