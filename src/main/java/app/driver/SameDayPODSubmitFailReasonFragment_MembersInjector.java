package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * This fragment takes a MapViewModelFactory, unlike the sibling fragments that take ViewModelProvider.Factory.
 */
public final class SameDayPODSubmitFailReasonFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPODSubmitFailReasonFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
