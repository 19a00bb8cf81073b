/*
 * Fills the commonConfigProvider field of a BundleOrderViewModel that has already been built;
 * BundleOrderViewModelProvider calls it right after construction and before it returns the view
 * model.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.BundleOrderViewModel;

import dagger.MembersInjector;

public final class BundleOrderViewModel_MembersInjector {
  public BundleOrderViewModel_MembersInjector() {
  }

  public static void injectCommonConfigProvider(BundleOrderViewModel instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }
}
