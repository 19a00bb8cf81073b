package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity;

/**
 * Assigns the view-model factory to an AuditBalanceRecordActivity.
 */
public final class AuditBalanceRecordInjector
  implements MembersInjector<AuditBalanceRecordActivity>
{
  public static void injectViewModelFactory(AuditBalanceRecordActivity paramAuditBalanceRecordActivity, ViewModelSupport.Factory paramViewModelFactory)
  {
    paramAuditBalanceRecordActivity.viewModelFactory = paramViewModelFactory;
  }
}
