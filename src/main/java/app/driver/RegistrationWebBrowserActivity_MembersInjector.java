package app.driver;

import com.garterio.driver.login.registration.RegistrationWebBrowserActivity;
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;

/**
 * Sets RegistrationWebBrowserActivity's injected field, as RegistrationComponent calls it.
 */
public final class RegistrationWebBrowserActivity_MembersInjector {
  private RegistrationWebBrowserActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(RegistrationWebBrowserActivity instance, RegistrationWebBrowserViewModel.Factory value) {
    instance.setViewModelFactory(value);
  }
}
