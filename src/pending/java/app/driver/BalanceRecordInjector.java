package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordFragment;

/**
 * Assigns the view-model factory to a BalanceRecordFragment.
 */
public final class BalanceRecordInjector
  implements MembersInjector<BalanceRecordFragment>
{
  public static void injectViewModelFactory(BalanceRecordFragment paramBalanceRecordFragment, ViewModelSupport.Factory paramViewModelFactory)
  {
    paramBalanceRecordFragment.viewModelFactory = paramViewModelFactory;
  }
}
