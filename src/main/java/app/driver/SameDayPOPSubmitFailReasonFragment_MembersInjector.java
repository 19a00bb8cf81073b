package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonFragment;
import app.driver.lqe;

/**
 * This fragment takes a MapViewModelFactory rather than aqv.OO00, like the POD submit fail reason
 * fragment.
 */
public final class SameDayPOPSubmitFailReasonFragment_MembersInjector implements lqe<SameDayPOPSubmitFailReasonFragment> {
  public static void injectViewModelFactory(SameDayPOPSubmitFailReasonFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
