package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the view model factory on SameDayPODSignatureOptionFragment's public field.
 */
public final class SameDayPODSignatureOptionFragment_MembersInjector implements lqe<SameDayPODSignatureOptionFragment> {
  public static void injectViewModelFactory(SameDayPODSignatureOptionFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
