package app.driver;

import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;

import app.driver.lqe;

/**
 * Sets the view model factory field directly, so that field must not be private.
 */
public final class AdvertisementDialogMembersInjector implements lqe<AdvertisementDialogFragment> {

  public static void injectViewModelFactory(
      AdvertisementDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
