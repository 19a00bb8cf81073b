/*
 * Single static setter that gives a ContactBottomSheetFragment its ViewModelProvider.Factory by
 * plain field assignment; calling it again replaces the factory, and no null check is made.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.ContactBottomSheetFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ContactBottomSheetFragment_MembersInjector {
  public ContactBottomSheetFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(ContactBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
