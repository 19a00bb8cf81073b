/*
 * Sets the view model factory on a SameDayPODConfirmPhotoFragment; the assignment from this
 * package requires that field to be public.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPODConfirmPhotoFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPODConfirmPhotoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
