package app.driver;

import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment;

import dagger.MembersInjector;

/**
 * Writes fields directly, so they must stay reachable from this package.
 */
public final class OrderEditReminderDialogMembersInjector implements MembersInjector<OrderEditReminderDialogFragment> {

  public static void injectViewModelFactory(
      OrderEditReminderDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the logger independently of the view model factory.
   */
  public static void injectAppLogger(OrderEditReminderDialogFragment instance, Logger5 appLogger) {
    instance.appLogger = appLogger;
  }
}
