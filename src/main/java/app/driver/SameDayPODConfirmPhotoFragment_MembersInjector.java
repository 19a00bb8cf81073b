package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the view model factory on SameDayPODConfirmPhotoFragment.
 */
public final class SameDayPODConfirmPhotoFragment_MembersInjector implements lqe<SameDayPODConfirmPhotoFragment> {
  public static void injectViewModelFactory(SameDayPODConfirmPhotoFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
