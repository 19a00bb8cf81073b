package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailActivity;
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel;

/**
 * Sets two fields on an existing activity; each setter overwrites whatever value was there before.
 */
public final class DriverKitCheckDetailActivityInjector {
  /**
   * Injects the given {@link DriverKitCheckDetailViewModel.Factory} into
   * the {@code viewModelFactory} property of the provided {@link DriverKitCheckDetailActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(DriverKitCheckDetailActivity instance,
      DriverKitCheckDetailViewModel.Factory viewModelFactory) {
    // Stores the Factory interface, so the activity builds its view model only once it has a
    // SavedStateHandle.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link DriverKitCheckDetailActivity}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(DriverKitCheckDetailActivity instance,
      DriverLogger appLogger) {
    // A plain assignment; a null passed here shows up only when the activity logs.
    instance.appLogger = appLogger;
  }
}
