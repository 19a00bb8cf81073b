/*
 * Sets a SettingListFragment's view-model factory and ILoginRepository fields. Each is a single
 * unchecked assignment, and both must be done before the fragment touches them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.SettingListFragment;
import com.garterio.global.driver.domain.login.ILoginRepository;

public final class SettingListFragmentMembersInjector {
  public static void injectViewModelFactory(SettingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The repository is stored exactly as passed; null is not rejected here.
   */
  public static void injectLoginRepository(SettingListFragment instance,
      ILoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
