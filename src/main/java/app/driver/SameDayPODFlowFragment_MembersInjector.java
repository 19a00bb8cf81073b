/*
 * Static setters that inject the view model factory and five POD option helpers into a
 * SameDayPODFlowFragment. Each just stores its argument in a matching field, which must be public
 * since the fragment is in another package. The setters are independent of one another, so any
 * order works, and a member that is never injected keeps whatever value the fragment already had.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPODFlowFragment_MembersInjector {
  public static void injectViewModelFactory(SameDayPODFlowFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPodActionOption(SameDayPODFlowFragment instance,
      PodInitialOptionsLauncher podActionOption) {
    instance.podActionOption = podActionOption;
  }

  public static void injectPodTypeOption(SameDayPODFlowFragment instance,
      PodTypeOptionsLauncher podTypeOption) {
    instance.podTypeOption = podTypeOption;
  }

  public static void injectPodPhotoOption(SameDayPODFlowFragment instance,
      PodPhotoOptionDialog podPhotoOption) {
    instance.podPhotoOption = podPhotoOption;
  }

  public static void injectPodSignatureOption(SameDayPODFlowFragment instance,
      PodSignatureOptionDialog podSignatureOption) {
    instance.podSignatureOption = podSignatureOption;
  }

  public static void injectPodFailOption(SameDayPODFlowFragment instance,
      FailOptionNavigator podFailOption) {
    instance.podFailOption = podFailOption;
  }
}
