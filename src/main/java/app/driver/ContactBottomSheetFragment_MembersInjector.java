package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.ContactBottomSheetFragment;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets only the factory on an existing bottom sheet.
 */
public final class ContactBottomSheetFragment_MembersInjector implements lqe<ContactBottomSheetFragment> {
  public ContactBottomSheetFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(ContactBottomSheetFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
