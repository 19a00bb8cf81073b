package app.driver;

import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;

import dagger.MembersInjector;

/**
 * Sets the view model factory field directly, so that field must not be private.
 */
public final class AdvertisementDialogMembersInjector implements MembersInjector<AdvertisementDialogFragment> {

  public static void injectViewModelFactory(
      AdvertisementDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
