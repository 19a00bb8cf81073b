/*
 * Static setters that assign a view model factory and a logger straight onto the fields of a
 * ChatNewActivity; each touches only its own field, so they can run in either order.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity;
import com.garterio.driver.module_record.mvvm.chat.ChatViewModel;

public final class ChatNewActivityInjector {
  public static void injectViewModelFactory(ChatNewActivity instance,
      ChatViewModel.ChatViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppLogger(ChatNewActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
