/*
 * Sets the viewModelFactory field of a CompleteStopListFragment to the given
 * ViewModelProvider.Factory by direct assignment, with no null check.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.ui.CompleteStopListFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class CompleteStopListFragmentInjector {
  public static void injectViewModelFactory(CompleteStopListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
