package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import dagger.MembersInjector;

/**
 * Sets the assisted factory on a fragment that is already constructed.
 */
public final class SosFragment_MembersInjector implements MembersInjector<SosFragment> {
  public SosFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(SosFragment instance,
      SosFragmentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
