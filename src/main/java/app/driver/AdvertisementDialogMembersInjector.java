/*
 * Static helper that puts the given ViewModelProvider.Factory into an
 * AdvertisementDialogFragment's viewModelFactory field; it keeps no state of its own.
 */
package app.driver;

import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class AdvertisementDialogMembersInjector {

  public static void injectViewModelFactory(
      AdvertisementDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
