/*
 * Static setters that give a SameDayPODPhotoOptionFragment its view model factory, confirm-photo
 * navigator and photo-taking helper. Each stores its argument into a public field on the fragment,
 * and the three are independent, so they may be called in any order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPODPhotoOptionFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPODPhotoOptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPodConfirmPhoto(SameDayPODPhotoOptionFragment instance,
      ConfirmPhotoNavigator podConfirmPhoto) {
    instance.podConfirmPhoto = podConfirmPhoto;
  }

  public static void injectTakePhoto(SameDayPODPhotoOptionFragment instance,
      TakePhotoHelper takePhoto) {
    instance.takePhoto = takePhoto;
  }
}
