/*
 * Assigns a MapViewModelFactory, rather than a general ViewModelProvider.Factory, to the
 * viewModelFactory field of a ConfirmCompletionFragment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui.ConfirmCompletionFragment;
import dagger.MembersInjector;

public final class ConfirmCompletionFragmentInjector {
  public static void injectViewModelFactory(ConfirmCompletionFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
