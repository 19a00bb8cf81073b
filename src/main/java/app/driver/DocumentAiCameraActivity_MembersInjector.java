package app.driver;

import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.driver.login.registration.DocumentAiCameraActivity;
import com.garterio.driver.login.registration.DocumentAiCameraViewModel;

/**
 * Sets DocumentAiCameraActivity's injected fields, as RegistrationComponent calls them.
 */
public final class DocumentAiCameraActivity_MembersInjector {
  private DocumentAiCameraActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(DocumentAiCameraActivity instance, DocumentAiCameraViewModel.Factory value) {
    instance.setViewModelFactory(value);
  }

  public static void injectCameraXHelperFactory(DocumentAiCameraActivity instance, CameraXHelper.CameraXHelperFactory value) {
    instance.setCameraXFactory(value);
  }

  public static void injectAppLogger(DocumentAiCameraActivity instance, DriverLogger value) {
    instance.setAppLogger(value);
  }
}
