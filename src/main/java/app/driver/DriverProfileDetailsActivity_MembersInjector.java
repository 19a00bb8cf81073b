/*
 * Sets four fields on a DriverProfileDetailsActivity: its logger, its view-model factory, a
 * KeyValueStore and a StringMasker. Every setter is a single unchecked assignment, so they can be
 * called in any order. All four must be done before the activity's code reads those fields.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity;

public final class DriverProfileDetailsActivity_MembersInjector {
  public static void injectAppLogger(DriverProfileDetailsActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectViewModelFactory(DriverProfileDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseRemoteConfigProvider(DriverProfileDetailsActivity instance,
      KeyValueStore firebaseRemoteConfigProvider) {
    instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Stores the StringMasker the activity relies on; passing null leaves the field null rather than
   * failing here.
   */
  public static void injectPhoneMaskUtil(DriverProfileDetailsActivity instance,
      StringMasker phoneMaskUtil) {
    instance.phoneMaskUtil = phoneMaskUtil;
  }
}
