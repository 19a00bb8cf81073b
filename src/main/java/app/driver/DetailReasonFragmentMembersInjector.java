package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragment;

/**
 * Sets two fields on an existing fragment, with no checks on either.
 */
public final class DetailReasonFragmentMembersInjector {
  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link RecordCancelOrderDetailReasonFragment}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(RecordCancelOrderDetailReasonFragment instance,
      DriverLogger appLogger) {
    // A plain assignment; a later call replaces the logger.
    instance.appLogger = appLogger;
  }

  /**
   * Injects the given {@link DetailReasonViewModelFactory} into
   * the {@code viewModelAssistedFactory} property of the provided {@link RecordCancelOrderDetailReasonFragment}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelAssistedFactory the member (property) to be injected
   */
  public static void injectViewModelAssistedFactory(RecordCancelOrderDetailReasonFragment instance,
      DetailReasonViewModelFactory viewModelAssistedFactory) {
    // The factory is stored, not a view model, so the fragment builds its view model on demand.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
