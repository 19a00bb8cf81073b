/*
 * Static setters that assign three injected members on a SameDayPODFailOptionFragment: two
 * navigation helpers and the view model factory. Each method only stores its argument into a field
 * that must be public for this package to reach it, so the order in which they are called does not
 * matter.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPODFailOptionFragment_MembersInjector {
  public static void injectPodConfirmProceedFailNavigation(SameDayPODFailOptionFragment instance,
      ConfirmPhotoDialogHelper podConfirmProceedFailNavigation) {
    instance.podConfirmProceedFailNavigation = podConfirmProceedFailNavigation;
  }

  public static void injectPodSubmitFailReasonNavigation(SameDayPODFailOptionFragment instance,
      SubmitFailReasonNavigator podSubmitFailReasonNavigation) {
    instance.podSubmitFailReasonNavigation = podSubmitFailReasonNavigation;
  }

  public static void injectViewModelFactory(SameDayPODFailOptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
