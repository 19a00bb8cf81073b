package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui.ConfirmCompletionFragment;
import app.driver.lqe;

/**
 * Assigns a MapViewModelFactory straight into the fragment's field. The fragment reads it only
 * after this assignment has run.
 */
public final class ConfirmCompletionFragmentInjector implements lqe<ConfirmCompletionFragment> {
  public static void injectViewModelFactory(ConfirmCompletionFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
