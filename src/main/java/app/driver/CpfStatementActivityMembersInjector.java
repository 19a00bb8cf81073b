/*
 * Fills two fields on a CpfStatementActivity, its view-model factory and its logger, by direct
 * assignment. Both must be set before the activity uses them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity;

public final class CpfStatementActivityMembersInjector {
  public static void injectViewModelFactory(CpfStatementActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Independent of injectViewModelFactory, so the two setters may run in either order; a null
   * logger is stored as given.
   */
  public static void injectAppLogger(CpfStatementActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
