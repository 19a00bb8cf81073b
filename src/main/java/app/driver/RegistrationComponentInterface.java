package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.login.registration.DocumentAiCameraActivity;
import com.garterio.driver.login.registration.RegistrationWebBrowserActivity;
import com.garterio.driver.login.registration.RegistrationWebBrowserFragment;
import com.garterio.lib_common.di.AppComponent;

/**
 * The registration screens' graph that RegistrationComponent builds over AppComponent: it injects the
 * web-browser activity, its fragment and the document camera. The screens call inject(this).
 */
public interface RegistrationComponentInterface {
  void injectRegistrationWebBrowserActivity(RegistrationWebBrowserActivity activity);

  void injectRegistrationWebBrowserFragment(RegistrationWebBrowserFragment fragment);

  void injectDocumentAiCameraActivity(DocumentAiCameraActivity activity);

  default void inject(RegistrationWebBrowserActivity activity) {
    injectRegistrationWebBrowserActivity(activity);
  }

  default void inject(RegistrationWebBrowserFragment fragment) {
    injectRegistrationWebBrowserFragment(fragment);
  }

  default void inject(DocumentAiCameraActivity activity) {
    injectDocumentAiCameraActivity(activity);
  }

  /**
   * Both setters must be called before build(), which fails if either is missing.
   */
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder activityModule(ActivityModule activityModule);

    RegistrationComponentInterface build();
  }
}
