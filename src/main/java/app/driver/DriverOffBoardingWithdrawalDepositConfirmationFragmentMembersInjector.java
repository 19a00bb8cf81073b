/*
 * Writes the view-model factory into a DriverOffBoardingWithdrawalDepositConfirmationFragment
 * field by direct assignment. It must run before the fragment first reads it, and null is not
 * rejected.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositConfirmationFragment;

public final class DriverOffBoardingWithdrawalDepositConfirmationFragmentMembersInjector {
  public static void injectViewModelFactory(
      DriverOffBoardingWithdrawalDepositConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
