package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderEvidenceFragment;

/**
 * Sets three fields on the evidence fragment; each setter works on its own.
 */
public final class EvidenceFragmentMembersInjector {
  /**
   * Injects the given {@link EvidenceViewModelFactory} into
   * the {@code viewModelAssistedFactory} property of the provided {@link RecordCancelOrderEvidenceFragment}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelAssistedFactory the member (property) to be injected
   */
  public static void injectViewModelAssistedFactory(RecordCancelOrderEvidenceFragment instance,
      EvidenceViewModelFactory viewModelAssistedFactory) {
    // The fragment gets a factory, so it decides when its view model is built.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  /**
   * Injects the given {@link CommonConfigStore} into
   * the {@code commonConfigProvider} property of the provided {@link RecordCancelOrderEvidenceFragment}
   *
   * @param instance the member injection target to which the provider will be injected
   * @param commonConfigProvider the member (property) to be injected
   */
  public static void injectCommonConfigProvider(RecordCancelOrderEvidenceFragment instance,
      CommonConfigStore commonConfigProvider) {
    // Assigned as given; null is not rejected here.
    instance.commonConfigProvider = commonConfigProvider;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link RecordCancelOrderEvidenceFragment}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(RecordCancelOrderEvidenceFragment instance,
      DriverLogger appLogger) {
    // A plain assignment; calling it again overwrites the logger.
    instance.appLogger = appLogger;
  }
}
