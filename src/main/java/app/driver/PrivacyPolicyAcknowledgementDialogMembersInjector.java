/*
 * Holds no state. Its static setters assign a context provider, a logger and a screen-metrics
 * helper into a PrivacyPolicyAcknowledgementDialog's fields.
 */
package app.driver;

import javax.inject.Provider;
import dagger.MembersInjector;

import android.content.Context;

import com.garterio.driver.main.privacy_policy.PrivacyPolicyAcknowledgementDialog;

public final class PrivacyPolicyAcknowledgementDialogMembersInjector {
  /**
   * Each setter overwrites its field: calling one twice keeps the later value, and null is stored
   * as given.
   */
  public static void injectContextProvider(PrivacyPolicyAcknowledgementDialog instance,
      Provider<Context> contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAppLogger(PrivacyPolicyAcknowledgementDialog instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectDeviceScreenHeightUtil(PrivacyPolicyAcknowledgementDialog instance,
      ScreenMetrics deviceScreenHeightUtil) {
    instance.deviceScreenHeightUtil = deviceScreenHeightUtil;
  }
}
