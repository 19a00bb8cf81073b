package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment;
import app.driver.lqe;

/**
 * This fragment takes a MapViewModelFactory, unlike the sibling fragments that take aqv.OO00.
 */
public final class SameDayPODSubmitFailReasonFragment_MembersInjector implements lqe<SameDayPODSubmitFailReasonFragment> {
  public static void injectViewModelFactory(SameDayPODSubmitFailReasonFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
