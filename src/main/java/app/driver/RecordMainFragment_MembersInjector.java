/*
 * Single static setter that assigns the ViewModelProvider.Factory to a RecordMainFragment's
 * viewModelFactory field; repeated calls overwrite it and null is not checked.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class RecordMainFragment_MembersInjector {
  public RecordMainFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(RecordMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
