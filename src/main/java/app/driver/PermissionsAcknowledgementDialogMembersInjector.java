/*
 * Static setters that write a context provider, a logger and a screen-metrics helper directly into
 * fields of a PermissionsAcknowledgementDialog. Nothing in this class calls the setters or checks
 * their arguments.
 */
package app.driver;

import javax.inject.Provider;
import dagger.MembersInjector;

import android.content.Context;

import com.garterio.driver.main.privacy_policy.PermissionsAcknowledgementDialog;

public final class PermissionsAcknowledgementDialogMembersInjector {
  /**
   * Stores the Provider itself rather than a Context, so the dialog must call get() on it to
   * obtain one.
   */
  public static void injectContextProvider(PermissionsAcknowledgementDialog instance,
      Provider<Context> contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAppLogger(PermissionsAcknowledgementDialog instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectDeviceScreenHeightUtil(PermissionsAcknowledgementDialog instance,
      ScreenMetrics deviceScreenHeightUtil) {
    instance.deviceScreenHeightUtil = deviceScreenHeightUtil;
  }
}
