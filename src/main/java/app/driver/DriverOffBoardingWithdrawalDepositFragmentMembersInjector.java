/*
 * Puts a view-model factory into a DriverOffBoardingWithdrawalDepositFragment field by plain
 * assignment, which must happen before the fragment reads the field.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositFragment;

public final class DriverOffBoardingWithdrawalDepositFragmentMembersInjector {
  public static void injectViewModelFactory(
      DriverOffBoardingWithdrawalDepositFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
