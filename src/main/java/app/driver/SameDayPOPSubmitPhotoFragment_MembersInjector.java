/*
 * Static setters that give a SameDayPOPSubmitPhotoFragment its view model factory and photo-taking
 * helper; each stores its argument into a public field, so they can run in either order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPOPSubmitPhotoFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPOPSubmitPhotoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTakePhoto(SameDayPOPSubmitPhotoFragment instance,
      TakePhotoHelper takePhoto) {
    instance.takePhoto = takePhoto;
  }
}
