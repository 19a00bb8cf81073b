/*
 * Static setters that put a ViewModelProvider.Factory and a DriverLogger into an
 * OrderEditReminderDialogFragment's fields; the two calls are independent and can come in either
 * order.
 */
package app.driver;

import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment;

import dagger.MembersInjector;

public final class OrderEditReminderDialogMembersInjector {

  public static void injectViewModelFactory(
      OrderEditReminderDialogFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLogger(OrderEditReminderDialogFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
