package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewActivity;
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel;

/**
 * Sets fields on an already-built activity; it creates nothing, and a value set earlier is
 * overwritten by the next call.
 */
public final class IMImagePreviewActivityInjector {
  /**
   * Injects the given {@link IMImagePreviewViewModel.ViewModelFactory} into
   * the {@code viewModelFactory} property of the provided {@link IMImagePreviewActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(IMImagePreviewActivity instance,
      IMImagePreviewViewModel.ViewModelFactory viewModelFactory) {
    // Any value is assigned as given, null included, so the activity has to cope with a factory
    // that was never set.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link IMImagePreviewActivity}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(IMImagePreviewActivity instance, DriverLogger appLogger) {
    // Assigned with no check, so a null logger only fails later, when the activity first uses it.
    instance.appLogger = appLogger;
  }
}
