/*
 * Sets an InvoiceDownloadWebActivity's view-model factory and logger fields by direct assignment.
 * Both must be in place before the activity uses them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity;

public final class InvoiceDownloadWebActivityMembersInjector {
  public static void injectViewModelFactory(InvoiceDownloadWebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Does not depend on the factory setter; either can run first.
   */
  public static void injectAppLogger(InvoiceDownloadWebActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
