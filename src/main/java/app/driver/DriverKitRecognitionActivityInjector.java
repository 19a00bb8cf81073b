package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionActivity;

/**
 * Fills four fields on the recognition activity, including the camera helper factory.
 */
public final class DriverKitRecognitionActivityInjector {
  /**
   * Injects the given {@link ViewModelProvider.Factory} into
   * the {@code viewModelFactory} property of the provided {@link DriverKitRecognitionActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(DriverKitRecognitionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A generic factory is injected, so this activity takes no SavedStateHandle-aware factory.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link TimeProvider} into
   * the {@code currentTime} property of the provided {@link DriverKitRecognitionActivity}
   *
   * @param instance the member injection target to which the current time will be injected
   * @param currentTime the member (property) to be injected
   */
  public static void injectCurrentTime(DriverKitRecognitionActivity instance,
      TimeProvider currentTime) {
    // Any TimeProvider implementation can be injected here, so the activity's clock is chosen by
    // the binding, not by the activity.
    instance.currentTime = currentTime;
  }

  /**
   * Injects the given {@link CameraXHelper.CameraXHelperFactory} into
   * the {@code cameraXFactory} property of the provided {@link DriverKitRecognitionActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param cameraXFactory the member (property) to be injected
   */
  public static void injectCameraXFactory(DriverKitRecognitionActivity instance,
      CameraXHelper.CameraXHelperFactory cameraXFactory) {
    // The camera helper factory is stored, not a helper, so the activity creates the helper itself
    // when it needs one.
    instance.cameraXFactory = cameraXFactory;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link DriverKitRecognitionActivity}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(DriverKitRecognitionActivity instance,
      DriverLogger appLogger) {
    // A plain assignment with no checks; calling it again replaces the logger.
    instance.appLogger = appLogger;
  }
}
