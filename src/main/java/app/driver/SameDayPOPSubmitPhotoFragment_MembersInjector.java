package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the view model factory and photo helper on SameDayPOPSubmitPhotoFragment.
 */
public final class SameDayPOPSubmitPhotoFragment_MembersInjector implements lqe<SameDayPOPSubmitPhotoFragment> {
  public static void injectViewModelFactory(SameDayPOPSubmitPhotoFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTakePhoto(SameDayPOPSubmitPhotoFragment instance,
      TakePhotoHelper takePhoto) {
    instance.takePhoto = takePhoto;
  }
}
