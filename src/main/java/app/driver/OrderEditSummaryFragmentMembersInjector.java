/*
 * Two static setters that write a view-model factory and a logger straight into a summary
 * fragment's fields, with no provider and no injectMembers entry point.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryFragment;

public final class OrderEditSummaryFragmentMembersInjector {
  public static void injectViewModelFactory(OrderEditSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLogger(OrderEditSummaryFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
