/*
 * Stores a supplied ViewModelProvider.Factory into the viewModelFactory field of an
 * AuditBalanceRecordActivity through one static setter that only assigns.
 */
package app.driver;

import dagger.MembersInjector;
import androidx.lifecycle.ViewModelProvider;

import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity;

public final class AuditBalanceRecordInjector
{
  public static void injectViewModelFactory(AuditBalanceRecordActivity paramAuditBalanceRecordActivity, ViewModelProvider.Factory paramViewModelFactory)
  {
    paramAuditBalanceRecordActivity.viewModelFactory = paramViewModelFactory;
  }
}
