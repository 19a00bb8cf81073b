/*
 * Assigns the supplied ViewModelProvider.Factory directly to the viewModelFactory field of a
 * CancelStopListFragment, with no check or copy.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.ui.CancelStopListFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class CancelStopListFragmentInjector {
  public static void injectViewModelFactory(CancelStopListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
