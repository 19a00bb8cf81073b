package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * This fragment takes a MapViewModelFactory rather than ViewModelProvider.Factory, like the POD submit fail reason
 * fragment.
 */
public final class SameDayPOPSubmitFailReasonFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPOPSubmitFailReasonFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
