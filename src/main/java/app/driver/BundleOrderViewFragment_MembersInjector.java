/*
 * Static setters that hand a BundleOrderViewFragment its config store and its view-model factory.
 * Each is a plain field assignment with no null check, and a second call simply overwrites the
 * earlier value.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class BundleOrderViewFragment_MembersInjector {
  public BundleOrderViewFragment_MembersInjector() {
  }

  public static void injectCommonConfigProvider(BundleOrderViewFragment instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectViewModelFactory(BundleOrderViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
