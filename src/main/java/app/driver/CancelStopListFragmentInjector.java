package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.ui.CancelStopListFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Writes the view model factory directly into the fragment's field. The field must therefore stay
 * non-private.
 */
public final class CancelStopListFragmentInjector implements lqe<CancelStopListFragment> {
  public static void injectViewModelFactory(CancelStopListFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
