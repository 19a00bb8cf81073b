package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragment;

/**
 * Sets three fields on the main-reason fragment; order does not matter.
 */
public final class MainReasonFragmentMembersInjector {
  /**
   * Injects the given {@link MainReasonViewModelFactory} into
   * the {@code viewModelAssistedFactory} property of the provided {@link RecordCancelOrderMainReasonFragment}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelAssistedFactory the member (property) to be injected
   */
  public static void injectViewModelAssistedFactory(RecordCancelOrderMainReasonFragment instance,
      MainReasonViewModelFactory viewModelAssistedFactory) {
    // The factory is stored for later use; nothing is built during injection.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link RecordCancelOrderMainReasonFragment}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(RecordCancelOrderMainReasonFragment instance,
      DriverLogger appLogger) {
    // A plain assignment with no checks.
    instance.appLogger = appLogger;
  }

  /**
   * Injects the given {@link CommonConfigStore} into
   * the {@code commonConfigProvider} property of the provided {@link RecordCancelOrderMainReasonFragment}
   *
   * @param instance the member injection target to which the provider will be injected
   * @param commonConfigProvider the member (property) to be injected
   */
  public static void injectCommonConfigProvider(RecordCancelOrderMainReasonFragment instance,
      CommonConfigStore commonConfigProvider) {
    // Assigned as given; the fragment must not read it before injection.
    instance.commonConfigProvider = commonConfigProvider;
  }
}
