package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.ui.CompleteStopListFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the fragment's view model factory field directly. The fragment depends on this injection
 * happening before the field is read.
 */
public final class CompleteStopListFragmentInjector implements lqe<CompleteStopListFragment> {
  public static void injectViewModelFactory(CompleteStopListFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
