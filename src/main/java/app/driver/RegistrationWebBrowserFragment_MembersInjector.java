package app.driver;

import com.garterio.driver.login.registration.RegistrationWebBrowserFragment;
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;

/**
 * Sets RegistrationWebBrowserFragment's injected fields, as RegistrationComponent calls them.
 */
public final class RegistrationWebBrowserFragment_MembersInjector {
  private RegistrationWebBrowserFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(RegistrationWebBrowserFragment instance, RegistrationWebBrowserViewModel.Factory value) {
    instance.setViewModelFactory(value);
  }

  public static void injectSmsPinRetriever(RegistrationWebBrowserFragment instance, SmsRetrieverHelper value) {
    instance.setSmsVerificationPinProvider(value);
  }

  public static void injectArgus(RegistrationWebBrowserFragment instance, AnalyticsTracker value) {
    instance.setArgus(value);
  }

  public static void injectAppLogger(RegistrationWebBrowserFragment instance, DriverLogger value) {
    instance.setAppLogger(value);
  }

  public static void injectWebViewEventLogger(RegistrationWebBrowserFragment instance, WebViewTracker value) {
    instance.setWebViewTrackHandler(value);
  }
}
